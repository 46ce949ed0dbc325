package compose.util

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The image at [url], cropped to [modifier]'s size; [placeholder] shows while it loads and when it fails. */
@Composable
fun chooseDimensionTo(url: String, modifier: Modifier = Modifier, placeholder: Drawable? = null) =
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).placeholder(placeholder).error(placeholder).build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
