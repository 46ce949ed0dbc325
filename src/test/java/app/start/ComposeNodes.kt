package app.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The Compose content under a window's root view (a screen's or a sheet's), laid out without drawing it
 * (the store chooser's vector icons can't be drawn by the host's legacy graphics): its texts, taps on
 * them, typing into its text field.
 */
object ComposeNodes {
    fun texts(root: View): List<String> = nodes(root).mapNotNull { text(it) }

    /** The texts once [shown] accepts them (or at the tests' one bound): work off the main thread may still be running. */
    fun textsOnce(root: View, shown: (List<String>) -> Boolean = { true }): List<String> = textsOnce({ root }, shown)

    private fun textsOnce(root: () -> View, shown: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        AppHost.waitUntil { shown(texts(root()).also { texts = it }) }
        return texts
    }

    /** Taps the enabled clickable node holding [text] (the [index]th of several). */
    fun click(root: View, text: String, index: Int = 0) {
        val targets = nodes(root).filter { text(it) == text }.mapNotNull { node ->
            generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
        }
        check(targets.size > index) { "no clickable \"$text\" in ${texts(root)}" }
        targets[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    /** Taps the [index]th enabled clickable node that shows no text (an icon). */
    fun clickIcon(root: View, index: Int) {
        val icons = nodes(root).filter { node ->
            SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
                generateSequence(listOf(node)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().none { text(it) != null }
        }
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle(root)
    }

    /** Types [value] into the screen's text field. */
    fun type(root: View, value: String) {
        nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(root)
    }

    /** Lets the content follow what changed: measures and lays out each Compose view, and runs what was posted. */
    fun settle(root: View) {
        repeat(5) {
            composeViews(root).forEach { it.measureAndLayoutForTest() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun composeViews(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())

    /** Waits for [expected] to show (or for the tests' one bound), letting the server's answers arrive. */
    fun await(root: () -> View, expected: String): List<String> = textsOnce(root) { expected in it }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotEmpty() }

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
