/*
 * Mirrors one row of table_oil. init inserts a blank row and keeps its id, or populateFromCursor
 * loads an existing row, and every later write targets that id. saveField and setActiveBike both
 * update the database, but only setActiveBike also updates its cached field, so getField returns a
 * saved value only after the row is reloaded.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class OilModel {
    private SQLiteDatabase database;
    private long id;
    private String oil_engineOil;
    private String oil_engineFilter;
    private String oil_primaryOil;
    private String oil_transmissionOil;
    private String oil_forkOil;
    private String oil_dateServiced;
    private String oil_mileage;
    private String oil_workOrder;
    private String oil_receipt;
    private int activeBike;

    public OilModel(SQLiteDatabase database) {
            this.database = database;
    }

    /**
     * If insert fails it returns -1, and the stored id then matches no row. The row's activeBike
     * starts at -1, while the cached field stays 0 until set or loaded.
     */
    public void init() {
            ContentValues values = new ContentValues();
            values.put("oil_engineOil", "");
            values.put("oil_engineFilter", "");
            values.put("oil_primaryOil", "");
            values.put("oil_transmissionOil", "");
            values.put("oil_forkOil", "");
            values.put("oil_dateServiced", "");
            values.put("oil_mileage", "");
		values.put("oil_workOrder", "");
		values.put("oil_receipt", "");
                values.put("oil_activeBike", -1);
		this.id = database.insert("table_oil", null, values);
    }
	
	// Remove the data from the database    
    public void delete() {
    	System.out.println("Comment deleted with id: " + this.id);
    	database.delete("table_oil", "_id = " + id, null);        
    }

    /**
     * Reads by position: _id at 0, the nine text columns at 1 to 9 in the order of the fields
     * above, and activeBike at 10. A cursor with a different column order fills the wrong fields.
     */
    public void populateFromCursor(Cursor cursor){
            this.id = cursor.getLong(0);
            this.oil_engineOil = cursor.getString(1);
            this.oil_engineFilter = cursor.getString(2);
            this.oil_primaryOil = cursor.getString(3);
            this.oil_transmissionOil = cursor.getString(4);
            this.oil_forkOil = cursor.getString(5);
            this.oil_dateServiced = cursor.getString(6);
            this.oil_mileage = cursor.getString(7);
            this.oil_workOrder = cursor.getString(8);
            this.oil_receipt = cursor.getString(9);
            this.activeBike = cursor.getInt(10);
    }

    public int getActiveBike(){
            return this.activeBike;
    }

    /**
     * The cached value is the argument, not a re-read, so it changes even if no row matched.
     */
    public void setActiveBike(int activeBike){
            ContentValues values = new ContentValues();
            values.put("oil_activeBike", activeBike);
            database.update("table_oil", values, "_id = " + id, null);	
            this.activeBike = activeBike;
    }

    /**
     * The cached fields are left as they were; for example, after saveField("oil_mileage",
     * "12000"), getField("oil_mileage") still returns the earlier value until populateFromCursor
     * runs.
     */
    public void saveField(String field, String data){
            ContentValues values = new ContentValues();
            values.put(field, data);
            database.update("table_oil", values, "_id = " + id, null);
    }

    /**
     * Unknown names, and oil_activeBike, give null.
     */
    public String getField(String field){
        if(field.equals("oil_engineOil")) {
            return this.oil_engineOil;
        } else if(field.equals("oil_engineFilter")) {
            return this.oil_engineFilter;
        } else if(field.equals("oil_primaryOil")) {
            return this.oil_primaryOil;
        } else if(field.equals("oil_transmissionOil")) {
            return this.oil_transmissionOil;
        } else if(field.equals("oil_forkOil")) {
            return this.oil_forkOil;
        } else if(field.equals("oil_dateServiced")) {
            return this.oil_dateServiced;
        } else if(field.equals("oil_mileage")) {
            return this.oil_mileage;
        } else if(field.equals("oil_workOrder")) {
            return this.oil_workOrder;
        } else if(field.equals("oil_receipt")) {
            return this.oil_receipt;
        } else {
            return null;
        }
    }
}
