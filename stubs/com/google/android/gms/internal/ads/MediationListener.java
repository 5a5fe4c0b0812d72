package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's mediation adapter listener, holding its remote listener. */
public class MediationListener implements mediation.AdapterListener {
    public final RemoteMediationListener remote;

    public MediationListener(RemoteMediationListener remote) { this.remote = remote; }
}
