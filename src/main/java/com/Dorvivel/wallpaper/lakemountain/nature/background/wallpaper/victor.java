/*
 * Shows a screen whose texts, button labels and link parts all come from strings in the "begun"
 * preferences, and decides in onCreate whether to show a rating bar, load and show an ad, or
 * preload one through explosive. The limits come from traders objects built from the recruiter
 * JSON stored under "harder". The first button opens the app's store page once, then goes to a
 * detail link or the gratitude activity; the second shows a preloaded ad or finishes; the third
 * finishes. A "prelude" string is written before leaving and read in onResume to decide whether
 * the return was expected; otherwise the activity finishes. Counters such as "burnt" and "bizarre"
 * are kept both in preferences and in fields so limits persist across starts.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Holds one screen's state; the inner listeners read and change its fields directly, so field
 * values must be set in onCreate before any click can happen.
 */
public class victor extends Activity {

    /**
     * Opened once in onCreate; every key below is read from this same "begun" file.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * The four counters come from "simple", "offended", "curse" and "bryant"; only their sums
     * setCount+saveCount and setTotal+saveTotal are used, in onCreate and in LaunchListener.
     */
    long setCount;
    long saveCount;
    long setTotal;
    long saveTotal;

    long startCount;
    String storeAppPrefix;

    String separatorPref;
    String defaultFlags;
    String totalEvent;
    String releaseMark;

    private InterstitialAd interstitialAd;
    /**
     * Mirrors the "burnt" preference; once it reaches 1 the store path, the rating screen and
     * every ad condition in this class are switched off.
     */
    long storeOpenCount;
    /**
     * Mirrors the "bizarre" preference, raised each time the single-button layout is shown; at 5
     * or more the rating screen is skipped and the first button no longer opens the store.
     */
    long singleButtonCount;
    String preloadAdEvent;
    String adShownMark;
    String countdownMark;
    String shareExtensionPref;
    String openAdEvent;
    String detailLinkMark;
    String saveExtensionPref;
    String eternityPref;
    String webPrefix;
    String dotPref;
    String detailUrlPrefix;
    /**
     * Counts onResume calls for this instance only; onCreate sets it to 0 so the first resume
     * after creation is ignored.
     */
    long resumeCount;
    String elginPref;
    Button storeButton;
    Button adButton;
    recruiter recruiterHolder;

