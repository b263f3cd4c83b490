package navui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;

/**
 * Keeps the action bar in step with the destination, as NavigationUI.setupActionBarWithNavController
 * does: the title is the destination's label, and the up button shows except on a top-level
 * destination.
 */
public final class NavListener implements NavController.OnDestinationChangedListener {
    public final AppCompatActivity activity;
    public final AppBarConfiguration configuration;

    public NavListener(AppCompatActivity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar actionBar = activity.getSupportActionBar();
        CharSequence label = destination.getLabel();
        if (label != null) {
            actionBar.setTitle(label);
        }
        actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination));
    }
}
