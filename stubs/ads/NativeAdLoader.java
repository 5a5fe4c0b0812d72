package ads;

import adcore.AdEventListener;

/** Stand-in for the ads SDK's native ad loader. */
public class NativeAdLoader {
    public static void load(android.content.Context context, String adUnitId, AdRequestConfig request, AdEventListener listener) {
        request.deliver(adUnitId, listener::onLoaded, listener::onLoadFailed);
    }
}
