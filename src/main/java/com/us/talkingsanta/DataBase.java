/*
 * Keeps a one-table SQLite store that records EULA acceptance. open() must run before insertEULA
 * or hasEULA, because both use the handle that open() sets, and close() releases that handle
 * through the helper. Acceptance depends only on whether any row exists, not on the stored value.
 */
package com.us.talkingsanta;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Class DataBase. It records that the EULA was accepted.
 */
public class DataBase {

	private static final String DATABASE_NAME = "talkingsanta.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_EULA = "eula";

	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public DataBase(Context context) {
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE_EULA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, value INTEGER NOT NULL)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public DataBase open() {
		// getWritableDatabase creates the file and runs onCreate the first time.
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public long insertEULA(int value) {
		ContentValues values = new ContentValues();
		values.put("value", value);
		// Returns the new row id, or -1 when the insert fails.
		return db.insert(TABLE_EULA, null, values);
	}

	/**
	 * Whether an EULA has been recorded.
	 */
	public boolean hasEULA() {
		return DatabaseUtils.queryNumEntries(db, TABLE_EULA) > 0;
	}
}
