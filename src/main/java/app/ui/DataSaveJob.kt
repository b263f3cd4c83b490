package app.ui

import com.lanvitor.taldano.data.Measurement
import data.MeasurementsDao as DataRepository
import app.util.ValueHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * sourceA must hold a DataRepository and sourceB a Measurement, otherwise a cast throws.
 */
class DataSaveJob(private val sourceA: ValueHolder, private val sourceB: ValueHolder, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    // Launched as a block: the coroutine runs run().
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        (sourceA.value as DataRepository).save(sourceB.value as Measurement)
    }

}
