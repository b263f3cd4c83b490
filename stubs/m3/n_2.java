// Stand-in for a Mobile Ads SDK internal: the ad component that o00 builds from its eight values.
package m3;

import com.google.android.gms.internal.ads.b20;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.go0;
import com.google.android.gms.internal.ads.hp0;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.o30;

public final class n_2 {
    public final mp0 a;
    public final hp0 b;
    public final b20 c;
    public final l20 d;
    public final go0 e;
    public final g10 f;
    public final o30 g;
    public final n20 h;

    public n_2(mp0 a, hp0 b, b20 c, l20 d, go0 e, g10 f, o30 g, n20 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
