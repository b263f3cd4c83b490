// Stand-in for MPAndroidChart's ValueFormatter (a = getFormattedValue).
package l2;

public abstract class c_2 {
    public abstract String a(float value);
}
