/*
 * Keeps one row of tripsTable in step with the database: a trip's title, destination, odometer
 * readings, dates, distance, bike number and a photo. A row is created with init or loaded with
 * populateFromDatabase or populateFromCursor, which sets the id every setter uses. Each setter
 * writes one column for that id, reads the column back and caches the result, so getters return
 * the stored value rather than the argument. The photo is kept as a JPEG blob and decoded into a
 * Bitmap on each load.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.pelritor.motodawg.MySQLiteHelper;

import java.io.ByteArrayOutputStream;

public class TripModel{
	
	private SQLiteDatabase database;
	private long id;
	private String title;
	private String destination;
	private String startOdometer;
	private String endOdometer;
	private int activeBike;
	private Bitmap image;
	private String distance;
	private String startDate;
	private String endDate;

	public TripModel(SQLiteDatabase database){
		this.database = database;
	}

	/**
	 * New rows get empty text, activeBike -1 and a zero-length image blob. If insert fails it
	 * returns -1, which becomes the id.
	 */
	public void init(){

		ContentValues values = new ContentValues();
		values.put("tripLog_title", "");
		values.put("tripLog_destination", "");
		values.put("tripLog_startOdometer", "");
		values.put("tripLog_endOdometer", "");
		values.put("tripLog_activeBike", -1);
		values.put("tripLog_image", new byte[0]);
		values.put("tripLog_distance","");
		values.put("tripLog_startDate", "");
		values.put("tripLog_endDate", "");
		this.id = database.insert("tripsTable", null, values);
	}

	/**
	 * Loads whichever row the unfiltered query returns first, not a row chosen by id, so
	 * tripAllColumns must list columns in the order populateFromCursor reads them.
	 */
	public void populateFromDatabase(){
    	Cursor cursor = database.query("tripsTable", MySQLiteHelper.tripAllColumns, null, null, null, null, null);
 	    cursor.moveToFirst();
 	    populateFromCursor(cursor);
 	    cursor.close();    			
	}
	
	/**
	 * Reads positions 0 to 9: _id, title, destination, start and end odometer, activeBike as an
	 * int, the image blob, distance, start date and end date. The cursor must already be on a row.
	 */
	public void populateFromCursor(Cursor cursor){
		this.id = cursor.getLong(0);
		this.title = cursor.getString(1);
		this.destination = cursor.getString(2);
		this.startOdometer = cursor.getString(3);
		this.endOdometer = cursor.getString(4);
		this.activeBike = cursor.getInt(5);
		byte[] byte_arr = cursor.getBlob(6);
		// BitmapFactory returns null instead of throwing for bytes it can't decode, so the empty
		// blob from init leaves image null.
		this.image = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
		this.distance = cursor.getString(7);
		this.startDate = cursor.getString(8);
		this.endDate = cursor.getString(9);
	}
	
	public void setImage(Bitmap bmp){
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// JPEG at quality 50 is lossy, so the cached image is the stored bytes decoded again, not
		// bmp itself.
		bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
		byte[] byte_arr = stream.toByteArray();
		ContentValues values = new ContentValues();
		values.put("tripLog_image", byte_arr);		
		database.update("tripsTable", values, "_id = " + id, null);
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_image"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		// Reading the blob back makes image match what was stored. A null result is only logged,
		// and the method still returns normally.
		byte_arr = cursor.getBlob(0);
		this.image = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
		if(this.image == null){
			Log.e("TRIPMODEL", "just inserted a null image into the db");
		}
		cursor.close();			
	}
	
	/**
	 * Updates the column by id, queries it back and caches the result. If no row has this id,
	 * moveToFirst fails and getString throws.
	 */
	public void setTitle(String title){
		ContentValues values = new ContentValues();
		values.put("tripLog_title", title);		
		database.update("tripsTable", values, "_id = " + id, null);
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_title"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.title = cursor.getString(0);
		cursor.close();		
	}

	public String getTitle() {
		return this.title;
	}
	
	public Bitmap getImage(){
		return this.image;
	}

	public String getDistance(){
		return this.distance;
	}

	public void setDistance(String dist){
		ContentValues values = new ContentValues();
		values.put("tripLog_distance", dist);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_distance"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.distance = cursor.getString(0);
		cursor.close();		
	}
	
	public String getDestination() {
		return this.destination;
	}

	public void setDestination(String destination) {
		ContentValues values = new ContentValues();
		values.put("tripLog_destination", destination);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_destination"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.destination = cursor.getString(0);
		cursor.close();		
	}

	public String getStartOdometer() {
		return this.startOdometer;
	}

	public void setStartOdometer(String odometer) {
		ContentValues values = new ContentValues();
		values.put("tripLog_startOdometer", odometer);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_startOdometer"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.startOdometer = cursor.getString(0);
		cursor.close();		
	}

	public String getEndOdometer() {
		return this.endOdometer;
	}
	
	public void setEndOdometer(String odometer) {
		ContentValues values = new ContentValues();
		values.put("tripLog_endOdometer", odometer);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_endOdometer"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.endOdometer = cursor.getString(0);
		cursor.close();		
	}

	public String getStartDate() {
		return this.startDate;
	}

	public void setStartDate(String date) {
		ContentValues values = new ContentValues();
		values.put("tripLog_startDate", date);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_startDate"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.startDate = cursor.getString(0);
		cursor.close();		
	}

	public String getEndDate() {
		return this.endDate;
	}
	
	public void setEndDate(String date) {
		ContentValues values = new ContentValues();
		values.put("tripLog_endDate", date);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_endDate"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.endDate = cursor.getString(0);
		cursor.close();		
	}

	public int getActiveBike() {
		return this.activeBike;
	}

	/**
	 * Unlike setActiveBike in the other models, this one reads the value back from the row after
	 * the update, as the text setters do.
	 */
	public void setActiveBike(int bikeNumber) {
		ContentValues values = new ContentValues();
		values.put("tripLog_activeBike", bikeNumber);
		database.update("tripsTable", values, "_id = " + id, null);		
		Cursor cursor = database.query("tripsTable", new String[]{"tripLog_activeBike"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.activeBike = cursor.getInt(0);
		cursor.close();				
	}
	
	/**
	 * The row id from init or the last load: 0 before either, and -1 after a failed insert.
	 */
	public long getID() {
		return id;
	}

}
