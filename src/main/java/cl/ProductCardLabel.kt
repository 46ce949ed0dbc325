package cl

/** Where a label sits on a product card's picture. */
enum class LabelPosition { TOP, BOTTOM }

/** How a product card's label is drawn; a belt spans the picture's width. */
enum class LabelStyle { Belt }

/** A label over a product card's picture: its text and sub-text, drawn enabled or greyed. */
data class ProductCardLabel(
    val position: LabelPosition,
    val enable: Boolean,
    val style: LabelStyle,
    val labelText: String,
    val subLabelText: String,
)
