package adremote;

/** Stand-in for the ads SDK's remote interstitial manager: the interstitial's content. */
public class RemoteAdManager extends ads.FullScreenContent {
    public void setCallback(CallbackProxy proxy) throws android.os.RemoteException { callback = proxy.listener; }
}
