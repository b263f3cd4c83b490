package app.settings

import android.content.pm.ApplicationInfo
import execution.ExecutionContext

/**
 * What a fetch of the remote settings needs. There is no settings server here: the remote values
 * are the ones in the settings store.
 */
class RatioConfigSource(val appInfo: ApplicationInfo, val blockingContext: ExecutionContext)
