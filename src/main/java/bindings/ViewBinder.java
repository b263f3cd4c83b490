package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's lookup of a required view (ViewBindings.findChildViewById).
 */
public final class ViewBinder {
    /** The first view with this id inside rootView's children, or null. rootView itself is not matched. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
