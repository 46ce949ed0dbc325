package store

/** Kind of store an order is placed with. */
enum class StoreType { OnlineStore, RetailStore }
