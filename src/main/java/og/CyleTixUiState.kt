package og

/** UI state of the CyleTix cart page; [Default] is the idle state. */
sealed class CyleTixUiState {
    object Default : CyleTixUiState()
}
