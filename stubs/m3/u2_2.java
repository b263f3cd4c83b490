// Stand-in for Google Mobile Ads' request configuration parcel.
package m3;

import f3.p_2;

public final class u2_2 {
    public final p_2 configuration;

    public u2_2(p_2 configuration) {
        this.configuration = configuration;
    }
}
