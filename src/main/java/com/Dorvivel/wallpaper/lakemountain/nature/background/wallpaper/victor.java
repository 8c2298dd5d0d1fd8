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

public class victor extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    long countA;
    long countB;
    long countC;
    long countD;

    long countE;
    String wiganPref;

    String directionsPref;
    String redundantPref;
    String fortPref;
    String releasePref;

    private InterstitialAd interstitialAd;
    long launchCount;
    long bizarreCount;
    String sohilPref;
    String generatorPref;
    String germansPref;
    String occasionsPref;
    String pillowsPref;
    String rewardingPref;
    String electionsPref;
    String gorillaPref;
    String marketUrlPrefix;
    String chargingPref;
    String detailUrlPrefix;
    long resumeCount;
    String homerPref;
    Button cookiesButton;
    Button anjasaButton;
    recruiter recruiterHolder;

    String targetPackage;
    int flags;
    String declinesPref;
    String suffolkPref;
    String phenomenaPref;
    String okayPref;
    String shriyansPref;
    String altKeyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        recruiterHolder = new recruiter();
        prefs = getSharedPreferences("begun", MODE_PRIVATE);
        releasePref = prefs.getString("release", "");
        pillowsPref = prefs.getString("pillows", "");
        sohilPref = prefs.getString("taken", "");
        germansPref = prefs.getString("whom", "");
        generatorPref = prefs.getString("gradient", "");
        rewardingPref = prefs.getString("counselors", "");
        fortPref = prefs.getString("wont", "");
        shriyansPref = prefs.getString("lara", "");
        altKeyword = prefs.getString("passengers", "");
        targetPackage = prefs.getString("pier", "");
        suffolkPref = "";
        declinesPref = prefs.getString("declines", "");
        phenomenaPref = prefs.getString("pollutants", "");
        chargingPref = prefs.getString("stern", "");
        gorillaPref = prefs.getString("eternity", "");
        directionsPref = prefs.getString("coping", "");
        occasionsPref = prefs.getString("sanam", "");
        electionsPref = prefs.getString("shoe", "");
        wiganPref = prefs.getString("lets", "");
        marketUrlPrefix = prefs.getString("cites", "");
        detailUrlPrefix = prefs.getString("chidambaram", "");
        okayPref = prefs.getString("travelled", "");
        redundantPref = prefs.getString("chittaranjan", "");
        homerPref = prefs.getString("elgin","");
        // "pirates" must hold a decimal int. When it is absent, "chittaranjan" is parsed instead,
        // so an empty or non-numeric value in both makes Integer.parseInt throw and onCreate fail.
        flags = Integer.parseInt(prefs.getString("pirates", redundantPref));
        // onResume compares "prelude" with germansPref, generatorPref and releasePref, so it is
        // reset to the release value on every start before anything else changes it.
        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releasePref).apply();
        Gson gson = new Gson();
        String json = prefs.getString("harder", "");
        // Gson returns null for an empty string, so "harder" must hold a JSON object here or the
        // signal31 access below throws.
        recruiter obj = gson.fromJson(json,recruiter.class);
        countA = prefs.getLong("simple", 0);
        countB = prefs.getLong("offended", 0);
        countC = prefs.getLong("curse", 0);
        countD = prefs.getLong("bryant", 0);
        countE = prefs.getLong("cameron", 0);
        launchCount = prefs.getLong("burnt",0);
        bizarreCount = prefs.getLong("bizarre", 0);
        setContentView(R.layout.buying);
        cookiesButton = (Button)findViewById(R.id.cookies);
        cookiesButton.setText(prefs.getString("tracey",""));
        anjasaButton = (Button)findViewById(R.id.anjasa);
        anjasaButton.setText(prefs.getString("colorful",""));
        cookiesButton.setOnClickListener(new LaunchListener(this));
        anjasaButton.setOnClickListener(new DetailClickListener(this));
        final Button button = (Button) findViewById(R.id.botswana);
        final RatingBar rider = (RatingBar)findViewById(R.id.accrued);
        rider.setVisibility(View.GONE);
        button.setOnClickListener(new FinishListener(this));
        // traders is never given null; a missing signal31 becomes the empty string.
        if (obj.signal31 == null) obj.signal31 = "";
        explosive.readSettings(this);
        traders ads = new traders(obj.signal31);
        // Ads are picked only while "burnt" is still 0 (the store page has not been opened yet)
        // and "armenia" is true.
        boolean pickAdverts = ( explosive.showsToday(this, pillowsPref) < ads.showLimit && explosive.clicksToday(this,pillowsPref
        ) < ads.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false) && explosive.adIsDue(this,pillowsPref
                , ads.skipCount, ads.interval, ads.drawLimit) );
        // The rating layout is shown only when no ad was picked, nothing was launched, and the
        // single-button variant has been shown fewer than 5 times.
        boolean wackyScreen = ((explosive.showsToday(this, fortPref)== 0) && (!pickAdverts) && (launchCount < 1) && bizarreCount < 5 );
        if ( wackyScreen){
            TextView text = (TextView)findViewById(R.id.hawks);
            text.setText(prefs.getString("anuj",""));
            rider.setVisibility(View.VISIBLE);
            Gson gson2 = new Gson();
            String json2 = prefs.getString("harder", "");
            recruiter obj2 = gson2.fromJson(json2,recruiter.class);
            if (obj2.signal32 == null) obj2.signal32 = "";
            new traders(obj2.signal32);
            boolean setSaya = (!prefs.getBoolean("armenia", false) || (explosive.showsToday(this, fortPref) == 0));
            // Hide the second button and center the first one
            if ( (setSaya && countA+countB > obj2.range && obj2.sean.equals(homerPref)) || ((countC+countD)>15 && (countA+countB)>1 ) ){
                Button button2 = (Button)findViewById(R.id.anjasa);
                button2.setVisibility(View.GONE);
                Button button3 = (Button)findViewById(R.id.cookies);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button3.getLayoutParams();
                // Passing 0 removes the right alignment. Without this, it would conflict with the
                // centering rule added next.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
                button3.setLayoutParams(params);
                editor = prefs.edit();
                // The stored counter and the in-memory bizarreCount are both raised, because the
                // click listeners read the field, not the preference.
                editor.putLong("bizarre", prefs.getLong("bizarre",0)+1);
                editor.apply();
                prefs = getSharedPreferences("begun", MODE_PRIVATE);
                bizarreCount+=1;
            }
        }else{
            TextView text = (TextView)findViewById(R.id.hawks);
            text.setText(prefs.getString("sudesh",""));
        }
        TextView textA = (TextView)findViewById(R.id.recruiting);
        textA.setText(prefs.getString("kerry",""));
        TextView textB = (TextView)findViewById(R.id.abdulbaari);
        textB.setText(prefs.getString("chose",""));
        if (pickAdverts){
            explosive.setProvider(ads.provider);
            explosive.loadAndShow(ads.adUnit,this,ads.countdownMs,pillowsPref);
        }
        if (obj.signal32 == null) obj.signal32 = "";
        traders ads2 = new traders(obj.signal32);
        if (explosive.showsToday(this, sohilPref) < ads2.showLimit && explosive.clicksToday(this,sohilPref) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia",false)){
            explosive.setProvider(ads2.provider);
            explosive.preload(ads2.adUnit, this, sohilPref);
        }

    }


    class LaunchListener implements View.OnClickListener {
        /**
         * This is read once, when the listener is built in onCreate. veteran.spine must be
         * non-null or onClick throws.
         */
        recruiter veteran = new Gson().fromJson(prefs.getString("harder", ""),recruiter.class);
        final victor activity;
        LaunchListener(victor activity) {
            this.activity = activity;

        }
        @Override
        public void onClick(View v) {
            // The first click on a fresh screen opens the store page. Later clicks, or any click
            // when showsToday(fortPref) is non-zero, go to the detail link or gratitude.
            if ((explosive.showsToday(activity,fortPref) != 0) || activity.launchCount >= 1 || activity.bizarreCount >= 5 ) {
                // For example, countA+countB = 4 (even) with spine equal to shriyansPref, ignoring
                // case on spine only, opens the detail link. A match with altKeyword opens it at
                // any parity.
                if ( (((activity.countA+activity.countB) % 2) == 0 && veteran.spine.toLowerCase().equals(shriyansPref) )|| (veteran.spine.toLowerCase().equals(altKeyword) )){
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(detailUrlPrefix + activity.prefs.getString("jays","")));
                    intent.addFlags(flags);
                    try {
                        // Unless rewardingPref equals one of the values onResume checks, returning
                        // from the link finishes this activity.
                        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",rewardingPref).apply();
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                }else{
                    activity.startActivity(new Intent(activity,gratitude.class));
                }
            }
            else {
                try {
                    bitter(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Once "burnt" is 1, every ad condition that needs burnt < 1 stays false on
                    // later starts.
                    activity.editor.putLong("burnt", activity.prefs.getLong("burnt", 0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("begun", MODE_PRIVATE);
                    activity.launchCount+=1;
                }catch (ActivityNotFoundException e){
                    activity.finish();
                }
            }
        }

    }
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
            // This is the same test as pickAdverts in onCreate, but it uses sohilPref and
            // signal32.
            if ((explosive.showsToday(activity, sohilPref) < ads2.showLimit && explosive.clicksToday(activity,sohilPref
            ) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false) && explosive.adIsDue(activity,sohilPref
                    , ads2.skipCount, ads2.interval, ads2.drawLimit))) {
                if (explosive.preloadedAdReady(activity)) {
                    explosive.showPreloaded(activity, ads2.countdownMs, sohilPref);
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
        // Leaves "prelude" at the release value so a later start begins from a known state.
        getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releasePref).apply();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        boolean victorious = false;
        super.onResume();
        resumeCount += 1;
        // Only react when returning to the activity, not on the first resume
        if (resumeCount > 1){
            if (resumeCount > 1){
                // "prelude" equal to germansPref, or to releasePref, counts as a return. Equal to
                // generatorPref counts only when explosive.shownEventKey matches pillowsPref.
                if (!getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(germansPref)){
                    if (getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(generatorPref)){
                        if (explosive.shownEventKey.equals(pillowsPref)){
                            victorious = true;
                        }if (explosive.shownEventKey.equals(sohilPref)){
                        }
                    }else{
                        if (getSharedPreferences("begun", MODE_PRIVATE).getString("prelude","").equals(releasePref)){

                            victorious = true;
                        }
                    }
                }else{

                    victorious = true;
                }
            }
            if (victorious){
                Gson gson2 = new Gson();
                String json2 = prefs.getString("harder", "");
                recruiter obj2 = gson2.fromJson(json2,recruiter.class);
                if (obj2.signal32 == null) obj2.signal32 = "";
                traders ads2 = new traders(obj2.signal32);
                if (explosive.showsToday(this, sohilPref) < ads2.showLimit && explosive.clicksToday(this,sohilPref
                ) < ads2.clickLimit && prefs.getLong("burnt",0) < 1 && prefs.getBoolean("armenia", false)){
                    // When preloadedAdReady is false, ads are shown without the preloadEventKey
                    // check or the releaseAds call.
                    if (explosive.preloadedAdReady(this)){

                        if (!explosive.preloadEventKey.equals(sohilPref)) {
                            explosive.releaseAds(this);
                            explosive.setProvider(ads2.provider);
                            explosive.preload(ads2.adUnit, this, sohilPref);
                        }
                    }else{
                        explosive.setProvider(ads2.provider);
                        explosive.preload(ads2.adUnit, this, sohilPref);
                    }
                }
            }
            // "prelude" is reset to releasePref on both paths. Any value not recognised above also
            // finishes the activity.
            if (!victorious){
                getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releasePref).apply();
                finish();
            }else{
                getSharedPreferences("begun", MODE_PRIVATE).edit().putString("prelude",releasePref).apply();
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
    public void bitter(Context context, String appid) {
        boolean found = false;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(wiganPref + appid));
        final PackageManager pm = context.getPackageManager();
        // Only the first resolved activity whose package equals targetPackage is used.
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals(targetPackage)) {
                final ActivityInfo activity = info.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // NEW_TASK is needed because context may not be an Activity. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring the target task to a fresh state.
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
            // This is not caught here, so an ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(marketUrlPrefix + appid)));
        }
    }
}
