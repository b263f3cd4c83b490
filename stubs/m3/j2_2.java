// Stand-in for Google Mobile Ads' internal settings manager (d() = getInstance): d is its lock, h the
// current request configuration and f the settings service, which the stand-in never has.
package m3;

import f3.p_2;

import java.util.ArrayList;

public final class j2_2 {
    private static j2_2 instance;

    public final Object d = new Object();
    public p_2 h = new p_2(-1, -1, null, new ArrayList<>());
    public c1_2 f;

    public static synchronized j2_2 d() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }
}
