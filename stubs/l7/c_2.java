// Stand-in for Google Mobile Ads' AdRequest.Builder (the app makes it with the value 15).
package l7;

public final class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
