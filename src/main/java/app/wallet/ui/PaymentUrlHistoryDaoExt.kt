package app.wallet.ui

import app.payment.db.PaymentUrlHistoryDao

/** Deletes the rows stored before [time] (epoch millis). */
suspend fun PaymentUrlHistoryDao.deleteBefore(time: Long) = deleteOlderThan(time)
