package app.ui

import b4.e0_2
import com.google.android.play.core.review.ReviewException
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity
import androidx.appcompat.app.AppCompatActivity
import t4.c_2
import t4.h_2
import y5.b_2

/**
 * type must match the activity passed in: 0 requires MainActivity and any other value requires
 * MultiSport_Cal_CalcActivity. A mismatch makes the cast throw ClassCastException.
 */
class ReviewFlowListener(
    val manager: e0_2,
    val activity: AppCompatActivity,
    val type: Int
) : c_2<b_2> {

    override fun b(task: h_2<b_2>) {
        when (type) {
            0 -> {
                val mainActivity = activity as MainActivity
                if (task.i()) {
                    val reviewInfo = task.g()
                    val flow = manager.h(mainActivity, reviewInfo)
                    flow.l {
                        // Review flow completed.
                    }
                } else {
                    val exception = task.f()
                    // This branch casts to ReviewException, so an exception of any other type
                    // makes the cast throw.
                    val reviewErrorCode = (exception as ReviewException).s.t
                }
            }
            else -> {
                val multiSportCalcActivity = activity as MultiSport_Cal_CalcActivity
                if (task.i()) {
                    val reviewInfo = task.g()
                    val flow = manager.h(multiSportCalcActivity, reviewInfo)
                    flow.l {
                        // Review flow completed.
                    }
                } else {
                    val exception = task.f()
                    val reviewErrorCode = (exception as ReviewException).s.t
                }
            }
        }
    }
}
