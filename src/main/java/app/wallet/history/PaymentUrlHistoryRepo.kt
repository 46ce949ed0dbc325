package app.wallet.history

import android.content.Context
import androidx.room.Room
import app.payment.db.PaymentUrlHistory
import app.payment.db.PaymentUrlHistoryDao
import com.garravio.sdk.core.database.PaymentDatabase

/** Payment URLs already opened, kept in the payment database so a payment URL is not opened twice. */
class PaymentUrlHistoryRepo(val paymentUrlDao: PaymentUrlHistoryDao) {
    constructor(context: Context) : this(
        Room.databaseBuilder(context.applicationContext, PaymentDatabase::class.java, "payment_database").build().paymentDao()
    )

    suspend fun containsUrl(url: String): Boolean = paymentUrlDao.findByUrl(url) != null

    suspend fun insert(url: String) = paymentUrlDao.insert(PaymentUrlHistory(url, System.currentTimeMillis()))
}
