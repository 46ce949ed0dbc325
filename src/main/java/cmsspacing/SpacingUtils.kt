package cmsspacing

/** A CMS module's spacing, given as a share of the screen. */
object SpacingUtils {
    /** [value] parts of [total] in [base], in whole pixels. */
    fun percent(value: Int, total: Int, base: Int): Int = value * total / base
}
