package locale

/** The member cards and e-invoice carriers the shop's locale settings offer. */
object LocaleHelperAlias {
    @JvmStatic
    fun getMemberCards(config: LocaleConfig): List<String> = config.memberCards.toList()

    @JvmStatic
    fun getEInvoiceCarriers(config: LocaleConfig): List<String> = config.eInvoiceCarriers.toList()
}
