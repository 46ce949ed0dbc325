/*
 * Room DAO for a payment URL history table: look up a row by URL, insert or replace a row, and
 * delete rows created before a given time. Seen from Java, each method is a suspend function that
 * takes a Continuation and returns Object.
 */
package app.payment.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface PaymentUrlHistoryDao {

	@Query("SELECT * FROM payment_url_history WHERE payment_url_history_url = :url")
	Object findByUrl(String url, Continuation<? super PaymentUrlHistory> continuation);

	/**
	 * REPLACE resolves a constraint conflict by replacing the existing row instead of failing the
	 * insert.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	Object insert(PaymentUrlHistory entity, Continuation<? super Unit> continuation);

	@Query("DELETE FROM payment_url_history WHERE payment_url_history_created_at < :time")
	Object deleteOlderThan(long time, Continuation<? super Unit> continuation);
}
