package com.google.android.gms.internal.ads;

import ads.FullScreenListener;
import android.os.RemoteException;

/** Stand-in for the ads SDK's remote mediation listener. */
public class RemoteMediationListener {
    public final FullScreenListener listener;

    public RemoteMediationListener(FullScreenListener listener) { this.listener = listener; }

    public void onAdOpened() throws RemoteException { listener.onAdShowedFullScreenContent(); }
    public void onAdClosed() throws RemoteException { listener.onAdDismissedFullScreenContent(); }
}
