/*
 * Keeps one row of table_warrantyBrake in step with a SQLite database: init inserts a blank row
 * and keeps its row id, populateFromCursor loads that row's columns into cached fields, and
 * saveField and setActiveBike write single columns back by that id. getField reads only the cache.
 * Run init or populateFromCursor before delete or any update, since those calls target the row
 * whose _id equals id.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class WarrantyWorkModel {

    private long id;

    /**
     * init stores -1 in the column but leaves this field at 0 until populateFromCursor or
     * setActiveBike runs.
     */
    int activeBike;

    private String warranty_itemRepaired;
    private String warranty_dateRepaired;
    private String warranty_mileage;
    private String warranty_workOrder;
    private String warranty_repairShop;
    private String warranty_receipt;

    private SQLiteDatabase database;

    public WarrantyWorkModel(SQLiteDatabase db) {
        this.database = db;
    }

    public void init() {
        ContentValues values = new ContentValues();
        values.put("warranty_itemRepaired", "");
        values.put("warranty_dateRepaired", "");
        values.put("warranty_mileage", "");
        values.put("warranty_workOrder", "");
        values.put("warranty_repairShop", "");
        values.put("warranty_receipt", "");
        values.put("warranty_activeBike", -1);

        // SQLiteDatabase.insert returns the new row id, or -1 on failure, in which case later
        // updates and deletes match no row.
        this.id = database.insert("table_warrantyBrake", null, values);

    }

    public void delete() {
        System.out.println("Comment deleted with id: " + id);
        database.delete("table_warrantyBrake", "_id = " + id, null);
    }

    /**
     * Reads by position, so the cursor must be on a row whose columns are _id, the six text
     * columns in field order, then the active bike.
     */
    public void populateFromCursor(Cursor cursor) {
        id = cursor.getLong(0);
        warranty_itemRepaired = cursor.getString(1);
        warranty_dateRepaired = cursor.getString(2);
        warranty_mileage = cursor.getString(3);
        warranty_workOrder = cursor.getString(4);
        warranty_repairShop = cursor.getString(5);
        warranty_receipt = cursor.getString(6);
        activeBike = cursor.getInt(7);
    }

    public int getActiveBike() {
        return activeBike;
    }

    public void setActiveBike(int activeBike) {
        ContentValues values = new ContentValues();
        values.put("warranty_activeBike", activeBike);

        database.update(
                "table_warrantyBrake",
                values,
                "_id = " + id,
                null
        );

        // The cache changes only after the update call, so getActiveBike reflects the value just
        // written.
        this.activeBike = activeBike;
    }

    public void saveField(String fieldname, String data) {
        Log.e("Warranty work", "storing field: " + fieldname + "with data: " + data);

        ContentValues values = new ContentValues();
        // fieldname is used directly as the column name, and the cached field is left unchanged,
        // so getField returns the old value until the row is loaded again.
        values.put(fieldname, data);

        database.update(
                "table_warrantyBrake",
                values,
                "_id = " + id,
                null
        );
    }

    // Returns the cached value for the given column name, or null if unknown.
    public String getField(String fieldname) {

        if (fieldname.equals("warranty_itemRepaired")) {
            return warranty_itemRepaired;
        }
        if (fieldname.equals("warranty_dateRepaired")) {
            return warranty_dateRepaired;
        }
        if (fieldname.equals("warranty_mileage")) {
            return warranty_mileage;
        }
        if (fieldname.equals("warranty_workOrder")) {
            return warranty_workOrder;
        }
        if (fieldname.equals("warranty_repairShop")) {
            return warranty_repairShop;
        }
        if (fieldname.equals("warranty_receipt")) {
            return warranty_receipt;
        }

        return null;
    }

}
