/*
 * Inflates fragment_notifications and keeps typed references to its title and to three tool rows,
 * each made of a button, an icon and an info image. NotificationClickListener's kinds 0–8 follow
 * the same row order: multi-sport, runners, units.
 */
package com.lanvitor.taldano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvitor.taldano.R;

/**
 * View binding for res/layout/fragment_notifications.xml, written by hand in place of the
 * generated class.
 */
public final class FragmentNotificationsBinding {
    public final ScrollView root;
    public final TextView textNotifications;
    public final Button mssportCalcButton;
    public final ImageView mssportCalcIcon;
    public final ImageView mssportInfoImage;
    public final Button runnersCalcButton;
    public final ImageView runnersCalcIcon;
    public final ImageView runnersInfoImage;
    public final Button unitsConvButton;
    public final ImageView unitsConvIcon;
    public final ImageView unitsInfoImage;

    private FragmentNotificationsBinding(ScrollView root) {
        this.root = root;
        // Each lookup walks the whole tree under root. A renamed or removed id leaves its field
        // null, and the error shows up later, when a listener is set on it.
        this.textNotifications = root.findViewById(R.id.text_notifications);
        this.mssportCalcButton = root.findViewById(R.id.mssportCalcButton);
        this.mssportCalcIcon = root.findViewById(R.id.mssportCalcIcon);
        this.mssportInfoImage = root.findViewById(R.id.mssportInfoImage);
        this.runnersCalcButton = root.findViewById(R.id.runnersCalcButton);
        this.runnersCalcIcon = root.findViewById(R.id.runnersCalcIcon);
        this.runnersInfoImage = root.findViewById(R.id.runnersInfoImage);
        this.unitsConvButton = root.findViewById(R.id.unitsConvButton);
        this.unitsConvIcon = root.findViewById(R.id.unitsConvIcon);
        this.unitsInfoImage = root.findViewById(R.id.unitsInfoImage);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so that the inflated root comes back for the
        // ScrollView cast, and parent only provides layout params.
        View view = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the result the same as inflate's own attach. A null parent
            // throws here.
            parent.addView(view);
        }
        // The layout's root element has to be a ScrollView, or this cast throws
        // ClassCastException.
        return new FragmentNotificationsBinding((ScrollView) view);
    }
}
