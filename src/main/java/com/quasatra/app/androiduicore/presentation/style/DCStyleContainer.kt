/*
 * Turns a Style value object into Compose modifiers and wraps content in a styled container.
 * DCStyleContainer picks one of two paths. When the style has a non-empty background image, it
 * draws the image behind the content with border, radius and shadow. Otherwise one modifier chain
 * applies margin, shadow and border, background colour, spacing and sizing. Either path is placed
 * in a mesh cell when the style has a mesh, and both honour the minimum height carried by the
 * enclosing layout context, while LayoutContent publishes a merged layout context to the children.
 */
package com.quasatra.app.androiduicore.presentation.style

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.DCStyleLayoutMeta
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.MeshItem
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.MeshItemConfig
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.AutoSizeUnit
import com.quasatra.app.morpheus.model.valueobject.Border
import com.quasatra.app.morpheus.model.valueobject.Color
import com.quasatra.app.morpheus.model.valueobject.PercentSizeUnit
import com.quasatra.app.morpheus.model.valueobject.PixelSizeUnit
import com.quasatra.app.morpheus.model.valueobject.Radius
import com.quasatra.app.morpheus.model.valueobject.Shadow
import com.quasatra.app.morpheus.model.valueobject.Sizing
import com.quasatra.app.morpheus.model.valueobject.Spacing
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.UnknownSizeUnit

import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Chooses the image path only when background.image is non-empty; a null style or a null image
 * falls through to DCStyleLayout. On the image path the border, radius and shadow modifier is
 * passed in from here, and the content is inset by the border widths so children sit inside the
 * border.
 */
@Composable
fun DCStyleContainer(
    elementType: String? = null,
    style: Style?,
    content: @Composable () -> Unit = {},
) {
    val image = style?.background?.image.orEmpty()

    if (image.isNotEmpty()) {
        DCStyleImageLayout(
            imageSrc = image,
            style = style,
            modifier = Modifier.dcBorderAndRadiusAndShadow(style?.border, style?.radius, style?.boxShadow)
        ) {
            Box(modifier = Modifier.borderPadding(style?.border)) {
                content()
            }
        }
    } else {
        DCStyleLayout(
            elementType = elementType,
            style = style,
            content = content,
        )
    }
}

/**
 * Builds the Coil request with the screen size in pixels as the target size, independent of the
 * container's measured size, then places the image layout in a mesh cell when the style has a
 * mesh.
 */
@Composable
private fun DCStyleImageLayout(imageSrc: String, style: Style?, modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    val widthPx = dpToPx(configuration.screenWidthDp.dp).toInt()
    val heightPx = dpToPx(configuration.screenHeightDp.dp).toInt()

    val request = ImageRequest.Builder(context)
        .data(imageSrc)
        .size(widthPx, heightPx)
        .build()

    val mesh = style?.mesh

    if (mesh != null) {
        MeshItem(
            modifier = modifier,
            itemConfig = MeshItemConfig(
                colStart = mesh.colStart ?: 0,
                colEnd = mesh.colEnd ?: 0,
                rowStart = mesh.rowStart ?: 0,
                rowEnd = mesh.rowEnd ?: 0,
            ),
        ) {
            ImageBackgroundLayoutContent(style, request, content = content)
        }
    } else {
        ImageBackgroundLayoutContent(style, request, content = content)
    }
}

/**
 * Both branches build the same modifier chain: the context's minimum height first, then the full
 * style, then the border insets last so they apply inside margin, border and spacing. Only the
 * non-mesh branch sets content alignment.
 */
@Composable
private fun DCStyleLayout(elementType: String?, style: Style?, content: @Composable () -> Unit = {}) {
    val border = style?.border
    // The enclosing layout context supplies both the required height and the items string used for
    // alignment below.
    val context = LocalDCStyleLayoutContext.current
    val requireHeightDp: Dp? = context.requireHeightDp

    val mesh = style?.mesh

    if (mesh != null) {
        MeshItem(
            modifier = Modifier
                .deepRequiredHeight(requireHeightDp)
                .dcAllStyle(style)
                .borderPadding(border),
            itemConfig = MeshItemConfig(
                colStart = mesh.colStart ?: 0,
                colEnd = mesh.colEnd ?: 0,
                rowStart = mesh.rowStart ?: 0,
                rowEnd = mesh.rowEnd ?: 0,
            ),
        ) {
            LayoutContent(elementType, style, content)
        }
    } else {
        // Alignment comes from the enclosing context's items, not from this style's items; this
        // style's items reach the children through LayoutContent.
        val contentAlignment by rememberContentAlignment(localItems = context.items)

        Box(
            contentAlignment = contentAlignment,
            modifier = Modifier
                .deepRequiredHeight(requireHeightDp)
                .dcAllStyle(style)
                .borderPadding(border),
        ) {
            LayoutContent(elementType, style, content)
        }
    }
}

