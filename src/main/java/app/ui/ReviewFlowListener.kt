/*
 * Receives the result of a review-info request and, when it succeeds, launches the Play in-app
 * review flow on the held activity. The type value picks the expected activity class: 0 means
 * MainActivity, and any other value means MultiSport_Cal_CalcActivity.
 */
package app.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.lanvitor.taldano.MainActivity
import com.lanvitor.taldano.MultiSport_Cal_CalcActivity
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    val manager: ReviewManager,
    val activity: AppCompatActivity,
    val type: Int
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        when (type) {
            // The cast runs before success is checked, so a wrong activity class throws
            // ClassCastException even when the task failed.
            0 -> {
                val mainActivity = activity as MainActivity
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    // launchReviewFlow needs the ReviewInfo taken from this same successful task.
                    val flow = manager.launchReviewFlow(mainActivity, reviewInfo)
                    flow.addOnCompleteListener {
                        // Review flow completed.
                    }
                } else {
                    // On failure the exception is cast to ReviewException to read its error code,
                    // and nothing is shown to the user.
                    val exception = task.exception
                    val reviewErrorCode = (exception as ReviewException).errorCode
                }
            }
            else -> {
                // The same sequence as branch 0, with the other activity type.
                val multiSportCalcActivity = activity as MultiSport_Cal_CalcActivity
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(multiSportCalcActivity, reviewInfo)
                    flow.addOnCompleteListener {
                        // Review flow completed.
                    }
                } else {
                    val exception = task.exception
                    val reviewErrorCode = (exception as ReviewException).errorCode
                }
            }
        }
    }
}
