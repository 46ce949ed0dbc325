package services

import app.wallet.history.PaymentUrlHistoryRepo

/** The services a wallet activity is built with: the history of payment URLs already handled. */
typealias ActivityServices = PaymentUrlHistoryRepo
