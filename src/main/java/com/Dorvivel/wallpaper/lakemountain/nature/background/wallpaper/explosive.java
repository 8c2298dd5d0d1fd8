package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that loads, counts and shows interstitials from one of three ad networks. The
 * network is picked by comparing adProvider with the provider names read from the "begun"
 * preferences. All state is static and shared. A second request made before the first finishes
 * replaces the activity, event keys and ad objects that the earlier listeners read. Call
 * setProvider and readSettings first, then loadAndShow or preload, then preloadedAdReady and
 * showPreloaded.
 */
public class explosive {

    //SharedPreferences holding the ad settings and the daily counters
    private static SharedPreferences prefs;
    //dateSeparator is (-)
    private static String dateSeparator;
    //number of ads requested so far
    private static int loadCount;
    //provider names and texts read from the preferences
    private static String facebookProvider, adMobProvider, unityProvider, emptyString, errorSuffix;
    //current ad provider, and the fallback number read from the preferences
    private static String adProvider, numberDefault;
    //event keys of the last requested ads
    public static String loadEventKey, lastEventKey, preloadEventKey, shownEventKey;
    //Unity Ads app id and placement id of the ad that is shown as soon as it is loaded
    public static String unityAppId = "", unityPlacementId = "";
    //Unity Ads app id and placement id of the preloaded ad
    public static String preloadUnityAppId = "", preloadUnityPlacementId = "";
    //activity will be assigned with current activity and app context will be context of application
    private static Activity currentActivity, lastActivity;
    private static Context applicationContext, appContext;
    //true when the ad is shown as soon as it is loaded, false for the preloaded ad
    private static boolean autoShow;
    //InterstitialAd variables for Facebook Audience Network
    private static InterstitialAd facebookInterstitial, facebookInterstitialSecond;

    //InterstitialAd variables for Google Mobile Ads
    public static com.google.android.gms.ads.InterstitialAd preloadedAdMobInterstitial;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    //AdRequest variable for Google Mobile Ads
    private static AdRequest adMobRequest;
    //request code used when starting pravin, read from the preferences
    private static int requestCode;

    //Sets the ad provider name, compared in lower case
    public static void setProvider(String provider) {
        // A null provider throws here. The names read in readSettings are compared with equals as
        // stored, so they must already be lower case in the preferences to ever match.
        adProvider = provider.toLowerCase();
    }

    //Reads the provider names and settings from the preferences
    public static void readSettings(Activity c) {
        //runs only once, while the provider names are not read yet
        if (facebookProvider == null) {
            prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
            //loadCount starts from zero
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("declines", emptyString);
            numberDefault = prefs.getString("melissa", emptyString);
            facebookProvider = prefs.getString("assorted", emptyString);
            adMobProvider = prefs.getString("appearing", emptyString);
            unityProvider = prefs.getString("ganendra", emptyString);

            // If neither "chithayu" nor "melissa" holds a number, the NumberFormatException
            // reaches the caller. facebookProvider is already set by then, so later calls skip
            // this block and leave dateSeparator null.
            requestCode = Integer.parseInt(prefs.getString("chithayu", numberDefault));
            // Every daily key depends on this. java.sql.Date.toString gives yyyy-mm-dd in the
            // default time zone, and removing "-" leaves yyyymmdd. Calling the counter methods
            // before readSettings makes replace throw on a null separator.
            dateSeparator = "-";
        }
    }

    //Returns today's show count for the given event key
    public static long showsToday(Activity c, String eventKey) {
        // The key is "programs" + yyyymmdd + eventKey. It returns 0 when today has no entry, so
        // counts restart each local day while earlier days' keys stay stored.
        String keyToday = "programs" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + eventKey;
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        return prefs.getLong(keyToday, 0L);
    }

    //Returns today's click count for the given event key
    public static long clicksToday(Activity c, String eventKey) {
        // Same scheme as showsToday, with the "bahuleya" prefix that the click and finish listeners
        // increment.
        String keyToday = "bahuleya" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + eventKey;
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        return prefs.getLong(keyToday, 0L);
    }

