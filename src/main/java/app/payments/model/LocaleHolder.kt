package app.payments.model

/** Locale tag (e.g. "zh-TW") kept for the payment SDK. */
data class LocaleHolder(val value: String)
