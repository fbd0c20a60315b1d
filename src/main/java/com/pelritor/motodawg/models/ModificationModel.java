/*
 * Keeps one row of modifications_table in memory and writes changes back by _id. A record is
 * either created with init, which inserts a blank row and keeps the new id, or loaded with
 * populateFromCursor; updates and delete then act on that id. saveField writes straight to the
 * database without touching the cached fields, while setActiveBike updates both, so getField shows
 * a saved value only after the row is loaded again.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ModificationModel {

	private SQLiteDatabase database;
	private long id;
	private String modifications_itemInstalled;
	private String modifications_dateInstalled;
	private String modifications_shop;
	private String modifications_mileage;
	private String modifications_cost;
	private String modifications_workOrder;
	private String modifications_receipt;
	private int activeBike;

	public ModificationModel(SQLiteDatabase database){
		this.database = database;
	}

	/**
	 * insert returns -1 on failure, so id becomes -1 and later updates and deletes by that id
	 * match no row. The new row stores activeBike -1, but the cached activeBike stays 0 until
	 * setActiveBike or populateFromCursor runs.
	 */
	public void init(){
		ContentValues values = new ContentValues();
		values.put("modifications_itemInstalled", "");
		values.put("modifications_dateInstalled", "");
		values.put("modifications_shop", "");
		values.put("modifications_mileage", "");
		values.put("modifications_cost", "");
		values.put("modifications_workOrder", "");
		values.put("modifications_receipt", "");
                values.put("modifications_activeBike", -1);
		this.id = database.insert("modifications_table", null, values);
	}

	// Remove the data from the database    
    public void delete() {
    	System.out.println("Comment deleted with id: " + this.id);
    	database.delete("modifications_table", "_id = " + id, null);        
    }

	/**
	 * The cursor must sit on a row whose columns come in this order: _id, the seven text columns,
	 * then activeBike at index 8.
	 */
	public void populateFromCursor(Cursor cursor){
            this.id = cursor.getLong(0);
            this.modifications_itemInstalled = cursor.getString(1);
            this.modifications_dateInstalled = cursor.getString(2);
            this.modifications_shop = cursor.getString(3);
            this.modifications_mileage = cursor.getString(4);
			this.modifications_cost = cursor.getString(5);
            this.modifications_workOrder = cursor.getString(6);
            this.modifications_receipt = cursor.getString(7);
            this.activeBike = cursor.getInt(8);
	}

	public int getActiveBike(){
		return this.activeBike;
	}

	/**
	 * Caches the argument instead of re-reading the row, so the field changes even when the update
	 * matches no row.
	 */
	public void setActiveBike(int activeBike){
		ContentValues values = new ContentValues();
		values.put("modifications_activeBike", activeBike);
		database.update("modifications_table", values, "_id = " + id, null);	
		this.activeBike = activeBike;
	}

	/**
	 * field is used as the column name, for example saveField("modifications_cost", "120") updates
	 * the row, but getField("modifications_cost") still returns the old value until the row is
	 * reloaded.
	 */
	public void saveField(String field, String data){
            Log.e("Modifications", "storing field: " + field + "with data: " + data);
		ContentValues values = new ContentValues();
		values.put(field, data);
		database.update("modifications_table", values, "_id = " + id, null);
	}

	/**
	 * Returns null for names it doesn't list, including modifications_activeBike; a null field
	 * throws NullPointerException from equals.
	 */
	public String getField(String field){
            if(field.equals("modifications_itemInstalled")) {
                return this.modifications_itemInstalled;
            } else if(field.equals("modifications_dateInstalled")) {
                return this.modifications_dateInstalled;
            } else if(field.equals("modifications_shop")) {
                return this.modifications_shop;
            } else if(field.equals("modifications_mileage")) {
                return this.modifications_mileage;
            } else if(field.equals("modifications_workOrder")) {
                return this.modifications_workOrder;
            } else if(field.equals("modifications_receipt")) {
                return this.modifications_receipt;
            } else if(field.equals("modifications_cost")) {
                return this.modifications_cost;                
            } else {
                return null;
            }
    }

	
	
}
