// Stand-in for MPAndroidChart's Entry under its obfuscated name; it is the Entry stand-in itself.
package k2;

import com.github.mikephil.charting.data.Entry;

public class e_2 extends Entry {
    public e_2(float x, float y) {
        super(x, y);
    }
}
