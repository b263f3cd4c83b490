// Stand-in for FirebaseRemoteConfig (the app also names it remoteconfig.RemoteConfigClient): a small
// working replacement with no network. A fetch reads the settings file the app ships in its assets,
// assets/remote_config.properties; activate makes the fetched values current. Nothing is kept between
// runs. Tasks complete on the main thread.
package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executor;

import components.ComponentContainer;

public final class RemoteSettings {
    public static final String SETTINGS_FILE = "remote_config.properties";

    private final ComponentContainer app;
    /** Runs fetches and activations on the main thread. */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
    /** Listeners for config updates, and the dispatcher that fetches and tells them. */
    public final RealtimeHandler updateRegistry = new RealtimeHandler(this);
    public ConfigSettings configSettings;
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public RemoteSettings(ComponentContainer app) {
        this.app = app;
    }

    /** Nothing is kept between runs, so there is nothing to load. */
    public void initialize() {
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetchValues();
            return activateValues();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.call(executor, this::activateValues);
    }

    /**
     * Reads the settings file into the fetched values and returns the keys whose fetched value
     * differs from the active one.
     */
    public Set<String> fetchValues() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = app.getApplicationContext().getAssets().open(SETTINGS_FILE)) {
            properties.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        fetched = values;
        Set<String> updatedKeys = new HashSet<>(values.keySet());
        updatedKeys.addAll(active.keySet());
        updatedKeys.removeIf(key -> Objects.equals(values.get(key), active.get(key)));
        return updatedKeys;
    }

    /** Makes the fetched values current. False when nothing was fetched or nothing changed. */
    public boolean activateValues() {
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active = fetched;
        return true;
    }

    /** The active value as a long, or 0 when the key is missing or not a number. */
    public long getLong(String key) {
        String value = active.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long getLongValue(String key) {
        return getLong(key);
    }

    /** A copy of the active values. */
    public Map<String, String> currentValues() {
        return new HashMap<>(active);
    }
}
