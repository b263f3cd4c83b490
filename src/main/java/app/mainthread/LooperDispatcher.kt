package app.mainthread

import android.os.Handler

/**
 * Dispatcher that runs work through [handler], on its looper's thread.
 */
class LooperDispatcher(val handler: Handler)
