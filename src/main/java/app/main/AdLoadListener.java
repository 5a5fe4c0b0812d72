/*
 * Logs ad load results under the AdMob tag, with kind choosing the wording: 0 for banners, any
 * other value for native ads. Failures are logged as errors for either kind, while a successful
 * load is logged only for banners.
 */
package app.main;

import adcore.AdEventListener;
import adcore.LoadError;

import android.util.Log;

final public class AdLoadListener extends AdEventListener {
    public final int kind;

    public AdLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onLoadFailed(LoadError adError) {
        switch (kind) {
            case 0:
                Log.e("AdMob", "Banner failed: " + adError);
                return;
            default:
                Log.e("AdMob", "Native ad failed to load: " + adError);
                return;
        }
    }

    @Override
    public void onLoaded() {
        switch (kind) {
            case 0:
                Log.d("AdMob", "Banner loaded");
                return;
            default:
        }
    }
}
