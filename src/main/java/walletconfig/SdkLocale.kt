package walletconfig

/** Languages the wallet screens come in; [code] is the app language code. */
enum class SdkLocale(val code: String) {
    ZH_TW("zh-TW"), EN_US("en-US");

    companion object {
        @JvmStatic
        fun fromCode(code: String?): SdkLocale? = values().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