/**
 * Maps items to an alignment: "center" gives Center, "end" gives BottomEnd, and anything else,
 * including null, gives TopStart. remember is keyed on the string, so the mapping is rebuilt only
 * when the string changes.
 */
@Composable
private fun rememberContentAlignment(localItems: String?): State<Alignment> {
    val contentAlignment by remember(localItems) {
        derivedStateOf {
            when (localItems) {
                "center" -> mutableStateOf(Alignment.Center)
                "end" -> mutableStateOf(Alignment.BottomEnd)
                else -> mutableStateOf(Alignment.TopStart)
            }
        }
    }
    return contentAlignment
}

/**
 * Stacks two layers in one Box: the image fills the Box through matchParentSize and is cropped,
 * inset by the border widths, while the content sits on top with margin, spacing and sizing.
 * matchParentSize doesn't take part in measuring, so the Box's size comes from the content layer
 * and the required height.
 */
@Composable
private fun ImageBackgroundLayoutContent(style: Style?, imageModel: ImageRequest, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val border = style?.border
    val radius = style?.radius
    val shadow = style?.boxShadow
    val context = LocalDCStyleLayoutContext.current
    val requireHeightDp: Dp? = context.requireHeightDp

    Box(modifier = modifier.deepRequiredHeight(requireHeightDp).dcBorderAndRadiusAndShadow(border, radius, shadow)) {
        AsyncImage(
            model = imageModel,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .borderPadding(border),
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .dcMargin(style?.margin)
                .dcSpacing(style?.spacing)
                .dcSizing(style?.sizing),
        ) {
            content()
        }
    }
}

/**
 * Builds the layout meta handed to children from the element type, this style's justify and items,
 * and the enclosing context's isBoxBlockLine copied into isLineBreak.
 */
@Composable
private fun LayoutContent(elementType: String?, style: Style?, content: @Composable () -> Unit) {
    val context = LocalDCStyleLayoutContext.current

    val parentMeta = DCStyleLayoutMeta(
        fromElementType = elementType,
        justify = style?.justify,
        items = style?.items,
        isLineBreak = context.isBoxBlockLine
    )

    // Properties left null on the new meta are filled in from the enclosing layout context.
    val propertiesByName = DCStyleLayoutMeta::class.declaredMemberProperties.associateBy { it.name }
    // Each primary-constructor parameter is matched to the declared property of the same name, so
    // every parameter must have such a property or the !! throws.
    val constructor = DCStyleLayoutMeta::class.primaryConstructor!!
    val args = constructor.parameters.associateWith { parameter ->
        val property = propertiesByName[parameter.name]!!
        // A non-null value on the new meta always wins. Example: this style has items = null and
        // the enclosing context has items "center", so the result gets "center"; a property null
        // on both stays null.
        property.get(parentMeta) ?: property.get(context)
    }

    // callBy receives a value for every parameter, including nulls, so constructor default values
    // are not used.
    DCStyleContextProvider(layoutContext = constructor.callBy(args), content = content)
}

/**
 * Margin comes first, so it lies outside the shadow, border and background. Spacing follows the
 * background, so it pads inside the coloured area, and sizing is last, so it sizes the area inside
 * the spacing.
 */
private fun Modifier.dcAllStyle(style: Style?): Modifier {
    val bgColor = style?.background?.color
    val border = style?.border
    val radius = style?.radius
    val boxShadow = style?.boxShadow

    return this
        .dcMargin(style?.margin)
        .dcBorderAndRadiusAndShadow(
            border = border,
            radius = radius,
            boxShadow = boxShadow,
        )
        .dcBackgroundColor(bgColor)
        .dcSpacing(style?.spacing)
        .dcSizing(style?.sizing)
}

