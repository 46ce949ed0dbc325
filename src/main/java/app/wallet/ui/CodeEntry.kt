package app.wallet.ui

import androidx.lifecycle.MutableLiveData

/** Passcode entry: the current code is checked first, then the new code is set. */
class CodeEntry {
    /** Phases in the order the entry passes through them. */
    enum class State { ReadyToCheck, Checking, ReadyToSet, Setting, Done }

    val state = MutableLiveData(State.ReadyToCheck)
    val checkCode = MutableLiveData("")
    val setCode = MutableLiveData("")
}
