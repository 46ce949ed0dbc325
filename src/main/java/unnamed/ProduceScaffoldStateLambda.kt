/*
 * Lambda that always returns the same fixed log tag string.
 */
package unnamed

class ProduceScaffoldStateLambda:()->String  {
    override fun invoke(): String {
        return "[UICORE] produceScaffoldState"
    }

    companion object {
        /**
         * Single shared instance, so callers need not allocate a new one.
         */
        val instance = ProduceScaffoldStateLambda()
    }
}
