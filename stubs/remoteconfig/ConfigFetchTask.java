// Stand-in for the callable behind FirebaseRemoteConfig.setConfigSettingsAsync: kind 0 (the only one
// the app uses) stores the settings on the Remote Config instance.
package remoteconfig;

import androidx.emoji2.text.x_2;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    public final RemoteSettings remoteConfig;
    public final int kind;
    public final x_2 settings;

    public ConfigFetchTask(RemoteSettings remoteConfig, int kind, x_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.configSettings = settings;
        return null;
    }
}
