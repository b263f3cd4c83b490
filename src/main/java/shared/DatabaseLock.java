package shared;

/**
 * The lock MeasurementsRoomDatabase is built under.
 */
public final class DatabaseLock {
}
