/*
 * Wraps one row of the gallery table. populateFromDatabase or populateFromCursor loads that row's
 * _id, image location and description into fields, and each setter writes one column for that _id,
 * then reads it back so the field holds what the database stored. A setter called before either
 * loader targets _id = 0, because id keeps its default until then.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelritor.motodawg.MySQLiteHelper;

public class ImageModel {

	private SQLiteDatabase database;
	private long id;
	private String imageLocation;
	private String description;
	
	public ImageModel(SQLiteDatabase database){
		this.database = database;
	}
	
	/**
	 * Queries with no filter and loads only the first row. On an empty table moveToFirst fails and
	 * the reads that follow throw; the cursor is closed either way.
	 */
	public void populateFromDatabase(){
    	Cursor cursor = database.query("gallery", MySQLiteHelper.GALLERY_allColumns, null, null, null, null, null);
		try {
			cursor.moveToFirst();
			populateFromCursor(cursor);
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Expects a cursor already moved onto a row, and reads columns by position: 0 is _id, 1 the
	 * location and 2 the description. The query's column order must match, and the caller keeps
	 * and closes the cursor.
	 */
	public void populateFromCursor(Cursor cursor){
            id = cursor.getLong(0);
            imageLocation = cursor.getString(1);
            description = cursor.getString(2);
	}
	
	/**
	 * Reading the column back after the update makes the cached field follow the stored value. If
	 * no row has this id, moveToFirst fails and getString throws.
	 */
	public void setImageLocation(String imageLocation){
		ContentValues values = new ContentValues();
		values.put("imageLocation", imageLocation);
		database.update("gallery", values, "_id = " + id, null);
		Cursor cursor = database.query("gallery", new String[]{"imageLocation"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.imageLocation = cursor.getString(0);
		cursor.close();			
	}
	
	public void setDescription(String description){
		ContentValues values = new ContentValues();
		values.put("imageDesc", description);
		database.update("gallery", values, "_id = " + id, null);
		Cursor cursor = database.query("gallery", new String[]{"imageDesc"},
				"_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.description = cursor.getString(0);
		cursor.close();			
	}

	public String getImageLocation() {
		return this.imageLocation;
	}

	public String getDescription(){
		return this.description;
	}
}
