package app.event

/** A one-time event carried by LiveData: its [content] is handled once, however often it is observed again. */
class ActionEvent<T>(val content: T) {
    var hasBeenHandled = false
        private set

    /** The content, or null once it has been handled. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
