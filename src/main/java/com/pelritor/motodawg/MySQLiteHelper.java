/*
 * Owns the app's single SQLite database file. It defines every table and column name, builds and
 * seeds the schema, and hands out model objects bound to one shared writable handle. The
 * constructor opens that handle, so on first use SQLiteOpenHelper runs onCreate, which creates ten
 * tables and then calls init to seed three blank bike profiles and three gallery rows. Each public
 * create or get method first reopens the handle if wipe or close left it shut. It then either
 * returns a new model after that model's init(), or queries one table filtered by a bike number
 * and wraps each row in its own model. The column constants and allColumns projections are public,
 * so the models and these queries spell every name the same way.
 */
package com.pelritor.motodawg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelritor.motodawg.models.AccountModel;
import com.pelritor.motodawg.models.BikeProfileModel;
import com.pelritor.motodawg.models.GeneralModel;
import com.pelritor.motodawg.models.ImageModel;
import com.pelritor.motodawg.models.ModificationModel;
import com.pelritor.motodawg.models.OilModel;
import com.pelritor.motodawg.models.ServiceSpecsModel;
import com.pelritor.motodawg.models.TireBrakeModel;
import com.pelritor.motodawg.models.TripModel;
import com.pelritor.motodawg.models.WarrantyWorkModel;

import java.util.ArrayList;

