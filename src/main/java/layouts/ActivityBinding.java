package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for res/layout/activity_main.xml; MainActivity looks the views up itself and
 * passes them in. The root is also the container, so only the root is kept.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView navView;

    public ActivityBinding(ConstraintLayout root, ConstraintLayout container, BottomNavigationView navView) {
        this.root = root;
        this.navView = navView;
    }
}
