/*
 * Tests the tracker singleton. start registers a signal-strength listener from another thread, a
 * second start keeps the same instance, and stop sets the flags back to none. A context that
 * returns no telephony service leads to status "e107". The static instance field is cleared by
 * reflection before and after each test, so one test's singleton cannot carry into the next.
 */
package com.startapp.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.telephony.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneStateTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetTheSingleton() {
        ReflectionHelpers.setStaticField(PhoneStateTracker.class, "instance", null);
    }

    /**
     * Checks every 10 ms for up to 500 tries, about five seconds, and then asserts, so a condition
     * that never holds fails the test instead of hanging it. MainActivityTest uses it too.
     */
    public static void awaitTrackerThread(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listensForSignalStrengthsUntilStopped() throws Exception {
        var phone = shadowOf(context.getSystemService(TelephonyManager.class));
        PhoneStateTracker.start(context);
        awaitTrackerThread(() -> phone.getListener() != null);
        var tracker = PhoneStateTracker.getInstance();
        assertEquals(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, phone.getEventFlags());
        assertEquals("e106", tracker.getStatus());
        // A repeated start must not replace the existing instance.
        PhoneStateTracker.start(context);
        assertSame(tracker, PhoneStateTracker.getInstance());
        tracker.stop(context);
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
    }

    @Test
    public void reportsE107WhenTheListenerCannotBeRegistered() throws Exception {
        PhoneStateTracker.start(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                // Returning null for every service leaves no TelephonyManager, so the listener
                // cannot be registered.
                return null;
            }
        });
        awaitTrackerThread(() -> "e107".equals(PhoneStateTracker.getInstance().getStatus()));
    }
}