/**
 * As a SQLiteOpenHelper subclass, the framework compares the file's stored version with
 * DATABASE_VERSION when a handle is first opened, and that comparison picks onCreate, onUpgrade or
 * neither.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	// constants
	// - profile table
	public static final String		 TABLE_PROFILE 							= "Profile";
	/**
	 * Every table here uses _id as an integer autoincrement primary key; deleteTrip matches on it,
	 * and the seeded profile rows get their _id from SQLite, independent of bikeNumber.
	 */
	public static final String		 PROFILE_COLUMN_ID						= "_id";
	/**
	 * Every owner, general, insurance, warranty and dealer column is declared text not null in
	 * PROFILE_TABLE_CREATE, so any insert into Profile must supply each of them; init supplies
	 * empty strings for that reason.
	 */
	public static final String       PROFILE_COLUMN_ownerInfo_address 		= "ownerInfo_address";
	public static final String       PROFILE_COLUMN_ownerInfo_email   		= "ownerInfo_email";
	public static final String       PROFILE_COLUMN_ownerInfo_name    		= "ownerInfo_name";
	public static final String       PROFILE_COLUMN_ownerInfo_phone   		= "ownerInfo_phone";
	public static final String       PROFILE_COLUMN_ownerInfo_state   		= "ownerInfo_state";

	public static final String       PROFILE_COLUMN_generalInfo_color        = "generalInfo_color";
	public static final String       PROFILE_COLUMN_generalInfo_inspection   = "generalInfo_inspection";
	public static final String       PROFILE_COLUMN_generalInfo_liscense     = "generalInfo_liscense";
	public static final String       PROFILE_COLUMN_generalInfo_manufacturer = "generalInfo_manufacturer";
	public static final String       PROFILE_COLUMN_generalInfo_model        = "generalInfo_model";
	public static final String       PROFILE_COLUMN_generalInfo_registration = "generalInfo_registration";
	public static final String       PROFILE_COLUMN_generalInfo_vin          = "generalInfo_vin";
	public static final String       PROFILE_COLUMN_generalInfo_year         = "generalInfo_year";

	/**
	 * Insurance details sit in the same Profile row as the owner and bike details, so one query
	 * per bike number returns them together.
	 */
	public static final String       PROFILE_COLUMN_insuranceInfo_agentName        = "insuranceInfo_agentName";
	public static final String       PROFILE_COLUMN_insuranceInfo_agentPhone       = "insuranceInfo_agentPhone";
	public static final String       PROFILE_COLUMN_insuranceInfo_company          = "insuranceInfo_company";
	public static final String       PROFILE_COLUMN_insuranceInfo_datePremiumPaid  = "insuranceInfo_datePremiumPaid";
	public static final String       PROFILE_COLUMN_insuranceInfo_policy           = "insuranceInfo_policy";

	/**
	 * The warranty and dealer groups below follow the same not-null text rule as the other profile
	 * columns.
	 */
	public static final String       PROFILE_COLUMN_warrantyInfo_company           = "warrantyInfo_company";
	public static final String       PROFILE_COLUMN_warrantyInfo_contactName       = "warrantyInfo_contactName";
	public static final String       PROFILE_COLUMN_warrantyInfo_contactPhone      = "warrantyInfo_contantPhone";
	public static final String       PROFILE_COLUMN_warrantyInfo_coverageEndDate   = "warrantyInfo_coverageEndDate";
	public static final String       PROFILE_COLUMN_warrantyInfo_coverageStartDate = "warrantyInfo_coverageStartDate";
	public static final String       PROFILE_COLUMN_warrantyInfo_email             = "warrantyInfo_email";
	public static final String       PROFILE_COLUMN_warrantyInfo_policy            = "warrantyInfo_policy";
	
	public static final String       PROFILE_COLUMN_dealerInfo_email        		 = "dealerInfo_email";
	public static final String       PROFILE_COLUMN_dealerInfo_location     		 = "dealerInfo_location";
	public static final String       PROFILE_COLUMN_dealerInfo_name         		 = "dealerInfo_name";
	public static final String       PROFILE_COLUMN_dealerInfo_phone        		 = "dealerInfo_phone";
	public static final String       PROFILE_COLUMN_dealerInfo_website      		 = "dealerInfo_website";
	/**
	 * bikeNumber is the only integer field in Profile besides _id and may be null; getProfile
	 * filters on it, and init writes 0, 1 and 2, one per seeded profile.
	 */
	public static final String       PROFILE_COLUMN_bikeNumber						 = "bikeNumber";
	
	// account table
	public static final String TABLE_ACCOUNT = "Account";
	/**
	 * An Account row holds the password and answer as required text and the question as a nullable
	 * integer, which matches the int secretQ taken by createAccount.
	 */
	public static final String ACCOUNT_COLUMN_ID = "_id";
	public static final String ACCOUNT_COLUMN_PASSWORD = "password";
	public static final String ACCOUNT_COLUMN_SECRET_QUESTION = "question";
	public static final String ACCOUNT_COLUMN_SECRET_ANSWER = "answer";

	// gallery table
	public static final String TABLE_GALLERY = "gallery";
	/**
	 * Gallery rows carry no bike number, so getImages returns every row; init seeds three.
	 */
	public static final String GALLERY_COLUMN_ID = "_id";
	public static final String GALLERY_COLUMN_IMAGELOCATION = "imageLocation";
	public static final String GALLERY_COLUMN_IMAGEDESCRIPTION = "imageDesc";

	// tire brake table
	public static final String TABLE_TIREBRAKE = "tirebreak_table";
	/**
	 * Like the oil, general, warranty, modification and service tables, tire-brake rows link to a
	 * bike only through an integer activeBike column, and the matching get method selects on it.
	 */
	public static final String TIREBRAKE_COLUMN_ID = "_id";
	public static final String TIREBRAKE_COLUMN_tireBrake_brand = "tireBrake_brand";
	public static final String TIREBRAKE_COLUMN_tireBrake_style = "tireBrake_style";
	public static final String TIREBRAKE_COLUMN_tireBrake_installFront = "\ttireBrake_installFront";
	public static final String TIREBRAKE_COLUMN_tireBrake_installRear = "tireBrake_installRear";
	public static final String TIREBRAKE_COLUMN_tireBrake_workOrder = "tireBrake_workOrder";
	public static final String TIREBRAKE_COLUMN_tireBrake_receipt = "tireBrake_receipt";
	public static final String TIREBRAKE_COLUMN_tireBrake_startMileage = "tireBrake_startMileage";
	public static final String TIREBRAKE_COLUMN_tireBrake_endMileage = "tireBrake_endMileage";
	public static final String TIREBRAKE_COLUMN_tireBrake_frontPressure = "tireBrake_frontPressure";
	public static final String TIREBRAKE_COLUMN_tireBrake_rearPressure = "tireBrake_rearPressure";
	public static final String TIREBRAKE_COLUMN_tireBrake_padType = "tireBrake_padType";
	public static final String TIREBRAKE_COLUMN_tireBrake_padReplacementRear = "tireBrake_padReplacementRear";
	public static final String TIREBRAKE_COLUMN_tireBrake_padReplacementFront = "tireBrake_padReplacementFront";
	public static final String TIREBRAKE_COLUMN_tireBrake_brakeFluid = "tireBrake_brakeFluid";
	/**
	 * Nullable integer holding the bike number a tire-brake row belongs to; getTireBrakeLogs
	 * compares it to its activeBike argument, so a row with null here never appears in any bike's
	 * list.
	 */
	public static final String TIREBRAKE_COLUMN_tireBrake_activeBike = "tireBrake_activeBike";

	// oil table
	public static final String TABLE_OIL = "table_oil";
	public static final String OIL_COLUMN_ID = "_id";
	public static final String OIL_COLUMN_oil_engineOil = "oil_engineOil";
	public static final String OIL_COLUMN_oil_engineFilter = "oil_engineFilter";
	public static final String OIL_COLUMN_oil_primaryOil = "oil_primaryOil";
	public static final String OIL_COLUMN_oil_transmissionOil = "oil_transmissionOil";
	public static final String OIL_COLUMN_oil_forkOil = "oil_forkOil";
	public static final String OIL_COLUMN_oil_dateServiced = "oil_dateServiced";
	public static final String OIL_COLUMN_oil_mileage = "oil_mileage";
	public static final String OIL_COLUMN_oil_workOrder = "oil_workOrder";
	public static final String OIL_COLUMN_oil_receipt = "oil_receipt";
	/**
	 * Same role as the tire-brake activeBike column, read by getOilLogs.
	 */
	public static final String OIL_COLUMN_oil_activeBike = "oil_activeBike";

	// general table
	public static final String TABLE_GENERAL = "table_general";
	public static final String GENERAL_COLUMN_ID = "_id";
	public static final String GENERAL_COLUMN_general_repairType = "general_repairType";
	public static final String GENERAL_COLUMN_general_date = "general_date";
	public static final String GENERAL_COLUMN_general_mileage = "general_mileage";
	public static final String GENERAL_COLUMN_general_repairShop = "general_repairShop";
	public static final String GENERAL_COLUMN_general_cost = "general_cost";
	public static final String GENERAL_COLUMN_general_workOrder = "general_workOrder";
	public static final String GENERAL_COLUMN_general_receipt = "general_receipt";
	public static final String GENERAL_COLUMN_general_activeBike = "general_activeBike";

	// warranty and brake table
	public static final String TABLE_WARRANTYBRAKE = "table_warrantyBrake";
	public static final String WARRANTYBRAKE_COLUMN_ID = "_id";
	public static final String WARRANTYBRAKE_COLUMN_warranty_itemRepaired = "warranty_itemRepaired";
	public static final String WARRANTYBRAKE_COLUMN_warranty_dateRepaired = "warranty_dateRepaired";
	public static final String WARRANTYBRAKE_COLUMN_warranty_mileage = "warranty_mileage";
	public static final String WARRANTYBRAKE_COLUMN_warranty_workOrder = "warranty_workOrder";
	public static final String WARRANTYBRAKE_COLUMN_warranty_repairShop = "warranty_repairShop";
	public static final String WARRANTYBRAKE_COLUMN_warranty_receipt = "warranty_receipt";
	public static final String WARRANTYBRAKE_COLUMN_warranty_activeBike = "warranty_activeBike";
	
	// modifications table
	public static final String TABLE_MODIFICATIONS = "modifications_table";
	public static final String MODIFICATIONS_COLUMN_ID = "_id";
	public static final String MODIFICATIONS_COLUMN_modifications_itemInstalled = "modifications_itemInstalled";
	public static final String MODIFICATIONS_COLUMN_modifications_dateInstalled = "modifications_dateInstalled";
	public static final String MODIFICATIONS_COLUMN_modifications_shop = "modifications_shop";
	public static final String MODIFICATIONS_COLUMN_modifications_mileage = "modifications_mileage";
	public static final String MODIFICATIONS_COLUMN_modifications_cost = "modifications_cost";
	public static final String MODIFICATIONS_COLUMN_modifications_workOrder = "modifications_workOrder";
	public static final String MODIFICATIONS_COLUMN_modifications_receipt = "modifications_receipt";
	public static final String MODIFICATIONS_COLUMN_modifications_activeBike = "modifications_activeBike";

	// trip table
	public static final String TABLE_TRIP = "tripsTable";
	public static final String TRIP_COLUMN_ID = "_id";
	public static final String TRIP_COLUMN_tripLog_title = "tripLog_title";
	public static final String TRIP_COLUMN_tripLog_destination = "tripLog_destination";
	public static final String TRIP_COLUMN_tripLog_odometer = "tripLog_odometer";
	public static final String TRIP_COLUMN_tripLog_startOdometer = "tripLog_startOdometer";
	public static final String TRIP_COLUMN_tripLog_endOdometer = "tripLog_endOdometer";
	/**
	 * The trip's bike number is an integer column that TRIP_CREATE lets be null, while title,
	 * destination, odometers, distance and dates are required text.
	 */
	public static final String TRIP_COLUMN_tripLog_activeBike = "tripLog_activeBike";
	/**
	 * Declared as a BLOB and left nullable, unlike the text columns, so a trip row can be stored
	 * without an image.
	 */
	public static final String TRIP_COLUMN_tripLog_image = "tripLog_image";
	public static final String TRIP_COLUMN_tripLog_distance = "tripLog_distance";
	public static final String TRIP_COLUMN_tripLog_startDate = "tripLog_startDate";
	public static final String TRIP_COLUMN_tripLog_endDate = "tripLog_endDate";
	
	
	/**
	 * Single handle shared by this helper and every model it creates. The constructor and open()
	 * assign it, and each public method checks isOpen() first, because after close() this field
	 * still refers to the closed database.
	 */
	private SQLiteDatabase db;

	/**
	 * Name of the database file, which wipe() deletes.
	 */
	private static final String DATABASE_NAME 					= "motodawg.db";
	/**
	 * Raising this number makes the next open call onUpgrade, which drops and recreates every
	 * table, so all stored rows are lost.
	 */
	private static final int 	DATABASE_VERSION 				= 1;
	/**
	 * Kept so wipe() can ask the Context to delete the database file by name; only the constructor
	 * assigns it.
	 */
	private Context 			context;

	/**
	 *  PROFILE TABLE: SQL queries to create tables.
	 *  ACCOUNT TABLE: SQL queries to create tables.
	 */
	private static final String PROFILE_TABLE_CREATE =
			"create table " +
					TABLE_PROFILE + "(" + PROFILE_COLUMN_ID + " integer primary key autoincrement, "
							    + PROFILE_COLUMN_bikeNumber + " integer, "
	
								+ PROFILE_COLUMN_ownerInfo_address    + " text not null, "
								+ PROFILE_COLUMN_ownerInfo_email   + " text not null, "
								+ PROFILE_COLUMN_ownerInfo_name    + " text not null, "
								+ PROFILE_COLUMN_ownerInfo_phone   + " text not null, "
								+ PROFILE_COLUMN_ownerInfo_state   + " text not null, "

								+ PROFILE_COLUMN_generalInfo_color        + " text not null, "
							    + PROFILE_COLUMN_generalInfo_inspection   + " text not null, "
							    + PROFILE_COLUMN_generalInfo_liscense     + " text not null, "
							    + PROFILE_COLUMN_generalInfo_manufacturer + " text not null, "
								+ PROFILE_COLUMN_generalInfo_model        + " text not null, "
								+ PROFILE_COLUMN_generalInfo_registration + " text not null, "
								+ PROFILE_COLUMN_generalInfo_vin 		  + " text not null, "
								+ PROFILE_COLUMN_generalInfo_year 		  + " text not null, "

								+ PROFILE_COLUMN_insuranceInfo_agentName        + " text not null, "
								+ PROFILE_COLUMN_insuranceInfo_agentPhone       + " text not null, "
								+ PROFILE_COLUMN_insuranceInfo_company          + " text not null, "
								+ PROFILE_COLUMN_insuranceInfo_datePremiumPaid  + " text not null, "
								+ PROFILE_COLUMN_insuranceInfo_policy           + " text not null, "

								+ PROFILE_COLUMN_warrantyInfo_company           + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_contactName       + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_contactPhone      + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_coverageEndDate   + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_coverageStartDate + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_email             + " text not null, "
								+ PROFILE_COLUMN_warrantyInfo_policy            + " text not null, "

								+ PROFILE_COLUMN_dealerInfo_email        + " text not null, "
								+ PROFILE_COLUMN_dealerInfo_location     + " text not null, "
								+ PROFILE_COLUMN_dealerInfo_name         + " text not null, "
								+ PROFILE_COLUMN_dealerInfo_phone        + " text not null, "
								+ PROFILE_COLUMN_dealerInfo_website      + " text not null);";

	/**
	 * Despite its generic name, this string creates the Account table, and onCreate runs it before
	 * every other table.
	 */
	private static final String DATABASE_CREATE =
			"create table " +
					TABLE_ACCOUNT + "(" + ACCOUNT_COLUMN_ID + " integer primary key autoincrement, " +
					ACCOUNT_COLUMN_PASSWORD + " text not null, " +
					ACCOUNT_COLUMN_SECRET_QUESTION + " integer, " +
					ACCOUNT_COLUMN_SECRET_ANSWER + " text not null);";

	/**
	 * Service table
	 */
	public static final String TABLE_SERVICELOGS = "table_service";
	public static final String SERVICE_COLUMN_ID = "_id";
	public static final String SERVICE_COLUMN_service_engineOil = "service_engineOil";
	public static final String SERVICE_COLUMN_service_transmissionOil = "service_transmissionOil";
	public static final String SERVICE_COLUMN_service_primaryOil = "service_primaryOil";
	public static final String SERVICE_COLUMN_service_engineOilCapacity = "service_engineOilCapacity";
	public static final String SERVICE_COLUMN_service_chainOil = "service_chainOil";
	public static final String SERVICE_COLUMN_service_oilChange = "service_oilChange";
	public static final String SERVICE_COLUMN_service_sparkPlug = "service_sparkPlug";
	public static final String SERVICE_COLUMN_service_sparkPlugGap = "service_sparkPlugGap";
	public static final String SERVICE_COLUMN_service_fuel = "service_fuel";
	public static final String SERVICE_COLUMN_service_coolant = "service_coolant";
	public static final String SERVICE_COLUMN_service_chainSlack = "service_chainSlack";
	public static final String SERVICE_COLUMN_service_valve = "service_valve";
	public static final String SERVICE_COLUMN_service_fork = "service_fork";
	public static final String SERVICE_COLUMN_service_engineOilFilter = "service_engineOilFilter";
	public static final String SERVICE_COLUMN_service_battery = "service_battery";
	public static final String SERVICE_COLUMN_service_activeBike = "service_activeBike";
	/**
	 * A service row needs fifteen text values; only the trailing activeBike integer may be left
	 * out. The column order here is the same as in serviceLogAllColumns.
	 */
	private static final String SERVICELOG_CREATE =
			"create table " +
					TABLE_SERVICELOGS + "(" + SERVICE_COLUMN_ID + " integer primary key autoincrement, " +
					SERVICE_COLUMN_service_engineOil + " text not null, " +
					SERVICE_COLUMN_service_transmissionOil + " text not null, " +
					SERVICE_COLUMN_service_primaryOil + " text not null, " +
					SERVICE_COLUMN_service_engineOilCapacity + " text not null, " +
					SERVICE_COLUMN_service_chainOil + " text not null, " +
					SERVICE_COLUMN_service_oilChange + " text not null, " +
					SERVICE_COLUMN_service_sparkPlug + " text not null, " +
					SERVICE_COLUMN_service_sparkPlugGap + " text not null, " +
					SERVICE_COLUMN_service_fuel + " text not null, " +
					SERVICE_COLUMN_service_coolant + " text not null, " +
					SERVICE_COLUMN_service_chainSlack + " text not null, " +
					SERVICE_COLUMN_service_valve + " text not null, " +
					SERVICE_COLUMN_service_fork + " text not null, " +
					SERVICE_COLUMN_service_engineOilFilter + " text not null, " +
					SERVICE_COLUMN_service_battery + " text not null, " +
					SERVICE_COLUMN_service_activeBike + " integer );";

	/**
	 * Gallery Table
	 */
	public static final String CREATE_GALLERY_TABLE = "CREATE TABLE " +
	TABLE_GALLERY + "("	+ GALLERY_COLUMN_ID + " integer primary key autoincrement, " +
	GALLERY_COLUMN_IMAGELOCATION + " text not null, " +
	GALLERY_COLUMN_IMAGEDESCRIPTION + " text not null );";

	/**
	 * Tire Brake Table: Create tables with given queries.
	 */
	private static final String TIREBRAKE_CREATE =
			"create table " +
					TABLE_TIREBRAKE + "(" + TIREBRAKE_COLUMN_ID + " integer primary key autoincrement, " +
					TIREBRAKE_COLUMN_tireBrake_brand + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_style + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_installFront + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_installRear + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_workOrder + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_receipt + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_startMileage + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_endMileage + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_frontPressure + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_rearPressure + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_padType + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_padReplacementFront + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_padReplacementRear + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_brakeFluid + " text not null, " +
					TIREBRAKE_COLUMN_tireBrake_activeBike + " integer );";

	/**
	 * Oil Table: Create tables with given queries.
	 */
	private static final String OIL_CREATE =
			"create table " +
					TABLE_OIL + "(" + OIL_COLUMN_ID + " integer primary key autoincrement, " +
					OIL_COLUMN_oil_engineOil + " text not null, " +
					OIL_COLUMN_oil_engineFilter + " text not null, " +
					OIL_COLUMN_oil_primaryOil + " text not null, " +
					OIL_COLUMN_oil_transmissionOil + " text not null, " +
					OIL_COLUMN_oil_forkOil + " text not null, " +
					OIL_COLUMN_oil_dateServiced + " text not null, " +
					OIL_COLUMN_oil_mileage + " text not null, " +
					OIL_COLUMN_oil_workOrder + " text not null, " +
					OIL_COLUMN_oil_receipt + " text not null, " +
					OIL_COLUMN_oil_activeBike + " integer );";

	/**
	 * General Table: Create tables with given queries.
	 */
	public static final String GENERAL_CREATE =
			"create table " +
					TABLE_GENERAL + "(" + GENERAL_COLUMN_ID + " integer primary key autoincrement, " +
					GENERAL_COLUMN_general_repairType + " text not null, " +
					GENERAL_COLUMN_general_date + " text not null, " +
					GENERAL_COLUMN_general_mileage + " text not null, " +
					GENERAL_COLUMN_general_repairShop + " text not null, " +
					GENERAL_COLUMN_general_cost + " text not null, " +
					GENERAL_COLUMN_general_workOrder + " text not null, " +
					GENERAL_COLUMN_general_receipt + " text not null, " +
					GENERAL_COLUMN_general_activeBike + " integer );";

	/**
	 * Warranty and Brake Table: Create tables with given queries.
	 */
	public static final String WARRANTYBRAKE_CREATE =
			"create table " +
					TABLE_WARRANTYBRAKE + "(" + WARRANTYBRAKE_COLUMN_ID + " integer primary key autoincrement, " +
					WARRANTYBRAKE_COLUMN_warranty_itemRepaired + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_dateRepaired + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_mileage + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_workOrder + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_repairShop + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_receipt + " text not null, " +
					WARRANTYBRAKE_COLUMN_warranty_activeBike + " integer );";

	/**
	 * Modifications Table: Create tables with given queries.
	 */
	public static final String MODIFICATIONS_CREATE =
			"create table " +
					TABLE_MODIFICATIONS + "(" + MODIFICATIONS_COLUMN_ID + " integer primary key autoincrement, " +
					MODIFICATIONS_COLUMN_modifications_itemInstalled + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_dateInstalled + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_shop + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_mileage + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_cost + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_workOrder + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_receipt + " text not null, " +
					MODIFICATIONS_COLUMN_modifications_activeBike + " integer );";

	/**
	 * Trip Log Table: Create tables with given queries.
	 */
	public static final String TRIP_CREATE = "CREATE TABLE " +
	TABLE_TRIP + "(" + TRIP_COLUMN_ID + " integer primary key autoincrement, " +
	TRIP_COLUMN_tripLog_title + " text not null, " +
	TRIP_COLUMN_tripLog_destination + " text not null, " +
	TRIP_COLUMN_tripLog_startOdometer + " text not null, " +
	TRIP_COLUMN_tripLog_endOdometer + " text not null, " +
	TRIP_COLUMN_tripLog_activeBike + " integer, " +
	TRIP_COLUMN_tripLog_image + " BLOB, " +
	TRIP_COLUMN_tripLog_distance + " text not null, " +
	TRIP_COLUMN_tripLog_startDate + " text not null, " +
	TRIP_COLUMN_tripLog_endDate + " text not null );";
	
	/**
	 * Constructor for SQLLite Helper
	 *
	 * @param context : Context where db is accessible
	 */
	public MySQLiteHelper( Context context ) {
		// A null cursor factory selects the default cursors; DATABASE_NAME and DATABASE_VERSION
		// decide which file opens and whether onCreate or onUpgrade runs.
		super(context, DATABASE_NAME, null, DATABASE_VERSION );
		// Stored here because wipe() needs it and no other method assigns it.
		this.context = context;
		// Opening eagerly means a fresh install creates and seeds every table during construction,
		// so later calls find three profiles and three gallery rows already present.
		this.db = this.getWritableDatabase();
	}

	/**
	 wipe()
	 deletes the whole database file
	 **/
	public void wipe()
	{
		// Closes the open handle before the file goes, so the next get or create method opens a new,
		// seeded database instead of writing to the deleted one.
		close();
		// Uses the same DATABASE_NAME that was passed to super, so the file removed is the one
		// this helper opens.
		this.context.deleteDatabase(DATABASE_NAME);
	}

	@Override
	public void onCreate( SQLiteDatabase database )
	{
		// SQLiteOpenHelper runs onCreate inside a transaction, so if any statement here throws,
		// none of the tables are kept. Every table must exist before init inserts into Profile and
		// gallery at the end.
		database.execSQL(DATABASE_CREATE);
		database.execSQL(PROFILE_TABLE_CREATE);
		database.execSQL(SERVICELOG_CREATE);
		database.execSQL(CREATE_GALLERY_TABLE);
		database.execSQL(TIREBRAKE_CREATE);
		database.execSQL(OIL_CREATE);
		database.execSQL(GENERAL_CREATE);
		database.execSQL(WARRANTYBRAKE_CREATE);
		database.execSQL(MODIFICATIONS_CREATE);
		database.execSQL(TRIP_CREATE);
		// Seeding uses the database passed in, not the db field. On first construction this runs
		// while the constructor's getWritableDatabase call is still in progress, before db has
		// been assigned.
		init(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// onCreate creates every table again, so every table is dropped first.
		for (String table : new String[] { TABLE_ACCOUNT, TABLE_PROFILE, TABLE_SERVICELOGS, TABLE_GALLERY,
				TABLE_TIREBRAKE, TABLE_OIL, TABLE_GENERAL, TABLE_WARRANTYBRAKE, TABLE_MODIFICATIONS, TABLE_TRIP }) {
			// IF EXISTS keeps the drop from failing when the older file never had one of these
			// tables.
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		// Recreating also reruns init, so after an upgrade the file holds only the three blank
		// profiles and three gallery rows.
		onCreate(db);
	}

	/** isOpen()
	 *
	 * return true db is open
	 */
	public boolean isOpen()
	{
		// Returns false both before any handle exists and after close(), which tells every public
		// method below to call open().
		return (db != null) ? db.isOpen() : false;
	}

	/** open()
	 *
	 * open database for writing
	 */
	public void open()
	{
		// getWritableDatabase returns the helper's cached handle if it is still open. Otherwise it
		// opens the file again, running onCreate if wipe() deleted it. The result replaces the
		// stale db field.
		this.db = this.getWritableDatabase();
	}

	/**
	 * Seeds a new database with three profile rows and three gallery rows, using the handle
	 * onCreate is building. It checks for nothing already present, and no unique constraint exists
	 * on bikeNumber, so each call adds three more rows of each kind.
	 */
	public void init(SQLiteDatabase database)
	{
		ContentValues values;
		
		// build 3 Profiles
		for(int i=0;i<3;i++)
		{
			// A fresh ContentValues per profile; each not-null column receives an empty string,
			// because leaving one out would make the insert fail.
			values = new ContentValues();
			values.put(PROFILE_COLUMN_bikeNumber, i);
			values.put(PROFILE_COLUMN_ownerInfo_address, "");
			values.put(PROFILE_COLUMN_ownerInfo_email, "");
			values.put(PROFILE_COLUMN_ownerInfo_name, "");
			values.put(PROFILE_COLUMN_ownerInfo_phone, "");
			values.put(PROFILE_COLUMN_ownerInfo_state, "");
			
			values.put(PROFILE_COLUMN_generalInfo_color, "");
			values.put(PROFILE_COLUMN_generalInfo_inspection, "");
			values.put(PROFILE_COLUMN_generalInfo_liscense, "");
			values.put(PROFILE_COLUMN_generalInfo_manufacturer, "");
			values.put(PROFILE_COLUMN_generalInfo_model, "");
			values.put(PROFILE_COLUMN_generalInfo_registration, "");
			values.put(PROFILE_COLUMN_generalInfo_vin, "");
			values.put(PROFILE_COLUMN_generalInfo_year, "");
			
			values.put(PROFILE_COLUMN_insuranceInfo_agentName, "");
			values.put(PROFILE_COLUMN_insuranceInfo_agentPhone, "");
			values.put(PROFILE_COLUMN_insuranceInfo_company, "");
			values.put(PROFILE_COLUMN_insuranceInfo_datePremiumPaid, "");
			values.put(PROFILE_COLUMN_insuranceInfo_policy, "");
			
			values.put(PROFILE_COLUMN_warrantyInfo_company, "");
			values.put(PROFILE_COLUMN_warrantyInfo_contactName, "");
			values.put(PROFILE_COLUMN_warrantyInfo_contactPhone, "");
			values.put(PROFILE_COLUMN_warrantyInfo_coverageEndDate, "");
			values.put(PROFILE_COLUMN_warrantyInfo_coverageStartDate, "");
			values.put(PROFILE_COLUMN_warrantyInfo_email, "");
			values.put(PROFILE_COLUMN_warrantyInfo_policy, "");
			
			values.put(PROFILE_COLUMN_dealerInfo_email, "");
			values.put(PROFILE_COLUMN_dealerInfo_location, "");
			values.put(PROFILE_COLUMN_dealerInfo_name, "");
			values.put(PROFILE_COLUMN_dealerInfo_phone, "");
			values.put(PROFILE_COLUMN_dealerInfo_website, "");
			
			// SQLiteDatabase.insert reports a constraint failure by returning -1 rather than
			// throwing, and the return value is not read here.
			database.insert(TABLE_PROFILE, null, values );
			
		}

		// set up gallery table
		values = new ContentValues();
		// One ContentValues is reused across the loop; each put replaces the same two keys, so
		// every insert carries only the current iteration's values.
		for(int i = 0 ; i < 3 ; i++)
		{
			// Every seeded row starts with the location text initialState, which fills the
			// not-null column.
			values.put(GALLERY_COLUMN_IMAGELOCATION, "initialState");
			// The parentheses add 1+i before concatenation, giving My Bike1, My Bike2 and My
			// Bike3; without them, i = 1 would give My Bike11.
			values.put(GALLERY_COLUMN_IMAGEDESCRIPTION, "My Bike" + (1+i));
			database.insert(TABLE_GALLERY, null, values );
		}
	}

	/** createAccount()
	 *
	 * @param password
	 * @param secretQ
	 * @param secretA
	 * @return AccountModel
	 */
	public AccountModel createAccount(String password, int secretQ, String secretA)
	{
		// Reopening matters after wipe() or close(), when db still refers to a closed handle that
		// the model would otherwise receive.
		if(!isOpen())
		{
			open();
		}
		// The model gets the three inputs and the shared handle; what it writes is decided inside
		// AccountModel.
		return new AccountModel( password, secretQ, secretA, db );
	}

	/** getAccount()
	 *
	 * @return AccountModel
	 */
	public AccountModel getAccount()
	{
		if(!isOpen())
		{
			this.open();
		}
		// The model gets the handle first and is then asked to load itself, so these two calls
		// must stay in this order.
		AccountModel model = new AccountModel(this.db);
		model.populateFromDatabase();
		return model;
	}

	/** getProfile(int)
	 * 
	 * @param activeBike
	 * @return BikeProfileModel
	 */
	public BikeProfileModel getProfile(int activeBike) 
	{
		if(!isOpen())
		{
			this.open();
		}
		BikeProfileModel profileModel = new BikeProfileModel(this.db);
		// activeBike is an int, so concatenating it into the where clause yields plain digits, for
		// example bikeNumber = 2; the seeded rows use 0 to 2. PROFILE_ALL_COLUMNS lists the
		// columns in the same order as PROFILE_TABLE_CREATE.
		Cursor cursor = db.query(TABLE_PROFILE, PROFILE_ALL_COLUMNS, PROFILE_COLUMN_bikeNumber + " = "+ activeBike, null, null, null, null );
		// Logs the match count at error level; with only the seeded data, each of 0, 1 and 2
		// matches one row.
		Log.e("MySQLiteHelper", "number of profiles for current activeBike:" + cursor.getCount());
		// Moves to the first matching row before the model reads it; if several rows share the
		// bike number, only the first is used.
		cursor.moveToFirst();
		profileModel.populateFromCursor(cursor);
		cursor.close();
		return profileModel;
	}

	/** createServiceModel()
	 *
	 * @return ServiceSpecsModel
	 */
	public ServiceSpecsModel createServiceModel()
	{
		if(!isOpen()) {
			this.open();
		}
		// Builds a service model on the shared handle and returns it after its init() runs;
		// nothing is queried here.
		ServiceSpecsModel serviceModel = new ServiceSpecsModel(this.db);
		serviceModel.init();
		return serviceModel;
	}

	/** getServiceLogs(int)
	 *
	 * @param activeBike
	 * @return ArrayList<ServiceSpecsModel>
	 */
	public ArrayList<ServiceSpecsModel> getServiceLogs(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}

		// getWritableDatabase returns the same cached handle that open() stored in db, so the
		// query here and the models below use one connection.
		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<ServiceSpecsModel> serviceLogs = new ArrayList<ServiceSpecsModel>();
		// Selects every service row whose activeBike equals the argument; rows with a null
		// activeBike fail the comparison in SQL and are never returned.
		Cursor cursor = database.query(TABLE_SERVICELOGS, serviceLogAllColumns, SERVICE_COLUMN_service_activeBike + " = "+ activeBike, null, null, null, null );

		// moveToNext starts before the first row, so an empty result yields an empty list and each
		// matching row is visited once.
		while(cursor.moveToNext())
		{
			// Each row gets its own model, so list entries share no state; the cursor must still
			// be open while populateFromCursor reads from it.
			ServiceSpecsModel model = new ServiceSpecsModel(this.db);
			model.populateFromCursor(cursor);
			serviceLogs.add(model);
		}
		// Closed only after the loop, once every model has read its row.
		cursor.close();
		return serviceLogs;
	}

	/** createTireBrakeModel
	 *
	 * @return TireBrakeModel
	 */
	public TireBrakeModel createTireBrakeModel()
	{
		if(!isOpen()) {
			this.open();
		}
		// Same pattern as createServiceModel: open if needed, bind a new model to db, run its
		// init() and return it.
		TireBrakeModel tireBrakeModel = new TireBrakeModel( this.db );
		tireBrakeModel.init();
		return tireBrakeModel;
	}

	/** getTireBrakeLogs(int)
	 *
	 * @param activeBike
	 * @return ArrayList<TireBrakeModel>
	 */
	public ArrayList<TireBrakeModel> getTireBrakeLogs(int activeBike) {

		// open database
		if(!isOpen()) {
			this.open();
		}

		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<TireBrakeModel> tireBrakeLogs = new ArrayList<TireBrakeModel>();
		// Filters on the tire-brake activeBike column; TIREBRAKE_allColumns lists front before
		// rear pad replacement, as TIREBRAKE_CREATE does, even though the constants above are
		// declared rear first.
		Cursor cursor = database.query(TABLE_TIREBRAKE, TIREBRAKE_allColumns, TIREBRAKE_COLUMN_tireBrake_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			TireBrakeModel model = new TireBrakeModel(this.db);
			model.populateFromCursor(cursor);
			tireBrakeLogs.add(model);
		}
		cursor.close();
		return tireBrakeLogs;

	}

	/** createOilModel()
	 *
	 * @return OilModel
	 */
	public OilModel createOilModel()
	{
		if(!isOpen()) {
			this.open();
		}
		// The oil model is built on the field db, the same handle the oil query below reads
		// through.
		OilModel oilModel = new OilModel( this.db );
		oilModel.init();
		return oilModel;
	}

	/** getOilLogs(int)
	 *
	 * @param activeBike
	 * @return ArrayList<OilModel>
	 */
	public ArrayList<OilModel> getOilLogs(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}

		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<OilModel> oilLogs = new ArrayList<OilModel>();
		// Oil logs for one bike; no orderBy is passed, so rows come back in whatever order SQLite
		// returns them.
		Cursor cursor = database.query(TABLE_OIL, OIL_allColumns, OIL_COLUMN_oil_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			OilModel model = new OilModel(this.db);
			model.populateFromCursor(cursor);
			oilLogs.add(model);
		}
		cursor.close();
		return oilLogs;

    }

	/** createGeneralModel()
	 *
	 * @return GeneralModel
	 */
	public GeneralModel createGeneralModel()
	{
		if(!isOpen())
		{
			this.open();
		}
		// A general repair model starts from its init() on the shared handle, like the other
		// create methods.
		GeneralModel generalModel = new GeneralModel( this.db );
		generalModel.init();

		return generalModel;
	}

	/** getGeneralLogs(int)
	 *
	 * @param activeBike
	 * @return ArrayList<GeneralModel>
	 */
	public ArrayList<GeneralModel> getGeneralLogs(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}

		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<GeneralModel> generalLogs = new ArrayList<GeneralModel>();
		// Passing null for groupBy, having and orderBy returns every general row for the bike in
		// the order SQLite chooses.
		Cursor cursor = database.query(TABLE_GENERAL, GENERAL_allColumns, GENERAL_COLUMN_general_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			GeneralModel model = new GeneralModel(this.db);
			model.populateFromCursor(cursor);
			generalLogs.add(model);
		}
		cursor.close();
		return generalLogs;

	}

	/** createWarrantyBrakeModel()
	 *
	 * @return WarrantyWorkModel
	 */
	public WarrantyWorkModel createWarrantyBrakeModel()
	{
		if(!isOpen()) {
			this.open();
		}
		// Returns a warranty model bound to db after its init(), with no database read.
		WarrantyWorkModel warrantyModel = new WarrantyWorkModel( this.db );
		warrantyModel.init();
		return warrantyModel;
	}

	/** getWarrantyBrakeLogs(int)
	 *
	 * @param activeBike
	 * @return ArrayList<WarrantyWorkModel>
	 */
	public ArrayList<WarrantyWorkModel> getWarrantyBrakeLogs(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}

		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<WarrantyWorkModel> warrantyLogs = new ArrayList<>();
		// Warranty logs come from the warrantyBrake table; the selection compares its activeBike
		// column to the argument.
		Cursor cursor = database.query(TABLE_WARRANTYBRAKE, WARRANTYBRAKE_allColumns, WARRANTYBRAKE_COLUMN_warranty_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			WarrantyWorkModel model = new WarrantyWorkModel(this.db);
			model.populateFromCursor(cursor);
			warrantyLogs.add(model);
		}
		cursor.close();
		return warrantyLogs;

	}

	/**
	 * Opens the handle when needed and returns a new modification model after its init(), the same
	 * sequence as the other create methods.
	 */
	public ModificationModel createModificationModel()
	{
		if(!isOpen())
		{
			this.open();
		}
		ModificationModel modificationModel = new ModificationModel(this.db);
		modificationModel.init();
		return modificationModel;
	}

	/** getModificationLogs(int)
	 * 
	 * @param activeBike
	 * @return ArrayList<ModificationModel>
	 */
	public ArrayList<ModificationModel> getModificationLogs(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}
		
		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<ModificationModel> modLogs = new ArrayList<ModificationModel>();
		// Selects the modification rows for one bike with MODIFICATIONS_allColumns, whose order
		// follows MODIFICATIONS_CREATE.
		Cursor cursor = database.query(TABLE_MODIFICATIONS, MODIFICATIONS_allColumns, MODIFICATIONS_COLUMN_modifications_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			ModificationModel model = new ModificationModel(this.db);
			model.populateFromCursor(cursor);
			modLogs.add(model);
		}
		cursor.close();
		return modLogs;
	}

	/** getImages()
	 *
	 * @return ArrayList<ImageModel>
	 */
	public ArrayList<ImageModel> getImages()
	{
		if( !this.isOpen() )
		{
			this.open();
		}
		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<ImageModel> images = new ArrayList<ImageModel>();
		// No selection is passed, so every gallery row is returned, whatever bike it belongs to.
		Cursor cursor = database.query(TABLE_GALLERY, GALLERY_allColumns, null, null, null, null, null );
		// The loop body runs before its first moveToNext test, so it expects the table to hold at
		// least one row; init seeds three.
		cursor.moveToFirst();
		//Loop through all gallery rows and build an image model for each
		do {
			// Uses the db field, the same cached handle as the local database used for the query.
			ImageModel model = new ImageModel(db);
			model.populateFromCursor(cursor);
			images.add(model);
		}while(cursor.moveToNext());
		cursor.close();
		return images;
	}

	/** createTrip()
	 *
	 * @return TripModel
	 */
	public TripModel createTrip()
	{
		if(!isOpen()) {
			this.open();
		}
		// The trip model receives the shared handle, and its init() runs before it is returned.
		TripModel trip = new TripModel(db);
		trip.init();
		return trip;
	}

	/** deleteTrip(TripModel)
	 *
	 * @param trip
	 */
	public void deleteTrip(TripModel trip)
	{
		if(!isOpen())
		{
			this.open();
		}
		// The where clause is built from the trip's id, so only the row with that _id is removed;
		// an id with no matching row deletes nothing, and the returned count is not read.
		db.delete(TABLE_TRIP, TRIP_COLUMN_ID + " = " + trip.getID(), null);
	}

	/** getTrips(int)
	 *
	 * @param activeBike
	 * @return ArrayList<TripModel>
	 */
	public ArrayList<TripModel> getTrips(int activeBike)
	{
		if(!isOpen())
		{
			this.open();
		}
		SQLiteDatabase database = this.getWritableDatabase();
		ArrayList<TripModel> trips = new ArrayList<TripModel>();
		// Trips for one bike, read with tripAllColumns; a trip whose activeBike is null belongs to
		// no bike's list.
		Cursor cursor = database.query(TABLE_TRIP, tripAllColumns, TRIP_COLUMN_tripLog_activeBike + " = "+ activeBike, null, null, null, null );

		while(cursor.moveToNext())
		{
			TripModel model = new TripModel(this.db);
			model.populateFromCursor(cursor);
			trips.add(model);
		}
		cursor.close();
		return trips;
	}


	//constants for use queries
	public static final String[] PROFILE_ALL_COLUMNS = {
	    PROFILE_COLUMN_ID, PROFILE_COLUMN_bikeNumber,

		PROFILE_COLUMN_ownerInfo_address, PROFILE_COLUMN_ownerInfo_email, PROFILE_COLUMN_ownerInfo_name, PROFILE_COLUMN_ownerInfo_phone,
		PROFILE_COLUMN_ownerInfo_state,

		PROFILE_COLUMN_generalInfo_color, PROFILE_COLUMN_generalInfo_inspection, PROFILE_COLUMN_generalInfo_liscense,
		PROFILE_COLUMN_generalInfo_manufacturer, PROFILE_COLUMN_generalInfo_model, PROFILE_COLUMN_generalInfo_registration,
		PROFILE_COLUMN_generalInfo_vin, PROFILE_COLUMN_generalInfo_year,

		PROFILE_COLUMN_insuranceInfo_agentName, PROFILE_COLUMN_insuranceInfo_agentPhone, PROFILE_COLUMN_insuranceInfo_company,
		PROFILE_COLUMN_insuranceInfo_datePremiumPaid, PROFILE_COLUMN_insuranceInfo_policy,

		PROFILE_COLUMN_warrantyInfo_company, PROFILE_COLUMN_warrantyInfo_contactName, PROFILE_COLUMN_warrantyInfo_contactPhone,
		PROFILE_COLUMN_warrantyInfo_coverageEndDate, PROFILE_COLUMN_warrantyInfo_coverageStartDate, PROFILE_COLUMN_warrantyInfo_email,
		PROFILE_COLUMN_warrantyInfo_policy,

		PROFILE_COLUMN_dealerInfo_email, PROFILE_COLUMN_dealerInfo_location, PROFILE_COLUMN_dealerInfo_name, PROFILE_COLUMN_dealerInfo_phone,
		PROFILE_COLUMN_dealerInfo_website };

	/**
	 * Projection for getImages, in the same order as CREATE_GALLERY_TABLE.
	 */
	public static final String[] GALLERY_allColumns = { GALLERY_COLUMN_ID,
	GALLERY_COLUMN_IMAGELOCATION, GALLERY_COLUMN_IMAGEDESCRIPTION };

	/**
	 * Projection for getTrips; like TRIP_CREATE it places activeBike and the image BLOB between
	 * the odometers and the distance.
	 */
	public static final String[] tripAllColumns = {
	TRIP_COLUMN_ID, TRIP_COLUMN_tripLog_title,
	TRIP_COLUMN_tripLog_destination, TRIP_COLUMN_tripLog_startOdometer, TRIP_COLUMN_tripLog_endOdometer, 
	TRIP_COLUMN_tripLog_activeBike, TRIP_COLUMN_tripLog_image, TRIP_COLUMN_tripLog_distance, 
	TRIP_COLUMN_tripLog_startDate, TRIP_COLUMN_tripLog_endDate };

	/**
	 * Projection for getServiceLogs, with _id first, the fifteen text columns next and activeBike
	 * last.
	 */
	public static final String[] serviceLogAllColumns = {SERVICE_COLUMN_ID, SERVICE_COLUMN_service_engineOil,
		SERVICE_COLUMN_service_transmissionOil, SERVICE_COLUMN_service_primaryOil, SERVICE_COLUMN_service_engineOilCapacity,
		SERVICE_COLUMN_service_chainOil, SERVICE_COLUMN_service_oilChange, SERVICE_COLUMN_service_sparkPlug, SERVICE_COLUMN_service_sparkPlugGap,
		SERVICE_COLUMN_service_fuel, SERVICE_COLUMN_service_coolant, SERVICE_COLUMN_service_chainSlack, SERVICE_COLUMN_service_valve,
		SERVICE_COLUMN_service_fork, SERVICE_COLUMN_service_engineOilFilter, SERVICE_COLUMN_service_battery, SERVICE_COLUMN_service_activeBike };

    /**
     * Projection for getTireBrakeLogs, _id followed by the fifteen remaining tire-brake columns.
     */
    public static final String[] TIREBRAKE_allColumns = {
	TIREBRAKE_COLUMN_ID, TIREBRAKE_COLUMN_tireBrake_brand,
	TIREBRAKE_COLUMN_tireBrake_style, TIREBRAKE_COLUMN_tireBrake_installFront,
	TIREBRAKE_COLUMN_tireBrake_installRear, TIREBRAKE_COLUMN_tireBrake_workOrder,
	TIREBRAKE_COLUMN_tireBrake_receipt, TIREBRAKE_COLUMN_tireBrake_startMileage,
	TIREBRAKE_COLUMN_tireBrake_endMileage, TIREBRAKE_COLUMN_tireBrake_frontPressure,
	TIREBRAKE_COLUMN_tireBrake_rearPressure, TIREBRAKE_COLUMN_tireBrake_padType, 
	TIREBRAKE_COLUMN_tireBrake_padReplacementFront,
	TIREBRAKE_COLUMN_tireBrake_padReplacementRear, TIREBRAKE_COLUMN_tireBrake_brakeFluid,
	TIREBRAKE_COLUMN_tireBrake_activeBike };

	/**
	 * Projection for getOilLogs, in the same order as OIL_CREATE.
	 */
	public static String[] OIL_allColumns = { OIL_COLUMN_ID,
	OIL_COLUMN_oil_engineOil, OIL_COLUMN_oil_engineFilter,
	OIL_COLUMN_oil_primaryOil, OIL_COLUMN_oil_transmissionOil,
	OIL_COLUMN_oil_forkOil, OIL_COLUMN_oil_dateServiced,
	OIL_COLUMN_oil_mileage, OIL_COLUMN_oil_workOrder,
	OIL_COLUMN_oil_receipt, OIL_COLUMN_oil_activeBike };

	/**
	 * Projection for getGeneralLogs, _id first and activeBike last, as in GENERAL_CREATE.
	 */
	public static final String[] GENERAL_allColumns = {GENERAL_COLUMN_ID,
	GENERAL_COLUMN_general_repairType, GENERAL_COLUMN_general_date,
	GENERAL_COLUMN_general_mileage, GENERAL_COLUMN_general_repairShop,
	GENERAL_COLUMN_general_cost, GENERAL_COLUMN_general_workOrder,
	GENERAL_COLUMN_general_receipt, GENERAL_COLUMN_general_activeBike};

	/**
	 * Projection for getWarrantyBrakeLogs, following WARRANTYBRAKE_CREATE column by column.
	 */
	public static final String[] WARRANTYBRAKE_allColumns = {
	WARRANTYBRAKE_COLUMN_ID, WARRANTYBRAKE_COLUMN_warranty_itemRepaired, 
	WARRANTYBRAKE_COLUMN_warranty_dateRepaired, WARRANTYBRAKE_COLUMN_warranty_mileage, 
	WARRANTYBRAKE_COLUMN_warranty_workOrder, WARRANTYBRAKE_COLUMN_warranty_repairShop, 
	WARRANTYBRAKE_COLUMN_warranty_receipt,
	WARRANTYBRAKE_COLUMN_warranty_activeBike };

	/**
	 * Projection for getModificationLogs, ending with the activeBike column that the query filters
	 * on.
	 */
	public static final String[] MODIFICATIONS_allColumns = {
	MODIFICATIONS_COLUMN_ID, MODIFICATIONS_COLUMN_modifications_itemInstalled, 
	MODIFICATIONS_COLUMN_modifications_dateInstalled, MODIFICATIONS_COLUMN_modifications_shop, 
	MODIFICATIONS_COLUMN_modifications_mileage, MODIFICATIONS_COLUMN_modifications_cost, 
	MODIFICATIONS_COLUMN_modifications_workOrder,
	MODIFICATIONS_COLUMN_modifications_receipt,
	MODIFICATIONS_COLUMN_modifications_activeBike };
}
