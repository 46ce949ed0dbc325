package app.catalogue

import android.graphics.Bitmap
import android.graphics.Canvas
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

/** The Compose content under a window's root view (a screen's or a sheet's): its texts, and taps on them. */
object ComposeScreen {
    fun texts(root: View): List<String> = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /** The texts once [shown] accepts them, or after 20 s: work off the main thread may still be running. */
    fun textsOnce(root: View, shown: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20000
        var texts = texts(root)
        while (!shown(texts) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            texts = texts(root)
        }
        return texts
    }

    /** Taps the node showing [text], or the clickable node holding it. */
    fun click(root: View, text: String) {
        val node = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    /** Lets the content follow what changed: Compose measures and lays out what changed when the window is drawn. */
    fun settle(root: View) {
        repeat(5) {
            if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun nodes(root: View): List<SemanticsNode> {
        settle(root)
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(root)
        return out
    }
}
