package com.google.android.gms.internal.ads;

import ads.FullScreenListener;
import android.os.RemoteException;

/** Stand-in for the ads SDK's remote mediation listener: s() opened, c() closed. */
public class nb {
    public final FullScreenListener listener;

    public nb(FullScreenListener listener) { this.listener = listener; }

    public void s() throws RemoteException { listener.onAdShowedFullScreenContent(); }
    public void c() throws RemoteException { listener.onAdDismissedFullScreenContent(); }
}
