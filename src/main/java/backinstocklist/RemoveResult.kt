package backinstocklist

/** How ending a back-in-stock subscription went. */
enum class RemoveResult { SUCCESS, FAIL }
