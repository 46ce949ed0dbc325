package app.cms

/**
 * Lifecycle calls forwarded to a CMS page.
 */
interface CmsLifecycle {
    fun start()

    fun pause()

    fun resume()

    fun cleanUp()
}
