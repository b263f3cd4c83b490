/*
 * Delegates lookups to this.b and rewrites the results. Period uid d is handed out as the
 * placeholder e, and window uid c as h10.n. a() reverses the period swap so that callers holding e
 * still resolve to the wrapped period.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends hl1 {
    public final Object d;
    public final Object c;
    // Uid handed out in place of the replaced period uid
    public static final Object e = new Object();

    public ll1(x10 timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.c = windowUid;
        this.d = periodUid;
    }

    @Override
    public final int a(Object uid) {
        Object resolvedUid;
        Object periodUid = this.d;
        // A null d means no period uid was swapped, so e then goes to this.b unchanged, as an
        // ordinary uid.
        if (e.equals(uid) && periodUid != null) {
            resolvedUid = periodUid;
        } else {
            resolvedUid = uid;
        }
        return this.b.a(resolvedUid);
    }

    @Override
    public final n00 d(int periodIndex, n00 period, boolean setIds) {
        this.b.d(periodIndex, period, setIds);
        // The swap happens only when setIds is true; otherwise period.b is left as is.
        if (lt0.b(period.b, this.d) && setIds) {
            period.b = e;
        }
        return period;
    }

    @Override
    public final h10 e(int windowIndex, h10 window, long position) {
        this.b.e(windowIndex, window, position);
        if (lt0.b(window.a, this.c)) {
            window.a = h10.n;
        }
        return window;
    }

    @Override
    public final Object f(int periodIndex) {
        Object uidOfPeriod = this.b.f(periodIndex);
        if (lt0.b(uidOfPeriod, this.d)) {
            return e;
        }
        return uidOfPeriod;
    }
}
