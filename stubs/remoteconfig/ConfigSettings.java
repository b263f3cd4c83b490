// Stand-in for FirebaseRemoteConfigSettings. The stand-in fetch reads a local file, so the interval is
// kept but not used.
package remoteconfig;

public final class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
