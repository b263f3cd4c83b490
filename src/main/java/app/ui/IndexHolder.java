package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * A wrapper class for holding an index value.
 */
public final class IndexHolder implements OnInitializationCompleteListener {

    // The wrapped index value. Final means it can't be changed after creation.
    public final int index;

    /**
     * Constructs a new IndexHolder with the specified index value.
     *
     * @param index The integer value to be wrapped by this holder
     */
    public IndexHolder(final int index) {
        super();
        this.index = index;
    }

    /**
     * The ads SDK is ready, so screens may now show the banner.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdState.isReady = true;
    }
}
