// Stand-in for Google Mobile Ads' IMobileAdsSettingManager.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface IMobileAdsSettingManager {
    void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException;
}
