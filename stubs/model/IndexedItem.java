// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, under the name the app imports it
// by.
package model;

import com.google.android.gms.ads.initialization.InitializationStatus;

public interface IndexedItem {
    void onInitializationComplete(InitializationStatus status);
}
