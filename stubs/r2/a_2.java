// Stand-in for MPAndroidChart's ColorTemplate (a = COLOR_NONE).
package r2;

public final class a_2 {
    public static final int a = 0x00112233;
}
