package ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

/** Stand-in for the ads SDK's ad request: loads any non-empty ad unit id, on the main looper. */
public class AdRequestConfig {
    public final RequestBuilder builder;

    public AdRequestConfig(RequestBuilder builder) { this.builder = builder; }

    public void deliver(String adUnitId, Runnable loaded, Consumer<AdLoadFailure> failed) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId != null && !adUnitId.isEmpty()) main.post(loaded);
        else main.post(() -> failed.accept(new AdLoadFailure(1, "Empty ad unit id")));
    }
}
