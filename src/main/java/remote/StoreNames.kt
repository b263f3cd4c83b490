package remote

object StoreNames {
    // Name of the shared preferences file that holds the settings.
    const val settings = "firebase_session_settings"
}
