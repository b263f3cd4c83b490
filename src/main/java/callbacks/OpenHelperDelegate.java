/*
 * Room calls these hooks while opening the database file. createAllTables builds a new file,
 * dropAllTables serves a destructive migration, onValidateSchema compares the real table with the
 * entity's shape, and onOpen runs once the file is usable. The SQL in createAllTables and the
 * columns in onValidateSchema describe the same table, so a change to one has to be made in the
 * other as well.
 */
package callbacks;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanvitor.taldano.db.MeasurementsRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open-helper delegate for schema version 1: it creates, drops, checks and opens
 * measurements_tbl. The identity hash written here must stay equal to the one in
 * MeasurementsRoomDatabase_Impl.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final MeasurementsRoomDatabase_Impl database;
    public final int kind;

    public OpenHelperDelegate(MeasurementsRoomDatabase_Impl database, int version, int kind) {
        // Room's Delegate keeps this version and compares it with the version stored in the file
        // to decide whether to create or migrate.
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // These names, types and NOT NULL flags must match the columns built in onValidateSchema,
        // or a freshly created file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `measurements_tbl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `measurement` REAL NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room checks the hash stored in row 42 when it opens the file, so it can detect a schema
        // changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33ef60fdf7fdc78520ff7f8fd64ee572')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity table is dropped here. createAllTables rebuilds it afterwards, and its
        // INSERT OR REPLACE rewrites the master row.
        db.execSQL("DROP TABLE IF EXISTS `measurements_tbl`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened database to the database class so that it can finish its own open work.
        database.onOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers before a migration runs. This schema defines no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        // The arguments are name, SQL type, not-null, primary-key position (1 for id, 0 for the
        // other columns), default value and origin.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("measurement", new TableInfo.Column("measurement", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty, so the table must have neither.
        TableInfo expected = new TableInfo("measurements_tbl", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.read(db, "measurements_tbl");
        // On a mismatch Room refuses to open the database and reports this message, which shows
        // both the expected and the found shape.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "measurements_tbl(com.lanvitor.taldano.data.Measurement).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