/**
 * A null Color passes null for both hex and opacity to DCStyleUtils.getColor.
 */
private fun Modifier.dcBackgroundColor(backgroundColor: Color?): Modifier {
    val bgColorPlatform = DCStyleUtils.getColor(hex = backgroundColor?.value, opacity = backgroundColor?.opacity)
    return background(bgColorPlatform)
}

/**
 * Null border, radius or shadow fall back to their default-constructed values. One
 * RoundedCornerShape is shared by the shadow and the border, so both follow the same corners. The
 * border width comes from horizontal alone; the per-side values feed only the insets built in
 * getPadding.
 */
private fun Modifier.dcBorderAndRadiusAndShadow(border: Border?, radius: Radius?, boxShadow: Shadow?): Modifier {
    val (horizontal, vertical, top, left, bottom, right, color) = border ?: Border()
    val (topStart, topEnd, bottomEnd, bottomStart) = radius ?: Radius()
    val (offsetX, offsetY, blurRadius, shadowColor) = boxShadow ?: Shadow()

    // Corner radii convert to dp one to one, e.g. 8 becomes 8.dp.
    val topStartD = topStart.toFloat().dp
    val topEndD = topEnd.toFloat().dp
    val bottomEndD = bottomEnd.toFloat().dp
    val bottomStartD = bottomStart.toFloat().dp

    val shape = RoundedCornerShape(
        topStart = CornerSize(topStartD),
        topEnd = CornerSize(topEndD),
        bottomEnd = CornerSize(bottomEndD),
        bottomStart = CornerSize(bottomStartD),
    )

    val shadowColorPlatform = DCStyleUtils.getColor(hex = shadowColor?.value, opacity = shadowColor?.opacity)
    val borderColorPlatform = DCStyleUtils.getColor(hex = color?.value, opacity = color?.opacity)

    return customShadow(
        blurRadius = blurRadius.toFloat().dp,
        color = shadowColorPlatform,
        path = shape,
        offset = DpOffset(x = offsetX.toFloat().dp, y = offsetY.toFloat().dp),
        enabled = true,
    )
        .border(
            width = horizontal.toFloat().dp,
            color = borderColorPlatform,
            shape = shape
        )
}

/**
 * Each side takes its own value when positive, else the horizontal or vertical value when
 * positive, else 0.dp. Example: left = 0 and horizontal = 12 gives start 12.dp, while left = 4
 * gives 4.dp whatever horizontal is. Left and right map to start and end, so they swap in
 * right-to-left layouts.
 */
private fun Modifier.dcMargin(spacing: Spacing?): Modifier {
    val spacingLeft = spacing?.left.positiveDp() ?: spacing?.horizontal.positiveDp() ?: 0.dp
    val spacingTop = spacing?.top.positiveDp() ?: spacing?.vertical.positiveDp() ?: 0.dp
    val spacingRight = spacing?.right.positiveDp() ?: spacing?.horizontal.positiveDp() ?: 0.dp
    val spacingBottom = spacing?.bottom.positiveDp() ?: spacing?.vertical.positiveDp() ?: 0.dp

    return padding(
        PaddingValues(
            start = spacingLeft,
            top = spacingTop,
            end = spacingRight,
            bottom = spacingBottom,
        )
    )
}

/**
 * Uses the same per-side fallback as dcMargin; callers place it after the border and background in
 * the chain, so it pads inside them.
 */
private fun Modifier.dcSpacing(spacing: Spacing?): Modifier {
    val spacingLeft = spacing?.left.positiveDp() ?: spacing?.horizontal.positiveDp() ?: 0.dp
    val spacingTop = spacing?.top.positiveDp() ?: spacing?.vertical.positiveDp() ?: 0.dp
    val spacingRight = spacing?.right.positiveDp() ?: spacing?.horizontal.positiveDp() ?: 0.dp
    val spacingBottom = spacing?.bottom.positiveDp() ?: spacing?.vertical.positiveDp() ?: 0.dp

    return padding(
        PaddingValues(
            start = spacingLeft,
            top = spacingTop,
            end = spacingRight,
            bottom = spacingBottom,
        )
    )
}

