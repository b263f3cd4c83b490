package lambdas;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import core.UnitValue;
import functions.OneArgFunction;
import internal.FunctionBase;
import remoteconfig.ConfigSettingsBuilder;

import java.lang.ref.WeakReference;

/**
 * The one-argument lambdas of MainActivity.onCreate. Kind 0 fills in the remote config settings;
 * kinds 1 and 2 are the steps of the walk from the nav-host view up to its NavController.
 */
public final class GraphConfig extends FunctionBase implements OneArgFunction {
    public static final GraphConfig CONFIG_SETTINGS = new GraphConfig(0);
    public static final GraphConfig VIEW_PARENT = new GraphConfig(1);
    public static final GraphConfig FIND_NAV_CONTROLLER = new GraphConfig(2);

    public final int kind;

    public GraphConfig(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((ConfigSettingsBuilder) value).setMinimumFetchIntervalInSeconds(3600L);
                return UnitValue.INSTANCE;
            case 1: {
                // The parent view, or null above the root view.
                ViewParent parent = ((View) value).getParent();
                return parent instanceof View ? parent : null;
            }
            default: {
                // Navigation keeps a view's NavController, or a weak reference to it, in this tag.
                Object tag = ((View) value).getTag(androidx.navigation.R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return ((WeakReference<?>) tag).get();
                }
                return tag instanceof NavController ? tag : null;
            }
        }
    }
}
