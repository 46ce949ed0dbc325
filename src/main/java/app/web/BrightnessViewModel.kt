package app.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the web page's brightness helper once the page has a window to brighten; null until then. */
class BrightnessViewModel : ViewModel() {
    val brightnessHelper = MutableLiveData<BrightnessHelper?>()
}
