/*
 * Polls a view on the main thread every 100 ms and passes a boolean, computed from the view and
 * threshold, to a listener until the listener returns false or a() is called.
 */
package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public final class c {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so the poller does not keep the view alive; once it is collected, get() passes
     * null on.
     */
    private final WeakReference<View> viewRef;

    private final int visibilityThreshold;

    public c(View view, int visibilityThreshold, a listener) {
        viewRef = new WeakReference<>(view);
        this.visibilityThreshold = visibilityThreshold;
        // Re-checks the view every 100 ms for as long as the listener returns true.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener.onUpdate(com.startapp.sdk.adsbase.m.a.a(viewRef.get(), visibilityThreshold))) {
                    // Reposting this same runnable keeps the loop going; returning false ends it.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public final void a() {
        // A null token removes every pending callback on this handler, stopping the polling loop.
        handler.removeCallbacksAndMessages(null);
    }

    public interface a {
        boolean onUpdate(boolean isVisible);
    }
}
