package features

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The Dashboard tab's text. Nothing sets it, so the text view keeps its layout text.
 */
class DashboardViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData()
}
