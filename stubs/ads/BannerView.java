package ads;

import adcore.AdEventListener;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the ads SDK's banner view: shows "Ad" once loaded. */
public class BannerView extends TextView {
    public BannerView(Context context) { super(context); }
    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(String adUnitId, AdRequestConfig request, AdEventListener listener) {
        request.deliver(adUnitId, () -> { setText("Ad"); listener.onLoaded(); }, listener::onLoadFailed);
    }
}
