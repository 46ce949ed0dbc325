package webcontroller

import webscope.DownloadListener

/** Publishes the page title to the controller. */
class WebViewTitleHandler(private val controller: WebController) : (String) -> Unit {
    override fun invoke(title: String) = controller.title.setValue(title)
}

/** Publishes the load progress (0-100) to the controller. */
class WebViewProgressHandler(private val controller: WebController) : (Int) -> Unit {
    override fun invoke(progress: Int) = controller.progress.setValue(progress)
}

/** Publishes the url of the page being loaded to the controller. */
class WebViewUrlHandler(private val controller: WebController) : (String) -> Unit {
    override fun invoke(url: String) = controller.url.setValue(url)
}

/** Gives the controller's current download listener. */
class DownloadListenerProviderImpl(private val controller: WebController) : () -> DownloadListener {
    override fun invoke(): DownloadListener = controller.downloadListener
}
