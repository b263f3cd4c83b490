package app.ui.listeners

/**
 * Click target of ClickHandler kind 1.
 */
interface Updater {
    fun update()
}
