package app.ui

import android.widget.Toast
import app.data.BodyFatEntry
import app.data.DataRepository
import app.util.ValueHolder
import com.lanvitor.taldano.BodyFatCalc

class BodyFatSaveJob(private val sourceA: ValueHolder, private val sourceB: ValueHolder, private val bodyFatCalc: BodyFatCalc) {
    suspend fun run(){
        (sourceA.value as DataRepository).save(sourceB.value as BodyFatEntry)
        // The toast appears only after save returns. If save throws, no toast is shown.
        Toast.makeText(bodyFatCalc, "Results saved", Toast.LENGTH_SHORT).show()
    }
}
