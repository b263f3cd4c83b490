/*
 * Concrete Room database over the single measurements_tbl table. Room uses createOpenHelper to
 * build the SQLite helper and createInvalidationTracker to watch that table, and onOpen stores the
 * opened database and starts tracking. measurementsDao builds one DAO bound to this database on
 * first use. clearAllTables empties the table inside a transaction, off the main thread.
 */
package com.lanvitor.taldano.db;

import android.content.Context;

import callbacks.OpenHelperDelegate;

import checks.Intrinsics;

import data.MeasurementsDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MeasurementsRoomDatabase_Impl extends MeasurementsRoomDatabase {
    public volatile MeasurementsDao _measurementsDao;

    // Creates the DAO once, using double-checked locking.
    @Override
    public final MeasurementsDao measurementsDao() {
        MeasurementsDao measurementsDao;
        MeasurementsDao dao = this._measurementsDao;
        // Fast path with no lock: the volatile read sees a DAO that another thread has already
        // published.
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the first read and entering this block.
            if (this._measurementsDao == null) {
                this._measurementsDao = new MeasurementsDao(this);
            }
            measurementsDao = this._measurementsDao;
        }
        return measurementsDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no view-to-table links, so only
        // measurements_tbl is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "measurements_tbl");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Following Room's constructor, the two strings are the identity and legacy hashes that
        // are checked against the stored schema on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(this, 1, 1), "33ef60fdf7fdc78520ff7f8fd64ee572", "a14f3fd86e14b8517766a27ce1c11f92");
        Context context = config.context;
        Intrinsics.checkParameterNotNull("context", context);
        // The configured factory builds the real SQLite helper, and the Room helper receives its
        // create, upgrade and open callbacks.
        return config.sqliteOpenHelperFactory.create(new Configuration(context, config.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are provided, whatever specs are passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MeasurementsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // A call from the main thread is refused before any transaction starts.
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `measurements_tbl`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    // Called by the delegate once the database is open: the invalidation tracker can only follow
    // changes from then on.
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
