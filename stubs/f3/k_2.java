// Stand-in for Google Mobile Ads' LoadAdError.
package f3;

public final class k_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
