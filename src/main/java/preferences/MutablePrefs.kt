package preferences

/**
 * One snapshot of stored preferences, keyed by name.
 */
class MutablePrefs(val preferencesMap: MutableMap<String, Any?>, val frozen: Boolean)
