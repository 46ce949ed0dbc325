/*
 * Defines the Room database behind PaymentDatabase, with a single table of payment URLs keyed by
 * the URL and stamped with a creation time. createOpenHelper gives Room a version-1 delegate: it
 * creates the table and Room's master table on first open, checks the table's shape on later
 * opens, and sets up the invalidation tracker on each open. The DAO is built on first use and
 * shared by every caller, and clearAllTables empties the table and compacts the file.
 */
package com.garravio.sdk.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.payment.db.PaymentUrlHistoryDao;
import app.payment.db.PaymentUrlHistoryDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of PaymentDatabase, written by hand in place of the annotation processor's
 * output; Room.databaseBuilder finds it by the name PaymentDatabase_Impl. room-compiler 2.6.1 (room-common's
 * version) reads Kotlin metadata up to 2.0.0 only, and fails on this build's kotlinx-coroutines 1.10.2
 * (metadata 2.1.0) and kotlin-stdlib 2.3 (2.3.0), which it looks up for the DAO's suspend functions.
 * 2.8.4/2.8.5 read it but reject the Java DAO's Continuation methods (README: Room's compiler).
 */
public final class PaymentDatabase_Impl extends PaymentDatabase {
	/**
	 * The SQL strings spell this table name out themselves, so renaming it means changing those
	 * strings as well.
	 */
	private static final String TABLE = "payment_url_history";
	/**
	 * Written into Room's master table when the schema is created and passed to RoomOpenHelper as
	 * both the identity hash and the legacy hash; Room compares the stored value with these on
	 * open and refuses to open the database on a mismatch.
	 */
	private static final String IDENTITY_HASH = "5f0c6b0e2b7d4f3a9a4c1d2e3f405162";

	/**
	 * Volatile, so the unlocked first check in paymentDao sees either null or a DAO that is fully
	 * built.
	 */
	private volatile PaymentUrlHistoryDao _paymentDao;

	@NonNull
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
		RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase db) {
				// The URL is the primary key, so the table holds at most one row per URL, and
				// neither column takes null.
				db.execSQL("CREATE TABLE IF NOT EXISTS `payment_url_history` (`payment_url_history_url` TEXT NOT NULL, `payment_url_history_created_at` INTEGER NOT NULL, PRIMARY KEY(`payment_url_history_url`))");
				db.execSQL(RoomMasterTable.CREATE_QUERY);
				db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `payment_url_history`");
				// mCallbacks stays null when no Room callbacks were registered, hence the check
				// here and in onCreate and onOpen.
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(db);
				}
			}

			@Override
			public void onCreate(@NonNull SupportSQLiteDatabase db) {
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(db);
				}
			}

			@Override
			public void onOpen(@NonNull SupportSQLiteDatabase db) {
				// The open database is stored and the tracker initialised before the callbacks
				// run, so callbacks that query through Room find it ready.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				if (mCallbacks != null) {
					for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(db);
				}
			}

			@NonNull
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
				// Must match the CREATE TABLE above: URL is column 1 of the primary key,
				// created_at has position 0 (not in the key), and both are not-null.
				Map<String, TableInfo.Column> columns = new HashMap<>();
				columns.put("payment_url_history_url", new TableInfo.Column("payment_url_history_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				columns.put("payment_url_history_created_at", new TableInfo.Column("payment_url_history_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
				TableInfo existing = TableInfo.read(db, TABLE);
				// For example, a table that lacks created_at reads back with one column, the
				// comparison fails, and the result carries both descriptions in its message.
				if (!expected.equals(existing)) {
					return new RoomOpenHelper.ValidationResult(false, "payment_url_history(app.payment.db.PaymentUrlHistory).\n Expected:\n" + expected + "\n Found:\n" + existing);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		};
		SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
			.name(config.name)
			.callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
			.build();
		return config.sqliteOpenHelperFactory.create(helperConfig);
	}

	@NonNull
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// There are no shadow tables and no views, only this one table to track.
		return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			db.execSQL("DELETE FROM `payment_url_history`");
			super.setTransactionSuccessful();
		} finally {
			// VACUUM cannot run inside a transaction in SQLite, so it runs only once no outer
			// transaction is open; the full WAL checkpoint before it writes the deletions back
			// into the main file.
			super.endTransaction();
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!db.inTransaction()) db.execSQL("VACUUM");
		}
	}

	@NonNull
	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		Map<Class<?>, List<Class<?>>> result = new HashMap<>();
		// The DAO needs no type converters.
		result.put(PaymentUrlHistoryDao.class, Collections.emptyList());
		return result;
	}

	@NonNull
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}

	@NonNull
	@Override
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<>();
	}

	@Override
	public PaymentUrlHistoryDao paymentDao() {
		// Double-checked locking: a DAO that already exists is returned without taking the lock,
		// and only its first creation is serialised.
		if (_paymentDao != null) return _paymentDao;
		synchronized (this) {
			if (_paymentDao == null) _paymentDao = new PaymentUrlHistoryDaoImpl(this);
			return _paymentDao;
		}
	}
}
