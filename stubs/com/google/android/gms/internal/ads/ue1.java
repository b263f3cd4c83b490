// Stand-in for a Mobile Ads SDK internal: provides the set of its providers' values (Dagger's SetFactory).
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ue1 implements we1 {
    private final List<we1> providers;

    public ue1(List<we1> providers) {
        this.providers = providers;
    }

    @Override
    public final Set g() {
        Set<Object> values = new LinkedHashSet<>();
        for (we1 provider : this.providers) {
            values.add(provider.g());
        }
        return values;
    }
}
