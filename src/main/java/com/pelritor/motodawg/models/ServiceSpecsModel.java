/*
 * Holds the service specification values of one table_service row and keeps them tied to that
 * row's _id. init creates a blank row and populateFromCursor loads an existing one; setActiveBike,
 * saveField and delete then act on whichever id was set last. Reads come from the cached fields,
 * which saveField does not change, so new values show in getField only after the row is loaded
 * again.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ServiceSpecsModel {
	private SQLiteDatabase database;
	private long id;
	private String service_engineOil;
	private String service_transmissionOil;
	private String service_primaryOil;
	private String service_engineOilCapacity;
	private String service_chainOil;
	private String service_oilChange;
	private String service_sparkPlug;
	private String service_sparkPlugGap;
	private String service_fuel;
	private String service_coolant;
	private String service_chainSlack;
	private String service_valve;
	private String service_fork;
	private String service_engineOilFilter;
	private String service_battery;	
	/**
	 * Kept apart from the text fields and returned only by getActiveBike, not by getField.
	 */
	private int activeBike;

	public ServiceSpecsModel(SQLiteDatabase database){
		this.database = database;
	}

	/**
	 * Fifteen text columns start as empty strings and service_activeBike as -1. id receives
	 * insert's return value, which is -1 when the insert fails, and any call made before init or
	 * populateFromCursor uses the default id 0.
	 */
	public void init(){
		ContentValues values = new ContentValues();
		values.put("service_engineOil", "");
		values.put("service_transmissionOil", "");
		values.put("service_primaryOil", "");
		values.put("service_engineOilCapacity", "");
		values.put("service_chainOil", "");
		values.put("service_oilChange", "");
		values.put("service_sparkPlug", "");
		values.put("service_sparkPlugGap", "");
		values.put("service_fuel", "");
		values.put("service_coolant", "");
		values.put("service_chainSlack", "");
		values.put("service_valve", "");
		values.put("service_fork", "");
		values.put("service_engineOilFilter", "");
		values.put("service_battery", "");
		values.put("service_activeBike", -1);
		this.id = database.insert("table_service", null, values);
	}

	// Remove the data from the database    
    public void delete() {
    	System.out.println("Comment deleted with id: " + this.id);
    	database.delete("table_service", "_id = " + id, null);        
    }

	/**
	 * Columns are read by index from 0 to 16. The cursor's column order must follow the field
	 * order here.
	 */
	public void populateFromCursor(Cursor cursor){
		this.id = cursor.getLong(0);
		this.service_engineOil = cursor.getString(1);
		this.service_transmissionOil = cursor.getString(2);
		this.service_primaryOil = cursor.getString(3);
		this.service_engineOilCapacity = cursor.getString(4);
		this.service_chainOil = cursor.getString(5);
		this.service_oilChange = cursor.getString(6);
		this.service_sparkPlug = cursor.getString(7);
		this.service_sparkPlugGap = cursor.getString(8);
		this.service_fuel = cursor.getString(9);
		this.service_coolant = cursor.getString(10);
		this.service_chainSlack = cursor.getString(11);
		this.service_valve = cursor.getString(12);
		this.service_fork = cursor.getString(13);
		this.service_engineOilFilter = cursor.getString(14);
		this.service_battery = cursor.getString(15);
		this.activeBike = cursor.getInt(16);
	}

	public int getActiveBike(){
		return this.activeBike;
	}

	/**
	 * Writes the value and then caches the argument without reading it back, so the cache and the
	 * row can differ if the update changes nothing.
	 */
	public void setActiveBike(int activeBike){
		ContentValues values = new ContentValues();
		values.put("service_activeBike", activeBike);
		database.update("table_service", values, "_id = " + id, null);	
		this.activeBike = activeBike;
	}

	/**
	 * field names the column to write and data its new text, and the update touches only the row
	 * with this id. For example, saveField("service_fuel", "91") changes that one cell and leaves
	 * service_fuel in this object unchanged.
	 */
	public void saveField(String field, String data){
		ContentValues values = new ContentValues();
		values.put(field, data);
		database.update("table_service", values, "_id = " + id, null);
	}

	/**
	 * Matches the name against the fifteen text columns in turn. Any other name, including
	 * service_activeBike, returns null, and a null name throws from equals.
	 */
	public String getField(String field){
		if(field.equals("service_engineOil")) {
		    return this.service_engineOil;
		} else if(field.equals("service_transmissionOil")){
		    return this.service_transmissionOil;
		} else if(field.equals("service_primaryOil")){
		    return this.service_primaryOil;
		} else if(field.equals("service_engineOilCapacity")){
		    return this.service_engineOilCapacity;
		} else if(field.equals("service_chainOil")){
		    return this.service_chainOil;
		} else if(field.equals("service_oilChange")){
		    return this.service_oilChange;
		} else if(field.equals("service_sparkPlug")){
		    return this.service_sparkPlug;
		} else if(field.equals("service_sparkPlugGap")){
		    return this.service_sparkPlugGap;
		} else if(field.equals("service_fuel")){
		    return this.service_fuel;
		} else if(field.equals("service_coolant")){
		    return this.service_coolant;
		} else if(field.equals("service_chainSlack")){
		    return this.service_chainSlack;
		} else if(field.equals("service_valve")){
		    return this.service_valve;
		} else if(field.equals("service_fork")){
		    return this.service_fork;
		} else if(field.equals("service_engineOilFilter")){
		    return this.service_engineOilFilter;
		} else if(field.equals("service_battery")){
		    return this.service_battery;
		} else return null;
	}    
}
