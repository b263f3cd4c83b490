package remote

import android.content.pm.ApplicationInfo
import components.ComponentContainer as HostApp

object DataSourceFactory {
    /**
     * The application info of [app]'s context.
     */
    fun create(app: HostApp): ApplicationInfo = app.applicationContext.applicationInfo
}
