/*
 * Supplies Room's insert SQL for PaymentUrlHistory and binds an entity's url and createdAt into
 * it. INSERT OR REPLACE means a conflicting row is overwritten instead of raising an error.
 */
package app.payment.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentUrlHistoryInsertAdapter extends EntityInsertionAdapter<PaymentUrlHistory> {

	@Override
	public void bind(@NonNull SupportSQLiteStatement statement, @NonNull PaymentUrlHistory paymentUrlHistory) {
		// Indexes 1 and 2 must follow the column order in createQuery: url first, then created_at.
		statement.bindString(1, paymentUrlHistory.url);
		statement.bindLong(2, paymentUrlHistory.createdAt);
	}

	@NonNull
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `payment_url_history` (`payment_url_history_url`,`payment_url_history_created_at`) VALUES (?,?)";
	}

	public PaymentUrlHistoryInsertAdapter(RoomDatabase database) {
		super(database);
	}
}
