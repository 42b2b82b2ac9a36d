/*
 * Manages a single SQLiteOpenHelper over a prebuilt SQLite file kept in a WMS folder under the
 * app's internal files directory. getInstance must come first: it sets the static path and creates
 * the shared helper, which the open methods use. onCreateDataBase copies the asset file of the
 * same name into place when it cannot be opened there and reports the file's size. Inserts and
 * queries go through a counted open that creates a handle once and reuses it, while updates take
 * the helper's writable database directly. Failures in these methods go to ThroughException and
 * come back as -1 or as empty results.
 */
package com.ixsanor.ugd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.ixsanor.ugd.fcm.NotificationVO;
import com.ixsanor.ugd.utils.CommonUtils;
import com.ixsanor.ugd.utils.ThroughException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * Process-wide instance created by getInstance; the open methods reach the database through
     * it, so they throw if getInstance has not run.
     */
    private static DBHandler helper;
    private SQLiteDatabase myDataBase;
    private final Context myContext;
    /**
     * Filled in by getInstance before the first instance is built, because the constructor joins
     * it with DB_NAME to form the file path.
     */
    private static String DB_PATH = "";
    private static String DB_NAME = "wms.sqlite";
    /**
     * Counts open requests; only the request that takes it to 1 actually opens a handle.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private static String TAG = DBHandler.class.getSimpleName();

    public DBHandler(Context context) {
        // Passes schema version 4; onCreate and onUpgrade are empty, so the tables come only from
        // the copied asset file.
        super(context, DB_PATH + DB_NAME, null, 4);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase openDatabaseWriteable() {
        // The first call opens the handle. Later calls reuse it, unless it has been closed, in
        // which case it is reopened and the counter goes up twice, e.g. from 2 to 4.
        if (mOpenCounter.incrementAndGet() == 1)
            myDataBase = helper.getWritableDatabase();
        else if (myDataBase != null && !myDataBase.isOpen()) {
            myDataBase = helper.getWritableDatabase();
            mOpenCounter.incrementAndGet();
        }
        return myDataBase;
    }

    public synchronized SQLiteDatabase openDatabaseReadable() {
        // After the first call, this returns the cached handle without checking whether it is
        // still open.
        if (mOpenCounter.incrementAndGet() == 1)
            myDataBase = helper.getReadableDatabase();
        return myDataBase;
    }

    /**
     * Synchronized so that two threads cannot both build the helper; the context passed on later
     * calls is ignored.
     */
    public synchronized static DBHandler getInstance(Context context) {
        if (helper == null) {
            DB_PATH = hideFile(context);
            DB_PATH = DB_PATH + "/";
            helper = new DBHandler(context);
        }
        return helper;
    }

    // Copies the bundled database if it is missing; returns its size in KB
    public int onCreateDataBase() throws IOException {
        int file_size;
        boolean dbExist = checkDatabase();
        if (dbExist) {
            File file_path = new File(DB_PATH + DB_NAME);
            // Integer division rounds down, e.g. a file of 5000 bytes reports 4.
            file_size = Integer.parseInt(String.valueOf(file_path.length() / 1024));
        } else {
            // Opening through the helper first creates an empty database file at the path, and
            // copyDataBase then overwrites it with the asset.
            this.getReadableDatabase();
            try {
                copyDataBase();
                File file_path = new File(DB_PATH + DB_NAME);
                file_size = Integer.parseInt(String.valueOf(file_path.length() / 1024));
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an Error, so callers do not receive
                // it as an IOException.
                throw new Error("Error copying database");
            }
        }
        return file_size;
    }

    /**
     * Treats the file as present only if it opens read-write; any exception counts as missing, and
     * a successful handle is closed at once.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            // database doesn't exist yet.
        }
        if (checkDB != null)
            checkDB.close();
        return checkDB != null ? true : false;
    }

    /**
     * Removes only the file; the shared helper, the cached handle and the counter are left as they
     * are.
     */
    public boolean deleteDatabase() {
        String myPath = DB_PATH + DB_NAME;
        File file = new File(myPath);
        boolean delete = file.delete();
        return delete;
    }

    private void copyDataBase() throws IOException {
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        // Open your local db as the input stream
        // Open the empty db as the output stream
        // Closing the streams, on error too
        try (InputStream myInput = myContext.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            // Transfer bytes from input file to output file
            byte[] buffer = new byte[1024];
            // Copies the asset in 1 KB chunks; read returns -1 at the end, which stops the loop.
            int length;
            while ((length = myInput.read(buffer)) > 0)
                myOutput.write(buffer, 0, length);
            myOutput.flush();
        }
    }

    // Opening DATABASE
    public void openDataBase() throws SQLException {
        // Opens the file directly, outside the helper and the counter, and replaces the cached
        // handle.
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public SQLiteDatabase getMyWritableDatabase() {
        // Reopens through the helper when no handle is cached or the cached one has been closed.
        if ((myDataBase == null) || (!myDataBase.isOpen()))
            myDataBase = this.getWritableDatabase();
        return myDataBase;
    }

    public static String hideFile(Context context) {
        File dataDirectory = null;
        String filePath;
        // Both branches give the same WMS folder under the internal files directory, whatever the
        // SDK version.
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.M)
            dataDirectory = new File(context.getFilesDir(), "WMS");
        else
            dataDirectory = new File(context.getFilesDir(), "WMS");
        if (!dataDirectory.exists()) {
            // mkdir creates only the last folder, and its result is not checked; the path is
            // returned either way.
            dataDirectory.mkdir();
            filePath = dataDirectory.getPath();
        } else
            filePath = dataDirectory.getPath();

        return filePath;
    }

    public Long insertData(String Table_name, ContentValues cv) {
        Log.i(TAG, "Database tableName:" + Table_name);
        Log.i(TAG, "Database cv:" + cv);
        long last_insert_id = -1;
        try {
            // insertOrThrow throws on failure, which is caught below, so the result is either the
            // new row id or -1.
            last_insert_id = openDatabaseWriteable().insertOrThrow(Table_name, null, cv);
        } catch (SQLException e) {
            ThroughException.showException(e);
        }
        return last_insert_id;
    }

    public int updateTable(String Table_name, ContentValues values, String where_class) {
        int update = -1;
        try {
            // The where clause is used as given, with no bound arguments; the result is the number
            // of rows changed, or -1 on error.
            update = getWritableDatabase().update(Table_name, values, where_class, null);
        } catch (Exception e) {
            ThroughException.showException(e);
        }
        return update;
    }

    /**
     * Expects the query to return the id in column 0 and the name in column 1, and maps each name
     * to its id.
     */
    public LinkedHashMap<String, Integer> getLocations(String Query) {
        LinkedHashMap<String, Integer> location_names = new LinkedHashMap<String, Integer>();
        Cursor locations;
        try {
            locations = openDatabaseWriteable().rawQuery(Query, null);
            if (locations != null) {
                // A new cursor's moveToNext moves to the first row, so an empty result leaves the
                // map empty.
                if (locations.moveToNext()) {
                    do {
                        // A repeated name keeps its first position in the LinkedHashMap but takes
                        // the id of the last row with that name.
                        location_names.put(locations.getString(1), locations.getInt(0));
                    } while (locations.moveToNext());
                }
                locations.close();
            }
        } catch (Exception e) {
            ThroughException.showException(e);
        }
        return location_names;
    }

    public ArrayList<NotificationVO> getNotifications(int type) {

        ArrayList<NotificationVO> notifications = new ArrayList<NotificationVO>();
        Cursor locations;
        try {
            SQLiteDatabase sqLiteDatabase = openDatabaseWriteable();
            // The type is concatenated into the SQL as an int; the ids in columns 0 and 3 are read
            // with getInt and widened to long.
            locations = sqLiteDatabase.rawQuery("SELECT notificationId, notification_title, alertMessage, userid, userName, mainWorkName, workZoneName, time" +
                    " FROM Allerts Where alertType = " + type, null);
            if (locations != null) {
                if (locations.moveToNext()) {
                    do {
                        NotificationVO mNotificationVO = new NotificationVO();
                        mNotificationVO.setNotificationId((long) locations.getInt(0));
                        mNotificationVO.setNotificationTitle(locations.getString(1));
                        mNotificationVO.setAlertMessage(locations.getString(2));
                        mNotificationVO.setUserId((long) locations.getInt(3));
                        mNotificationVO.setUserName(locations.getString(4));
                        mNotificationVO.setMainWorkName(locations.getString(5));
                        mNotificationVO.setWorkZoneName(locations.getString(6));
                        Log.e("==============", "=====timeeeeeeeee====" + locations.getString(7));
                        mNotificationVO.setDate(locations.getString(7));
                        notifications.add(mNotificationVO);
                    } while (locations.moveToNext());
                }
                locations.close();
            }
        } catch (Exception e) {
            ThroughException.showException(e);
        }
        return notifications;
    }

}
