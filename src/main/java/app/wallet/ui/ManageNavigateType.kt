package app.wallet.ui

/** Entries of the wallet manage screen. */
enum class ManageNavigateType { PayOffline, TradesHistory, Settings, MemberCards, CreditCardManage, AddCreditCard, StoredValueManage }
