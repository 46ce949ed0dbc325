package spans

/** A text that styles are put on as it is built. */
open class StyledText(val text: CharSequence) {
    open fun build(): CharSequence = text
}
