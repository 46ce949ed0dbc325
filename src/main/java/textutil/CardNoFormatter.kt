package textutil

/** The card number as the bind call takes it: led by [identityNo] when one is given. */
object CardNoFormatter {
    fun format(identityNo: Int?, cardNumber: String): String = identityNo?.let { "$it$cardNumber" } ?: cardNumber
}
