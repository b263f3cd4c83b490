// Stand-in for MPAndroidChart's LineDataSet: the entries and label, and the style fields the app sets
// (j draw values, A draw filled, a colours, z line width, x and y the fill and circle colours).
package k2;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private final String label;
    private final List<Entry> entries;
    public boolean j;
    public boolean A;
    public List<Integer> a = new ArrayList<>();
    public float z;
    public int x;
    public int y;

    public g_2(String label, List<Entry> entries) {
        this.label = label;
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}
