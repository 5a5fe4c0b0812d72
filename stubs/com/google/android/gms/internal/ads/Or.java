package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's mediation adapter listener, holding its remote listener i. */
public class Or implements mediation.AdapterListener {
    public final nb i;

    public Or(nb i) { this.i = i; }
}
