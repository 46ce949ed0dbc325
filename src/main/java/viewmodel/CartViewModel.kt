package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shoppingcart.ui.CurrentUrlFunction
import webcontroller.CartWebController
import webview.BridgeWebView
import weblog.LogCollector

/**
 * State of the web cart screen: the controller of its web view, the page title, the cart link
 * to show, the tasks waiting for the web view and the debug log.
 */
class CartViewModel : ViewModel() {
    val controller = CartWebController()
    val title: LiveData<String> get() = controller.title
    val currentUrl = CurrentUrlFunction(controller)
    val debugger = Debugger(controller.logCollector)
    val taskQueue = TaskQueue(controller)
    var link: String? = null
        private set

    val webView: BridgeWebView? get() = controller.webView

    fun currentWebView(): BridgeWebView? = controller.webView

    /** Shows [link]; while no web view is bound it is loaded once one is. */
    fun loadArgs(link: String?) {
        this.link = link
        if (link != null && controller.webView != null) controller.loadUrl(link)
    }

    fun goBack(): Boolean = controller.goBack()

    /** Runs tasks on the cart web view; those enqueued before a web view is bound wait for [flush]. */
    class TaskQueue(private val controller: CartWebController) {
        private val pending = ArrayDeque<(CartWebController) -> Unit>()

        fun enqueue(task: (CartWebController) -> Unit) {
            pending.addLast(task)
            flush()
        }

        fun flush() {
            if (controller.webView == null) return
            while (pending.isNotEmpty()) pending.removeFirst().invoke(controller)
        }
    }

    /** The web view log as shown on the debug panel. */
    class Debugger(private val collector: LogCollector) {
        val debugLog = MutableLiveData<String>()
        fun currentText(): String = collector.currentText()
    }
}
