/*
 * Drives the app's screens under Robolectric, one test per job a user can do: browse and preview
 * wallpapers, set one, save it, share it, fetch and cache the remote config, see ads, and use the
 * follow-up screens. The static helpers at the top set up each case. startMain launches milwaukee
 * and polls until the preview has an image. remotePath and remoteConfig put a config in the
 * Firebase database at the path the app reads, and installPlayServices makes GoogleApiAvailability
 * report success. App and test share state through the "begun" preferences, so many expected texts
 * and keys are read with pref rather than written out; AppRulesTest imports these helpers
 * statically.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    // ---- helpers shared with AppRulesTest ----

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // This is the file the app keeps its settings, cached config and counters in, so tests
        // both seed and inspect app state through it.
        return app().getSharedPreferences("begun", Activity.MODE_PRIVATE);
    }

    static String pref(String key) {
        // A missing key reads as "", so an assertion against an absent setting compares with the
        // empty string instead of failing on null.
        return prefs().getString(key, "");
    }

    static void idle() {
        // Runs the tasks queued on the paused main looper; the InterstitialAd classes under stubs
        // post their load results there, and those results wait until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher Activity and waits until its preview shows the selected wallpaper. */
    static milwaukee startMain() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen is laid out
        // and the preview load has begun.
        milwaukee main = Robolectric.buildActivity(milwaukee.class).setup().get();
        ImageView preview = (ImageView) main.findViewById(R.id.invited);
        // Gives up after 250 rounds of 20 ms, about five seconds, without failing; the sleep gives
        // time to work outside the main looper, and idle runs whatever has reached it.
        for (int i = 0; i < 250 && preview.getDrawable() == null; i++) {
            idle();
            Thread.sleep(20);
        }
        // One more idle flushes anything posted after the drawable appeared.
        idle();
        return main;
    }

    /**
     * The remote config's path, read from the bundled settings: a first launch without Play
     * services loads them and leaves the database alone. The database starts empty.
     */
    static String remotePath() {
        // create() alone is enough for a first launch to load the bundled settings into
        // preferences; the activity itself is discarded.
        Robolectric.buildActivity(milwaukee.class).create();
        // The database path is two stored settings joined together.
        String path = pref("thakur") + pref("barbie");
        // Writing null deletes whatever sits at the path.
        FirebaseDatabase.getInstance().getReference(path).setValue(null);
        return path;
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        // GoogleApiAvailability under stubs reports SUCCESS whenever this package name can be
        // looked up, so an empty PackageInfo is enough.
        info.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Puts a remote config of the given version, with the default texts, in the database. */
    static void remoteConfig(String path, long version, String signal21, String signal22) {
        recruiter config = new recruiter();
        // extensions is the bound the draw is checked against; applyConfigBlocksAds... sets it to
        // 0 to block ads.
        config.extensions = 100;
        config.narrator = 1000;
        config.chunk = 1000;
        config.range = 3;
        // The four texts copy the bundled defaults, so only the version and the two plans differ
        // from the bundled config.
        config.sean = pref("diver");
        config.spine = pref("sidewalk");
        config.charger = pref("jays");
        config.islanders = pref("freelists");
        config.signal21 = signal21;
        config.signal22 = signal22;
        refunds remote = new refunds();
        // assembler is the version the app compares with its cached one, kept under "vikings"; a
        // different value makes the app fetch and cache the config.
        remote.assembler = version;
        remote.enjoyed = config;
        FirebaseDatabase.getInstance().getReference(path).setValue(remote);
    }

    /** With Play services, puts a Google ad plan for the start screen in the remote config. */
    static String remoteStartPlan(long countdownMs, String unit) {
        String path = remotePath();
        installPlayServices();
        // Plan fields follow the order traders parses: show limit, countdown ms, click limit, skip
        // count, interval, draw limit, provider, ad unit. For example, remoteStartPlan(3000,
        // "wait-unit") stores "5, 3000, 5, 0, 1, 100, <provider>, wait-unit" as signal21 at
        // version 50.
        remoteConfig(path, 50, "5, " + countdownMs + ", 5, 0, 1, 100, " + pref("appearing") + ", " + unit, "");
        // Later checks of the InterstitialAd log then see only entries made after the plan is in
        // place.
        ShadowLog.clear();
        return path;
    }

    static String today() {
        // The same yyyyMMdd form the daily counter keys carry, as dailyCountersReadOnlyTodaysKeys
        // shows.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static int pixel(Bitmap bitmap) {
        // Samples only the centre pixel, which tells images apart only where their centres differ.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int colourOf(int drawable) {
        return pixel(BitmapFactory.decodeResource(app().getResources(), drawable));
    }

    static byte[] bytes(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream, which stops the loop; so does a 0 read.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        // Closes the stream it is given, so callers pass a fresh one.
        in.close();
        return out.toByteArray();
    }

    /**
     * Registers a store-package activity for exactly this VIEW link. The app's resolve step then
     * finds the store app and targets its package; without this the web link is used, as the
     * victor web-link test shows.
     */
    static void storeAppResolves(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = "StoreActivity";
        info.activityInfo.packageName = pref("pier");
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pref("pier");
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }

    // ---- the jobs ----

    @Test
    public void mainScreenShowsEveryWallpaperAndPreviewsTheSelectedOne() throws Exception {
        milwaukee main = startMain();
        // R.array.scar holds the image names; the first must resolve as a resource of the type
        // stored under "halt".
        String[] full = main.getResources().getStringArray(R.array.scar);
        // the bundled settings are loaded: the images resolve by the resource type they name
        assertTrue(main.getResources().getIdentifier(full[0], pref("halt"), main.getPackageName()) != 0);
        Gallery gallery = (Gallery) main.findViewById(R.id.claim);
        // The gallery has one entry per name, and R.array.receives must be the same length.
        assertEquals(full.length, gallery.getCount());
        assertEquals(main.getResources().getStringArray(R.array.receives).length, gallery.getCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.invited)).getDrawable()).getBitmap();
        // With no choice made yet, the preview shows lake_dawn.
        assertEquals(colourOf(R.drawable.lake_dawn), pixel(shown));
    }

    @Test
    public void setMakesTheSelectedImageTheWallpaperAndOpensVictor() throws Exception {
        milwaukee main = startMain();
        // The set click writes the wallpaper before returning, since the bitmap is read with no
        // idle in between.
        main.findViewById(R.id.ornamental).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colourOf(R.drawable.lake_dawn), pixel(wallpaper));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(victor.class.getName(), next.getComponent().getClassName());
        // victor is built from the very intent milwaukee started, then its label must show the
        // stored "charlton" text.
        victor done = Robolectric.buildActivity(victor.class, next).setup().get();
        assertEquals(pref("charlton"), ((TextView) done.findViewById(R.id.abdulbaari)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenWritesTheImageToDownloadsAndTheMediaStore() throws Exception {
        milwaukee main = startMain();
        main.findViewById(R.id.stats).performClick();
        // Without the permission, the save click only requests it; Robolectric records the request
        // and also starts the system permission activity, whose action the next check matches.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting first and then replaying the callback mimics the user accepting the dialog; the
        // save happens in this callback.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The saved name joins two stored prefixes, the resource name and two stored suffixes.
        String name = pref("puerto") + pref("highbeam") + "lake_dawn" + pref("stern") + pref("shoe");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Byte-for-byte equality shows the raw resource is copied, not re-encoded from a bitmap.
        assertArrayEquals(bytes(main.getResources().openRawResource(R.drawable.lake_dawn)), bytes(new FileInputStream(saved)));
        ContentValues registered = shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), registered.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(pref("pollutants") + "/*", registered.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(victor.class.getName(), next.getComponent().getClassName());
        // The app records the saved location as the "steroids" prefix plus the file name.
        assertEquals(pref("steroids") + name, pref("chose"));
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        // FileProvider keeps a static cache of path strategies keyed by authority; clearing it
        // makes the provider read its paths again for this test's app instead of reusing an entry
        // made for an earlier one.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granting storage up front keeps the share click from stopping at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        milwaukee main = startMain();
        main.findViewById(R.id.janya).performClick();

        // The PNG is written under the cache directory, in the subfolder named by "deep".
        File png = new File(new File(main.getCacheDir(), pref("deep")), pref("pollutants") + ".png");
        assertEquals(colourOf(R.drawable.lake_dawn), pixel(BitmapFactory.decodeFile(png.getPath())));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The content URI's authority equals the package name, so the manifest's provider
        // authority must match it.
        assertEquals(main.getPackageName(), stream.getAuthority());
        assertEquals("image/png", send.getType());
    }

    @Test
    public void remoteConfigIsSeededFetchedAndCached() throws Exception {
        String path = remotePath();
        // The bundled config version, which the seeded database entry must carry.
        long version = Long.parseLong(pref("weak"));
        installPlayServices();

        // an empty database receives the default config
        startMain();
        refunds seeded = readRemote(path);
        assertEquals(version, seeded.assembler);
        assertEquals(pref("sidewalk"), seeded.enjoyed.spine);
        // The default config has no start plan, so no start-screen ad runs.
        assertEquals("", seeded.enjoyed.signal21);

        // a remote version that differs from the cached one is fetched and cached
        remoteConfig(path, version + 1, "", "");
        // One child is changed after the write so the cached JSON can be checked for that exact
        // value.
        FirebaseDatabase.getInstance().getReference(path).child("enjoyed").child("spine").setValue("changed");
        startMain();
        assertEquals(version + 1, prefs().getLong("vikings", 0));
        // "harder" holds the cached config as JSON text.
        assertTrue(pref("harder").contains("\"spine\":\"changed\""));
    }

    static refunds readRemote(String path) {
        // A one-element array lets the anonymous listener hand back its value, since it can only
        // capture effectively final locals.
        final refunds[] read = new refunds[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                read[0] = snapshot.getValue(refunds.class);
            }

            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // idle runs the main looper so that a callback posted there fills the array first; if none
        // ran, null is returned.
        idle();
        return read[0];
    }

    @Test
    public void withoutPlayServicesTheCachedConfigIsUsed() throws Exception {
        String path = remotePath();
        // Version 99 in the database, but with no Play services the cached version stays the
        // bundled one, so the database is not consulted.
        remoteConfig(path, 99, "", "");
        startMain();
        assertEquals(Long.parseLong(pref("weak")), prefs().getLong("vikings", 0));
    }

    @Test
    public void aPlanInTheRemoteConfigLoadsShowsAndCountsAGoogleAd() throws Exception {
        // A countdown of 0 shows the start ad straight away, with no countdown screen.
        remoteStartPlan(0, "start-unit");
        startMain();
        idle();
        // Two daily counters, keyed "programs" plus today's date plus a stored suffix, each rise
        // to 1 for the one ad shown.
        assertEquals(1, prefs().getLong("programs" + today() + pref("nederland"), 0));
        assertEquals(1, prefs().getLong("programs" + today() + pref("wont"), 0));
        // After an ad shows, "prelude" holds the "gradient" mark.
        assertEquals(pref("gradient"), pref("prelude"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("start-unit"));
    }

    @Test
    public void pravinCountsDownThenItsResultShowsTheAd() throws Exception {
        remoteStartPlan(3000, "wait-unit");
        milwaukee main = startMain();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(pravin.class.getName(), started.intent.getComponent().getClassName());
        // While the countdown runs, "prelude" holds the "whom" mark.
        assertEquals(pref("whom"), pref("prelude"));

        // another request code shows nothing
        main.onActivityResult(started.requestCode + 1, Activity.RESULT_OK, new Intent());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        pravin countdown = Robolectric.buildActivity(pravin.class, started.intent).setup().get();
        // Still open after 2900 ms and finishing by 3100 ms, so the countdown ends between them,
        // matching the plan's 3000.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2900));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        assertTrue(shadowOf(countdown).getResultIntent().hasExtra(pref("uddhar")));

        // Hands pravin's result back to milwaukee under the original request, which shows the ad.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("wait-unit"));
        assertEquals(pref("gradient"), pref("prelude"));
    }

    @Test
    public void victorOpensTheStoreFirstThenGratitudeAndCloses() throws Exception {
        milwaukee main = startMain();
        // Store link: the "lets" prefix plus the package name.
        String storeLink = pref("lets") + main.getPackageName();
        storeAppResolves(storeLink);
        victor done = Robolectric.buildActivity(victor.class).setup().get();
        done.findViewById(R.id.cookies).performClick();
        Intent store = shadowOf(done).getNextStartedActivity();
        assertEquals(storeLink, store.getDataString());
        assertEquals(pref("pier"), store.getComponent().getPackageName());
        // "burnt" counts store openings; after one, the same button opens gratitude instead.
        assertEquals(1, prefs().getLong("burnt", 0));

        done.findViewById(R.id.cookies).performClick();
        assertEquals(gratitude.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.findViewById(R.id.botswana).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void victorOpensTheWebLinkWithoutTheStoreAppAndTheDetailLinkWhenTheConfigSaysSo() throws Exception {
        milwaukee main = startMain();
        // Swapping the "sidewalk" text in the cached config for "passengers" changes the spine
        // value victor reads.
        prefs().edit().putString("harder", pref("harder").replace(pref("sidewalk"), pref("passengers"))).apply();
        victor done = Robolectric.buildActivity(victor.class).setup().get();
        done.findViewById(R.id.cookies).performClick();
        // No store activity is registered here, so the first click goes to the web link.
        assertEquals(pref("cites") + main.getPackageName(), shadowOf(done).getNextStartedActivity().getDataString());
        done.findViewById(R.id.cookies).performClick();
        // The second click opens the "chidambaram" link joined with the "jays" text from the
        // config.
        assertEquals(pref("chidambaram") + pref("jays"), shadowOf(done).getNextStartedActivity().getDataString());
    }

    @Test
    public void gratitudeListsTheAppsOpensThemSharesAndCloses() throws Exception {
        // Starting the main screen first loads the settings gratitude reads.
        startMain();
        gratitude more = Robolectric.buildActivity(gratitude.class).setup().get();
        assertEquals(pref("modelling"), ((TextView) more.findViewById(R.id.trinidad)).getText().toString());
        assertEquals(pref("rahul"), ((TextView) more.findViewById(R.id.page)).getText().toString());
        assertEquals(pref("indie"), ((TextView) more.findViewById(R.id.jalad)).getText().toString());
        assertEquals(pref("chicago"), ((TextView) more.findViewById(R.id.mgmt)).getText().toString());

        more.findViewById(R.id.werner).performClick();
        // werner opens the web link for the "mauritius" app.
        assertEquals(pref("cites") + pref("mauritius"), shadowOf(more).getNextStartedActivity().getDataString());
        // With the store app resolvable, openid targets the store package.
        storeAppResolves(pref("lets") + pref("milun"));
        more.findViewById(R.id.openid).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(pref("pier"), store.getComponent().getPackageName());
        assertEquals(pref("lets") + pref("milun"), store.getDataString());

        assertTrue(shadowOf(more).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(pref("cites") + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        more.findViewById(R.id.creep).performClick();
        assertTrue(more.isFinishing());
        gratitude again = Robolectric.buildActivity(gratitude.class).setup().get();
        // The root's second child also closes gratitude.
        android.view.ViewGroup root = (android.view.ViewGroup) again.findViewById(R.id.mainLL);
        root.getChildAt(1).performClick();
        assertTrue(again.isFinishing());
    }
}
