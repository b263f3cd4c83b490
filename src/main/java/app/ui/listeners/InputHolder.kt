package app.ui.listeners

import android.widget.EditText

/**
 * Click target of ClickHandler kind 0: the field that the click clears, and the state refresh
 * that follows.
 */
interface InputHolder {
    val editText: EditText?

    fun refreshState()
}
