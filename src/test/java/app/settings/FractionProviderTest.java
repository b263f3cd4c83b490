/*
 * Tests how the sessions sampling fraction is chosen from manifest metadata, the
 * firebase_session_settings shared preferences, and a default of 1.0. It also tests that the
 * preferences copy job leaves its store holding a separate, writable map. Every fraction read
 * builds a new provider and loads it to completion first, so each assertion sees the sources
 * exactly as just set.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import analytics.AnalyticsApi;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import components.ComponentContainer;
import java.util.HashMap;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preferences.MutablePrefs;
import preferences.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FractionProviderTest {
    private static final String KEY = "firebase_sessions_sampling_rate";

    /**
     * Unconfined dispatchers run the coroutine on the calling thread, so runBlocking returns only
     * after loadFraction has finished and getFraction has a value to read.
     */
    private double fraction() throws Exception {
        FractionProvider provider = new FractionProvider(ComponentContainer.getInstance(),
                Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), new AnalyticsApi() { });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> provider.loadFraction(cont));
        return provider.getFraction();
    }

    @Test
    public void getFractionPicksLocalThenRemoteThenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        app.getApplicationInfo().metaData = metaData;
        metaData.putFloat(KEY, 0.5f);
        assertEquals(0.5, fraction(), 0.0);
        // The 1.5 in the metadata is passed over, and the 0.25 saved in the preferences is
        // returned instead.
        metaData.putFloat(KEY, 1.5f);
        app.getSharedPreferences("firebase_session_settings", Context.MODE_PRIVATE)
                .edit().putFloat(KEY, 0.25f).commit();
        assertEquals(0.25, fraction(), 0.0);
        // With both sources cleared, the fraction falls back to 1.0.
        metaData.remove(KEY);
        app.getSharedPreferences("firebase_session_settings", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(1.0, fraction(), 0.0);
    }

    @Test
    public void copyJobHandsBackAMutableCopy() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY, 0.75);
        // After the job runs, the store's map must equal the original one-entry map yet be a
        // different object, so writing "other" into the copy leaves the original without it.
        SettingsStore store = new SettingsStore(new PreferenceStore(FlowKt.flowOf(new MutablePrefs(map, false))));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new PreferencesCopyJob(store).run(cont));
        Map<String, Object> copy = store.getPreferences().getPreferencesMap();
        assertEquals(map, copy);
        assertNotSame(map, copy);
        copy.put("other", 1);
        assertNull(map.get("other"));
    }
}
