package app.ralrenia

/** Runs a dialog's positive action when its button is clicked. */
typealias PositiveActionClickListener = CouponDialogClickListener
