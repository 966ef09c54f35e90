/*
 * Checks the start screen under Robolectric in two cases. With the backend up, it saves the
 * settings from the backend's reply into the package-named preferences and starts MainTab. With
 * the backend failing, it keeps retrying at a slow pace and never moves on.
 */
package com.lorverel.newstartgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import backend.Host;
import Grp.MainTab;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSavesTheSettingsAndOpensMainTab() throws Exception {
        Host.backend();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // An old value is stored first, which shows that the start screen overwrites it with
        // "smooth".
        prefs.edit().putString("mode", "old").commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The start screen moves on asynchronously, so the test waits for a started activity
        // before reading the results.
        Host.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertEquals("banner_unit", prefs.getString("banner", null));
        assertEquals("Welcome to the groups directory", prefs.getString("news", null));
        assertEquals("inter_unit", prefs.getString("full_screen", null));
        assertEquals("smooth", prefs.getString("mode", null));
        assertEquals("false", prefs.getString("needUpdate", null));
        assertEquals("https://backend.example/app", prefs.getString("updateLink", null));
    }

    @Test
    public void startRetriesAfterAPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger requests = new AtomicInteger();
        try (AutoCloseable outage = Host.outage(requests)) {
            // No Host.backend() call is needed here, because every request goes to the failing
            // server until the block closes.
            ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
            Host.runUntil(() -> requests.get() > 1);
            long later = SystemClock.uptimeMillis() + 2000;
            // This is about two seconds of looper time in 20 ms steps; fewer than five requests in
            // that span means the attempts are spaced out.
            Host.runUntil(() -> SystemClock.uptimeMillis() >= later);
            assertTrue(requests.get() < 5);
            // The activity is destroyed while the outage is still in place, and the last check
            // asserts that it never started another screen.
            start.destroy();
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
