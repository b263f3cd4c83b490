// Stand-in for Google Mobile Ads' AdRequest, built from its builder.
package f3;

import l7.c_2;

public final class f_2 {
    public final c_2 builder;

    public f_2(c_2 builder) {
        this.builder = builder;
    }
}
