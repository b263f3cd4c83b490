package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Each element of source passed through transform (Kotlin's map). kind 1 is this mapping kind.
 */
public final class NavSequence implements Sequence<Object> {
    public final Sequence<Object> mapped;

    public NavSequence(Sequence<Object> source, Function1 transform, int kind) {
        this.mapped = SequencesKt.map(source, transform);
    }

    @Override
    public final Iterator<Object> iterator() {
        return mapped.iterator();
    }
}
