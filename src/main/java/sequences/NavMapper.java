package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The elements of source that are not null (Kotlin's filterNotNull).
 */
public final class NavMapper implements Sequence<Object> {
    public final Sequence<Object> found;

    public NavMapper(Sequence<Object> source) {
        this.found = SequencesKt.filterNotNull(source);
    }

    @Override
    public final Iterator<Object> iterator() {
        return found.iterator();
    }
}
