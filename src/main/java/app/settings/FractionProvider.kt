/*
 * Chooses a fraction between 0 and 1 from two ratio sources: a local one built on the app context,
 * and a remote one built on a shared data source, a config source and a preference store.
 * loadFraction updates both sources. getFraction then reads them, local first.
 */
package app.settings

import android.content.Context
import analytics.AnalyticsApi
import app.eventloop.StoreDelegates
import execution.ExecutionContext
import components.ComponentContainer as HostApp
import remote.DataSourceFactory
import remote.StoreNames

class FractionProvider(firebaseApp: HostApp, remoteFactory: ExecutionContext, localFactory: ExecutionContext, analytics: AnalyticsApi) {

    private val localSource : RatioSource
    private val remoteSource : RatioSource

    init {
        firebaseApp.checkState()
        val appContext = firebaseApp.applicationContext
        val remoteDataSource = DataSourceFactory.create(firebaseApp)

        localSource = LocalRatioSource(appContext)
        remoteSource = RemoteRatioSource(
            localFactory,
            analytics,
            remoteDataSource,
            RatioConfigSource(remoteDataSource, remoteFactory),
            appContext.settingsStore
        )
    }

    suspend fun loadFraction() {
        // The local source is updated first. If its update throws, the remote source is not
        // updated on that call.
        localSource.update()
        remoteSource.update()
    }

    /**
     * Returns the local value if it lies in [0, 1], else the remote one if it does, else 1.0.
     */
    fun getFraction(): Double {
        localSource.ratio()?.let {
            // Example: a local ratio of 1.5 fails the range check, so the remote ratio is tried. A
            // remote 0.3 then returns 0.3, and if neither value is in range the result is 1.0.
            if (it.toDouble() in 0.0..1.0) return it.toDouble()
        }
        remoteSource.ratio()?.let {
            if (it.toDouble() in 0.0..1.0) return it.toDouble()
        }
        return 1.0
    }

    companion object {
        /**
         * Private extension on Context that supplies the preference store named
         * StoreNames.settings, which is passed to the remote source.
         */
        private val Context.settingsStore by StoreDelegates.preferenceStore(StoreNames.settings)
    }

}
