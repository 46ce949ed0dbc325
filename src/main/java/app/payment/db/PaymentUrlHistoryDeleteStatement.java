/*
 * Supplies the SQL for a reusable delete that removes payment URL history rows created before a
 * bound time. SharedSQLiteStatement lets callers acquire one compiled copy and release it again.
 */
package app.payment.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentUrlHistoryDeleteStatement extends SharedSQLiteStatement {

	@NonNull
	@Override
    public String createQuery() {
        return "DELETE FROM payment_url_history WHERE payment_url_history_created_at < ?";
	}

	public PaymentUrlHistoryDeleteStatement(RoomDatabase database) {
		super(database);
	}
}
