package brivanor.cardmanager.ui

/** 儲值付 */
data class StoredValueWallet(val cardCode: String)
