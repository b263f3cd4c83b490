/*
 * The ratio comes from a SettingsStore over the given PreferenceStore. update runs a
 * PreferencesCopyJob on that store in backgroundContext, and ratio reads whatever preferences the
 * store holds when it is called.
 */
package app.settings

import analytics.AnalyticsApi
import android.content.pm.ApplicationInfo
import execution.ExecutionContext
import kotlinx.coroutines.withContext
import preferences.PreferenceStore

/**
 * Reads the ratio from the settings store.
 */
class RemoteRatioSource(
    private val backgroundContext: ExecutionContext,
    analytics: AnalyticsApi,
    appInfo: ApplicationInfo,
    configSource: RatioConfigSource,
    dataStore: PreferenceStore
) : RatioSource {
    private val store = SettingsStore(dataStore)

    override suspend fun update() {
        // withContext suspends the caller until the job finishes.
        withContext(backgroundContext) { PreferencesCopyJob(store).run() }
    }

    /**
     * Null while the store has no preferences, and null when the key is missing or its value is
     * not a Number.
     */
    override fun ratio(): Number? = store.preferences?.preferencesMap?.get(SAMPLING_RATE) as? Number
}
