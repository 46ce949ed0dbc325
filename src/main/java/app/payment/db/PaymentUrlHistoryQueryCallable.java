/*
 * Runs the prepared URL lookup and maps the first result row to a PaymentUrlHistory, or returns
 * null when nothing matches. It reads the database through the DAO it is given and, when done,
 * closes the cursor and releases the pooled query.
 */
package app.payment.db;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class PaymentUrlHistoryQueryCallable implements Callable<PaymentUrlHistory> {

    public final RoomSQLiteQuery query;

    public final PaymentUrlHistoryDaoImpl dao;

    public PaymentUrlHistoryQueryCallable(PaymentUrlHistoryDaoImpl dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	@Nullable
	@Override
	public PaymentUrlHistory call() throws Exception {
		final PaymentUrlHistory _result;
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
		try {
			// Looking up columns by name makes the mapping independent of the column order of
			// SELECT *; a missing column throws.
			final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url_history_url");
			final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_url_history_created_at");
			// Only the first row is read; any further matching rows are ignored.
			if(_cursor.moveToFirst()) {
				final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result = new PaymentUrlHistory(_tmpUrl, _tmpCreatedAt);
            } else {
				_result = null;
			}
		} finally {
			// Closing and releasing in finally returns the pooled query even when reading throws;
			// the query must not be used after this point.
			_cursor.close();
			query.release();
		}
		return _result;
	}
}
