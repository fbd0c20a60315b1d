package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Account model stored in the local database.
 */
public class AccountModel  {

	// DATABASE LABELS
	private SQLiteDatabase database;
	private String[] allColumns = { "_id", "password", "question", "answer" };

	// Account params
	private long id;
	private String password;
	private int secretQuestion;
	private String secretAnswer;

	/**
	 * Constructor for an account read from the given database.
	 * 
	 * @param db
	 */
	public AccountModel(SQLiteDatabase db) {
		database = db;
	}

	/**
	 * Constructor CREATES Account.
	 * 
	 * @param password
	 * @param secretQ
	 * @param secretA
	 * @param db
	 */
	public AccountModel(String password, int secretQ, String secretA,
			SQLiteDatabase db) {
		// database
		database = db;

		// SAVE TO DATABASE
		ContentValues values = new ContentValues();
		values.put("password", password);
		values.put("question", secretQ);
		values.put("answer", secretA);
		long insertId = db.insert("Account", null, values);

		// RETREIVE FROM DB
		Cursor cursor = db.query("Account", allColumns,
				"_id = " + insertId, null, null, null,
				null);
		cursor.moveToFirst();
		populateFromCursor(cursor);

		// close cursor
		cursor.close();
	}

	/**
	 * Delete account from database.
	 */
	public void deleteAccount() {
		long id = getId();
		System.out.println("Comment deleted with id: " + id);
		database.delete("Account", "_id = " + id, null);
	}

	/**
	 * USE ONLY FOR THE ACCOUNT
	 */
	public void populateFromDatabase() {

		// Get account
		Cursor c = database.query("Account", allColumns,
				null, null, null, null, null);
		c.moveToFirst();
		populateFromCursor(c);

		// close cursor
		c.close();

	}

	/**
	 * Populates this account from the supplied cursor
	 * 
	 * @param c
	 *            Cursor containing account data
	 */
	private void populateFromCursor(Cursor c) {
		// STORE FIELDS
		this.id = c.getLong(0);
		this.password = c.getString(1);
		this.secretQuestion = c.getInt(2);
		this.secretAnswer = c.getString(3);
	}

	/************** Getters and Setters *****************/

	public int getSecretQuestion() {
		return secretQuestion;
	}

	/**
	 * update secret question
	 * 
	 * @param questionID
	 */
	public void setSecretQuestion(int questionID) {

		// add to database
		ContentValues values = new ContentValues();
		values.put("question", questionID);
		database.update("Account", values,
				"_id = " + this.id, null);

		// reget question and update
		Cursor cursor = database.query("Account",
				new String[] { "question" },
				"_id = " + this.id, null, null, null,
				null);
		cursor.moveToFirst();
		this.secretQuestion = cursor.getInt(0);

		// close cursor
		cursor.close();
	}

	public long getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 */
	public void setPassword(String password) {

		// add to database
		ContentValues values = new ContentValues();
		values.put("password", password);
		database.update("Account", values,
				"_id = " + this.id, null);

		// reget password and update
		Cursor cursor = database.query("Account",
				new String[] { "password" },
				"_id = " + this.id, null, null, null,
				null);
		cursor.moveToFirst();
		this.password = cursor.getString(0);

		// close cursor
		cursor.close();
	}

	public String getSecretAnswer() {
		return secretAnswer;
	}

	/**
	 * Update secret question answer
	 * 
	 * @param secretAnswer
	 * 
	 */
	public void setSecretAnswer(String secretAnswer) {
		// add to database
		ContentValues values = new ContentValues();
		values.put("answer", secretAnswer);
		database.update("Account", values,
				"_id = " + this.id, null);

		// reget answer and update
		Cursor cursor = database.query("Account",
				new String[] { "answer" },
				"_id = " + this.id, null, null, null,
				null);
		cursor.moveToFirst();
		this.secretAnswer = cursor.getString(0);

		// close cursor
		cursor.close();
	}
}
