package k6;

/**
 * The bottom-bar listener under its obfuscated name (BodyFatCalc, kind 19); see DelegateListener.
 */
public final class a_2 extends listeners.DelegateListener {
    public a_2(int kind, Object target) {
        super(kind, target);
    }
}
