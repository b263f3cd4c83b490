// Stand-in for Google Mobile Ads' internal settings manager: lock guards the current request
// configuration, and settingManager is the settings service, which the stand-in never has.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public final class MobileAdsSettings {
    private static MobileAdsSettings instance;

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, new ArrayList<>());
    public IMobileAdsSettingManager settingManager;

    public static synchronized MobileAdsSettings getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettings();
        }
        return instance;
    }
}