/**
 * Null sizing uses the Sizing() defaults. Height and width are resolved separately: auto fills the
 * available space, pixel sets a fixed dp size, percent fills that fraction of the maximum, and
 * unknown units log a warning and add no size modifier.
 */
private fun Modifier.dcSizing(sizing: Sizing?): Modifier {
    val _sizing = sizing ?: Sizing()

    val sizingNHeight = _sizing.height

    val heightModifier = when (sizingNHeight) {
        is AutoSizeUnit -> {
            Modifier.fillMaxHeight()
        }

        is PixelSizeUnit -> {
            Modifier.height(sizingNHeight.value.toFloat().dp)
        }

        is PercentSizeUnit -> {
            // A percent of 0 or less adds no constraint; 50 becomes fillMaxHeight(0.5f).
            if (sizingNHeight.value > 0) {
                Modifier.fillMaxHeight(fraction = sizingNHeight.value / 100f)
            } else {
                Modifier
            }
        }

        is UnknownSizeUnit -> {
            DCLogger.log(LogLevel.Warn) { "[UICORE] Style UnknownSizeUnit dcSizing height = $sizingNHeight" }
            Modifier
        }

        else -> Modifier
    }

    val sizingNWidth = _sizing.width

    val widthModifier = when (sizingNWidth) {
        is AutoSizeUnit -> {
            Modifier.fillMaxWidth()
        }

        is PixelSizeUnit -> {
            Modifier.width(sizingNWidth.value.toFloat().dp)
        }

        is PercentSizeUnit -> {
            // Same rule as height: 25 becomes fillMaxWidth(0.25f), and 0 or below leaves width
            // unconstrained.
            if (sizingNWidth.value > 0) {
                Modifier.fillMaxWidth(fraction = sizingNWidth.value / 100f)
            } else {
                Modifier
            }
        }

        is UnknownSizeUnit -> {
            DCLogger.log(LogLevel.Warn) { "[UICORE] Style UnknownSizeUnit dcSizing width = $sizingNWidth" }
            Modifier
        }

        else -> {
            Modifier
        }
    }

    // Width is chained before height; widthIn and heightIn with Dp.Unspecified bounds leave the
    // incoming constraints as they are.
    return this
        .then(widthModifier)
        .then(heightModifier)
        .widthIn(
            min = Dp.Unspecified,
            max = Dp.Unspecified,
        )
        .heightIn(
            min = Dp.Unspecified,
            max = Dp.Unspecified,
        )
}

/**
 * Adds a minimum height only for a positive value; null, zero or negative adds nothing, and the
 * content can still grow taller than the minimum.
 */
private fun Modifier.deepRequiredHeight(requireHeightDp: Dp?): Modifier {
    return then(
        if (requireHeightDp != null && requireHeightDp > 0.dp) {
            Modifier.heightIn(min = requireHeightDp)
        } else {
            Modifier
        }
    )
}

private fun Modifier.borderPadding(border: Border?): Modifier {
    val borderPadding = getPadding(border)
    return padding(borderPadding)
}

/**
 * Follows the same fallback as the margin and spacing helpers. Example: horizontal = 2 with no
 * sides set gives 2.dp start and end, and 0.dp top and bottom when vertical is unset too.
 */
private fun getPadding(border: Border?): PaddingValues {
    val spacingLeft = border?.left.positiveDp() ?: border?.horizontal.positiveDp() ?: 0.dp
    val spacingTop = border?.top.positiveDp() ?: border?.vertical.positiveDp() ?: 0.dp
    val spacingRight = border?.right.positiveDp() ?: border?.horizontal.positiveDp() ?: 0.dp
    val spacingBottom = border?.bottom.positiveDp() ?: border?.vertical.positiveDp() ?: 0.dp

    return PaddingValues(
        start = spacingLeft,
        top = spacingTop,
        end = spacingRight,
        bottom = spacingBottom,
    )
}

/**
 * Returns dp only for values above zero; null, zero and negatives give null so the caller's ?:
 * chain moves on to the next fallback.
 */
private fun Double?.positiveDp(): Dp? {
    return if ((this ?: 0.0) > 0) {
        this?.toFloat()?.dp
    } else {
        null
    }
}
