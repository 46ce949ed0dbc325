package header

/** The header a product list shows above its cards: a title and the number of products; none until set. */
class HeaderBinding(var title: String? = null, var count: Int = 0)
