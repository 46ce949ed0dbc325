package uistate

/** Whether a screen is busy: [isLoading] a first load, [isRefreshing] a refresh. */
data class LoadingState(val isLoading: Boolean = false, val isRefreshing: Boolean = false)