    //Counts one more call for the key and tells whether an ad is due
    public static Boolean adIsDue(Activity c, String eventKey, Long skipCount, Long interval, Long drawLimit) {
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String keyProgram = "develop" + eventKey;
        long count = prefs.getLong(keyProgram, 0L);
        //increase count plus one
        count++;
        editor.putLong(keyProgram, count);
        editor.apply();
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        Long draw = prefs.getLong("relocating" + eventKey, 0);
        // pastFirstDue is the number of calls past the first due one. With skipCount=2 and count=6
        // it is 3, and 3 % 3 == 0.
        Long pastFirstDue = count - skipCount - 1;
        // An interval of 0 throws ArithmeticException, and a null skipCount, interval or drawLimit
        // throws on unboxing.
        if (count > skipCount && pastFirstDue % interval == 0 && draw < drawLimit) {
            return true;
        } else {
            return false;
        }
    }

    //Loads an interstitial and shows it as soon as it is loaded
    public static void loadAndShow(String placementId, final Activity c, final Long countdownMs, final String eventKeyArg) {
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        try {
            //once more the values will be assigned to last variables which will be used
            currentActivity = c;
            appContext = c;
            loadEventKey = eventKeyArg;
            lastEventKey = eventKeyArg;
            // preloadedAdReady returns false while this stays 0.
            loadCount += 1;

            if (adProvider.equals(adMobProvider)) {

                //a new Google interstitial assigned in here
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(c);
                //set the ad unit id
                adMobInterstitial.setAdUnitId(placementId);

                //New Google Ads request
                adMobRequest = new AdRequest.Builder().build();
                //it will check whether ads loaded or failed to load and then open after close etc
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Listeners read the static fields when the callback fires, not the values
                        // current at the time of this call.
                        if (adMobInterstitial != null) {
                            // This passes currentActivity, not c. If another request arrived
                            // before loading finished, the newer activity is used.
                            showLoaded(currentActivity, countdownMs, eventKeyArg);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        String message = errorCode + errorSuffix;
                        System.out.println(message);
                        if (prefs.getBoolean("coffin", false)) {
                            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        //increase value on ad click
                        String keyTodayA = "bahuleya" + today + loadEventKey;
                        long countValue = prefs.getLong(keyTodayA, 0L);
                        countValue++;
                        editor.putLong(keyTodayA, countValue);
                        // Each click also increments a second counter whose suffix is the string
                        // stored under "wont".
                        String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                        countValue = prefs.getLong(keyTodayB, 0L);
                        countValue++;
                        editor.putLong(keyTodayB, countValue);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                //start loading ad
                adMobInterstitial.loadAd(adMobRequest);
            } else if (adProvider.equals(facebookProvider)) {
                //new Facebook interstitial assigned in here
                facebookInterstitialSecond = new InterstitialAd(c, placementId);
                //set listener, to get response from Facebook
                facebookInterstitialSecond.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        String message = adError.getErrorMessage();
                        System.out.println(message);
                        if (prefs.getBoolean("coffin", false)) {
                            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook shows directly here, bypassing showLoaded. No show count is
                        // written and pravin is never opened on this path.
                        if (facebookInterstitialSecond != null) {
                            facebookInterstitialSecond.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        //increase value on ad click
                        String keyTodayA = "bahuleya" + today + loadEventKey;
                        long countValue = prefs.getLong(keyTodayA, 0L);
                        countValue++;
                        editor.putLong(keyTodayA, countValue);

                        //increase value on ad click
                        String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                        countValue = prefs.getLong(keyTodayB, 0L);
                        countValue++;
                        editor.putLong(keyTodayB, countValue);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                //load the Facebook ad
                facebookInterstitialSecond.loadAd();
            } else if (adProvider.equals(unityProvider)) {
                //placementId holds "appId#placementId"
                String ids[] = placementId.split("#");
                unityAppId = "";
                unityPlacementId = "";
                if (ids.length == 2) {
                    unityAppId = ids[0];
                    unityPlacementId = ids[1];
                    // When the placement is already ready, it is shown at once, and its finish
                    // events go to the listener installed earlier.
                    if (UnityAds.isReady(unityPlacementId)) {
                        UnityAds.show(currentActivity, unityPlacementId);
                    } else {
                        // The last argument is the Unity Ads test mode flag, tied to the same
                        // "coffin" switch as the debug toasts.
                        UnityAds.initialize(currentActivity, unityAppId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events arrive per placement, so only this request's
                                // placement triggers the show.
                                if (s.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // SKIPPED adds nothing. ERROR increments the same counters as
                                // COMPLETED.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    //increase value on ad completion
                                    String keyTodayA = "bahuleya" + today + loadEventKey;
                                    long countValue = prefs.getLong(keyTodayA, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayA, countValue);

                                    String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                                    countValue = prefs.getLong(keyTodayB, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayB, countValue);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    //errors are counted as well
                                    String keyTodayA = "bahuleya" + today + loadEventKey;
                                    long countValue = prefs.getLong(keyTodayA, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayA, countValue);

                                    String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                                    countValue = prefs.getLong(keyTodayB, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayB, countValue);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("coffin", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("coffin", false));
                    }
                } else {
                    // A malformed id shows the "furry" text only when "coffin" is set, and is
                    // silent otherwise.
                    if (prefs.getBoolean("coffin", false)) {
                        Toast.makeText(appContext, prefs.getString("furry", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            // getMessage can be null, in which case "null" is printed.
            String message = ex.getMessage();
            System.out.println(message);
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    //Preloads an interstitial that is shown later by showPreloaded
    public static void preload(String placementId, final Activity c, final String eventKeyArg) {
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        try {
            //once more the values will be assigned to last variables which will be used
            currentActivity = c;
            appContext = c;
            preloadEventKey = eventKeyArg;
            lastEventKey = eventKeyArg;
            // This is shared with loadAndShow, so a request from either one lets preloadedAdReady
            // pass its loadCount check.
            loadCount += 1;
            if (adProvider.equals(adMobProvider)) {
                //a new Google interstitial assigned in here
                preloadedAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(c);
                //set the ad unit id
                preloadedAdMobInterstitial.setAdUnitId(placementId);

                //New Google Ads request
                adMobRequest = new AdRequest.Builder().build();
                //it will check whether ads loaded or failed to load and then open after close etc
                preloadedAdMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("sausage", errorCode + errorSuffix);
                        if (prefs.getBoolean("coffin", false)) {
                            Toast.makeText(appContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        //increase value on ad click
                        String keyTodayA = "bahuleya" + today + preloadEventKey;
                        long countValue = prefs.getLong(keyTodayA, 0L);
                        countValue++;
                        editor.putLong(keyTodayA, countValue);
                        String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                        countValue = prefs.getLong(keyTodayB, 0L);
                        countValue++;
                        editor.putLong(keyTodayB, countValue);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                preloadedAdMobInterstitial.loadAd(adMobRequest);
            } else if (adProvider.equals(facebookProvider)) {
                //new Facebook interstitial assigned in here
                facebookInterstitial = new InterstitialAd(c, placementId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("sausage", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("coffin", false)) {
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        //increase value on ad click
                        String keyTodayA = "bahuleya" + today + preloadEventKey;
                        long countValue = prefs.getLong(keyTodayA, 0L);
                        countValue++;
                        editor.putLong(keyTodayA, countValue);

                        //increase value on ad click
                        String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                        countValue = prefs.getLong(keyTodayB, 0L);
                        countValue++;
                        editor.putLong(keyTodayB, countValue);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitial.loadAd();
            } else if (adProvider.equals(unityProvider)) {
                //placementId holds "appId#placementId"
                String ids[] = placementId.split("#");
                preloadUnityAppId = "";
                preloadUnityPlacementId = "";
                // A malformed id leaves both ids empty without any toast. preloadedAdReady then
                // asks Unity about an empty placement.
                if (ids.length == 2) {
                    preloadUnityAppId = ids[0];
                    preloadUnityPlacementId = ids[1];
                    // When the placement is already ready, the listener is not replaced, so finish
                    // events keep going to the one installed earlier.
                    if (!UnityAds.isReady(preloadUnityPlacementId)) {
                        UnityAds.initialize(currentActivity, preloadUnityAppId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    //increase value on ad completion
                                    String keyTodayA = "bahuleya" + today + preloadEventKey;
                                    long countValue = prefs.getLong(keyTodayA, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayA, countValue);

                                    String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                                    countValue = prefs.getLong(keyTodayB, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayB, countValue);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    //errors are counted as well
                                    String keyTodayA = "bahuleya" + today + preloadEventKey;
                                    long countValue = prefs.getLong(keyTodayA, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayA, countValue);

                                    String keyTodayB = "bahuleya" + today + prefs.getString("wont", emptyString);
                                    countValue = prefs.getLong(keyTodayB, 0L);
                                    countValue++;
                                    editor.putLong(keyTodayB, countValue);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("begun", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("coffin", false)) {
                                    Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("coffin", false));
                    }
                }
            } else {
                // Unknown provider name. The text shown is the "furry" preference.
                if (prefs.getBoolean("coffin", false)) {
                    Toast.makeText(appContext, appContext.getSharedPreferences("begun", Context.MODE_PRIVATE).getString("furry", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            String message = ex.getMessage();
            System.out.println(message);
            Log.e("sausage", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    //Tells whether the ad preloaded by preload for this activity is ready
    public static boolean preloadedAdReady(Activity c) {
        if (currentActivity == null) {
            return false;
        }
        if (c == null) {
            return false;
        }
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        // Only class names are compared, so a new instance of the same activity class still
        // passes.
        if (!currentActivity.getLocalClassName().equals(c.getLocalClassName())) {
            return false;
        }
        try {
            if (loadCount == 0) {
                return false;
            }
            if (adProvider.equals(adMobProvider)) {
                // The Google ad is only there after a preload call with that provider.
                if (preloadedAdMobInterstitial == null) {
                    return false;
                } else {
                    return preloadedAdMobInterstitial.isLoaded();
                }
            } else if (adProvider.equals(facebookProvider)) {
                if (facebookInterstitial == null) {
                    return false;
                } else {
                    return facebookInterstitial.isAdLoaded();
                }
            } else if (adProvider.equals(unityProvider)) {
                return UnityAds.isReady(preloadUnityPlacementId);
            } else {
                // The toast uses applicationContext, which is set only by showPreloaded.
                if (prefs.getBoolean("coffin", false)) {
                    Toast.makeText(applicationContext, prefs.getString("furry", emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("sausage", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    //Counts and shows the preloaded ad, going through pravin first when countdownMs is not 0
    public static void showPreloaded(Activity c, long countdownMs, String eventName) {
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        // false makes show pick preloadedAdMobInterstitial, facebookInterstitial or
        // preloadUnityPlacementId.
        autoShow = false;
        try {
            //activity assigning to variable
            lastActivity = c;
            //application context assigning to variable
            applicationContext = c.getApplicationContext();
            // A null currentActivity throws here and ends in the catch. preload or loadAndShow must
            // have run before this.
            if (!currentActivity.getLocalClassName().equals(lastActivity.getLocalClassName())) {
                if (prefs.getBoolean("coffin", false)) {
                    Toast.makeText(applicationContext, prefs.getString("polynesia", emptyString), Toast.LENGTH_LONG).show();
                }
                // Returns before counting, so a mismatched activity leaves today's show counters
                // unchanged.
                return;
            }
            explosive.shownEventKey = eventName;
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            //key like "programs" + yyyyMMdd + event name
            String keyToday = "programs" + today + eventName;
            long value = prefs.getLong(keyToday, 0L);
            value++;
            editor.putLong(keyToday, value);

            //same count for the key stored under "wont"
            keyToday = "programs" + today + prefs.getString("wont", emptyString);
            value = prefs.getLong(keyToday, 0L);
            value++;
            editor.putLong(keyToday, value);
            editor.apply();
            prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
            // With a non-zero countdownMs the ad waits for pravin's result. Nothing is shown unless
            // onCountdownResult later receives RESULT_OK with requestCode.
            if (countdownMs != 0) {
                //open pravin first, the ad is shown when it returns
                Intent intent = new Intent(applicationContext, pravin.class);
                intent.putExtra("bldg", countdownMs);
                intent.putExtra("reviewed", prefs.getString("reviewed", emptyString));
                // The result arrives in lastActivity's onActivityResult, which has to hand it to
                // onCountdownResult.
                lastActivity.startActivityForResult(intent, requestCode);
            } else {
                show();
            }
        } catch (Exception ex) {
            Log.e("sausage", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //Counts and shows the ad loaded by loadAndShow, going through pravin first when countdownMs is not 0
    public static void showLoaded(Activity c, long countdownMs, String eventName) {
        prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
        // true makes show pick adMobInterstitial, facebookInterstitialSecond or unityPlacementId.
        autoShow = true;
        try {
            explosive.shownEventKey = eventName;
            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            //key like "programs" + yyyyMMdd + event name
            String keyToday = "programs" + today + eventName;
            long value = prefs.getLong(keyToday, 0L);
            value++;
            editor.putLong(keyToday, value);

            //same count for the key stored under "wont"
            keyToday = "programs" + today + prefs.getString("wont", emptyString);
            value = prefs.getLong(keyToday, 0L);
            value++;
            editor.putLong(keyToday, value);
            editor.apply();
            prefs = c.getSharedPreferences("begun", Context.MODE_PRIVATE);
            if (countdownMs != 0) {
                //open pravin first, the ad is shown when it returns
                String mark = prefs.getString("whom", emptyString);
                // "prelude" takes the "whom" value while pravin is open. show overwrites it with
                // "gradient" just before the ad is shown.
                prefs.edit().putString("prelude", mark).apply();
                Intent intent = new Intent(appContext, pravin.class);
                intent.putExtra("bldg", countdownMs);
                intent.putExtra("reviewed", prefs.getString("reviewed", emptyString));
                // This starts from currentActivity, so the result goes to whichever activity made
                // the latest request.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                show();
            }
        } catch (Exception ex) {
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //whenever you want to release Google and Facebook ads call this method
    public static void releaseAds(Activity c) {
        try {
            if (adProvider != null) {
                if (adProvider.equals(adMobProvider)) {
                    if (preloadedAdMobInterstitial != null) {
                        preloadedAdMobInterstitial = null;
                    }
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                } else if (adProvider.equals(facebookProvider)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookInterstitialSecond != null) {
                        facebookInterstitialSecond.destroy();
                    }
                } else if (adProvider.equals(unityProvider)) {
                    //nothing to release for Unity Ads
                } else {
                    // prefs is set by any earlier call of this class. Before that, this line
                    // throws inside the try.
                    if (prefs.getBoolean("coffin", false)) {
                        Toast.makeText(c, prefs.getString("furry", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("sausage", ex.getMessage());
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(c, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The pravin result must be passed in here. Only a matching request code with RESULT_OK shows
     * the ad, and any other result drops it.
     */
    static void onCountdownResult(int requestCode, int resultCode, Intent intent) {
        if (explosive.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            //show ad here
            show();
        }
    }

    /**
     * Shows whichever ad the last showPreloaded or showLoaded call chose through autoShow. If both
     * run before pravin returns, the later flag wins. prefs must already be set by an earlier call.
     */
    static void show() {
        try {
            // "prelude" gets the "gradient" value just before each show, whichever network is
            // used.
            String mark = prefs.getString("gradient", emptyString);
            if (adProvider.equals(adMobProvider)) {
                if (autoShow) {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("prelude", mark).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (preloadedAdMobInterstitial != null) {
                        prefs.edit().putString("prelude", mark).apply();
                        preloadedAdMobInterstitial.show();
                    }
                }
            } else if (adProvider.equals(facebookProvider)) {
                if (autoShow) {
                    if (facebookInterstitialSecond != null) {
                        prefs.edit().putString("prelude", mark).apply();
                        facebookInterstitialSecond.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("prelude", mark).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (adProvider.equals(unityProvider)) {
                // Unity shows by placement id. An empty id from a malformed entry goes to Unity as
                // an empty string.
                if (autoShow) {
                    prefs.edit().putString("prelude", mark).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("prelude", mark).apply();
                    UnityAds.show(currentActivity, preloadUnityPlacementId);
                }
            } else {
                if (prefs.getBoolean("coffin", false)) {
                    Toast.makeText(applicationContext, prefs.getString("furry", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("sausage", ex.getMessage());
            if (prefs.getBoolean("coffin", false)) {
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
