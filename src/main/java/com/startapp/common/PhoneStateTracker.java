package com.startapp.common;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * A helper for tracking phone state.
 */
public final class PhoneStateTracker {

    /**
     * Instance of this singleton.
     */
    private volatile static PhoneStateTracker instance = null;

    /**
     * The status code that will be reported.
     */
    volatile String status = "e106";

    /**
     * The listener.
     */
    private volatile PhoneStateListener listener = null;

    /**
     * Starts the tracker on its own looper thread.
     *
     * @param context The context.
     */
    public static synchronized void start(final Context context) {
        // Only the first call creates the tracker and its thread; later calls do nothing.
        if (instance == null) {
            instance = new PhoneStateTracker();
            Thread t = new Thread(new Runnable() {
                @Override
                public final void run() {
                    // PhoneStateListener delivers callbacks through the Looper of the thread that
                    // creates it, so this thread needs one before the listener is built.
                    Looper.prepare();
                    try {
                        PhoneStateTracker tracker = getInstance();
                        tracker.listener = new PhoneStateListener() {

                            @Override
                            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                                super.onSignalStrengthsChanged(signalStrength);
                            }
                        };
                        tracker.listen(context, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    } catch (Throwable th) {
                        // Any failure while creating or registering the listener replaces the
                        // status code.
                        getInstance().status = "e107";
                    }
                    // Runs even after a failure and blocks for the life of the thread, keeping it
                    // alive to receive listener callbacks.
                    Looper.loop();
                }
            });
            t.start();
        }
    }

    /**
     * Stops the tracker.
     *
     * @param context The context.
     */
    public void stop(Context context) {
        listen(context, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Starts / Stops according to the mode.
     *
     * @param context The context.
     * @param mode    The mode.
     */
    private void listen(Context context, int mode) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (listener != null) {
            tm.listen(listener, mode);
        }
    }

    /**
     * Gets the instance of this singleton.
     *
     * @return The instance.
     */
    public static PhoneStateTracker getInstance() {
        // Null until start has been called.
        return instance;
    }

    /**
     * Gets the status code that will be reported.
     *
     * @return The status string.
     */
    public final String getStatus() {
        return status;
    }
}
