/*
 * Represents one row of tirebreak_table, holding tire and brake details as text plus an activeBike
 * number. Its id comes from init, which inserts a new row, or from populateFromCursor, which reads
 * an existing one; setActiveBike, saveField and delete all use that id in an "_id = id" clause.
 * Writes go straight to the table, and only setActiveBike refreshes its cached field, so getField
 * reflects saveField calls only after populateFromCursor runs on a fresh cursor.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TireBrakeModel {
    /**
     * Supplied by the caller and never opened or closed here.
     */
    private SQLiteDatabase database;
    private long id;
    private String tireBrake_brand;
    private String tireBrake_style;
    private String tireBrake_installFront;
    private String tireBrake_installRear;
    private String tireBrake_workOrder;
    private String tireBrake_receipt;
    private String tireBrake_startMileage;
    private String tireBrake_endMileage;
    private String tireBrake_frontPressure;
    private String tireBrake_rearPressure;
    private String tireBrake_padType;
    private String tireBrake_padReplacementFront;
    private String tireBrake_padReplacementRear;
    private String tireBrake_brakeFluid;
    /**
     * Starts at 0. A row made by init stores -1 in the table, but this field stays 0 until
     * setActiveBike or populateFromCursor runs.
     */
    private int activeBike;

    public TireBrakeModel(SQLiteDatabase database) {
            this.database = database;

    }
   /**
    * Keeps insert's return value as id. That value is -1 if the insert fails, and later updates
    * and the delete then match no row.
    */
   public void init(){
            ContentValues values = new ContentValues();
            values.put("tireBrake_brand", "");
            values.put("tireBrake_style", "");
		values.put("\ttireBrake_installFront", "");
            values.put("tireBrake_installRear", "");
            values.put("tireBrake_workOrder", "");
            values.put("tireBrake_receipt", "");
            values.put("tireBrake_startMileage", "");
            values.put("tireBrake_endMileage", "");
		values.put("tireBrake_frontPressure", "");
		values.put("tireBrake_rearPressure", "");
                values.put("tireBrake_padType", "");
		values.put("tireBrake_padReplacementFront", "");
		values.put("tireBrake_padReplacementRear", "");
		values.put("tireBrake_brakeFluid", "");
		values.put("tireBrake_activeBike", -1);
		this.id = database.insert("tirebreak_table", null, values);
    }
	
	// Remove the data from the database    
    public void delete() {
    	System.out.println("Comment deleted with id: " + this.id);
    	database.delete("tirebreak_table", "_id = " + id, null);        
    }

    /**
     * The cursor must already be on a row and list its columns in this order: _id, the fourteen
     * text columns as declared above, then activeBike at 15.
     */
    public void populateFromCursor(Cursor cursor){
            this.id = cursor.getLong(0);
            this.tireBrake_brand = cursor.getString(1);
            this.tireBrake_style = cursor.getString(2);
            this.tireBrake_installFront = cursor.getString(3);
            this.tireBrake_installRear = cursor.getString(4);
            this.tireBrake_workOrder = cursor.getString(5);
            this.tireBrake_receipt = cursor.getString(6);
            this.tireBrake_startMileage = cursor.getString(7);
            this.tireBrake_endMileage = cursor.getString(8);
            this.tireBrake_frontPressure = cursor.getString(9);
            this.tireBrake_rearPressure = cursor.getString(10);
            this.tireBrake_padType = cursor.getString(11);
            this.tireBrake_padReplacementFront = cursor.getString(12);
            this.tireBrake_padReplacementRear = cursor.getString(13);
            this.tireBrake_brakeFluid = cursor.getString(14);
            this.activeBike = cursor.getInt(15);
    }

    public int getActiveBike(){
            return this.activeBike;
    }

    /**
     * The field takes the argument directly, with no read back from the table.
     */
    public void setActiveBike(int activeBike){
            ContentValues values = new ContentValues();
            values.put("tireBrake_activeBike", activeBike);
            database.update("tirebreak_table", values, "_id = " + id, null);	
            this.activeBike = activeBike;
    }

    /**
     * Writes data into the column called field for this row and leaves the cached fields as they
     * are. For example, after saveField("tireBrake_padType", "sintered"), getField still returns
     * the old pad type.
     */
    public void saveField(String field, String data){
            ContentValues values = new ContentValues();
            values.put(field, data);
            database.update("tirebreak_table", values, "_id = " + id, null);
    }

    /**
     * Unknown names, including tireBrake_activeBike, return null; a null name throws
     * NullPointerException.
     */
    public String getField(String field){
        if(field.equals("tireBrake_brand")) {
            return this.tireBrake_brand;
        } else if(field.equals("tireBrake_style")) {
            return this.tireBrake_style;
        } else if(field.equals("tireBrake_installFront")) {
            return this.tireBrake_installFront;
        } else if(field.equals("tireBrake_installRear")) {
            return this.tireBrake_installRear;
        } else if(field.equals("tireBrake_workOrder")) {
            return this.tireBrake_workOrder;
        } else if(field.equals("tireBrake_receipt")) {
            return this.tireBrake_receipt;
        } else if(field.equals("tireBrake_startMileage")) {
            return this.tireBrake_startMileage;
        } else if(field.equals("tireBrake_endMileage")) {
            return this.tireBrake_endMileage;
        } else if(field.equals("tireBrake_frontPressure")) {
            return this.tireBrake_frontPressure;
        } else if(field.equals("tireBrake_rearPressure")) {
            return this.tireBrake_rearPressure;
        } else if(field.equals("tireBrake_padType")) {
            return this.tireBrake_padType;
        } else if(field.equals("tireBrake_padReplacementFront")) {
            return this.tireBrake_padReplacementFront;
        } else if(field.equals("tireBrake_padReplacementRear")) {
            return this.tireBrake_padReplacementRear;
        } else if(field.equals("tireBrake_brakeFluid")) {
            return this.tireBrake_brakeFluid;
        } else{
            return null;
        }
    }
}
