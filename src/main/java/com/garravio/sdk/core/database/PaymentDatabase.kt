/*
 * Declares the Room database with PaymentUrlHistory as its only table at schema version 1 and
 * exposes PaymentUrlHistoryDao for queries on it.
 */
package com.garravio.sdk.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.payment.db.PaymentUrlHistory
import app.payment.db.PaymentUrlHistoryDao

@Database(entities = [PaymentUrlHistory::class], version = 1, exportSchema = false)
abstract class PaymentDatabase : RoomDatabase() {
    abstract fun paymentDao(): PaymentUrlHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: PaymentDatabase? = null
    }
}
