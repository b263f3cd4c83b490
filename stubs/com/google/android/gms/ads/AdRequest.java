// Stand-in for Google Mobile Ads' AdRequest, built from its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    // Stand-in for AdRequest.Builder (the app makes it with the value 15).
    public static final class Builder {
        public final int value;

        public Builder(int value) {
            this.value = value;
        }
    }
}
