/*
 * Stores lite-app entries in one SQLite table and maps its rows to and from StoreEntry objects.
 * Each method lazily opens and caches either a readable or a writable database handle, and reopens
 * it when the cached one is null or closed. Reads return all rows ordered by priority, or the
 * single row for a relationId. Writes delete by relationId, rewrite every row's priority through a
 * CASE expression, or refresh the display fields of existing rows. Because relationId is unique,
 * lookups and deletes by relationId match at most one row.
 */
package helium.liteapps.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import helium.liteapps.network.model.StoreEntry;

import java.util.ArrayList;

public final class LiteAppsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Cached handles shared by all read and write methods; each method checks and refreshes its
     * own handle before use instead of opening one per call.
     */
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public LiteAppsDatabaseHelper(Context context) {
        // The database file is named "helium" at schema version 1; passing null for the cursor
        // factory uses the default cursor.
        super(context, "helium", null, 1);
    }

    // defines what a new database will look like
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on relationId makes a second row with the same relationId fail to
        // insert, so getLiteAppByRelationId and deleteByRelationId see at most one matching row.
        db.execSQL("CREATE TABLE liteapps(id INTEGER PRIMARY KEY,"
                + "storeId INTEGER,relationId INTEGER,redirectId"
                + " INTEGER,icon TEXT,colorCode TEXT,name"
                + " TEXT,url TEXT,country TEXT,tags"
                + " TEXT,priority INTEGER,CONSTRAINT relationId UNIQUE (relationId))");
        // The relationId and priority indexes back the WHERE relationId lookups and the ORDER BY
        // priority read below.
        db.execSQL("CREATE INDEX relationId ON liteapps(relationId)");
        db.execSQL("CREATE INDEX country ON liteapps(country)");
        db.execSQL("CREATE INDEX priority ON liteapps(priority)");
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public final ArrayList<StoreEntry> getAllLiteApps() {
        ArrayList<StoreEntry> apps = new ArrayList<>();

        if (readableDb == null || !readableDb.isOpen()) {
            readableDb = this.getReadableDatabase();
        }

        // Ascending priority returns rows in the order saved by updatePriorities; rows with a NULL
        // priority sort before all numbered ones in SQLite.
        Cursor res =  readableDb.rawQuery("SELECT * FROM liteapps ORDER BY priority ASC", null);

        // On an empty table moveToFirst returns false and the method returns an empty list, never
        // null.
        if (res.moveToFirst()) {
            while (!res.isAfterLast()) {
                StoreEntry entry = new StoreEntry();
                entry.storeId = res.getInt(res.getColumnIndex("storeId"));
                entry.relationId = res.getInt(res.getColumnIndex("relationId"));
                entry.redirectId = res.getInt(res.getColumnIndex("redirectId"));
                entry.icon = res.getString(res.getColumnIndex("icon"));
                entry.colorCode = res.getString(res.getColumnIndex("colorCode"));
                entry.name = res.getString(res.getColumnIndex("name"));
                entry.url = res.getString(res.getColumnIndex("url"));
                entry.countryCode = res.getString(res.getColumnIndex("country"));
                entry.tags = res.getString(res.getColumnIndex("tags"));
                entry.priority = res.getInt(res.getColumnIndex("priority"));
                apps.add(entry);
                res.moveToNext();
            }
        }

        res.close();
        return apps;
    }

    public final StoreEntry getLiteAppByRelationId(int id) {
        StoreEntry entry = null;

        if (readableDb == null || !readableDb.isOpen()) {
            readableDb = this.getReadableDatabase();
        }

        // The int id is written straight into the SQL text, e.g. id 42 gives "... WHERE relationId
        // = 42".
        Cursor res =  readableDb.rawQuery("SELECT * FROM liteapps WHERE relationId = " + id, null);

        // With no matching row, entry stays null, so callers get null rather than an empty
        // StoreEntry.
        if (res.moveToFirst()) {
            entry = new StoreEntry();
            entry.storeId = res.getInt(res.getColumnIndex("storeId"));
            entry.relationId = res.getInt(res.getColumnIndex("relationId"));
            entry.redirectId = res.getInt(res.getColumnIndex("redirectId"));
            entry.icon = res.getString(res.getColumnIndex("icon"));
            entry.colorCode = res.getString(res.getColumnIndex("colorCode"));
            entry.name = res.getString(res.getColumnIndex("name"));
            entry.url = res.getString(res.getColumnIndex("url"));
            entry.countryCode = res.getString(res.getColumnIndex("country"));
            entry.tags = res.getString(res.getColumnIndex("tags"));
            entry.priority = res.getInt(res.getColumnIndex("priority"));
        }

        res.close();
        return entry;
    }

    public final void deleteByRelationId(int id) {
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = this.getWritableDatabase();
        }

        writableDb.execSQL("DELETE FROM liteapps WHERE relationId = " + id);
    }

    /**
     * whenClauses must be a run of "WHEN relationId THEN priority" clauses, as built by
     * MyAppsFragment.saveOrder. The CASE has no ELSE, so a row whose relationId matches no clause
     * gets a NULL priority.
     */
    public final void updatePriorities(String whenClauses) {
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = this.getWritableDatabase();
        }

        // For whenClauses "WHEN 7 THEN 1 WHEN 3 THEN 2" this runs "UPDATE liteapps SET priority =
        // CASE relationId WHEN 7 THEN 1 WHEN 3 THEN 2 END"; there is no WHERE, so every row is
        // rewritten. An empty string leaves a CASE with no WHEN, which SQLite rejects with an
        // SQLException.
        String query = "UPDATE liteapps SET priority = CASE relationId" + " " + whenClauses + " END";
        writableDb.execSQL(query);
    }

    /**
     * Only refreshes rows that already exist: an entry whose relationId has no row matches nothing
     * and is skipped. storeId, country and priority are left as stored, so the user's saved order
     * survives a refresh.
     */
    public final void updateApps(ArrayList<StoreEntry> apps) {
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = this.getWritableDatabase();
        }

        for (StoreEntry app : apps) {
            String query = "UPDATE liteapps SET "
                    + "redirectId = ?,"
                    + "icon = ?,"
                    + "colorCode = ?,"
                    + "name = ?,"
                    + "url = ?,"
                    + "tags = ?"
                    + " WHERE relationId = ?";
            // Bound values must follow the placeholder order, with relationId last because it
            // fills the WHERE clause; each entry runs as its own statement.
            writableDb.execSQL(query, new Object[]{app.redirectId, app.icon, app.colorCode, app.name,
                    app.url, app.tags, app.relationId});
        }
    }
}
