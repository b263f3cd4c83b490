/*
 * Saves the Measurement in sourceB through the repository in sourceA, then shows a short "Results
 * saved" toast on bmiCalc. If a cast or the save throws, no toast appears.
 */
package app.ui

import android.widget.Toast
import com.lanvitor.taldano.data.Measurement
import data.MeasurementsDao as DataRepository
import app.util.ValueHolder
import com.lanvitor.taldano.bmi_calc
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * invoke ignores its scope argument and only calls run.
 */
class BmiSaveJob(private val sourceA: ValueHolder, private val sourceB: ValueHolder, private val bmiCalc: bmi_calc, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    // Launched as a block: the coroutine runs run().
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        (sourceA.value as DataRepository).save(sourceB.value as Measurement)
        Toast.makeText(bmiCalc, "Results saved", Toast.LENGTH_SHORT).show()
    }
}
