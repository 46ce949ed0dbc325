package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Passcode entry: the new code is first typed and checked, then typed again and set. */
open class CodeEntry : ViewModel() {
    /** Phases in the order the entry passes through them. */
    enum class State { ReadyToCheck, Checking, ReadyToSet, Setting, Done }

    val state = MutableLiveData(State.ReadyToCheck)
    val checkCode = MutableLiveData("")
    val setCode = MutableLiveData("")
}
