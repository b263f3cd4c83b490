/*
 * Declares the Room database base type, with its one DAO accessor and a static instance slot and
 * lock.
 */
package com.lanvitor.taldano.db;

import data.MeasurementsDao;

import androidx.room.RoomDatabase;

import shared.DatabaseLock;

public abstract class MeasurementsRoomDatabase extends RoomDatabase {

    public abstract MeasurementsDao measurementsDao();

    public static volatile MeasurementsRoomDatabase instance;
    public static final DatabaseLock lock = new DatabaseLock();
}
