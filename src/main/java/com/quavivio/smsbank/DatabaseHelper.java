/*
 * Creates smsbank.db at version 1 on first open: every table in TABLES is created, then each
 * bank_data.txt line becomes one INSERT. A line's first tab field names the table and the rest
 * become that row's bound values, so the field count must match the table's columns. Rows are
 * stored exactly as the asset holds them; nothing is decoded here.
 */
package com.quavivio.smsbank;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * The local bank database. It is created from assets/bank_data.txt, whose lines are a table name and
 * that row's values, tab-separated, in the stored (AesHexCipher hex) form.
 */
final class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Each entry is the text that follows CREATE TABLE: a table name and its columns, all TEXT.
	 */
	private static final String[] TABLES = {
		BankResources.BANK_TABLE + " (bank_id TEXT, name TEXT, bank_code TEXT)",
		BankResources.FUNCTION_ITEM_TABLE + " (Item_ID TEXT, Bank_ID TEXT, Function_Item_ID TEXT)",
		BankResources.SMS_NUMBER_TABLE + " (id TEXT, value TEXT, network_type TEXT, explain TEXT)",
		BankResources.BANK_ITEM_TABLE + " (id TEXT, bank_id TEXT, bank_name TEXT, name TEXT)",
		BankResources.SMS_ITEM_TABLE + " (id TEXT, type_id TEXT, name TEXT, descr TEXT, value TEXT)",
		BankResources.SMS_EDITOR_TABLE + " (item_id TEXT, type TEXT, msg TEXT)",
		BankResources.BANK_TEL_TABLE + " (id TEXT, bank_id TEXT, bank_name TEXT, parent_id TEXT, name TEXT, value TEXT)",
	};
	
	final Context context;

	DatabaseHelper(Context context) {
		super(context, "smsbank.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("CREATE TABLE " + table);
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("bank_data.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Limit -1 keeps trailing empty fields, so a row that ends in blanks still binds
				// every column; "sms_editor\t5\t1\t" gives 4 fields and 3 values.
				String[] fields = line.split("\t", -1);
				// The table name is concatenated because SQL cannot bind identifiers. There is one
				// "?" here plus one per field from index 2, so fields.length-1 in all;
				// "bank\t1\tICBC\ticbc" gets 3 placeholders for its 3 values.
				StringBuilder sql = new StringBuilder("INSERT INTO ").append(fields[0]).append(" VALUES (?");
				for (int i = 2; i < fields.length; i++) {
					sql.append(",?");
				}
				db.execSQL(sql.append(")").toString(), Arrays.copyOfRange(fields, 1, fields.length));
			}
			reader.close();
		} catch (IOException e) {
			// The unchecked exception leaves SQLiteOpenHelper's creation transaction, so nothing
			// is kept and the next open tries again.
			throw new IllegalStateException("bank_data.txt unreadable", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists so far.
	}
}
