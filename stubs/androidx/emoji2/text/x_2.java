// Stand-in for FirebaseRemoteConfigSettings, under the name R8 gave it in this package. The stand-in
// fetch reads a local file, so the interval is kept but not used.
package androidx.emoji2.text;

import remoteconfig.ConfigSettingsBuilder;

public final class x_2 {
    public final long minimumFetchIntervalInSeconds;

    public x_2(ConfigSettingsBuilder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
