package preferences

import kotlinx.coroutines.flow.Flow

/**
 * Stored preferences, read as a flow of snapshots.
 */
class PreferenceStore(val data: Flow<MutablePrefs>)
