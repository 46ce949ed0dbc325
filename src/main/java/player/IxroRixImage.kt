/*
 * Builds a value from the current context and the URL, then passes it on with no content
 * description, a full-width modifier and ContentScale.FillWidth, which fills the width and keeps
 * the aspect ratio.
 */
package player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import q.o_2
import z.h.a_2

@Composable
internal fun IxroRixImage(
    modifier: Modifier = Modifier,
    url: String
) {
    val context = LocalContext.current
    val request = a_2(context).apply {
        c = url
    }.a()

    o_2.a(
        request,
        null,
        modifier.fillMaxWidth(),
        ContentScale.FillWidth
    )
}
