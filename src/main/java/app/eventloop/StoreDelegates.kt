package app.eventloop

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.flow
import preferences.MutablePrefs
import preferences.PreferenceStore

object StoreDelegates {
    /**
     * A [PreferenceStore] on the shared preferences file [name]; each read of its data reads the file.
     */
    fun preferenceStore(name: String): ReadOnlyProperty<Context, PreferenceStore> =
        ReadOnlyProperty { context, _ ->
            val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            PreferenceStore(flow { emit(MutablePrefs(prefs.all.toMutableMap(), false)) })
        }
}
