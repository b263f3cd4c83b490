// Stand-in for the Google Mobile Ads component that the factory o00
// builds from its eight parts; it only keeps them.
package com.google.android.gms.internal.ads;

public final class AdComponentParts {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public AdComponentParts(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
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
