// Stand-in for MPAndroidChart's XAxis: the fields the app sets (A avoid first/last label clipping,
// r draw grid lines, s draw axis line, n label count, q force label count, B position, o granularity,
// p granularity enabled, f value formatter).
package j2;

import l2.c_2;

public class g_2 {
    public boolean A;
    public boolean r;
    public boolean s;
    public int n;
    public boolean q;
    public int B;
    public float o;
    public boolean p;
    public c_2 f;
}
