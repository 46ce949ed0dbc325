package dispatcher

/** Dispatches a list update, then runs the holder's callback. */
object ResultDispatcher {
    fun dispatch(resultCallback: ResultCallbackHolder, dispatch: () -> Unit) {
        dispatch()
        resultCallback.callback?.invoke()
    }
}
