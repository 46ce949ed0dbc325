package searchorder

/** A filter list told when the search it belongs to is cleared or reset. */
interface SearchCallbacks {
    fun onSearchCleared()

    fun onSearchReset()
}
