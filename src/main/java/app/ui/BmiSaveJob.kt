package app.ui

import android.widget.Toast
import app.data.BodyFatEntry
import app.data.DataRepository
import app.util.ValueHolder
import com.lanvitor.taldano.bmi_calc

class BmiSaveJob(private val sourceA: ValueHolder, private val sourceB: ValueHolder, private val bmiCalc: bmi_calc) {
    suspend fun run(){
        (sourceA.value as DataRepository).save(sourceB.value as BodyFatEntry)
        // Reached only when save returns normally, so a failed save never shows this message.
        Toast.makeText(bmiCalc, "Results saved", Toast.LENGTH_SHORT).show()
    }
}
