package configupdates;

import com.lanvitor.taldano.MainActivity;

import java.util.Set;

import app.ui.AppCounters;
import app.ui.StartupTaskListener;
import remoteconfig.ConfigUpdateListener;

/**
 * Remote config update listener. New values are activated and then applied like the startup fetch's
 * values, whatever the activation's outcome (StartupTaskListener kind 1).
 */
public final class ReviewListener implements ConfigUpdateListener {
    public final int kind;
    public final MainActivity activity;

    public ReviewListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onUpdate(Set<String> updatedKeys) {
        AppCounters.remoteConfig.activate().addOnCompleteListener(activity, new StartupTaskListener(activity, 1));
    }
}
