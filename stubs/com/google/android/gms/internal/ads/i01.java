// Stand-in for a Mobile Ads SDK internal: a task that returns a future (Guava's AsyncCallable).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface i01 {
    Future a() throws Exception;
}
