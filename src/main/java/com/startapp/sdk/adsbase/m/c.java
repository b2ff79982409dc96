package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public final class c {

    /**
     * Bound to the main looper, so checks run on the UI thread whatever thread constructs this.
     */
    private final Handler a_4 = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so polling does not keep the view alive; get() can return null once the view is
     * collected.
     */
    private final WeakReference<View> b;

    private final int c_3;

    public c(View view, int visibilityThreshold, a listener) {
        b = new WeakReference<>(view);
        this.c_3 = visibilityThreshold;
        // Re-checks the view every 100 ms for as long as the listener returns true.
        a_4.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener.onUpdate(com.startapp.sdk.adsbase.m.a.a(b.get(), c_3))) {
                    a_4.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /**
     * Cancels any pending check, ending the polling.
     */
    public final void a() {
        a_4.removeCallbacksAndMessages(null);
    }

    public interface a {
        boolean onUpdate(boolean isVisible);
    }
}
