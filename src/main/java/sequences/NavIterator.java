package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Steps through a sequence; each element is computed when asked for.
 */
public final class NavIterator implements Iterator<Object> {
    public final Iterator<Object> iterator;

    public NavIterator(Sequence<Object> source) {
        this.iterator = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }
}
