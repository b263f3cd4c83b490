// Stand-in for MPAndroidChart's LineData, holding one data set.
package k2;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    private final List<g_2> dataSets = new ArrayList<>();

    public f_2(g_2 dataSet) {
        dataSets.add(dataSet);
    }

    public g_2 getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
