/*
 * Holds the fragment's views and keeps no other state. The constructor copies each argument into a
 * final field, so a binding stays tied to the one view tree it was given.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding for res/layout/fragment_dashboard.xml; DashboardFragment looks the views up itself
 * and passes them in. The dividers are only checked for there, so they are not kept.
 */
public final class DashboardBinding {
    public final ScrollView root;
    public final Button bmiCalcBut;
    public final ImageView bmiCalcIcon;
    public final ImageView bmiCalcInfoImageView;
    public final Button bodyFatCalc;
    public final ImageView bodyFatCalcButInfoImageView;
    /**
     * The order differs between rows: for body fat the info image comes before the icon, while for
     * BMI the icon comes first.
     */
    public final ImageView bodyFatCalcIcon;
    public final ImageView calCalcIcon;
    public final ImageView calCalcInfoImageView;
    public final Button calcCalcBut;
    public final TextView textDashboard;

    /**
     * Six parameters are ImageViews and three are Buttons, so a swapped pair in the fragment's
     * call still compiles and binds the wrong view. The call's argument order must match this list
     * exactly.
     */
    public DashboardBinding(ScrollView root, Button bmiCalcBut, ImageView bmiCalcIcon,
            ImageView bmiCalcInfoImageView, Button bodyFatCalc, ImageView bodyFatCalcButInfoImageView,
            ImageView bodyFatCalcIcon, ImageView calCalcIcon, ImageView calCalcInfoImageView,
            Button calcCalcBut, View divider1, View divider2, View divider3, View divider4,
            TextView textDashboard) {
        // Nothing is checked, so any argument, null included, is stored as it was passed.
        this.root = root;
        this.bmiCalcBut = bmiCalcBut;
        this.bmiCalcIcon = bmiCalcIcon;
        this.bmiCalcInfoImageView = bmiCalcInfoImageView;
        this.bodyFatCalc = bodyFatCalc;
        this.bodyFatCalcButInfoImageView = bodyFatCalcButInfoImageView;
        this.bodyFatCalcIcon = bodyFatCalcIcon;
        this.calCalcIcon = calCalcIcon;
        this.calCalcInfoImageView = calCalcInfoImageView;
        this.calcCalcBut = calcCalcBut;
        this.textDashboard = textDashboard;
    }
}
