package searchresult

/** How a search result list loads: afresh from the first page, or the next page after the ones shown. */
enum class LoadType { NORMAL, LOAD_MORE }