    String targetPackage;
    /**
     * Added as-is to the detail-link intent in LaunchListener.
     */
    int flags;
    String errorSuffixPref;
    String emptyString;
    String fileStemPref;
    String travelledPref;
    String parityKeyword;
    String altKeyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        recruiterHolder = new recruiter();
        prefs = getSharedPreferences("begun", MODE_PRIVATE);
        releaseMark = prefs.getString("release", "");
        openAdEvent = prefs.getString("pillows", "");
        preloadAdEvent = prefs.getString("taken", "");
        countdownMark = prefs.getString("whom", "");
        adShownMark = prefs.getString("gradient", "");
        detailLinkMark = prefs.getString("counselors", "");
        totalEvent = prefs.getString("wont", "");
        parityKeyword = prefs.getString("lara", "");
        altKeyword = prefs.getString("passengers", "");
        targetPackage = prefs.getString("pier", "");
        emptyString = "";
        errorSuffixPref = prefs.getString("declines", "");
        fileStemPref = prefs.getString("pollutants", "");
        dotPref = prefs.getString("stern", "");
        eternityPref = prefs.getString("eternity", "");
        separatorPref = prefs.getString("coping", "");
        shareExtensionPref = prefs.getString("sanam", "");
        saveExtensionPref = prefs.getString("shoe", "");
        storeAppPrefix = prefs.getString("lets", "");
        webPrefix = prefs.getString("cites", "");
        detailUrlPrefix = prefs.getString("chidambaram", "");
        travelledPref = prefs.getString("travelled", "");
        defaultFlags = prefs.getString("chittaranjan", "");
        elginPref = prefs.getString("elgin","");
        // Integer.parseInt throws NumberFormatException unless "pirates", or failing that the
        // "chittaranjan" value, holds a decimal integer, so onCreate stops there on any other
        // value.
        flags = Integer.parseInt(prefs.getString("pirates", defaultFlags));
        // onResume compares "prelude" with countdownMark, adShownMark and releaseMark, so it is
        // reset to the release value on every start before anything else changes it.
        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releaseMark).apply();
        Gson gson = new Gson();
        String json = prefs.getString("harder", "");
        // "harder" must hold recruiter JSON here; obj is dereferenced below without a null check.
        recruiter obj = gson.fromJson(json,recruiter.class);
        setCount = prefs.getLong("simple", 0);
        saveCount = prefs.getLong("offended", 0);
        setTotal = prefs.getLong("curse", 0);
        saveTotal = prefs.getLong("bryant", 0);
        startCount = prefs.getLong("cameron", 0);
        storeOpenCount = prefs.getLong("burnt",0);
        singleButtonCount = prefs.getLong("bizarre", 0);
        setContentView(R.layout.buying);
        storeButton = findViewById(R.id.cookies);
        storeButton.setText(prefs.getString("tracey",""));
        adButton = findViewById(R.id.anjasa);
        adButton.setText(prefs.getString("colorful",""));
        storeButton.setOnClickListener(new LaunchListener(this));
        adButton.setOnClickListener(new DetailClickListener(this));
        final Button closeButton = findViewById(R.id.botswana);
        final RatingBar ratingBar = findViewById(R.id.accrued);
        // Hidden by default; only the rating-screen branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishListener(this));
        if (obj.signal31 == null) obj.signal31 = "";
        // Called before the first explosive query (showsToday, clicksToday, adIsDue) in this
        // method.
        explosive.readSettings(this);
        // Supplies the limits and ad settings (showLimit, clickLimit, skipCount, interval,
        // drawLimit, provider, adUnit, countdownMs) used for the shown ad; signal32 feeds the
        // preloaded one.
        traders ads = new traders(obj.signal31);
        // All five tests must pass. For example showLimit 3 with 2 shows, clicks under clickLimit,
        // "burnt" 0, "armenia" true and adIsDue true gives true; after one store visit "burnt" is
        // 1 and it becomes false.
        boolean pickAdverts = ( explosive.showsToday(this, openAdEvent) < ads.showLimit && explosive.clicksToday(this,openAdEvent
        ) < ads.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false) && explosive.adIsDue(this,openAdEvent
                , ads.skipCount, ads.interval, ads.drawLimit) );
        // The rating screen appears only when nothing was shown under totalEvent today, no ad is
        // about to show, the store was never opened and the single-button layout has been used
        // fewer than 5 times.
        boolean ratingScreen = ((explosive.showsToday(this, totalEvent)== 0) && (!pickAdverts) && (storeOpenCount < 1) && singleButtonCount < 5 );
        if ( ratingScreen){
            TextView text = findViewById(R.id.hawks);
            text.setText(prefs.getString("anuj",""));
            ratingBar.setVisibility(View.VISIBLE);
            Gson gson2 = new Gson();
            String json2 = prefs.getString("harder", "");
            recruiter obj2 = gson2.fromJson(json2,recruiter.class);
            if (obj2.signal32 == null) obj2.signal32 = "";
            new traders(obj2.signal32);
            // True when "armenia" is off, or nothing was shown under totalEvent today.
            boolean noAdShown = (!prefs.getBoolean("armenia", false) || (explosive.showsToday(this, totalEvent) == 0));
            // Hide the second button and center the first one
            if ( (noAdShown && setCount+saveCount > obj2.range && obj2.sean.equals(elginPref)) || ((setTotal+saveTotal)>15 && (setCount+saveCount)>1 ) ){
                Button button2 = findViewById(R.id.anjasa);
                button2.setVisibility(View.GONE);
                Button button3 = findViewById(R.id.cookies);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button3.getLayoutParams();
                // Passing 0 clears the right alignment so that CENTER_IN_PARENT below is what
                // positions the button.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
                button3.setLayoutParams(params);
                editor = prefs.edit();
                // The stored counter and the in-memory singleButtonCount are both raised, because
                // the click listeners read the field, not the preference.
                editor.putLong("bizarre", prefs.getLong("bizarre",0)+1);
                editor.apply();
                prefs = getSharedPreferences("begun", MODE_PRIVATE);
                singleButtonCount+=1;
            }
        }else{
            TextView text = findViewById(R.id.hawks);
            text.setText(prefs.getString("sudesh",""));
        }
        TextView textA = findViewById(R.id.recruiting);
        textA.setText(prefs.getString("kerry",""));
        TextView textB = findViewById(R.id.abdulbaari);
        textB.setText(prefs.getString("chose",""));
        // countdownMs and the openAdEvent key are handed over so explosive can count this show
        // against the limits checked above.
        if (pickAdverts){
            explosive.setProvider(ads.provider);
            explosive.loadAndShow(ads.adUnit,this,ads.countdownMs,openAdEvent);
        }
        if (obj.signal32 == null) obj.signal32 = "";
        traders ads2 = new traders(obj.signal32);
        // Runs whether or not an ad was shown above and does not consult adIsDue, so a preload can
        // start on the same screen as a shown ad.
        if (explosive.showsToday(this, preloadAdEvent) < ads2.showLimit && explosive.clicksToday(this,preloadAdEvent) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia",false)){
            explosive.setProvider(ads2.provider);
            explosive.preload(ads2.adUnit, this, preloadAdEvent);
        }

    }


    /**
     * Being an inner class, it reads the outer prefs when it is built in onCreate.
     */
    class LaunchListener implements View.OnClickListener {
        /**
         * This is read once, when the listener is built in onCreate. config.spine must be
         * non-null or onClick throws.
         */
        recruiter config = new Gson().fromJson(prefs.getString("harder", ""),recruiter.class);
        final victor activity;
        LaunchListener(victor activity) {
            this.activity = activity;

        }
        @Override
        public void onClick(View v) {
            // The first click on a fresh screen opens the store page. Later clicks, or any click
            // when showsToday(totalEvent) is non-zero, go to the detail link or gratitude.
            if ((explosive.showsToday(activity,totalEvent) != 0) || activity.storeOpenCount >= 1 || activity.singleButtonCount >= 5 ) {
                // For example, setCount+saveCount = 4 (even) with spine equal to parityKeyword,
                // ignoring case on spine only, opens the detail link. A match with altKeyword opens
                // it at any parity.
                if ( (((activity.setCount+activity.saveCount) % 2) == 0 && config.spine.toLowerCase().equals(parityKeyword) )|| (config.spine.toLowerCase().equals(altKeyword) )){
                    // The target is detailUrlPrefix followed by the "jays" value.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(detailUrlPrefix + activity.prefs.getString("jays","")));
                    intent.addFlags(flags);
                    try {
                        // Unless detailLinkMark equals one of the values onResume checks, returning
                        // from the link finishes this activity.
                        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",detailLinkMark).apply();
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                }else{
                    // "prelude" is not changed on this path, so if it still equals releaseMark the
                    // return from gratitude counts as expected in onResume.
                    activity.startActivity(new Intent(activity,gratitude.class));
                }
            }
            else {
                try {
                    // The counter is raised only after openInStore returns; if it throws
                    // ActivityNotFoundException the count stays unchanged and the activity
                    // finishes.
                    openInStore(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Raising "burnt" to 1 or more makes every later start skip the store path,
                    // the rating screen and all ads.
                    activity.editor.putLong("burnt", activity.prefs.getLong("burnt", 0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("begun", MODE_PRIVATE);
                    activity.storeOpenCount+=1;
                }catch (ActivityNotFoundException e){
                    activity.finish();
                }
            }
        }

    }
    /**
     * Parses "harder" again on every click, so it uses whatever JSON is stored at click time.
     */
    class DetailClickListener implements View.OnClickListener {
        final victor activity;

        DetailClickListener(victor activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            Gson gson2 = new Gson();
            String json2 = prefs.getString("harder", "");
            recruiter obj2 = gson2.fromJson(json2,recruiter.class);
            if (obj2.signal32 == null) obj2.signal32 = "";
            traders ads2 = new traders(obj2.signal32);
            // This is the same test as pickAdverts in onCreate, but it uses preloadAdEvent and
            // signal32.
            if ((explosive.showsToday(activity, preloadAdEvent) < ads2.showLimit && explosive.clicksToday(activity,preloadAdEvent
            ) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false) && explosive.adIsDue(activity,preloadAdEvent
                    , ads2.skipCount, ads2.interval, ads2.drawLimit))) {
                // The ad is shown only if one was preloaded earlier (in onCreate or onResume);
                // otherwise the click just finishes the activity.
                if (explosive.preloadedAdReady(activity)) {
                    explosive.showPreloaded(activity, ads2.countdownMs, preloadAdEvent);
                }else{
                    activity.finish();
                }
            }else {
                activity.finish();
            }
        }
    }
    class FinishListener implements View.OnClickListener {
        final victor activity;

        FinishListener(victor activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Leaves "prelude" at the release value so the next instance starts from the same state
        // that onCreate also sets.
        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releaseMark).apply();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        boolean returned = false;
        super.onResume();
        resumeCount += 1;
        // Only react when returning to the activity, not on the first resume
        if (resumeCount > 1){
            if (resumeCount > 1){
                // "prelude" equal to countdownMark, or to releaseMark, counts as a return. Equal to
                // adShownMark counts only when explosive.shownEventKey matches openAdEvent.
                if (!getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(countdownMark)){
                    if (getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(adShownMark)){
                        if (explosive.shownEventKey.equals(openAdEvent)){
                            returned = true;
                        }if (explosive.shownEventKey.equals(preloadAdEvent)){
                        }
                    }else{
                        if (getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(releaseMark)){

                            returned = true;
                        }
                    }
                }else{

                    returned = true;
                }
            }
            // An expected return refreshes the preload so the second button has an ad ready.
            if (returned){
                Gson gson2 = new Gson();
                String json2 = prefs.getString("harder", "");
                recruiter obj2 = gson2.fromJson(json2,recruiter.class);
                if (obj2.signal32 == null) obj2.signal32 = "";
                traders ads2 = new traders(obj2.signal32);
                if (explosive.showsToday(this, preloadAdEvent) < ads2.showLimit && explosive.clicksToday(this,preloadAdEvent
                ) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false)){
                    // When preloadedAdReady is false, ads are shown without the preloadEventKey
                    // check or the releaseAds call.
                    if (explosive.preloadedAdReady(this)){

                        // A ready ad is replaced only when it belongs to another event key;
                        // releaseAds runs first, then a new preload under preloadAdEvent.
                        if (!explosive.preloadEventKey.equals(preloadAdEvent)) {
                            explosive.releaseAds(this);
                            explosive.setProvider(ads2.provider);
                            explosive.preload(ads2.adUnit, this, preloadAdEvent);
                        }
                    }else{
                        explosive.setProvider(ads2.provider);
                        explosive.preload(ads2.adUnit, this, preloadAdEvent);
                    }
                }
            }
            // "prelude" is reset to releaseMark on both paths. Any value not recognised above also
            // finishes the activity.
            if (!returned){
                getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releaseMark).apply();
                finish();
            }else{
                getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releaseMark).apply();
            }
        }
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // All activity results are forwarded unchanged to explosive.onCountdownResult.
        explosive.onCountdownResult(requestCode, resultCode, data);
    }
    // Opens the app page in the configured store app if it is installed, otherwise via the fallback
    // URL
    public void openInStore(Context context, String appid) {
        // Tells the fallback below whether an activity from targetPackage was started.
        boolean found = false;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(storeAppPrefix + appid));
        final PackageManager pm = context.getPackageManager();
        // Lists every activity that can handle the storeAppPrefix URI, in the order PackageManager
        // returns them.
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo info : matches) {
            // Only an activity from targetPackage is used; for example, if a browser and the
            // targetPackage app both match, the loop skips the browser and stops at the first
            // targetPackage match.
            if (info.activityInfo.applicationInfo.packageName
                    .equals(targetPackage)) {
                final ActivityInfo activity = info.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // These flags start the target in its own task, reset it if needed and clear any
                // activities above it, and setComponent pins the intent to the matched activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                break;
            }
        }
        if (!found) {
            // If nothing can open this webPrefix URI either, startActivity throws
            // ActivityNotFoundException, which LaunchListener catches.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(webPrefix + appid)));
        }
    }
}
