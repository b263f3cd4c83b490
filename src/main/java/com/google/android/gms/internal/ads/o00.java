/*
 * Builds a new AdComponentParts from eight injected sources each time g() is called. Some sources
 * are resolved through their own g() or a() calls. The f00, j40 and o20 sources are instead cast
 * back to their concrete types and read through their fields, so this code depends on those exact
 * types.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class o00 implements qe1 {
    public final we1 a;
    public final we1 c;
    public final we1 f;
    public final we1 e;
    public final we1 b;
    public final we1 d;
    public final we1 g;
    public final we1 h;

    /**
     * Fields are not assigned in parameter order, so b holds createdSource and c holds
     * providedSource; g() relies on this mapping.
     */
    public o00(we1 parentSource, we1 createdSource, we1 providedSource, we1 suppliedSource, j40 sharedSource, we1 builtSource, we1 obtainedSource, we1 membersSource) {
        this.a = parentSource;
        this.b = createdSource;
        this.c = providedSource;
        this.d = suppliedSource;
        this.e = sharedSource;
        this.f = builtSource;
        this.g = obtainedSource;
        this.h = membersSource;
    }

    @Override
    public final AdComponentParts g() {
        mp0 parent = (mp0) ((f00) this.a).a.t;
        // A null parent from f00 throws NullPointerException with this message before any other
        // source is read.
        java.util.Objects.requireNonNull(parent, "Cannot return null from a non-@Nullable @Provides method");
        hp0 created = ((c00) this.b).a();
        b20 provided = (b20) this.c.g();
        l20 supplied = (l20) this.d.g();
        j40 sharedFactory = (j40) this.e;
        go0 shared = sharedFactory.a.o;
        i10 builtFactory = (i10) this.f;
        g10 built = builtFactory.g();
        o30 obtained = (o30) this.g.g();
        o20 membersFactory = (o20) this.h;
        // The member set comes from the ue1 stored in the o20 source's a field and is wrapped in
        // an n20.
        ue1 setFactory = (ue1) membersFactory.a;
        Set members = setFactory.g();
        n20 holder = new n20(members);
        return new AdComponentParts(parent, created, provided, supplied, shared, built, obtained, holder);
    }
}
