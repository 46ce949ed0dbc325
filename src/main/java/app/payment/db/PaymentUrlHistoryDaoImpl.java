/*
 * Implements the payment URL history DAO by running each operation through CoroutinesRoom so
 * callers can suspend. A lookup binds the URL into a pooled RoomSQLiteQuery and hands it to
 * PaymentUrlHistoryQueryCallable, which reads the row and releases the query. Writes reuse the
 * insert adapter and the shared delete statement built once in the constructor, and each write
 * runs in its own transaction.
 */
package app.payment.db;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garravio.sdk.core.database.PaymentDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PaymentUrlHistoryDaoImpl implements PaymentUrlHistoryDao {

	public final RoomDatabase database;

	public final PaymentUrlHistoryInsertAdapter insertAdapter;

	public final PaymentUrlHistoryDeleteStatement deleteStatement;

    public PaymentUrlHistoryDaoImpl(@NonNull PaymentDatabase database) {
		this.database = database;
		insertAdapter = new PaymentUrlHistoryInsertAdapter(database);
		deleteStatement = new PaymentUrlHistoryDeleteStatement(database);
	}

    @Override
	public Object findByUrl(String url, Continuation<? super PaymentUrlHistory> continuation) {
		final String _sql = "SELECT * FROM payment_url_history WHERE payment_url_history_url = ?";
		// Acquires a pooled query with one argument slot; the callable releases it after reading.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// SQLite argument indexes start at 1, not 0.
		_statement.bindString(_argIndex, url);
        // Lets the read be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// false marks the read as not needing a transaction.
		return CoroutinesRoom.execute(database, false, _cancellationSignal, new PaymentUrlHistoryQueryCallable(this, _statement), continuation);
	}

    @Override
	public Object insert(PaymentUrlHistory history, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			@NonNull
			public Unit call() throws Exception {
				database.beginTransaction();
				try {
					insertAdapter.insert(history);
					// Marking success before endTransaction commits the insert; if the insert
					// throws, this step is skipped and endTransaction rolls the change back.
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
                } finally {
					database.endTransaction();
				}
			}
		}, continuation);
	}

    @Override
	public Object deleteOlderThan(long time, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			@NonNull
			public Unit call() throws Exception {
                // Borrows the shared compiled delete statement; the outer finally returns it even
                // if the delete or the transaction fails.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
				// Only rows strictly older are removed: with time 1000, a row created at 999 is
				// deleted and a row created at 1000 is kept.
				_stmt.bindLong(_argIndex, time);
				try {
					database.beginTransaction();
					try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
					} finally {
						database.endTransaction();
					}
				} finally {
					deleteStatement.release(_stmt);
				}
			}
		}, continuation);
	}
}
