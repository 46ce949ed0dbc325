/*
 * Turns icon-font glyphs into checkable drawables. A TextView is inflated from a layout, given the
 * icon typeface from assets and drawn into a bitmap, and the bitmaps are registered under the
 * unchecked and checked states of a StateListDrawable. toBitmap measures and lays out the view
 * itself, so views never attached to a window can still be drawn. The object at the end exposes
 * these top-level functions as static methods, with overloads that default to one glyph in one
 * colour.
 */
package app.view.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import na.R

/**
 * uncheckedText and checkedText are string resource ids read with getText. textSize is applied in
 * textSizeUnit, which is sp by default, and null leaves the inflated view's size untouched.
 */
fun createStateDrawable(
    context: Context?,
    uncheckedText: Int,
    checkedText: Int? = null,
    textSize: Float? = null,
    textSizeUnit: Int = TypedValue.COMPLEX_UNIT_SP,
    uncheckedColor: Int,
    checkedColor: Int = uncheckedColor
): StateListDrawable {
    // With no context nothing can be inflated, so an empty drawable with no states is returned.
    if (context == null) {
        return StateListDrawable()
    }

    var checkedTextView: TextView? = null
    val uncheckedTextView = (LayoutInflater.from(context)
        .inflate(R.layout.icon_default_textview, null) as TextView)
        .apply {
            applyIconTypeface()
            applyIconTypeface()
            text = context.getText(uncheckedText)
            setTextColor(uncheckedColor)
            if (textSize != null) {
                setTextSize(textSizeUnit, textSize)
            }
        }

    // A second view is built only when the checked state differs in text or colour. For example,
    // checkedText null with checkedColor equal to uncheckedColor skips it.
    if (checkedText != null || checkedColor != uncheckedColor) {
        checkedTextView = (LayoutInflater.from(context)
            .inflate(R.layout.icon_default_textview, null) as TextView)
            .apply {
                // When only the colour differs, the checked view reuses the unchecked text.
                text = context.getText(checkedText ?: uncheckedText)
                setTextColor(checkedColor)
                if (textSize != null) {
                    setTextSize(textSizeUnit, textSize)
                }
                applyIconTypeface()
            }
    }

    return StateListDrawable().apply {
        // The negated state_checked entry matches whenever the drawable is not checked, so the two
        // entries never overlap.
        this.addState(
            intArrayOf(-android.R.attr.state_checked),
            BitmapDrawable(context.resources, uncheckedTextView.toBitmap())
        )

        // With no separate checked view, the unchecked view is drawn a second time to give the
        // checked bitmap.
        this.addState(
            intArrayOf(android.R.attr.state_checked),
            BitmapDrawable(
                context.resources,
                checkedTextView?.toBitmap() ?: uncheckedTextView.toBitmap()
            )
        )
    }
}

/**
 * Does nothing on a null receiver. Otherwise it creates the typeface from the asset on every call.
 */
fun TextView?.applyIconTypeface() {
    if (this != null) {
        typeface = Typeface.createFromAsset(
            context?.assets,
            "fonts/iconEditor.ttf"
        )
    }
}

/**
 * The text is resolved with getText, so any styling in the string resource is kept in the short
 * toast.
 */
fun Context.showToast(@StringRes res: Int) = Toast.makeText(this, resources.getText(res), Toast.LENGTH_SHORT).show()

fun TextView.toBitmap(): Bitmap {
    // measure(0, 0) passes UNSPECIFIED specs, so the view takes its natural size. layout then sets
    // width and height to those measured values, which the bitmap is sized from.
    this.measure(0, 0)
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    // ARGB_8888 keeps the area around the glyph transparent. A measured width or height of zero
    // makes createBitmap throw.
    val b = Bitmap.createBitmap(
        this.width,
        this.height, Bitmap.Config.ARGB_8888
    )
    val c = Canvas(b)
    this.draw(c)
    return b
}

/**
 * Entry point for callers that reach the icon-font helpers above through an object.
 */
object IconDrawableFactory {

    /** [unused] is taken for the callers' argument list and does not affect the drawable. */
    @JvmStatic
    fun createStateDrawable(
        context: Context?,
        uncheckedText: Int,
        checkedText: Int?,
        textSize: Float?,
        textSizeUnit: Int,
        uncheckedColor: Int,
        checkedColor: Int,
        @Suppress("UNUSED_PARAMETER") unused: Int
    ): StateListDrawable = app.view.util.createStateDrawable(
        context, uncheckedText, checkedText, textSize, textSizeUnit, uncheckedColor, checkedColor
    )

    /** A single icon in [iconColor]; [iconSize] in sp, null keeps the layout's size. */
    @JvmStatic
    fun createStateDrawable(context: Context?, iconText: Int, iconSize: Float? = null, iconColor: Int): StateListDrawable =
        app.view.util.createStateDrawable(context, iconText, textSize = iconSize, uncheckedColor = iconColor)

    /** A single icon in the theme's colour [themeColorKey]. */
    @JvmStatic
    fun createStateDrawable(context: Context?, iconText: Int, themeColorKey: Int): StateListDrawable =
        createStateDrawable(context, iconText, iconColor = themeColorKey)

    /**
     * Gives the same result as the single-icon overload: one glyph in color for both states, at
     * the layout's text size.
     */
    @JvmStatic
    fun getIconDrawable(context: Context?, iconRes: Int, color: Int): StateListDrawable =
        createStateDrawable(context, iconRes, iconColor = color)

    /**
     * Static form of the extension, which also accepts a null view.
     */
    @JvmStatic
    fun applyIconTypeface(view: TextView?) = view.applyIconTypeface()

    /**
     * Static form of showToast, with the arguments in res, context order.
     */
    @JvmStatic
    fun showToast(@StringRes res: Int, context: Context) = context.showToast(res)
}
