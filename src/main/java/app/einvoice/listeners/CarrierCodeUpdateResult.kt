/*
 * Holds whether a carrier code update succeeded, along with its server message.
 */
package app.einvoice.listeners

/**
 * 更新結果
 */
public data class CarrierCodeUpdateResult(
    val success: Boolean,
    val message: String?,
) {
    override fun toString(): String = "UpdateCarrierCodeWrapper(isSuccess=$success, message=$message)"
}
