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

import migration.Migration;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import sqlite.OpenHelperConfiguration;
import sqlite.SupportSQLiteOpenHelper;

public final class MeasurementsRoomDatabase_Impl extends MeasurementsRoomDatabase {
    public volatile MeasurementsDao _measurementsDao;

    // Creates the DAO once, using double-checked locking.
    @Override
    public final MeasurementsDao measurementsDao() {
        MeasurementsDao measurementsDao;
        // The field is read once here, so the fast path costs one volatile read. The second check
        // inside the lock stops two racing threads from each building a DAO.
        MeasurementsDao dao = this._measurementsDao;
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (this._measurementsDao == null) {
                this._measurementsDao = new MeasurementsDao(this);
            }
            measurementsDao = this._measurementsDao;
        }
        return measurementsDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Observers are told only about changes to measurements_tbl. The two empty maps list no
        // further tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "measurements_tbl");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings act as the schema identity. Change them together with the table
        // definition, or opening an existing database will not match.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new OpenHelperDelegate(this, 1, 1), "33ef60fdf7fdc78520ff7f8fd64ee572", "a14f3fd86e14b8517766a27ce1c11f92");
        Context context = config.context;
        Intrinsics.checkParameterNotNull("context", context);
        return config.sqliteOpenHelperFactory.create(new OpenHelperConfiguration(context, config.name, openHelper, false));
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are declared, so the spec map is ignored and the list is always
        // empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // MeasurementsDao needs no type converters.
        hashMap.put(MeasurementsDao.class, Collections.emptyList());
        return hashMap;
    }
}
