// Stand-in for the EasyDB SQLite table helper (not served by any registry), under the short build
// names the watch-list stores use: one table in its own database file, with an ID key and the
// columns its callers declare in e; rows are added, deleted, listed and searched in SQLite.
package j.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class b_2 extends SQLiteOpenHelper {

    public String c_4;
    public ArrayList<a_2> e = new ArrayList<>();
    public SQLiteDatabase f;
    public boolean h;
    private ContentValues row = new ContentValues();

    private b_2(Context context, String fileName) {
        super(context, fileName, null, 1);
    }

    public static b_2 a(Context context, String dbName) {
        return new b_2(context, dbName.replace(" ", "_") + ".db");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public b_2 b(String table) {
        c_4 = table.replace(" ", "_");
        return this;
    }

    public void e() {
        g();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c_4 + " (ID INTEGER PRIMARY KEY AUTOINCREMENT");
        for (a_2 column : e)
            sql.append(", ").append(column.a).append(' ').append(column.type);
        f.execSQL(sql.append(')').toString());
    }

    public void g() {
        f = getWritableDatabase();
        h = true;
    }

    public b_2 a(String column, String value) {
        g();
        row.put(column.replace(" ", "_"), value);
        return this;
    }

    public boolean c() {
        g();
        long id = f.insert(c_4, null, row);
        row = new ContentValues();
        return id != -1;
    }

    public boolean a(int columnNumber, String value) {
        g();
        return f.delete(c_4, column(columnNumber) + " = ?", new String[]{value}) > 0;
    }

    public Cursor f() {
        g();
        return f.query(c_4, null, null, null, null, null, null);
    }

    public Cursor a(int columnNumber, String value, int limit) {
        g();
        Cursor cursor = f.query(c_4, null, column(columnNumber) + " = ?", new String[]{value}, null, null, null, limit < 0 ? null : String.valueOf(limit));
        if (cursor.getCount() > 0)
            return cursor;
        cursor.close();
        return null;
    }

    private String column(int columnNumber) {
        return columnNumber == 0 ? "ID" : e.get(columnNumber - 1).a;
    }
}
