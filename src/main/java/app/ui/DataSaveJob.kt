package app.ui

import app.data.BodyFatEntry
import app.data.DataRepository
import app.util.ValueHolder

/**
 * sourceA must hold a DataRepository and sourceB a BodyFatEntry, otherwise a cast throws.
 */
class DataSaveJob(private val sourceA: ValueHolder, private val sourceB: ValueHolder) {

    suspend fun run() {
        (sourceA.value as DataRepository).save(sourceB.value as BodyFatEntry)
    }

}
