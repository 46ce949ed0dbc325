package app.payment.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of payment_url_history: a payment URL already opened and when it was stored, so the same
 * URL is not paid twice.
 */
@Entity(tableName = "payment_url_history")
public class PaymentUrlHistory {
	@PrimaryKey
	@NonNull
	@ColumnInfo(name = "payment_url_history_url")
	public final String url;

	@ColumnInfo(name = "payment_url_history_created_at")
	public final long createdAt;

	public PaymentUrlHistory(@NonNull String url, long createdAt) {
		this.url = url;
		this.createdAt = createdAt;
	}
}
