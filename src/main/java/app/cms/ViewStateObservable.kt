package app.cms

import androidx.lifecycle.MutableLiveData

/** The CMS page's current view state, observed by its hosts. */
class ViewStateObservable : MutableLiveData<Int>()
