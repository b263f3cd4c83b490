// Stand-in for Google Mobile Ads' IMobileAdsSettingManager (d2 = setRequestConfiguration).
package m3;

import android.os.RemoteException;

public interface c1_2 {
    void d2(u2_2 parcel) throws RemoteException;
}
