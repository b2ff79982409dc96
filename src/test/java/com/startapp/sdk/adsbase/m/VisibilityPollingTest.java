/*
 * Tests the visibility callbacks of c against real layouts. Each test places one view of fixed
 * size in a fresh activity, records every flag its listeners receive in heard, and advances the
 * main looper by set amounts to count the calls.
 */
package com.startapp.sdk.adsbase.m;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollingTest {

    private final List<Boolean> heard = new ArrayList<>();

    // The content area is 320 x 414 px.
    private View show(int height) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view, new LayoutParams(320, height));
        idleMainLooper();
        return view;
    }

    // The listener asks for more until it has heard this many checks.
    private c poll(View view, int threshold, int checks) {
        // add always returns true, so the result is true only while fewer than checks flags have
        // been heard; with 3, the listener returns false on its third call.
        return new c(view, threshold, isVisible -> heard.add(isVisible) && heard.size() < checks);
    }

    @Test
    public void tellsWhetherEnoughOfTheViewIsShown() {
        View half = show(828);
        // At 828 px the view is twice the 414 px content height, so half of it shows: threshold 49
        // hears true, and threshold 51 hears false and stops. After GONE, the 49 poller hears
        // false.
        poll(half, 49, 3);
        poll(half, 51, 1);
        idleMainLooper(100, MILLISECONDS);
        half.setVisibility(View.GONE);
        idleMainLooper(100, MILLISECONDS);
        assertEquals("[true, false, false]", heard.toString());
    }

    @Test
    public void repeatsEvery100MillisecondsUntilTheListenerStopsOrItIsCancelled() {
        View view = show(414);
        // The test expects this poller, on which a() is called at once, to add nothing to heard.
        poll(view, 50, 9).a();
        poll(view, 50, 3);
        idleMainLooper(200, MILLISECONDS);
        // Two calls in 200 ms and only three after 700 ms, because this poller's listener returns
        // false on its third call.
        assertEquals(2, heard.size());
        idleMainLooper(500, MILLISECONDS);
        assertEquals(3, heard.size());
    }
}
