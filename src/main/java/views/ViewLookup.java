/*
 * Static pass-through that finds a child view by id with ViewBinder's lookup and returns its
 * result unchanged.
 */
package views;

import android.view.View;

import bindings.ViewBinder;

public final class ViewLookup {
    /** The same lookup as ViewBinder.findChildViewById. */
    public static View findChild(View rootView, int id) {
        return ViewBinder.findChildViewById(rootView, id);
    }
}
