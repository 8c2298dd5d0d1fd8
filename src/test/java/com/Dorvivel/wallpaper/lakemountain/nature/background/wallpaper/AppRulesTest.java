/*
 * Tests the rules beneath the jobs in AppJobsTest by calling explosive's static methods and
 * reading the "begun" preferences directly. It covers how traders parses an ad plan, when an ad is
 * due, how daily counters are keyed by date, how Unity ads are shown, when victor closes on
 * return, when milwaukee preloads, and how applying a config gates ads. Tests that need the
 * bundled settings create milwaukee first. explosive's state lives in static fields, so a test
 * sets what it depends on, such as the provider or shownEventKey, itself.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.idle;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.installPlayServices;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.pref;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.prefs;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.remoteConfig;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.remotePath;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.remoteStartPlan;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.startMain;
import static com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper.AppJobsTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: ad plans, the frequency rule, daily counters and return handling. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void tradersParsesAFullPlanAndFallsBackOnAShortOrMalformedOne() {
        // Fields in order: show limit, countdown ms, click limit, skip count, interval, draw
        // limit, provider, ad unit; spaces are trimmed and the provider is lower-cased.
        traders full = new traders("10, 5, 3, 2, 0, 7, Show, name");
        assertEquals(10, full.showLimit);
        assertEquals(5, full.countdownMs);
        assertEquals(3, full.clickLimit);
        assertEquals(2, full.skipCount);
        // An interval of 0 reads as 1, while the 4 in the next plan stays 4.
        assertEquals(1, full.interval);
        assertEquals(7, full.drawLimit);
        assertEquals("show", full.provider);
        assertEquals("name", full.adUnit);
        assertEquals(4, new traders("10,5,3,2,4,7,show,name").interval);

        // Fewer than eight fields, or a blank or non-numeric number, gives an all-empty plan
        // instead of a partial one; its interval stays 0 with no rise to 1.
        for (String plan : new String[]{"10, 5, 3, 2, 0, 7, show", "x, 5, 3, 2, 0, 7, show, name", "10, 5, 3, , 0, 7, show, name",
                "10, 5, 3, 2, one, 7, show, name", "10, 5, 3, 2, 0, , show, name"}) {
            traders none = new traders(plan);
            assertEquals(0, none.showLimit);
            assertEquals(0, none.interval);
            assertEquals("", none.provider);
            assertEquals("", none.adUnit);
        }
    }

    @Test
    public void adIsDueAfterTheFirstCallsEveryFewCallsWhileTheDrawIsBelowTheBound() {
        milwaukee main = Robolectric.buildActivity(milwaukee.class).create().get();
        // The draw for key k is 4, below the bound 5; for "blocked" it is 5, which is not below
        // it.
        prefs().edit().putLong("relocatingk", 4).putLong("relocatingblocked", 5).apply();
        boolean[] due = new boolean[7];
        for (int i = 0; i < due.length; i++) {
            // With arguments 2, 3 and 5, the pattern below has calls one and two skipped, then
            // call three and every third after it due.
            due[i] = explosive.adIsDue(main, "k", 2L, 3L, 5L);
        }
        assertEquals("[false, false, true, false, false, true, false]", java.util.Arrays.toString(due));
        // "develop" plus the key counts every call, due or not, so seven calls give 7.
        assertEquals(7, prefs().getLong("developk", 0));
        for (int i = 0; i < 3; i++) {
            assertFalse(explosive.adIsDue(main, "blocked", 2L, 3L, 5L));
        }
    }

    @Test
    public void dailyCountersReadOnlyTodaysKeys() {
        milwaukee main = Robolectric.buildActivity(milwaukee.class).create().get();
        // Yesterday is now minus 24 hours, in the same date form.
        String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        prefs().edit().putLong("programs" + today() + "k", 3).putLong("bahuleya" + today() + "k", 2)
                .putLong("programs" + yesterday + "old", 9).putLong("bahuleya" + yesterday + "old", 9).apply();
        assertEquals(3, explosive.showsToday(main, "k"));
        assertEquals(2, explosive.clicksToday(main, "k"));
        // Yesterday's 9 is ignored: the counters read only keys carrying today's date.
        assertEquals(0, explosive.showsToday(main, "old"));
        assertEquals(0, explosive.clicksToday(main, "old"));
    }

    @Test
    public void unityShowsTheLoadedAdOnceReadyEvenAfterAReadinessCheckAndAtOnceWhenAlreadyReady() {
        milwaukee main = Robolectric.buildActivity(milwaukee.class).create().get();
        // The stored "ganendra" text selects Unity as the provider.
        explosive.setProvider(pref("ganendra"));
        ShadowLog.clear();
        explosive.loadAndShow("game#start", main, 0L, "k");
        // A load followed by a readiness call still shows the ad only once, giving one UnityAds
        // log.
        explosive.preloadedAdReady(main);
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("UnityAds").size());

        // An ad already loaded is shown at once; the log ends with " start", the part of
        // "game#start" after '#'.
        explosive.loadAndShow("game#start", main, 0L, "k");
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("UnityAds").size());
        assertTrue(ShadowLog.getLogsForTag("UnityAds").get(1).msg.endsWith(" start"));
    }

    @Test
    public void victorStaysOnlyWhenItsReturnMarkIsKnown() throws Exception {
        startMain();
        // Each case pairs a "prelude" mark with the expected outcome; only an unknown mark closes
        // victor.
        String[][] cases = {{pref("whom"), "stays"}, {pref("release"), "stays"}, {pref("counselors"), "closes"}};
        for (String[] c : cases) {
            ActivityController<victor> controller = Robolectric.buildActivity(victor.class).setup();
            prefs().edit().putString("prelude", c[0]).apply();
            // Pausing then resuming runs victor's return check.
            controller.pause().resume();
            assertEquals(c[0], c[1], controller.get().isFinishing() ? "closes" : "stays");
            // Each check resets "prelude" to the "release" mark.
            assertEquals(pref("release"), pref("prelude"));
        }
        // When shownEventKey is the "pillows" text, the "gradient" mark also keeps victor open.
        explosive.shownEventKey = pref("pillows");
        ActivityController<victor> controller = Robolectric.buildActivity(victor.class).setup();
        prefs().edit().putString("prelude", pref("gradient")).apply();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void milwaukeePreloadsOnReturnOnlyWhenNoAdIsReady() throws Exception {
        String path = remotePath();
        installPlayServices();
        // The plan goes in signal22, the browse plan, with a countdown of 0.
        remoteConfig(path, 50, "", "5, 0, 5, 0, 1, 100, " + pref("appearing") + ", browse-unit");
        ActivityController<milwaukee> controller = Robolectric.buildActivity(milwaukee.class).setup();
        idle();
        InterstitialAd first = explosive.preloadedAdMobInterstitial;
        assertTrue(first.isLoaded());

        controller.pause().resume();
        idle();
        // A return with an ad already loaded keeps the same instance.
        assertSame(first, explosive.preloadedAdMobInterstitial);

        // Releasing the ads leaves none ready, so the next return preloads a new one.
        explosive.releaseAds(controller.get());
        controller.pause().resume();
        idle();
        assertNotSame(first, explosive.preloadedAdMobInterstitial);
        assertTrue(explosive.preloadedAdMobInterstitial.isLoaded());
    }

    @Test
    public void applyConfigBlocksAdsWhenTheDrawExceedsExtensionsAndSwitchesOnDiagnostics() throws Exception {
        DatabaseReference remote = FirebaseDatabase.getInstance().getReference(remoteStartPlan(0, "start-unit"));
        // extensions 0 is exceeded by any draw, which switches both flags off and counts no
        // start-ad show.
        remote.child("enjoyed").child("extensions").setValue(0);
        startMain();
        assertFalse(prefs().getBoolean("armenia", true));
        assertFalse(prefs().getBoolean("coffin", true));
        assertEquals(0, prefs().getLong("programs" + today() + pref("nederland"), 0));

        // Raising the version makes the app fetch the edited config.
        remote.child("assembler").setValue(51);
        remote.child("enjoyed").child("extensions").setValue(100);
        // islanders set to the "heights" text switches both flags back on.
        remote.child("enjoyed").child("islanders").setValue(pref("heights"));
        startMain();
        assertTrue(prefs().getBoolean("armenia", false));
        assertTrue(prefs().getBoolean("coffin", false));
        assertEquals(0, prefs().getLong("programs" + today() + pref("nederland"), 0));
    }
}
