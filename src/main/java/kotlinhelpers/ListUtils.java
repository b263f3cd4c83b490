package kotlinhelpers;

/**
 * Initial capacity of a hash collection for an expected size (Kotlin's mapCapacity).
 */
public final class ListUtils {
    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
