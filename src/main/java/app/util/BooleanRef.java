package app.util;

import java.io.Serializable;

/**
 * A mutable boolean that listeners share (Kotlin's Ref.BooleanRef).
 */
public final class BooleanRef implements Serializable {
    public boolean value;
}
