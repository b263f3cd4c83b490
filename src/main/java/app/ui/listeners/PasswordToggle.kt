package app.ui.listeners

import android.widget.EditText

/**
 * Click target of ClickHandler kind 2: the field whose text the click shows or hides, and the
 * toggle state refresh that follows.
 */
interface PasswordToggle {
    val passwordField: EditText?

    fun refreshToggleState()
}
