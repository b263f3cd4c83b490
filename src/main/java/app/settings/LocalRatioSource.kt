package app.settings

import android.content.Context

/**
 * Reads the ratio from the app's manifest meta-data.
 */
class LocalRatioSource(private val context: Context) : RatioSource {
    // The meta-data is part of the installed app, so there is nothing to update.
    override suspend fun update() {}

    @Suppress("DEPRECATION")
    override fun ratio(): Number? = context.applicationInfo.metaData?.get(SAMPLING_RATE) as? Number
}
