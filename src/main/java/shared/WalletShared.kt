package shared

/** The pay offline screen's pay code panel. */
typealias PayCodeState = app.wallet.ui.PayCodeState

/** What a transaction's action asks the app to do: open a payment URL. */
enum class ApiResult { PaymentUrl }

/** How a transaction is looked up: by the QR pay code it was paid with. */
enum class TransactionType { QRCode }
