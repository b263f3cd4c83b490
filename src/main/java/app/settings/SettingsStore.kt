/*
 * Caches one MutablePrefs. Only the companion's applyPreferences can replace it, because the
 * setter is private to the class.
 */
package app.settings

import preferences.MutablePrefs
import preferences.PreferenceStore

/**
 * Holds the last preferences read from [dataStore].
 */
class SettingsStore(val dataStore: PreferenceStore) {
    /**
     * Null until applyPreferences first runs.
     */
    var preferences: MutablePrefs? = null
        private set

    companion object {
        fun applyPreferences(store: SettingsStore, preferences: MutablePrefs) {
            store.preferences = preferences
        }
    }
}
