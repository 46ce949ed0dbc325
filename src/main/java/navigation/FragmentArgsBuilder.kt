package navigation

/**
 * How a routed fragment is placed when it opens inside the current screen: the container it goes
 * in, its tag and whether it replaces the container's fragment or is added on the back stack.
 * With no container the fragment opens in the content holder screen instead. The generated setters
 * write the container under the names typeValue and index.
 */
class FragmentArgsBuilder {
    enum class TransactionType { Replace, AddStack }

    object Mode { val AddStack = TransactionType.AddStack }
    object StackMode { val AddStack = TransactionType.AddStack }
    object Action { val AddStack = TransactionType.AddStack }

    var containerId = 0
    var tag: String? = null
    var name: String? = null
    var fragmentName by ::name
    var typeValue by ::containerId
    var index by ::containerId
    var transactionType = TransactionType.Replace
    var mode by ::transactionType
    var stackMode by ::transactionType
    var launchMode by ::transactionType
}
