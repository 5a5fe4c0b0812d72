package androidx.lifecycle;

import android.app.*;
import android.os.Bundle;
import java.lang.reflect.Method;
import java.util.*;

/** Stand-in for the process lifecycle owner: ON_START to observers when started activities go 0 -> 1. */
public class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final Registry registry = new Registry();

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Registry getLifecycle() {
        return registry;
    }

    public static class Registry implements Application.ActivityLifecycleCallbacks {
        public final List<LifecycleObserver> observers = new ArrayList<>();
        public Application app;
        public int started;

        /**
         * AndroidX sends ON_START at once to an observer added while started; here it waits for
         * the next rise from 0 to 1.
         */
        public void addObserver(LifecycleObserver observer) {
            Application current = ActivityThread.currentApplication();
            if (current != app) { // a new application is a new process
                observers.clear();
                started = 0;
                (app = current).registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        public void onActivityStarted(Activity a) {
            if (++started > 1) return;
            for (LifecycleObserver o : observers) {
                for (Method method : o.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on == null || on.value() != Lifecycle.Event.ON_START) continue;
                    try { method.invoke(o); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
                }
            }
        }

        /**
         * Only ON_START is dispatched; AndroidX also sends ON_STOP once no activity is started.
         */
        public void onActivityStopped(Activity a) { started--; }
        public void onActivityCreated(Activity a, Bundle b) {}
        public void onActivityResumed(Activity a) {}
        public void onActivityPaused(Activity a) {}
        public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        public void onActivityDestroyed(Activity a) {}
    }
}
