package navigation;

import listeners.DelegateListener;

/**
 * The bottom-bar listener of kinds 20, 21, 23, 28 and 29; see DelegateListener.
 */
public final class BottomNavListener extends DelegateListener {
    public BottomNavListener(int kind, Object target) {
        super(kind, target);
    }
}
