/*
 * Runnable that calls l() on one of two members of the qo0 held in host.x: branch 0 picks v, and
 * any other value picks w.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Runnable {
    public final int s;
    public final en0 t;

    public oo0(en0 host, int branch) {
        this.s = branch;
        this.t = host;
    }

    @Override
    public final void run() {
        switch (this.s) {
            case 0:
                ((qo0) this.t.x).v.l();
                return;
            default:
                ((qo0) this.t.x).w.l();
                return;
        }
    }
}
