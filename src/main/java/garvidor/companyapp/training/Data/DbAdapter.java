package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the files it has downloaded, each by its server path with the name of its copy.
 */
public class DbAdapter {
    private final Helper helper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new Helper(context);
    }

    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        helper.close();
    }

    /** Notes the copy of a downloaded file. */
    public void INSERT_File(String path, String name) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("name", name);
        db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Forgets the copy of the file with the server path, once it is deleted. */
    public void DELETE_BYID_File(String path) {
        db.delete("files", "path = ?", new String[]{path});
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "training.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE files (path TEXT PRIMARY KEY, name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
