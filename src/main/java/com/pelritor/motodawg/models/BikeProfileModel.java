/*
 * Holds one bike's row from the Profile table in memory and writes single-field edits straight
 * back to that table. A caller builds the object with an open database, then must call
 * populateFromCursor on a cursor already moved to a row, because that is the only place id and
 * bikeNumber get set. Each setter updates one column on every Profile row whose bikeNumber
 * matches, then re-reads that column from the row whose _id equals id and keeps that value, not
 * its argument. Getters only return these cached values and never query the table.
 */
package com.pelritor.motodawg.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BikeProfileModel 
{
	/**
	 * Row key for every setter's re-read query. It is set from cursor index 0 by
	 * populateFromCursor or by setId, and stays 0 until then.
	 */
	private long id;
	/**
	 * Chooses which rows each setter's update touches. Only populateFromCursor sets it, so before
	 * that call updates match bikeNumber = 0.
	 */
	private int bikeNumber;
	private String dealerInfo_location;
	private String ownerInfo_phone;
	private String generalInfo_registration;
	private String generalInfo_year;
	private String dealerInfo_name;
	private String dealerInfo_phone;
	private String ownerInfo_address;
	private String insuranceInfo_agentName;
	private String dealerInfo_email;
	private String generalInfo_manufacturer;
	private String insuranceInfo_datePremiumPaid;
	private String warrantyInfo_policy;
	private String warrantyInfo_contactName;
	private String insuranceInfo_agentPhone;
	private String warrantyInfo_coverageEndDate;
	private String generalInfo_color;
	private String ownerInfo_email;
	private String ownerInfo_state;
	private String warrantyInfo_company;
	private String generalInfo_liscense;
	private String warrantyInfo_contactPhone;
	private String warrantyInfo_coverageStartDate;
	private String generalInfo_vin;
	private String warrantyInfo_email;
	private String insuranceInfo_policy;
	private String generalInfo_inspection;
	private String insuranceInfo_company;
	private String dealerInfo_website;
	private String generalInfo_model;
	private String ownerInfo_name;
	/**
	 * Open handle supplied by the caller; nothing in this class opens or closes it.
	 */
	private SQLiteDatabase database;
	
	/**
	 * Stores only the handle; every string field stays null and id and bikeNumber stay 0 until
	 * populateFromCursor runs.
	 */
	public BikeProfileModel(SQLiteDatabase db)
	{
		database = db;
		
	}
	/**
	 * Copies one row by column position, so the cursor must sit on a row and its columns must come
	 * in this order: _id, bikeNumber, five owner, eight general, five insurance, seven warranty,
	 * five dealer. A query listing columns in another order would silently misplace values, since
	 * index 4 always lands in ownerInfo_name. The cursor is not moved.
	 */
	public void populateFromCursor(Cursor cursor)
	{
		// Column 0 must be _id; this value keys every later re-read.
		id=cursor.getLong(0);
		// Column 1 is read as an int; it scopes every later update.
		bikeNumber=cursor.getInt(1);
		ownerInfo_address=cursor.getString(2);
		ownerInfo_email=cursor.getString(3);
		ownerInfo_name=cursor.getString(4);
		ownerInfo_phone=cursor.getString(5);
		ownerInfo_state=cursor.getString(6);
		generalInfo_color=cursor.getString(7);
		generalInfo_inspection=cursor.getString(8);
		generalInfo_liscense=cursor.getString(9);
		generalInfo_manufacturer=cursor.getString(10);
		generalInfo_model=cursor.getString(11);
		generalInfo_registration=cursor.getString(12);
		generalInfo_vin=cursor.getString(13);
		generalInfo_year=cursor.getString(14);
		insuranceInfo_agentName=cursor.getString(15);
		insuranceInfo_agentPhone=cursor.getString(16);
		insuranceInfo_company=cursor.getString(17);
		insuranceInfo_datePremiumPaid=cursor.getString(18);
		insuranceInfo_policy=cursor.getString(19);
		warrantyInfo_company=cursor.getString(20);
		warrantyInfo_contactName=cursor.getString(21);
		warrantyInfo_contactPhone=cursor.getString(22);
		warrantyInfo_coverageEndDate=cursor.getString(23);
		warrantyInfo_coverageStartDate=cursor.getString(24);
		warrantyInfo_email=cursor.getString(25);
		warrantyInfo_policy=cursor.getString(26);
		dealerInfo_email=cursor.getString(27);
		dealerInfo_location=cursor.getString(28);
		dealerInfo_name=cursor.getString(29);
		dealerInfo_phone=cursor.getString(30);
		dealerInfo_website=cursor.getString(31);
	}
	/**
	 * Returns the value cached by populateFromCursor or the last setter; changes made to the table
	 * through other objects are not seen here.
	 */
	public String getDealerInfo_name() 
	{
		return dealerInfo_name;
	}
	/**
	 * Writes, then re-reads, so after it returns the field mirrors the database rather than the
	 * argument.
	 */
	public void setDealerInfo_name(String dealerInfo_name) 
	{
		ContentValues values=new ContentValues();
		// Only this column is put, so the update leaves the other columns of the matched rows
		// unchanged; a null argument stores SQL NULL.
		values.put("dealerInfo_name", dealerInfo_name);
		// The where clause uses bikeNumber, so if two Profile rows share bikeNumber 3 both get the
		// new name; with no match nothing changes and the re-read still runs.
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		// Selection switches to _id here, so the value read back comes from the row this object
		// was loaded from, whether or not the update reached it.
		Cursor cursor = database.query("Profile", new String[]{"dealerInfo_name"}, "_id = " + id, null, null, null, null);
		// If no row has this _id, moveToFirst returns false and the getString below throws.
		cursor.moveToFirst();
		// Index 0 is the only projected column, the one just written.
		this.dealerInfo_name=cursor.getString(0);
		// Each setter opens and closes its own cursor, so none outlives the call.
		cursor.close();
	}
	public String getDealerInfo_location() 
	{
		return dealerInfo_location;
	}
	/**
	 * Same write-then-reread steps as setDealerInfo_name; this column is loaded from cursor index
	 * 28.
	 */
	public void setDealerInfo_location(String dealerInfo_location) 
	{
		ContentValues values=new ContentValues();
		values.put("dealerInfo_location", dealerInfo_location);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"dealerInfo_location"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.dealerInfo_location=cursor.getString(0);
		cursor.close();
	}
	public String getDealerInfo_phone() 
	{
		return dealerInfo_phone;
	}
	/**
	 * Follows the same pattern; populateFromCursor fills this field from index 30, the
	 * second-to-last column.
	 */
	public void setDealerInfo_phone(String dealerInfo_phone) 
	{
		ContentValues values=new ContentValues();
		values.put("dealerInfo_phone", dealerInfo_phone);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"dealerInfo_phone"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.dealerInfo_phone=cursor.getString(0);
		cursor.close();
	}
	public String getDealerInfo_email() 
	{
		return dealerInfo_email;
	}
	/**
	 * Same pattern; this column sits at index 27, the first of the five dealer columns.
	 */
	public void setDealerInfo_email(String dealerInfo_email) 
	{
		ContentValues values=new ContentValues();
		values.put("dealerInfo_email", dealerInfo_email);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"dealerInfo_email"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.dealerInfo_email=cursor.getString(0);
		cursor.close();
	}
	public String getDealerInfo_website() 
	{
		return dealerInfo_website;
	}
	/**
	 * Same pattern; index 31, the last column populateFromCursor reads.
	 */
	public void setDealerInfo_website(String dealerInfo_website) 
	{
		ContentValues values=new ContentValues();
		values.put("dealerInfo_website", dealerInfo_website);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"dealerInfo_website"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.dealerInfo_website=cursor.getString(0);
		cursor.close();
	}
	/**
	 * Still null until populateFromCursor or the setter runs.
	 */
	public String getWarrantyInfo_coverageEndDate() 
	{
		return warrantyInfo_coverageEndDate;
	}
	/**
	 * Same pattern; the value is stored as text exactly as given, with no date parsing, and is
	 * loaded from index 23.
	 */
	public void setWarrantyInfo_coverageEndDate(String warrantyInfo_coverageEndDate) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_coverageEndDate", warrantyInfo_coverageEndDate);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_coverageEndDate"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_coverageEndDate=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_coverageStartDate() 
	{
		return warrantyInfo_coverageStartDate;
	}
	/**
	 * Same pattern; loaded from index 24, after the end date.
	 */
	public void setWarrantyInfo_coverageStartDate(String warrantyInfo_coverageStartDate) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_coverageStartDate", warrantyInfo_coverageStartDate);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_coverageStartDate"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_coverageStartDate=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_email() 
	{
		return warrantyInfo_email;
	}
	/**
	 * Same pattern; loaded from index 25.
	 */
	public void setWarrantyInfo_email(String warrantyInfo_email) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_email", warrantyInfo_email);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_email"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_email=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_contactPhone() 
	{
		return warrantyInfo_contactPhone;
	}
	/**
	 * Writes and re-reads the column spelled warrantyInfo_contantPhone, while populateFromCursor
	 * fills this field from index 22; the field takes whatever that spelled column holds.
	 */
	public void setWarrantyInfo_contactPhone(String warrantyInfo_contactPhone) 
	{
		ContentValues values=new ContentValues();
		// This key must match the column name in the re-read query below, or the value read back
		// is a different column's.
		values.put("warrantyInfo_contantPhone", warrantyInfo_contactPhone);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_contantPhone"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_contactPhone=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_policy() 
	{
		return warrantyInfo_policy;
	}
	/**
	 * Same pattern; loaded from index 26, the last warranty column.
	 */
	public void setWarrantyInfo_policy(String warrantyInfo_policy) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_policy", warrantyInfo_policy);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_policy"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_policy=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_contactName() 
	{
		return warrantyInfo_contactName;
	}
	/**
	 * Same pattern; loaded from index 21.
	 */
	public void setWarrantyInfo_contactName(String warrantyInfo_contactName) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_contactName", warrantyInfo_contactName);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_contactName"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_contactName=cursor.getString(0);
		cursor.close();
	}
	public String getWarrantyInfo_company() 
	{
		return warrantyInfo_company;
	}
	/**
	 * Same pattern; loaded from index 20, the first warranty column.
	 */
	public void setWarrantyInfo_company(String warrantyInfo_company) 
	{
		ContentValues values=new ContentValues();
		values.put("warrantyInfo_company", warrantyInfo_company);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"warrantyInfo_company"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.warrantyInfo_company=cursor.getString(0);
		cursor.close();
	}
	public String getInsuranceInfo_datePremiumPaid() 
	{
		return insuranceInfo_datePremiumPaid;
	}
	/**
	 * Same pattern; kept as plain text, loaded from index 18.
	 */
	public void setInsuranceInfo_datePremiumPaid(String insuranceInfo_datePremiumPaid) 
	{
		ContentValues values=new ContentValues();
		values.put("insuranceInfo_datePremiumPaid", insuranceInfo_datePremiumPaid);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"insuranceInfo_datePremiumPaid"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.insuranceInfo_datePremiumPaid=cursor.getString(0);
		cursor.close();
	}
	public String getInsuranceInfo_agentPhone() 
	{
		return insuranceInfo_agentPhone;
	}
	/**
	 * Same pattern; loaded from index 16.
	 */
	public void setInsuranceInfo_agentPhone(String insuranceInfo_agentPhone) 
	{
		ContentValues values=new ContentValues();
		values.put("insuranceInfo_agentPhone", insuranceInfo_agentPhone);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"insuranceInfo_agentPhone"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.insuranceInfo_agentPhone=cursor.getString(0);
		cursor.close();
	}
	public String getInsuranceInfo_agentName() 
	{
		return insuranceInfo_agentName;
	}
	/**
	 * Same pattern; loaded from index 15, the first insurance column.
	 */
	public void setInsuranceInfo_agentName(String insuranceInfo_agentName) 
	{
		ContentValues values=new ContentValues();
		values.put("insuranceInfo_agentName", insuranceInfo_agentName);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"insuranceInfo_agentName"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.insuranceInfo_agentName=cursor.getString(0);
		cursor.close();
	}
	public String getInsuranceInfo_policy() 
	{
		return insuranceInfo_policy;
	}
	/**
	 * Same pattern; loaded from index 19, the last insurance column.
	 */
	public void setInsuranceInfo_policy(String insuranceInfo_policy) 
	{
		ContentValues values=new ContentValues();
		values.put("insuranceInfo_policy", insuranceInfo_policy);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"insuranceInfo_policy"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.insuranceInfo_policy=cursor.getString(0);
		cursor.close();
	}
	public String getInsuranceInfo_company() 
	{
		return insuranceInfo_company;
	}
	/**
	 * Same pattern; loaded from index 17.
	 */
	public void setInsuranceInfo_company(String insuranceInfo_company) 
	{
		ContentValues values=new ContentValues();
		values.put("insuranceInfo_company", insuranceInfo_company);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"insuranceInfo_company"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.insuranceInfo_company=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_inspection() 
	{
		return generalInfo_inspection;
	}
	/**
	 * Same pattern; loaded from index 8.
	 */
	public void setGeneralInfo_inspection(String generalInfo_inspection) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_inspection", generalInfo_inspection);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_inspection"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_inspection=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_registration() 
	{
		return generalInfo_registration;
	}
	/**
	 * Same pattern; loaded from index 12.
	 */
	public void setGeneralInfo_registration(String generalInfo_registration) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_registration", generalInfo_registration);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_registration"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_registration=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_color() 
	{
		return generalInfo_color;
	}
	/**
	 * Same pattern; loaded from index 7, the first general column.
	 */
	public void setGeneralInfo_color(String generalInfo_color) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_color", generalInfo_color);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_color"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_color=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_liscense() 
	{
		return generalInfo_liscense;
	}
	/**
	 * Same pattern with the column named generalInfo_liscense as it stands; loaded from index 9.
	 */
	public void setGeneralInfo_liscense(String generalInfo_liscense) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_liscense", generalInfo_liscense);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_liscense"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_liscense=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_vin() 
	{
		return generalInfo_vin;
	}
	/**
	 * Same pattern; the value is not checked for format or length, and it is loaded from index 13.
	 */
	public void setGeneralInfo_vin(String generalInfo_vin) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_vin", generalInfo_vin);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_vin"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_vin=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_year() 
	{
		return generalInfo_year;
	}
	/**
	 * Same pattern; the year is held as text, not a number, and is loaded from index 14.
	 */
	public void setGeneralInfo_year(String generalInfo_year) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_year", generalInfo_year);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_year"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_year=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_model() 
	{
		return generalInfo_model;
	}
	/**
	 * Same pattern; loaded from index 11.
	 */
	public void setGeneralInfo_model(String generalInfo_model) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_model", generalInfo_model);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_model"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_model=cursor.getString(0);
		cursor.close();
	}
	public String getGeneralInfo_manufacturer() 
	{
		return generalInfo_manufacturer;
	}
	/**
	 * Same pattern; loaded from index 10.
	 */
	public void setGeneralInfo_manufacturer(String generalInfo_manufacturer) 
	{
		ContentValues values=new ContentValues();
		values.put("generalInfo_manufacturer", generalInfo_manufacturer);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"generalInfo_manufacturer"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.generalInfo_manufacturer=cursor.getString(0);
		cursor.close();
	}
	public String getOwnerInfo_email() 
	{
		return ownerInfo_email;
	}
	/**
	 * Same pattern; loaded from index 3.
	 */
	public void setOwnerInfo_email(String ownerInfo_email) 
	{
		ContentValues values=new ContentValues();
		values.put("ownerInfo_email", ownerInfo_email);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"ownerInfo_email"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.ownerInfo_email=cursor.getString(0);
		cursor.close();
	}
	public String getOwnerInfo_phone() 
	{
		return ownerInfo_phone;
	}
	/**
	 * Same pattern; loaded from index 5.
	 */
	public void setOwnerInfo_phone(String ownerInfo_phone) 
	{
		ContentValues values=new ContentValues();
		values.put("ownerInfo_phone", ownerInfo_phone);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"ownerInfo_phone"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.ownerInfo_phone=cursor.getString(0);
		cursor.close();
	}
	public String getOwnerInfo_state() 
	{
		return ownerInfo_state;
	}
	/**
	 * Same pattern; loaded from index 6, the last owner column.
	 */
	public void setOwnerInfo_state(String ownerInfo_state) 
	{
		ContentValues values=new ContentValues();
		values.put("ownerInfo_state", ownerInfo_state);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"ownerInfo_state"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.ownerInfo_state=cursor.getString(0);
		cursor.close();
	}
	public String getOwnerInfo_address() 
	{
		return ownerInfo_address;
	}
	/**
	 * Same pattern; loaded from index 2, the first owner column.
	 */
	public void setOwnerInfo_address(String ownerInfo_address) 
	{
		ContentValues values=new ContentValues();
		values.put("ownerInfo_address", ownerInfo_address);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"ownerInfo_address"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.ownerInfo_address=cursor.getString(0);
		cursor.close();
	}
	public String getOwnerInfo_name() 
	{
		return ownerInfo_name;
	}
	/**
	 * Same pattern; loaded from index 4.
	 */
	public void setOwnerInfo_name(String ownerInfo_name) 
	{
		ContentValues values=new ContentValues();
		values.put("ownerInfo_name", ownerInfo_name);
		database.update("Profile", values, "bikeNumber = " + bikeNumber,null);
		Cursor cursor = database.query("Profile", new String[]{"ownerInfo_name"}, "_id = " + id, null, null, null, null);
		cursor.moveToFirst();
		this.ownerInfo_name=cursor.getString(0);
		cursor.close();
	}
	public long getId() {
		return id;
	}
	/**
	 * Changes only the in-memory key, not the table. Later setters still update by bikeNumber but
	 * re-read from the row with this id, so setId(7) makes them read back from _id 7.
	 */
	public void setId(long id) {
		this.id = id;
	}
	
	

}
