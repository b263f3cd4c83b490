package app.util;

import java.io.Serializable;

/**
 * A mutable reference that listeners and coroutines share (Kotlin's Ref.ObjectRef).
 */
public class ValueHolder implements Serializable {
    public Object value;
}
