/*
 * Shows a screen of eight app entries whose texts and ids all come from the "begun" preferences,
 * and each entry opens its id through openInStore. onCreate caches link prefixes and other strings
 * from preferences, fills the text views, and sets the layout background to black. It then parses
 * the JSON stored under "harder" and builds a traders plan from its signal41 string, and it calls
 * explosive.loadAndShow only when every gate passes. The share menu item sends webPrefix plus the
 * package name, and activity results are passed on to explosive.onCountdownResult.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class gratitude extends Activity {
    SharedPreferences prefs;

    /**
     * Filled from preferences in onCreate with an empty default, so a missing key leaves the field
     * as "" rather than null.
     */
    String adEvent;
    String gratitudeMark;
    String storeAppPrefix;
    String webPrefix;
    String detailUrlPrefix;
    String travelledPref;
    String targetPackage;
    String shareMimeType;
    String highbeamSetting;

    String emptyString;

    SharedPreferences.Editor editor;

    /**
     * Closes this screen. It takes a View so it can act as a click handler.
     */
    public void exits(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.josephine);

        //back btn closes the screen
        Button back = findViewById(R.id.creep);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same "begun" file is read and written by pravin, so values written there are visible
        // here.
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);

        // Used as the default for every lookup, so missing keys give blank texts and empty ids.
        emptyString = "";

        gratitudeMark = prefs.getString("amateur", emptyString);
        adEvent = prefs.getString("essex", emptyString);
        storeAppPrefix = prefs.getString("lets", emptyString);
        webPrefix = prefs.getString("cites", emptyString);
        detailUrlPrefix = prefs.getString("chidambaram", emptyString);
        travelledPref = prefs.getString("travelled", emptyString);
        targetPackage = prefs.getString("pier", emptyString);
        shareMimeType = prefs.getString("coaches", emptyString);
        highbeamSetting = prefs.getString("highbeam", emptyString);

        // Copies gratitudeMark into "prelude". pravin writes the same key, so whichever screen is
        // created last sets its value.
        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude", gratitudeMark).apply();

        ((TextView) findViewById(R.id.trinidad)).setText(prefs.getString("modelling", emptyString));
        ((TextView) findViewById(R.id.page)).setText(prefs.getString("rahul", emptyString));
        ((TextView) findViewById(R.id.sickness)).setText(prefs.getString("chicago", emptyString));
        // Each handler reads its id when clicked, not when the screen is created, so a preference
        // change in between is picked up.
        findViewById(R.id.werner).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("mauritius", emptyString));
            }
        });
        ((TextView)findViewById(R.id.injunction)).setText(prefs.getString("keeps", emptyString));
        ((TextView)findViewById(R.id.java)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.rust).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("kuwait", emptyString));
            }
        });
        ((TextView)findViewById(R.id.subclass)).setText(prefs.getString("roundup", emptyString));
        ((TextView)findViewById(R.id.goldstein)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.overcoming).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("retire", emptyString));
            }
        });
        ((TextView)findViewById(R.id.increment)).setText(prefs.getString("amplifiers", emptyString));
        ((TextView)findViewById(R.id.aftabaftaab)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.dallas).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("removable", emptyString));
            }
        });
        ((TextView)findViewById(R.id.reputable)).setText(prefs.getString("famous", emptyString));
        ((TextView)findViewById(R.id.unlocked)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.michel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("workshops", emptyString));
            }
        });
        ((TextView)findViewById(R.id.exeter)).setText(prefs.getString("notch", emptyString));
        ((TextView)findViewById(R.id.store)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.chakradev).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("devadhipa", emptyString));
            }
        });
        ((TextView)findViewById(R.id.tanning)).setText(prefs.getString("ceased", emptyString));
        ((TextView)findViewById(R.id.sajal)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.robust).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("lexisnexis", emptyString));
            }
        });
        ((TextView)findViewById(R.id.jalad)).setText(prefs.getString("indie", emptyString));
        ((TextView)findViewById(R.id.mgmt)).setText(prefs.getString("chicago", emptyString));
        findViewById(R.id.openid).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openInStore(gratitude.this, prefs.getString("milun", emptyString));
            }
        });

        RelativeLayout mainLay = findViewById(R.id.mainLL);
        mainLay.setBackgroundColor(Color.BLACK);


        Gson gson = new Gson();
        // Gson gives null for the empty default, and the fallback below keeps config from being
        // null.
        recruiter config = gson.fromJson(prefs.getString("harder", ""), recruiter.class);
        if(config == null)
        {
            config = new recruiter();
        }
        // traders calls split on this string, which would throw on null. An empty string splits
        // into one element, fewer than eight, so the plan is all zeros and empty strings.
        if(config.signal41 == null)
        {
            config.signal41 = "";
        }
        // Runs before the explosive queries in the condition below.
        explosive.readSettings(gratitude.this);
        traders adPlan = new traders(config.signal41);
        // The && chain stops at the first false test, so adIsDue runs only after the counts,
        // "burnt" and "armenia" checks pass. With an all-zero plan, the first test holds only if
        // the returned count is negative.
        if(explosive.showsToday(gratitude.this, adEvent) < adPlan.showLimit
                && explosive.clicksToday(gratitude.this, adEvent) < adPlan.clickLimit
                && prefs.getLong("burnt", 0) < 1 && prefs.getBoolean("armenia", false)
                && explosive.adIsDue(gratitude.this, adEvent, adPlan.skipCount, adPlan.interval, adPlan.drawLimit))
        {
            // The provider is set before loading, so loadAndShow runs with this plan's provider.
            explosive.setProvider(adPlan.provider);
            explosive.loadAndShow(adPlan.adUnit, gratitude.this, adPlan.countdownMs, adEvent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.taraksh, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Only the share item is handled here; any other id goes to the superclass.
            case R.id.action_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is webPrefix plus this app's package name. The type comes from
                // "coaches" and is "" if that key is missing. No chooser is used, so startActivity
                // throws if no app accepts ACTION_SEND.
                shareIntent.putExtra(Intent.EXTRA_TEXT, webPrefix+getPackageName());
                shareIntent.setType(shareMimeType);
                startActivity(shareIntent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the share item as consumed.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the target app if it can handle it, otherwise through the fallback URL
    public void openInStore(Context context, String appid)
    {
        // Builds the view link from storeAppPrefix plus the id, then looks only for an activity
        // owned by targetPackage.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeAppPrefix + appid));
        PackageManager pm = context.getPackageManager();
        // Lists every activity that can handle the view link. The loop below keeps only one owned
        // by targetPackage.
        List<ResolveInfo> otherApps = pm.queryIntentActivities(i, 0);
        boolean gpFound = false;
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK lets the launch start from any Context. RESET_TASK_IF_NEEDED and
                // CLEAR_TOP bring the target app's task up and clear activities above the matched
                // one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // An explicit component sends the link straight to the matched activity, so no
                // chooser is shown.
                i.setComponent(componentName);
                context.startActivity(i);
                gpFound = true;
                // Stops at the first match, so at most one activity is started.
                break;
            }
        }

        // With no matching activity, webPrefix plus the id is opened by any ACTION_VIEW handler;
        // startActivity throws ActivityNotFoundException if nothing resolves.
        if(!gpFound)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(webPrefix+appid)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code and result is passed on unchanged.
        explosive.onCountdownResult(requestCode, resultCode, data);
    }
}
