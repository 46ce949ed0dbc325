package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/** The painter of [model]: a drawable resource id, or an image loaded from a URL. */
@Composable
fun rememberModelPainter(model: Any?): Painter = if (model is Int) painterResource(model) else rememberAsyncImagePainter(model)

/** A card's image loaded from [model] (a URL); [placeHolderPainter] while it loads, [errorPainter] when it can't be had. */
@Composable
fun imageDrawableCard(
    model: Any?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    placeHolderPainter: Painter,
    errorPainter: Painter,
    contentScale: ContentScale = ContentScale.Fit,
) {
    if (model == null || model == "") {
        Image(painter = errorPainter, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    } else {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier,
            placeholder = placeHolderPainter, error = errorPainter, contentScale = contentScale)
    }
}

/** A card's image from [imageUrl], with [placeholder] while it loads and [error] when it can't be had. */
@Composable
fun ImageCard(
    imageUrl: String?,
    name: String,
    modifier: Modifier = Modifier,
    placeholder: Painter,
    error: Painter,
    contentScale: ContentScale = ContentScale.Fit,
) = imageDrawableCard(imageUrl, name, modifier, placeholder, error, contentScale)
