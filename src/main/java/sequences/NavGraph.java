package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A view and its parents, up to the root (Kotlin's generateSequence).
 */
public final class NavGraph implements Sequence<Object> {
    public final Sequence<Object> views;

    public NavGraph(Sequence<Object> views) {
        this.views = views;
    }

    @Override
    public final Iterator<Object> iterator() {
        return views.iterator();
    }
}
