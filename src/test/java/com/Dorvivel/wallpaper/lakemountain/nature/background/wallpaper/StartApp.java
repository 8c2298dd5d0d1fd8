/*
 * Launches whichever Activity the package manager's launch intent names and prints its title and
 * every gallery entry, starring the selected one. It asserts nothing, so it fails only if startup
 * throws.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, by the launcher Activity its manifest names, and prints what the
 * main screen holds. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // This is null when no launcher Activity is declared, and the next line then throws
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Gallery gallery = (Gallery) activity.findViewById(R.id.claim);
        String[] names = activity.getResources().getStringArray(R.array.scar);
        System.out.println("Started " + launcher.getSimpleName() + ": " + activity.getTitle());
        for (int i = 0; i < gallery.getCount(); i++) {
            // Indexing names by gallery position relies on both having the same length, which
            // AppJobsTest checks.
            System.out.println((i == gallery.getSelectedItemPosition() ? " * " : "   ") + names[i]);
        }
    }
}
