// Stand-in for FirebaseRemoteConfigSettings.Builder.
package remoteconfig;

public final class ConfigSettingsBuilder {
    public long minimumFetchIntervalInSeconds = 43200L;

    /**
     * Accepts negative seconds, unlike Firebase, which throws IllegalArgumentException.
     */
    public ConfigSettingsBuilder setMinimumFetchIntervalInSeconds(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
