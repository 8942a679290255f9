/*
 * Keeps the app's data in one local SQLite database with three tables: settings, people and
 * anniversaries, each keyed by an integer id. Settings, People and Anniversary objects are copied
 * field by field into ContentValues for inserts and updates. Reads go the other way, from a cursor
 * by column name into a new object. The signed column marks the anniversary that
 * readAnniversarySigned and readAnniversary return, and the zero-then-one update pair moves that
 * mark. Inserts, deletes and the object-based updates close the database after writing. Reads
 * leave it open, and readAllAnniversary returns its cursor still open for the caller to close.
 */
package com.talraro.lovedays;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class JCGSQLiteHelper extends SQLiteOpenHelper{
    /**
     * Raising this above 1 makes SQLiteOpenHelper run onUpgrade on an existing database, which
     * drops every table and the data in it.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "LoveDays.db";

    /**
     * Log tag used by the anniversary methods for their debug and verbose messages.
     */
    private static final String TAG = "LOVEDAYS";

    // List of tables.
    private static final String TABLE_SETTINGS = "settings";
    private static final String TABLE_ANNIVERSARY = "anniversary";
    private static final String TABLE_PEOPLE = "people";

    // All Keys settigs
    private static final String SETTINGS_COL_ID = "id";
    /**
     * These column names are shared by the CREATE statements, inserts, updates and reads, so a
     * rename here changes all of them at once. A database that already exists keeps its old column
     * until onUpgrade rebuilds the table.
     */
    private static final String SETTINGS_COL_BACKGROUND = "background";
    private static final String SETTINGS_COL_STARTC = "startcount";
    private static final String SETTINGS_COL_TYPEVIS = "typevisual";
    private static final String SETTINGS_COL_VISUALDDMMYY = "visddmmyy";
    private static final String SETTINGS_COL_NOTD = "notifday";
    private static final String SETTINGS_COL_NOTMONTH = "notifmonth";
    private static final String SETTINGS_COL_NOTHD = "notifhunyear";
    private static final String SETTINGS_COL_NOTY = "notifyear";
    private static final String SETTINGS_COL_FONTTYPE = "fonttype";
    private static final String SETTINGS_COL_FONTSIZE = "fontsize";
    private static final String SETTINGS_COL_FONTCOLT1 = "fontcolortxt1";
    private static final String SETTINGS_COL_FONTCOLT2 = "fontcolortxt2";
    private static final String SETTINGS_COL_FONTCOLN1 = "fontcolorname1";
    private static final String SETTINGS_COL_FONTCOLN2 = "fontcolorname2";
    private static final String SETTINGS_COL_BAR = "presbar";
    private static final String SETTINGS_COL_COLORBAR = "colorbar";

    //All Keys anniversary
    private static final String ANNIVERSARY_COL_ID = "id";
    /**
     * Stored as INTEGER: the reads select rows where it is 1, and updateAllAnniversaryZeroSigned
     * writes 0 to clear it.
     */
    private static final String ANNIVERSARY_COL_SIGNED = "signed";
    private static final String ANNIVERSARY_COL_NAME = "name";
    /**
     * Dates are kept as TEXT, so the equality test in readAnniversary and the sort in
     * readAllAnniversary compare strings, not calendar values.
     */
    private static final String ANNIVERSARY_COL_DATE = "date";
    private static final String ANNIVERSARY_COL_IMAGEH = "imageheart";
    private static final String ANNIVERSARY_COL_TEXT1 =  "text1";
    private static final String ANNIVERSARY_COL_TEXT2 =  "text2";

    //All Keys people
    private static final String PEOPLE_COL_ID = "id";
    private static final String PEOPLE_COL_NICKNAME1 = "nickname1";
    private static final String PEOPLE_COL_NICKNAME2 = "nickname2";
    private static final String PEOPLE_COL_IMAGE1 = "imageperson1";
    private static final String PEOPLE_COL_IMAGE2 = "imageperson2";
    private static final String PEOPLE_COL_AVATAR1 = "avatar1";
    private static final String PEOPLE_COL_AVATAR2 = "avatar2";

    // SETTINGS table settings Names
    private static final String[] COLUMNS_SETTINGS = { SETTINGS_COL_ID, SETTINGS_COL_BACKGROUND, SETTINGS_COL_STARTC,
            SETTINGS_COL_TYPEVIS, SETTINGS_COL_VISUALDDMMYY, SETTINGS_COL_NOTD,
            SETTINGS_COL_NOTMONTH, SETTINGS_COL_NOTHD, SETTINGS_COL_NOTY, SETTINGS_COL_FONTTYPE,
            SETTINGS_COL_FONTSIZE, SETTINGS_COL_FONTCOLT1, SETTINGS_COL_FONTCOLT2,
            SETTINGS_COL_FONTCOLN1, SETTINGS_COL_FONTCOLN2, SETTINGS_COL_BAR, SETTINGS_COL_COLORBAR};

    // ANNIVERSARY table settings Names
    private static final String[] COLUMNS_ANNIVERSARY = {ANNIVERSARY_COL_ID, ANNIVERSARY_COL_SIGNED, ANNIVERSARY_COL_NAME,
            ANNIVERSARY_COL_DATE, ANNIVERSARY_COL_IMAGEH, ANNIVERSARY_COL_TEXT1, ANNIVERSARY_COL_TEXT2};

    // PEOPLE table settings Names
    private static final String[] COLUMNS_PEOPLE = {PEOPLE_COL_ID, PEOPLE_COL_NICKNAME1, PEOPLE_COL_NICKNAME2,
            PEOPLE_COL_IMAGE1, PEOPLE_COL_IMAGE2, PEOPLE_COL_AVATAR1, PEOPLE_COL_AVATAR2};


    /**
     * The database file is not opened here. SQLiteOpenHelper opens or creates it on the first
     * getReadableDatabase or getWritableDatabase call, and runs onCreate only when the file is
     * new.
     */
    public JCGSQLiteHelper(Context context){
        super(context, DATABASE_NAME,null, DATABASE_VERSION);
    }
    /* CREATE TABLES*/
    @Override
    public void onCreate(SQLiteDatabase db) {

        // SETTINGS
        String CREATE_SETTINGS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SETTINGS + "( "
                + SETTINGS_COL_ID + " INTEGER PRIMARY KEY, " + SETTINGS_COL_BACKGROUND + " TEXT, " + SETTINGS_COL_STARTC + " INTEGER, "
                + SETTINGS_COL_TYPEVIS + " INTEGER, " + SETTINGS_COL_VISUALDDMMYY + " INTEGER, " + SETTINGS_COL_NOTD + " INTEGER, "
                + SETTINGS_COL_NOTMONTH + " INTEGER, " + SETTINGS_COL_NOTHD + " INTEGER, " + SETTINGS_COL_NOTY + " INTEGER, "
                + SETTINGS_COL_FONTTYPE + " INTEGER, " + SETTINGS_COL_FONTSIZE + " INTEGER, "
                + SETTINGS_COL_FONTCOLT1 + " INTEGER, " + SETTINGS_COL_FONTCOLT2 + " INTEGER, "
                + SETTINGS_COL_FONTCOLN1 + " INTEGER, " + SETTINGS_COL_FONTCOLN2 + " INTEGER, "
                + SETTINGS_COL_BAR + " INTEGER, " + SETTINGS_COL_COLORBAR + " INTEGER" + ")";
        // settings and people use a plain INTEGER PRIMARY KEY and every insert supplies the id, so
        // those rows sit at whatever id the caller gives. IF NOT EXISTS lets onUpgrade call
        // onCreate again safely after its drops.
        db.execSQL(CREATE_SETTINGS_TABLE);

        // ANNIVERSARY
        String CREATE_ANNIVERSARY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_ANNIVERSARY + "( "
                + ANNIVERSARY_COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ANNIVERSARY_COL_SIGNED + " INTEGER, "
                + ANNIVERSARY_COL_NAME + " TEXT, " + ANNIVERSARY_COL_DATE + " TEXT, " + ANNIVERSARY_COL_IMAGEH + " INTEGER, "
                + ANNIVERSARY_COL_TEXT1 + " TEXT, "
                + ANNIVERSARY_COL_TEXT2 + " TEXT)";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row when it assigns ids
        // itself. Inserts here pass the id explicitly.
        db.execSQL(CREATE_ANNIVERSARY_TABLE);


        // PEOPLE
        String CREATE_PEOPLE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PEOPLE + "( "
                + PEOPLE_COL_ID + " INTEGER PRIMARY KEY, " + PEOPLE_COL_NICKNAME1 + " TEXT, " + PEOPLE_COL_NICKNAME2 + " TEXT, "
                + PEOPLE_COL_IMAGE1 + " TEXT, " + PEOPLE_COL_IMAGE2 + " TEXT, " + PEOPLE_COL_AVATAR1 + " INTEGER, " + PEOPLE_COL_AVATAR2 + " INTEGER)";
        db.execSQL(CREATE_PEOPLE_TABLE);

    }

    /**
     * Drops all three tables and rebuilds them empty, so any version change discards saved
     * settings, people and anniversaries.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_SETTINGS);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_ANNIVERSARY);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_PEOPLE);
        onCreate(db);
    }

    /*INSERTS*/
    // ------
    /*INSERT SETTINGS*/
    public void insertSettings(Settings settings){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The id is taken from the object, so the settings row lives at whatever id the caller
        // uses here and later passes to readSettings.
        values.put(SETTINGS_COL_ID,settings.getId());
        values.put(SETTINGS_COL_BACKGROUND, settings.getBackground());
        values.put(SETTINGS_COL_STARTC, settings.getStartcount());
        values.put(SETTINGS_COL_TYPEVIS, settings.getTypeVisual());
        values.put(SETTINGS_COL_VISUALDDMMYY, settings.getVisddmmyy());
        values.put(SETTINGS_COL_NOTD, settings.getNotifday());
        values.put(SETTINGS_COL_NOTMONTH, settings.getNotifmonth());
        values.put(SETTINGS_COL_NOTHD, settings.getNotifhunyear());
        values.put(SETTINGS_COL_NOTY, settings.getNotifyear());
        values.put(SETTINGS_COL_FONTTYPE, settings.getFonttype());
        values.put(SETTINGS_COL_FONTSIZE, settings.getFontsize());
        values.put(SETTINGS_COL_FONTCOLT1, settings.getFontcolortxt1());
        values.put(SETTINGS_COL_FONTCOLT2, settings.getFontcolortxt2());
        values.put(SETTINGS_COL_FONTCOLN1, settings.getFontcolorname1());
        values.put(SETTINGS_COL_FONTCOLN2, settings.getFontcolorname2());
        values.put(SETTINGS_COL_BAR, settings.getPresbar());
        values.put(SETTINGS_COL_COLORBAR, settings.getColorbar());
        // If a row with this id already exists, SQLiteDatabase.insert reports the conflict by
        // returning -1 instead of throwing, and the stored row stays as it was. updateSettings is
        // the path for changing it.
        db.insert(TABLE_SETTINGS, null, values);
        db.close();
    }

    /*INSERT ANNIVERSARY*/
    public void insertAnniversary(Anniversary anniversary){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The object's own id is stored as given. A second anniversary with the same id cannot be
        // inserted; that insert returns -1 without an exception.
        values.put(ANNIVERSARY_COL_ID,anniversary.getId());
        values.put(ANNIVERSARY_COL_SIGNED, anniversary.getSigned());
        values.put(ANNIVERSARY_COL_NAME, anniversary.getName());
        values.put(ANNIVERSARY_COL_DATE, anniversary.getDate());
        values.put(ANNIVERSARY_COL_IMAGEH, anniversary.getimageheart());
        values.put(ANNIVERSARY_COL_TEXT1, anniversary.getText1());
        values.put(ANNIVERSARY_COL_TEXT2, anniversary.getText2());
        db.insert(TABLE_ANNIVERSARY, null ,values);
        db.close();
    }

    /*INSERT PEOPLE*/
    public void insertPeople(People people){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // As with settings, a people row with an id already present is not replaced by this
        // insert.
        values.put(PEOPLE_COL_ID, people.getId());
        values.put(PEOPLE_COL_NICKNAME1, people.getNickname1());
        values.put(PEOPLE_COL_NICKNAME2, people.getNickname2());
        values.put(PEOPLE_COL_IMAGE1, people.getImageperson1());
        values.put(PEOPLE_COL_IMAGE2, people.getImageperson2());
        values.put(PEOPLE_COL_AVATAR1, people.getAvatar1());
        values.put(PEOPLE_COL_AVATAR2, people.getAvatar2());
        db.insert(TABLE_PEOPLE, null, values);
        db.close();
    }

    // ------ READ -------
    /*READ SETTINGS*/
    public Settings readSettings(int id){
        SQLiteDatabase db = this.getReadableDatabase();

        // id is an int, so concatenating it into the SQL can only produce a number. An id with no
        // row simply yields an empty cursor.
        String selectQuery = "SELECT * FROM " + TABLE_SETTINGS + " WHERE " + SETTINGS_COL_ID + " = " + id;
        Cursor c = db.rawQuery(selectQuery, null);
        Settings settings = new Settings();
        // With no matching row or no cursor, the blank Settings built just above is returned.
        // Callers therefore always get an object, never null, with default field values.
        if( c == null || !c.moveToFirst() ){
            if( c != null ){
                c.close();
            }
            return settings;
        }
        // Columns are found by name, so their position in the table does not matter for reading.
        settings.setId(c.getInt(c.getColumnIndex(SETTINGS_COL_ID)));
        settings.setBackground(c.getString(c.getColumnIndex(SETTINGS_COL_BACKGROUND)));
        settings.setStartcount(c.getInt(c.getColumnIndex(SETTINGS_COL_STARTC)));
        settings.setTypevisual(c.getInt(c.getColumnIndex(SETTINGS_COL_TYPEVIS)));
        settings.setVisddmmyy(c.getInt(c.getColumnIndex(SETTINGS_COL_VISUALDDMMYY)));
        settings.setNotifday(c.getInt(c.getColumnIndex(SETTINGS_COL_NOTD)));
        settings.setNotifmonth(c.getInt(c.getColumnIndex(SETTINGS_COL_NOTMONTH)));
        settings.setNotifhunyear(c.getInt(c.getColumnIndex(SETTINGS_COL_NOTHD)));
        settings.setNotifyear(c.getInt(c.getColumnIndex(SETTINGS_COL_NOTY)));
        settings.setFonttype(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTTYPE)));
        settings.setFontsize(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTSIZE)));
        settings.setFontcolortxt1(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTCOLT1)));
        settings.setFontcolortxt2(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTCOLT2)));
        settings.setFontcolorname1(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTCOLN1)));
        settings.setFontcolorname2(c.getInt(c.getColumnIndex(SETTINGS_COL_FONTCOLN2)));
        settings.setPresbar(c.getInt(c.getColumnIndex(SETTINGS_COL_BAR)));
        settings.setColorbar(c.getInt(c.getColumnIndex(SETTINGS_COL_COLORBAR)));
        c.close();
        return settings;
    }
    /*READ PEOPLE*/
    public People readPeople(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_PEOPLE + " WHERE " + PEOPLE_COL_ID + " = " + id;
        Cursor c = db.rawQuery(selectQuery, null);
        People people = new People();
        // Same empty-result rule as readSettings: a new People with default fields, never null.
        if( c == null || !c.moveToFirst() ){
            if( c != null ){
                c.close();
            }
            return people;
        }
        people.setId(c.getInt(c.getColumnIndex(PEOPLE_COL_ID)));
        people.setNickname1(c.getString(c.getColumnIndex(PEOPLE_COL_NICKNAME1)));
        people.setNickname2(c.getString(c.getColumnIndex(PEOPLE_COL_NICKNAME2)));
        people.setImageperson1(c.getString(c.getColumnIndex(PEOPLE_COL_IMAGE1)));
        people.setImageperson2(c.getString(c.getColumnIndex(PEOPLE_COL_IMAGE2)));
        people.setAvatar1(c.getInt(c.getColumnIndex(PEOPLE_COL_AVATAR1)));
        people.setAvatar2(c.getInt(c.getColumnIndex(PEOPLE_COL_AVATAR2)));
        c.close();
        return people;
    }

    /*READ SIGNED ANNIVERSARY*/
    public Anniversary readAnniversarySigned(){
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no ORDER BY. If more than one row has signed = 1, SQLite decides which one
        // comes first, and only that one is read.
        String selectQuery = "SELECT * FROM " + TABLE_ANNIVERSARY + " WHERE " + ANNIVERSARY_COL_SIGNED + " = 1";
        Cursor c = db.rawQuery(selectQuery, null);
        Anniversary anniversary = new Anniversary();
            // The getCount check means an empty result skips the reads and returns the blank
            // Anniversary.
            if (null != c && c.getCount() > 0) {
                try {
                    // move cursor to first row
                    if (c.moveToFirst()) {
                        anniversary.setId(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_ID)));
                        anniversary.setSigned(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_SIGNED)));
                        anniversary.setName(c.getString(c.getColumnIndex(ANNIVERSARY_COL_NAME)));
                        anniversary.setDate(c.getString(c.getColumnIndex(ANNIVERSARY_COL_DATE)));
                        anniversary.setimageheart(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_IMAGEH)));
                        anniversary.setText1(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT1)));
                        anniversary.setText2(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT2)));
                    }
                }catch (SQLiteConstraintException e) {
                    Log.d(TAG, "failure: ", e);
                }
            }
            // The cursor is closed on every path, including when it held no rows.
            if (null != c) {
                c.close();
            }

        return anniversary;
    }
    /*READ ALL ANNIVERSARY*/
    public Cursor readAllAnniversary(){
        // Neither the cursor nor the database is closed here. The caller owns the returned cursor
        // and must close it, for example when an adapter replaces it.
        SQLiteDatabase db = this.getWritableDatabase();
        // rowid is aliased as _id because CursorAdapter requires a column with that name. Since id
        // is an INTEGER PRIMARY KEY, it is the same value as rowid. DESC on the TEXT date sorts by
        // string comparison.
        Cursor cursor = db.rawQuery("SELECT rowid _id,* FROM " + TABLE_ANNIVERSARY + " ORDER BY " + ANNIVERSARY_COL_DATE +  " DESC", null);
        return cursor;
    }

    /*READ MAX ID TABLE ANNIVERSARY*/
    public int maxAnniversaryId(){
        SQLiteDatabase db = this.getReadableDatabase();
        // An aggregate without GROUP BY always returns exactly one row. On an empty table that row
        // holds NULL for MAX(id).
        String selectQuery = "SELECT MAX(id) FROM " + TABLE_ANNIVERSARY;
        Cursor c = db.rawQuery(selectQuery, null);
        if( c != null ){
            // moveToFirst places the cursor on that single row so that column 0 can be read.
            c.moveToFirst();
        }
        int numMaxId = c.getInt(0);
        c.close();
        return numMaxId;
    }

    /*READ SIGNED ANNIVERSARY BY DATE*/
    public Anniversary readAnniversary(String date){
        SQLiteDatabase db = this.getReadableDatabase();
        // Both conditions must hold: the date text must match exactly and the row must be the
        // signed one. A signed anniversary on another date yields the blank object.
        String selectQuery = "SELECT * FROM " + TABLE_ANNIVERSARY + " WHERE " + ANNIVERSARY_COL_DATE + " = ?"
                                + " AND " + ANNIVERSARY_COL_SIGNED + "= 1";
        // String.valueOf turns a null date into the text "null", so a null argument searches for
        // that text rather than binding a null.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        Anniversary anniversary = new Anniversary();
        if (null != c && c.getCount() > 0) {
            try {
                // move cursor to first row
                if (c.moveToFirst()) {
                    anniversary.setId(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_ID)));
                    anniversary.setSigned(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_SIGNED)));
                    anniversary.setName(c.getString(c.getColumnIndex(ANNIVERSARY_COL_NAME)));
                    anniversary.setDate(c.getString(c.getColumnIndex(ANNIVERSARY_COL_DATE)));
                    anniversary.setimageheart(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_IMAGEH)));
                    anniversary.setText1(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT1)));
                    anniversary.setText2(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT2)));
                }
            }catch (SQLiteConstraintException e) {
            }
        }
        if (null != c) {
            c.close();
        }
        return anniversary;
    }

    /*READ ANNIVERSARY FROM ID*/
    public Anniversary readAnniversaryFromId(String idd){
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_ANNIVERSARY + " WHERE " + ANNIVERSARY_COL_ID + "= ?" ;
        // The id arrives as text but is compared with an INTEGER PRIMARY KEY, and SQLite applies
        // the column's numeric affinity to the bound value. So "7" matches the row with id 7,
        // while "x" matches nothing and the blank Anniversary is returned.
        Cursor c = db.rawQuery(selectQuery , new String[]{String.valueOf(idd)});
        Anniversary anniversary = new Anniversary();
        if (null != c && c.getCount() > 0) {
            try {
                // move cursor to first row
                if (c.moveToFirst()) {
                    anniversary.setId(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_ID)));
                    anniversary.setSigned(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_SIGNED)));
                    anniversary.setName(c.getString(c.getColumnIndex(ANNIVERSARY_COL_NAME)));
                    anniversary.setDate(c.getString(c.getColumnIndex(ANNIVERSARY_COL_DATE)));
                    anniversary.setimageheart(c.getInt(c.getColumnIndex(ANNIVERSARY_COL_IMAGEH)));
                    anniversary.setText1(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT1)));
                    anniversary.setText2(c.getString(c.getColumnIndex(ANNIVERSARY_COL_TEXT2)));
                }
            }catch (SQLiteConstraintException e) {
            }
        }
        if (null != c) {
            c.close();
        }
        return anniversary;
    }
    //---------
    // UPDATE
    //---------

    /* UPDATE SETTINGS*/
    public int updateSettings (Settings settings){
        // Every column is rewritten from the object, so fields the object still holds at defaults
        // overwrite the stored values.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(SETTINGS_COL_ID,settings.getId());
        values.put(SETTINGS_COL_BACKGROUND, settings.getBackground());
        values.put(SETTINGS_COL_STARTC, settings.getStartcount());
        values.put(SETTINGS_COL_TYPEVIS, settings.getTypeVisual());
        values.put(SETTINGS_COL_VISUALDDMMYY, settings.getVisddmmyy());
        values.put(SETTINGS_COL_NOTD, settings.getNotifday());
        values.put(SETTINGS_COL_NOTMONTH, settings.getNotifmonth());
        values.put(SETTINGS_COL_NOTHD, settings.getNotifhunyear());
        values.put(SETTINGS_COL_NOTY, settings.getNotifyear());
        values.put(SETTINGS_COL_FONTTYPE, settings.getFonttype());
        values.put(SETTINGS_COL_FONTSIZE, settings.getFontsize());
        values.put(SETTINGS_COL_FONTCOLT1, settings.getFontcolortxt1());
        values.put(SETTINGS_COL_FONTCOLT2, settings.getFontcolortxt2());
        values.put(SETTINGS_COL_FONTCOLN1, settings.getFontcolorname1());
        values.put(SETTINGS_COL_FONTCOLN2, settings.getFontcolorname2());
        values.put(SETTINGS_COL_BAR, settings.getPresbar());
        values.put(SETTINGS_COL_COLORBAR, settings.getColorbar());

        // Returns the number of rows changed: 1 when the id exists, and 0 when it does not or when
        // a constraint exception is caught.
        int i = 0;
        try {
            i = db.update(TABLE_SETTINGS,
                    values,
                    SETTINGS_COL_ID + " = ?",
                    new String[] {String.valueOf(settings.getId())});
            db.close();
        } catch (SQLiteConstraintException e){
                i = 0;
            }
        return i;
    }
    /* UPDATE ANNIVERSARY*/
    public int updateAnniversary(Anniversary anniversary){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ANNIVERSARY_COL_ID,anniversary.getId());
        values.put(ANNIVERSARY_COL_SIGNED, anniversary.getSigned());
        values.put(ANNIVERSARY_COL_NAME, anniversary.getName());
        values.put(ANNIVERSARY_COL_DATE, anniversary.getDate());
        values.put(ANNIVERSARY_COL_IMAGEH, anniversary.getimageheart());
        values.put(ANNIVERSARY_COL_TEXT1, anniversary.getText1());
        values.put(ANNIVERSARY_COL_TEXT2, anniversary.getText2());

        int i = 0;
        try {
             // Rows are chosen by signed = 1, not by the object's id, so the values replace
             // whichever anniversary is marked, including its id column. If two rows were marked,
             // both would get the same id and break the primary key. The update would then throw,
             // and 0 is returned.
             i = db.update(TABLE_ANNIVERSARY,
                     values,
                     ANNIVERSARY_COL_SIGNED + " = ?",
                     new String[] {String.valueOf(1)});
            db.close();
            Log.v(TAG, "OK UPDATE: " + i);
        }catch (SQLiteConstraintException e){
            Log.d(TAG, "failure to insert word: ", e);
            i = 0;
        }

        return i;
    }

    /*UPDATE ALL ANNIVERSARY SET SIGNED=0*/
    public void updateAllAnniversaryZeroSigned(){
        // Clears the mark on every anniversary. Calling this before updateAnniversaryOneSigned
        // leaves exactly one row with signed = 1 when that id exists, and none when it does not.
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            Cursor c = db.rawQuery("UPDATE " + TABLE_ANNIVERSARY + " SET signed = 0", null);
            // rawQuery only prepares the UPDATE; moving the cursor is what runs it. That is why
            // moveToFirst is called even though no rows come back.
            c.moveToFirst();
            c.close();
        }catch (SQLiteConstraintException e){
            Log.d(TAG, "failure to UPDATE: ", e);
        }
    }

    /*UPDATE ONE ANNIVERSARY SET SIGNED = 1*/
    public void updateAnniversaryOneSigned(String idx){
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            // Marks only the row with this id and leaves other flags as they are, so clearing them
            // first is what keeps the mark unique. As in readAnniversaryFromId, the text id is
            // matched numerically.
            Cursor c = db.rawQuery("UPDATE " + TABLE_ANNIVERSARY + " SET signed = 1 WHERE " + ANNIVERSARY_COL_ID + " = ?", new String[] {String.valueOf(idx)});
            // This cursor move is again the step that executes the UPDATE.
            c.moveToFirst();
            c.close();
        }catch (SQLiteConstraintException e){
            Log.d(TAG, "failure to UPDATE: ", e);
        }
    }
    /*UPDATE PEOPLE*/
    public int updatePeople (People people){
        // Same pattern as updateSettings: matched by the object's id, returning the rows changed,
        // or 0 after a constraint exception.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(PEOPLE_COL_ID,people.getId());
        values.put(PEOPLE_COL_NICKNAME1, people.getNickname1());
        values.put(PEOPLE_COL_NICKNAME2, people.getNickname2());
        values.put(PEOPLE_COL_IMAGE1, people.getImageperson1());
        values.put(PEOPLE_COL_IMAGE2, people.getImageperson2());
        values.put(PEOPLE_COL_AVATAR1, people.getAvatar1());
        values.put(PEOPLE_COL_AVATAR2, people.getAvatar2());

        int i = 0;
        try {
            i = db.update(TABLE_PEOPLE,
                    values,
                    PEOPLE_COL_ID + " = ?",
                    new String[] {String.valueOf(people.getId())});
            db.close();

        } catch (SQLiteConstraintException e){
            i = 0;
        }
        return i;
    }
    // DELETE

    /*Delete SETTINGS*/
    public void deleteSettings (Settings settings){
        // Only the passed object's id is used. Deleting an id that is not stored changes nothing
        // and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SETTINGS,
                SETTINGS_COL_ID + " = ?",
                new String[] {String.valueOf(settings.getId())});
        db.close();
    }
    /*Delete PEOPLE*/
    public void deletePeople (People people){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PEOPLE,
                PEOPLE_COL_ID + " = ?",
                new String[] {String.valueOf(people.getId())});
        db.close();
    }
    /* DELETE ANNIVERSARY */
    public void deleteAnniversary (Anniversary anniversary){
        // After this delete, AUTOINCREMENT will not reuse the id when SQLite assigns ids itself,
        // though an insert that passes the id explicitly still can.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ANNIVERSARY,
                ANNIVERSARY_COL_ID + " = ?",
                new String[] {String.valueOf(anniversary.getId())});
        db.close();
    }

}
