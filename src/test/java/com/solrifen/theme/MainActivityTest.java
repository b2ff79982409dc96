/*
 * Starts the launcher activity under Robolectric and checks that it shows the tracker status with
 * a visibility flag. Destroying it must reset the phone listener flags and stop further text
 * updates. The listener is registered off the test thread, so the test waits for it before
 * advancing the main looper.
 */
package com.solrifen.theme;

import static com.startapp.common.PhoneStateTrackerTest.awaitTrackerThread;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.telephony.*;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsStatusAndVisibilityUntilDestroyed() throws Exception {
        var launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Confirms that the manifest's launcher entry is MainActivity, so the activity set up
        // below is the one the app starts with.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        var app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        var phone = shadowOf(app.get().getSystemService(TelephonyManager.class));
        awaitTrackerThread(() -> phone.getListener() != null);
        // Advancing 100 ms gives the poller time to deliver a callback before the text is read.
        idleMainLooper(100, MILLISECONDS);
        TextView text = (TextView) ((ViewGroup) app.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("e106 true", text.getText().toString());

        app.destroy();
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
        // Clearing the text and then idling 300 ms shows that nothing rewrote it after destroy.
        text.setText("");
        idleMainLooper(300, MILLISECONDS);
        assertEquals("", text.getText().toString());
    }
}
