/*
 * Kind 0 returns the process-wide MeasurementsRoomDatabase and creates it under
 * MeasurementsRoomDatabase.lock with a double-checked test. Every other kind builds an
 * AppComponent around the DAO of the database that it gets through the application's primaryLazy.
 */
package data;

import androidx.room.Room;

import com.lanvitor.taldano.db.MeasurementsRoomDatabase;
import com.lanvitor.taldano.db.PocketTrainerApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds PocketTrainerApplication's lazy values: kind 0 the database, kind 1 the repository.
 */
public final class LazyInitializer implements Function0<Object> {
    public final PocketTrainerApplication application;
    public final int kind;

    public LazyInitializer(PocketTrainerApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            // One database per process, whichever caller asks first builds it.
            MeasurementsRoomDatabase database = MeasurementsRoomDatabase.instance;
            // This fast path takes no lock once the instance exists.
            if (database != null) {
                return database;
            }
            synchronized (MeasurementsRoomDatabase.lock) {
                // The second check, made inside the lock, stops a thread that waited on the lock
                // from building a second database after another thread built one.
                if (MeasurementsRoomDatabase.instance == null) {
                    MeasurementsRoomDatabase.instance = Room.databaseBuilder(application, MeasurementsRoomDatabase.class, "measurements_database").build();
                }
                return MeasurementsRoomDatabase.instance;
            }
        }
        // Any kind other than 0 reaches this line. Each call creates a new AppComponent and reads
        // the database through primaryLazy.
        return new AppComponent(((MeasurementsRoomDatabase) application.primaryLazy.getValue()).measurementsDao());
    }
}
