/*
 * Gives the screens read access to a prebuilt SQLite file shipped in the app's assets. The
 * constructors build the target path from the given directory plus /English.db. prepare_database
 * then copies the asset sqlite/English.db to that path, and each get_ method opens the copy
 * read-only, reads one column of one table and closes it again. Each topic table is read twice,
 * once for its right column and once for its wrong one, and the caller pairs the two lists by
 * index. The SQLiteOpenHelper callbacks do no schema work, since the query methods open the file
 * by path themselves.
 */
package com.sydalin.englishsentencesmistakes;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class  DataBaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DB_helper";

    /**
     * Full path of the working copy: a directory of /x/files gives /x/files/English.db. The copy,
     * the existence check, the delete and every query all use it.
     */
    private String PathToSaveDBFile;

    public int list_position;
    /**
     * Passed to SQLiteOpenHelper only; the query methods open the file directly, so changing it
     * does not affect them.
     */
    private static final int DB_VERSION = 5;
    private final Context myContext;
    private static final String DB_NAME="English.db";

    /**
     * Stored by the four-argument constructor; nothing in this class reads them.
     */
    String fragment_list_item,context_list_item;



    /**
     * Builds the file path only; no database is opened or copied here.
     */
    public DataBaseHelper(Context context, String PathToSaveDBFile) {
        super(context,DB_NAME,null,DB_VERSION);
        this.myContext=context;
        StringBuffer pathBuff = new StringBuffer(PathToSaveDBFile)
                .append("/")
                .append(DB_NAME);
        this.PathToSaveDBFile = pathBuff.toString();
    }

    public DataBaseHelper(Context context, String PathToSaveDBFile,String fragment_list_item,String context_list_item) {
        super(context,DB_NAME,null,DB_VERSION);
        this.myContext=context;
        this.fragment_list_item=fragment_list_item;
        this.context_list_item=context_list_item;
        StringBuffer pathBuff = new StringBuffer(PathToSaveDBFile)
                .append("/")
                .append(DB_NAME);
        this.PathToSaveDBFile = pathBuff.toString();
    }

    /**
     * Must run before any query so the working copy exists. A copy failure is logged rather than
     * thrown, so the caller goes on to its queries even when the copy did not happen.
     */
    public void prepare_database() throws IOException {

        boolean dbExist = check_DB();

        if(dbExist){
            // the bundled database is copied again even when a copy exists
            Log.d(TAG,"DataBase Exist");
            try {

                copy_DB();

            }catch (IOException e){
                Log.e(TAG,e.getMessage());
            }

        }else {
            try {
                copy_DB();

            }catch (IOException e){
                Log.e(TAG,e.getMessage());
            }
        }
    }


    /**
     * Streams the asset into the target path in 1024-byte chunks. FileOutputStream truncates any
     * existing file first, so the result is always a fresh copy of the asset and any change made
     * to the old file is lost.
     */
    public void copy_DB() throws IOException {


        OutputStream myOutput = new FileOutputStream(PathToSaveDBFile);
        InputStream myInput = myContext.getAssets().open("sqlite/"+DB_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    /**
     * Removes the working copy if the file exists, so a later prepare_database takes its not-exist
     * branch.
     */
    public void delete_db() {
        try {
            File db_file = new File(PathToSaveDBFile);
            if(db_file.exists()) {
                db_file.delete();
                Log.d(TAG, "old database deleted");
            }
        }catch (SQLException sq_Ex){
            Log.d(TAG,sq_Ex.getMessage());
        }
    }
    /**
     * Reports only whether a file exists at the path, not whether it is a readable database.
     */
    public boolean check_DB(){

        boolean checkDB = false;

        try{
            File dbFile = new File(PathToSaveDBFile);
            checkDB = dbFile.exists();
        }catch (SQLException sqlE){
            Log.d(TAG,sqlE.getMessage());
        }
        return checkDB;
    }

    /**
     * Only logs; the tables come from the copied asset, not from here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        Log.d(TAG,"onCreate");
    }

    /**
     * Empty, so raising DB_VERSION runs no migration through the helper.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reads the right column of general. The text goes into the wrong field through setWrong, so
     * callers read it back with getWrong. There is no ORDER BY, so pairing with get_general_wrong
     * rests on both scans returning the rows in the same order.
     */
    public List<Data_get_set> get_general(){

        // Opened per call and closed before returning, so no connection is held between queries; a
        // missing file or table throws SQLiteException here or at rawQuery.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM general",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of general; callers expect the same entry count and order as get_general.
     */
    public List<Data_get_set> get_general_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM general",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Same pattern for meetings: the right column, one Data_get_set per row, with the text held in
     * wrong.
     */
    public List<Data_get_set> get_meeting(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM meetings",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of meetings; the Meeting screen aligns it with get_meeting by index.
     */
    public List<Data_get_set> get_meeting_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM meetings",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Right column of interview; the Interview screen passes it on as the correct array.
     */
    public List<Data_get_set> get_interview(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM interview",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of interview; it needs at least as many entries as get_interview, since the
     * adapter indexes both by the same row position.
     */
    public List<Data_get_set> get_interview_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM interview",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Right column of vowels, built like the other right-column reads.
     */
    public List<Data_get_set> get_vowels(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM vowels",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of vowels; the list has one entry per table row and is empty when the table has
     * none.
     */
    public List<Data_get_set> get_vowels_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM vowels",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Right column of articles, read by the Article screen.
     */
    public List<Data_get_set> get_article(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM articles",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of articles, paired with get_article by index.
     */
    public List<Data_get_set> get_article_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM articles",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Right column of writing, with the text stored through setWrong like the other reads.
     */
    public List<Data_get_set> get_writing(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT right FROM writing",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

    /**
     * Wrong column of writing; it must match get_writing in count and order for index pairing to
     * hold.
     */
    public List<Data_get_set> get_writing_wrong(){

        SQLiteDatabase db = SQLiteDatabase.openDatabase(PathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

        Cursor cursor = db.rawQuery("SELECT wrong FROM writing",null);
        List<Data_get_set> storage_location = new ArrayList<>();
        while(cursor.moveToNext()){
            Data_get_set ge = new Data_get_set();
            ge.setWrong(cursor.getString(0));
            storage_location.add(ge);
        }
        cursor.close();
        db.close();
        return storage_location;

    }

}
