package app.coupon

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The Compose content under a window's root view, laid out without drawing it (the store chooser's
 * vector icons can't be drawn by the host's legacy graphics): its texts, and taps on them.
 */
object ComposeTexts {
    /** The texts once [shown] accepts them, or after 20 s: work off the main thread may still be running. */
    fun textsOnce(root: View, shown: (List<String>) -> Boolean = { true }): List<String> {
        val end = System.currentTimeMillis() + 20000
        var texts = texts(root)
        while (!shown(texts) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            texts = texts(root)
        }
        return texts
    }

    fun texts(root: View): List<String> = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /** Taps the node showing [text], or the clickable node holding it. */
    fun click(root: View, text: String) = clickNth(root, text, 0)

    /** Taps the [index]th node (0: the first) showing [text], or the clickable node holding it. */
    fun clickNth(root: View, text: String, index: Int) {
        val node = nodes(root).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }[index]
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    private fun settle(root: View) {
        repeat(5) {
            composeViews(root).forEach { it.measureAndLayoutForTest() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun composeViews(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(root: View): List<SemanticsNode> {
        settle(root)
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        composeViews(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
