/*
 * Completion listener for the startup remote config task. It applies the fetched values to the
 * activity, then stores the review and newsletter counts and triggers each matching prompt. Kind 0
 * does this only when the task succeeded and otherwise sets both counts to -1; any other kind
 * applies the values without checking the outcome.
 */
package app.ui;

import com.lanvitor.taldano.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import remoteconfig.RemoteSettings;

public final class StartupTaskListener implements OnCompleteListener<Boolean> {
    public final int kind;
    public final MainActivity activity;

    public StartupTaskListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        switch (this.kind) {
            case 0:
                {
                    if (task.isSuccessful()) {
                        Boolean activated = task.getResult();
                        RemoteSettings config = AppCounters.remoteConfig;
                        activity.applyConfigValues(config.currentValues());
                        // Each count is stored before its matching prompt call.
                        AppCounters.reviewCount = config.getLongValue("PT_APP_START_REVIEW_CNT");
                        activity.requestReview();
                        AppCounters.newsletterCount = config.getLongValue("PT_NEWSLETTER_SIGNUP_CNT");
                        activity.showNewsletterDialog();
                    } else {
                        // Both counts become -1 when the task did not succeed, and neither prompt
                        // is triggered.
                        AppCounters.reviewCount = -1L;
                        AppCounters.newsletterCount = -1L;
                    }
                    return;
                }
            default:
                {
                    // This branch ignores success or failure and uses whatever values the config
                    // currently holds.
                    RemoteSettings config = AppCounters.remoteConfig;
                    activity.applyConfigValues(config.currentValues());
                    AppCounters.reviewCount = config.getLongValue("PT_APP_START_REVIEW_CNT");
                    activity.requestReview();
                    AppCounters.newsletterCount = config.getLongValue("PT_NEWSLETTER_SIGNUP_CNT");
                    activity.showNewsletterDialog();
                    return;
                }
        }
    }
}
