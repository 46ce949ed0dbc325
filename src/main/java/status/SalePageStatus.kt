package status

/** A sale page's selling state, named as the server's statusDef values. */
enum class SalePageStatus { Normal, NoStart, SoldOut, UnListing, IsClosed, UnableToBuy }
