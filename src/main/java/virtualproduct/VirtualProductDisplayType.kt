package virtualproduct

/** How a virtual product (one not shipped) is handed over, named as the server's display type values. */
enum class VirtualProductDisplayType {
    ECoupon, Ticket, Voucher;

    companion object {
        /** The type named [value]; null for none or an unknown one. */
        @JvmStatic
        fun from(value: String?): VirtualProductDisplayType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
