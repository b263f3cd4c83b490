package nav;

import listeners.DelegateListener;

/**
 * The bottom-bar listener of kinds 25, 26 and 27; see DelegateListener.
 */
public final class NavSelectionListener extends DelegateListener {
    public NavSelectionListener(int kind, Object target) {
        super(kind, target);
    }
}
