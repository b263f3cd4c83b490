package data

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.lanvitor.taldano.data.Measurement
import java.sql.Date
import java.util.concurrent.Callable

/**
 * The measurements DAO, written out the way Room generates it. save runs on Room's transaction
 * executor, so it may be called from the main thread; each list is re-read after every save.
 */
class MeasurementsDao(private val db: RoomDatabase) {

    suspend fun save(entry: Measurement) {
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction(Runnable {
                db.compileStatement("INSERT INTO measurements_tbl (label, measurement, date) VALUES (?, ?, ?)").use {
                    it.bindString(1, entry.label)
                    it.bindDouble(2, entry.measurement)
                    it.bindLong(3, entry.date.time)
                    it.executeInsert()
                }
            })
        })
    }

    // The entries of one kind, oldest first.
    fun entries(label: String): LiveData<List<Measurement>> =
        db.invalidationTracker.createLiveData(arrayOf("measurements_tbl"), false, Callable {
            db.query("SELECT label, measurement, date FROM measurements_tbl WHERE label = ? ORDER BY date", arrayOf(label)).use {
                val entries = ArrayList<Measurement>(it.count)
                while (it.moveToNext()) {
                    entries += Measurement(it.getString(0), it.getDouble(1), Date(it.getLong(2)))
                }
                entries
            }
        })
}
