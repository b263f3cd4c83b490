/*
 * inflate builds fragment_home's tree without attaching it, adds it to parent only on request, and
 * wraps it. The constructor then finds each field under the root ScrollView, so the binding always
 * refers to that one tree.
 */
package com.lanvitor.taldano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lanvitor.taldano.R;

/**
 * View binding for res/layout/fragment_home.xml, written by hand in place of the generated class.
 */
public final class FragmentHomeBinding {
    public final ScrollView root;
    public final TextView textHome;
    public final LineChart weightLineChart;
    public final RadioButton ImperialRB;
    public final RadioButton MetricRB;
    public final Spinner distanceSpinner;
    public final TextView textStatus;

    private FragmentHomeBinding(ScrollView root) {
        this.root = root;
        // findViewById searches the whole tree under root. An id missing from the layout leaves
        // its field null, and nothing here fails on that.
        this.textHome = root.findViewById(R.id.text_home);
        this.weightLineChart = root.findViewById(R.id.weightLineChart);
        this.ImperialRB = root.findViewById(R.id.ImperialRB);
        this.MetricRB = root.findViewById(R.id.MetricRB);
        this.distanceSpinner = root.findViewById(R.id.distance_spinner);
        this.textStatus = root.findViewById(R.id.text_status);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // while parent still supplies its layout params.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(view);
        }
        // The cast requires the layout's root element to be a ScrollView; any other root throws
        // ClassCastException.
        return new FragmentHomeBinding((ScrollView) view);
    }
}
