package app.ui;

import model.IndexedItem;

/**
 * A wrapper class for holding an index value.
 */
public final class IndexHolder implements IndexedItem {

    // The wrapped index value. Final means it can't be changed after creation.
    public final int index;

    /**
     * Constructs a new IndexHolder with the specified index value.
     *
     * @param index The integer value to be wrapped by this holder
     */
    public IndexHolder(final int index) {
        super();
        this.index = index;
    }
}
