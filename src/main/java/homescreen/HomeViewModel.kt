package homescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The Home tab's text. Nothing sets it, so the text view keeps its layout text (the weight unit).
 */
class HomeViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData()
}
