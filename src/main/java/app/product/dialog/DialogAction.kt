package app.product.dialog

/**
 * Closed set of dialog callbacks that each carry a weight-limit text; Full carries both the
 * interrupt and next callbacks, and only Next and Full carry gifts.
 */
sealed class DialogAction private constructor() {
    class Interrupt(
        val limitWeightKilo: String,
        val onInterrupt: () -> Unit
    ) : DialogAction()

    class Next(
        val onNext: () -> Unit,
        val limitWeightKilo: String,
        val gifts: List<String>
    ) : DialogAction()

    class Full(
        val onInterrupt: () -> Unit,
        val onNext: () -> Unit,
        val limitWeightKilo: String,
        val gifts: List<String>
    ) : DialogAction()
}
