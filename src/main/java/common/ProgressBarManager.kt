package common

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

/**
 * The one progress indicator of the current login screen: the screen binds its progress view,
 * and show/hide from any thread toggle it on the main thread.
 */
class ProgressBarManager private constructor() {
    private var view: WeakReference<View>? = null
    private val main = Handler(Looper.getMainLooper())

    fun bind(progressView: View?) {
        view = progressView?.let { WeakReference(it) }
    }

    fun show() = setVisible(true)

    fun hide() = setVisible(false)

    private fun setVisible(visible: Boolean) {
        main.post { view?.get()?.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    companion object {
        private val INSTANCE = ProgressBarManager()

        @JvmStatic
        fun instance() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
