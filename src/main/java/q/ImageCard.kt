package q

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Image loaded from a URL (Coil), with a placeholder while loading and an image for errors. */
object ImageCard {
    @Composable
    fun show(
        imageUrl: String?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        defaultImage: Painter? = null,
        errorImage: Painter? = null,
        contentScale: ContentScale = ContentScale.Fit,
    ) = AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = defaultImage,
        error = errorImage,
        fallback = errorImage,
        contentScale = contentScale,
    )

    /** [show], by the parameter names of the wallet's card images. */
    @Composable
    operator fun invoke(url: String?, imageDescription: String?, modifier: Modifier = Modifier, imagePlaceholder: Painter? = null,
        errorPainter: Painter? = null, contentScale: ContentScale = ContentScale.Fit) =
        show(url, imageDescription, modifier, imagePlaceholder, errorPainter, contentScale)
}
