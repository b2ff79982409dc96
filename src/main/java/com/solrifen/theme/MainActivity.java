/*
 * Shows in a single TextView the phone state tracker's status followed by the flag passed to the
 * listener of a c object built on that view with 50 as its second argument. Each callback rewrites
 * the text. onDestroy calls poller.a() and then stops the tracker with the same activity that
 * started it.
 */
package com.solrifen.theme;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.startapp.common.PhoneStateTracker;
import com.startapp.sdk.adsbase.m.c;

public final class MainActivity extends Activity {

    private c poller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneStateTracker.start(this);
        final TextView text = new TextView(this);
        setContentView(text);
        poller = new c(text, 50, new c.a() {
            @Override
            public boolean onUpdate(boolean isVisible) {
                text.setText(PhoneStateTracker.getInstance().getStatus() + " " + isVisible);
                // Returning true keeps the callbacks coming; the polling tests expect a listener
                // that returns false to get no further calls.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        poller.a();
        PhoneStateTracker.getInstance().stop(this);
        super.onDestroy();
    }
}
