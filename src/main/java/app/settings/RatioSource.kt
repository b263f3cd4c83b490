package app.settings

// Key of the sampling rate in the manifest meta-data and in the stored settings.
internal const val SAMPLING_RATE = "firebase_sessions_sampling_rate"

/**
 * A source of a sampling ratio.
 */
interface RatioSource {
    suspend fun update()

    /**
     * The ratio, or null when the source has none.
     */
    fun ratio(): Number?
}
