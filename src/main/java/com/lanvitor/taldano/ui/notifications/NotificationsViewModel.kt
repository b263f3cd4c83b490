package com.lanvitor.taldano.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The Notifications tab's text. Nothing sets it, so the text view keeps its layout text.
 */
class NotificationsViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData()
}
