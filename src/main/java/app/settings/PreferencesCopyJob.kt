package app.settings

import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.first
import preferences.MutablePrefs

/**
 * Reads the stored preferences once and hands a mutable copy of them back to [store].
 */
class PreferencesCopyJob(private val store: SettingsStore) {
    suspend fun run(){
        store.dataStore.data.let {
            // Suspends until the first snapshot; later emissions are ignored.
            val preferences = it.first()
            // Copying into a new map keeps edits off the snapshot.
            SettingsStore.applyPreferences(store, MutablePrefs(
                LinkedHashMap(Collections.unmodifiableMap((preferences as MutablePrefs).preferencesMap)),
                true
            ))
        }
    }
}
