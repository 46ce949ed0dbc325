package brivanor.cardmanager.ui

/** What an allowed Binding operation does: opens the bind card screen over the card manager. */
typealias BindCardAction = OperationSettingClickHandler
