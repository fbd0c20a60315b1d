/*
 * Keeps one row of table_general in memory. init inserts a blank row and remembers its id, or
 * populateFromCursor loads an existing one. saveField and setActiveBike write to that row by _id,
 * getField returns the cached repair fields, and delete removes the row.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GeneralModel 
{
	private long id;	
    
	private String general_repairType;
    private String general_date;
    private String general_mileage;
    private String general_repairShop;
    private String general_cost;
    private String general_workOrder;	
    private String general_receipt;
    private int activeBike;
    
    private SQLiteDatabase database;
    
    public GeneralModel(SQLiteDatabase db)
    {
    	database = db;
    }
    
    public void init()
    {
		ContentValues values=new ContentValues();
		values.put("general_repairType", "");
		values.put("general_date", "");
		values.put("general_mileage", "");
		values.put("general_repairShop", "");
		values.put("general_cost", "");
		values.put("general_workOrder", "");
		values.put("general_receipt", "");
		values.put("general_activeBike",-1 );
		
		// insert returns the new row id, or -1 on failure, and every later _id clause then matches
		// against that value.
		id=database.insert("table_general", null, values);
    }
    
    public void delete() 
    {
		System.out.println("Comment deleted with id: " + id);
		database.delete("table_general", "_id = " + id, null);
	}
    
    /**
     * Positional copy: the cursor must sit on a row with _id first, the seven general_ text
     * columns next, and the active bike integer at index 8.
     */
    public void populateFromCursor(Cursor cursor)
    {
		id=cursor.getLong(0);
		general_repairType=cursor.getString(1);
		general_date=cursor.getString(2);
		general_mileage=cursor.getString(3);
		general_repairShop=cursor.getString(4);
		general_cost=cursor.getString(5);
		general_workOrder=cursor.getString(6);
		general_receipt=cursor.getString(7);
		activeBike=cursor.getInt(8);
    }

	public int getActiveBike() {
		return activeBike;
	}

	public void setActiveBike(int activeBike) {
		ContentValues values=new ContentValues();
		values.put("general_activeBike", activeBike);
		database.update("table_general", values, "_id = " + id,null);
		this.activeBike = activeBike;
	}
	/**
	 * Writes any column name to this row but leaves the cached fields as they were, so getField
	 * returns the old value until populateFromCursor runs again.
	 */
	public void saveField(String fieldName, String value)
	{
		ContentValues values=new ContentValues();
		values.put(fieldName, value);
		database.update("table_general", values, "_id = " + id,null);
	}
	public String getField(String fieldName)
	{
		
		if(fieldName.equals("general_repairType"))
			return general_repairType;
		else if(fieldName.equals("general_date"))
			return general_date;
		else if(fieldName.equals("general_mileage"))
			return general_mileage;
		else if(fieldName.equals("general_repairShop"))
			return general_repairShop;
		else if(fieldName.equals("general_cost"))
			return general_cost;
		else if(fieldName.equals("general_workOrder"))
			return general_workOrder;
		else if(fieldName.equals("general_receipt"))
			return general_receipt;
		
		// Reached for any other name, including general_activeBike, which is read only through
		// getActiveBike.
		return null;
	}
	
}
