package com.lanvitor.taldano.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.sql.Date;

/**
 * One stored measurement: its kind (CalcHelpers' "BMI", "Body Fat" or "Weight"), its value and the
 * day it was taken. The date is stored as epoch milliseconds.
 */
@Entity(tableName = "measurements_tbl")
public final class Measurement {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @NonNull
    public final String label;
    public final double measurement;
    @NonNull
    public final Date date;

    public Measurement(@NonNull String label, double measurement, @NonNull Date date) {
        this.label = label;
        this.measurement = measurement;
        this.date = date;
    }
}
