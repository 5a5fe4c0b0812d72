package adremote;

/** Stand-in for the ads SDK's binder proxy of a full-screen content callback. */
public class CallbackProxy {
    public final ads.FullScreenListener listener;

    public CallbackProxy(ads.FullScreenListener listener) { this.listener = listener; }
}
