package app.wallet.ui

/** The content type of a centred row's item at an index: none, the row's items being of one kind. */
class LazyRowKeyProvider(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NullMapper(items[index])
}
