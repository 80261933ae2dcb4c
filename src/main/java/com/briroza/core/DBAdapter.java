/*
 * Wraps an SQLite database that holds a single key/value setting table, which the helper creates
 * on first open. Call open() before getSettingValue or insertNewSettingKey, since both use the db
 * field it sets, and call close() when done.
 */
package com.briroza.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
    public static final String KEY_KEY = "key";
    public static final String KEY_VALUE = "value";
    public static final String tag = "DBAdapter";

    private static final String DATABASE_NAME = "CoreDB";
    private static final String TABLE_SETTING = "setting";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created as Setting but queried as setting; SQLite table names ignore case, so both names
     * refer to one table.
     */
    private static final String DATABASE_CREATE =
            "CREATE TABLE Setting (key TEXT PRIMARY KEY  NOT NULL  UNIQUE , value TEXT NOT NULL)";

    private final Context context;

    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context)
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
        }
    }

    public DBAdapter(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    public void close()
    {
        DBHelper.close();
    }

    public DBAdapter open()
    {
        db = DBHelper.getWritableDatabase();
        return this;
    }
    
    public Cursor getSettingValue(String key)
    {
    		String where = "key=?";
        Cursor cursor = db.query(true, TABLE_SETTING, new String[]
        		{
        			KEY_VALUE
        		}, where, new String[]
        		{
        			key
        		}, null, null, null, null);
        // On an unknown key moveToFirst returns false and leaves a cursor with no row, so callers
        // must check the count before reading.
        if (cursor != null) {
            cursor.moveToFirst();
        }
        
        return cursor;
    }
    
    public long insertNewSettingKey(String key, String value)
    {
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_KEY, key);
        initialValues.put(KEY_VALUE, value);
        
    		// Returns the new row id, or -1 when the insert fails, such as for a key that already
    		// exists under the primary key.
    		return db.insert(TABLE_SETTING, null, initialValues);
    }
}
