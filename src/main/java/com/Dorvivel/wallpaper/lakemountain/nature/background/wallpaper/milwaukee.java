package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class milwaukee extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        explosive.onCountdownResult(requestCode, resultCode, data);
    }

    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;
    private ImageView preview;
    private Gallery gallery;
    private Bitmap previewBitmap;
    private effect decodeTask;
    boolean decodePaused;

    refunds mole;
    boolean stove;
    recruiter defaults;
    recruiter config;
    Long cachedVersion,remoteVersion;
    long thingValue, defaultVersion, resumeCount;
    long launchDraw, triggerCount;
    String emptyString, numberDefault, defaultFlags, resumeMark, firmwareEvent, octoberEvent, startAdEvent, galleryAdEvent, openAdEvent, startMark, dataColumnTail;
    String errorSuffix, fileStem, shareFolder, dot, releaseMark, preloadAdEvent, dataColumnHead, separator, chooserTitle;
    String gratitudeMark, adShownMark, gratitudeAdEvent, hawaiianEvent, pathPrefix, countdownMark, diagnosticsSwitch, defaultIslanders;
    String shareExtension, saveExtension, imageName, dateColumn, mimeColumn, elginValue, imageType, eternityValue;
    FirebaseDatabase firebase;
    refunds remote;
    DatabaseReference versionRef;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int drawBound, pendingAction,permissionRequestCode;
    boolean remoteAnswered;
    int viewCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        triggerCount = 0;
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // loadBundledSettings fills the preferences that every getString below reads, so it must
        // run first. It uses prefs, which is why prefs is assigned just above.
        loadBundledSettings();
        emptyString = "";
        numberDefault = prefs.getString("melissa", emptyString);
        defaultFlags = prefs.getString("chittaranjan", emptyString);
        resumeMark = prefs.getString("begins", emptyString);
        firmwareEvent = prefs.getString("firmware", emptyString);
        octoberEvent = prefs.getString("october", emptyString);
        startMark = prefs.getString("diffuse", emptyString);
        startAdEvent = prefs.getString("nederland", emptyString);
        galleryAdEvent = prefs.getString("facsimile", emptyString);
        releaseMark = prefs.getString("release", emptyString);
        openAdEvent = prefs.getString("pillows", emptyString);
        preloadAdEvent = prefs.getString("taken", emptyString);
        gratitudeMark = prefs.getString("amateur", emptyString);
        gratitudeAdEvent = prefs.getString("essex", emptyString);
        hawaiianEvent = prefs.getString("hawaiian", emptyString);
        pathPrefix = prefs.getString("thakur", emptyString);
        adShownMark = prefs.getString("gradient", emptyString);
        countdownMark = prefs.getString("whom", emptyString);
        diagnosticsSwitch = prefs.getString("heights", emptyString);
        defaultIslanders = prefs.getString("freelists", emptyString);
        errorSuffix = prefs.getString("declines", emptyString);
        fileStem = prefs.getString("pollutants", emptyString);
        shareFolder = prefs.getString("deep", emptyString);
        dot = prefs.getString("stern", emptyString);
        dataColumnHead = prefs.getString("highbeam", emptyString);
        eternityValue = prefs.getString("eternity", emptyString);
        separator = prefs.getString("coping", emptyString);
        shareExtension = prefs.getString("sanam", emptyString);
        saveExtension = prefs.getString("shoe", emptyString);
        dataColumnTail = prefs.getString("nationally", emptyString);
        dateColumn = prefs.getString("majesty", emptyString);
        mimeColumn = prefs.getString("wahab", emptyString);
        elginValue = prefs.getString("elgin", emptyString);
        imageType = prefs.getString("halt", emptyString);
        chooserTitle = prefs.getString("subunit", emptyString);
        // defaultVersion, thingValue and drawBound come from stored text, falling back to
        // numberDefault. Parsing throws NumberFormatException unless one of them is numeric.
        defaultVersion = Long.parseLong(prefs.getString("weak", numberDefault));
        thingValue = Long.parseLong(prefs.getString("thing", numberDefault));
        drawBound = Integer.parseInt(prefs.getString("weak", numberDefault));
        int versionCode = 0;
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;
        explosive.readSettings(this);
        // Random.nextInt throws IllegalArgumentException unless drawBound is positive. launchDraw
        // lands in 1..drawBound.
        launchDraw = new Random().nextInt(drawBound) + 1;
        editor = prefs.edit();
        editor.putString("prelude", startMark);
        editor.putLong("cameron", prefs.getLong("cameron", 0) + 1);
        editor.putLong("simple", 0);
        editor.putLong("offended", 0);
        editor.putLong("bizarre", 0);
        // Each "relocating" key gets its own draw in 1..drawBound, so the same launch can store
        // different values per name.
        int eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + firmwareEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + octoberEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + startAdEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + galleryAdEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + openAdEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + preloadAdEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + gratitudeAdEvent, eventDraw);
        eventDraw = new Random().nextInt(drawBound) + 1;
        editor.putLong("relocating" + hawaiianEvent, eventDraw);
        // armenia is reset to true and coffin to false on every launch. applyConfig may then flip
        // either one for the rest of the session.
        editor.putBoolean("armenia", true);
        editor.putBoolean("coffin", false);
        editor.putString("reviewed", prefs.getString("deployment", emptyString));
        editor.apply();
        // apply() updates the in-memory preferences at once, so reads after this line see the new
        // values even before the disk write ends.
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        showGallery();


                // The cached config is the JSON of a recruiter under "harder" plus its version
                // under "vikings". A version of 0 means nothing usable is cached.
                Gson gson = new Gson();
                String json = prefs.getString("harder", emptyString);
                cached = new refunds();
                cachedVersion = 0L;
                if (!json.equals(emptyString)) {
                    cached.enjoyed  = gson.fromJson(json, recruiter.class);
                  cachedVersion = prefs.getLong("vikings", 0);
                 cached.assembler = cachedVersion;
                }
                // With no cache, cacheDefaults stores locally built defaults, and the cached
                // version is treated as defaultVersion.
                if (cachedVersion == 0) {
                    cacheDefaults();
                    cachedVersion = defaultVersion;
                }


                if(isOnline()){

                    try {
                        if (playServicesAvailable(this)) {

                            remoteVersion = null;
                            // firebase must be set before the listener runs, because
                            // publishDefaults writes through it.
                            firebase = FirebaseDatabase.getInstance();
                            versionRef = firebase.getReference(pathPrefix + prefs.getString("barbie", emptyString)).child("assembler");
                            remoteAnswered = false;

                            FirebaseDatabase database = FirebaseDatabase.getInstance();


                            DatabaseReference myRef = database.getReference(pathPrefix + prefs.getString("barbie", emptyString)).child("assembler");

                            // Compare the remote config version with the cached one
                            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    remoteAnswered = true;
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    if (remoteVersion == null) {
                                        publishDefaults();

                                        remoteVersion = defaultVersion;
                                    }
                                    // equals compares the two Long values. The 999 check below
                                    // unboxes remoteVersion, so it is never null at that point.
                                    if (remoteVersion.equals(cachedVersion)) {
                                        applyConfig();
                                    } else if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
                                        applyConfig();
                                    } else {
                                        fetchRemoteConfig();
                                    }


                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    remoteAnswered = true;
                                    // coffin gates every diagnostic toast; it is only set true in
                                    // applyConfig.
                                    if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                                        Toast.makeText(milwaukee.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // On a cancelled read, the cache is used only if its version is
                                    // at least defaultVersion; otherwise nothing further runs this
                                    // launch.
                                    if (cachedVersion >= defaultVersion) {
                                        applyConfig();
                                    }


                                }

                            });
                        } else {
                            if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                                Toast.makeText(this, "fellows", Toast.LENGTH_LONG).show();
                            }

                            if (cachedVersion >= defaultVersion) {
                                applyConfig();
                            }
                        }

                    } catch (Exception e) {
                        if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        if (cachedVersion >= defaultVersion) {
                            applyConfig();
                        }
                    }
                }else if (cachedVersion >= defaultVersion) {
                    applyConfig();
                }


    }

    // Decodes the bundled raw key/value file and stores its entries in the preferences
    private String loadBundledSettings() {
        String text = emptyString;
        InputStream raw = null;
        BufferedReader reader;
        try {

            raw = getResources().openRawResource(R.raw.histories);

            reader = new BufferedReader(new InputStreamReader(raw));
            // The buffer length is the byte count reported by available(), and the text is taken
            // from a single read call.
            int size = raw.available();
            char[] chars = new char[size];

            reader.read(chars);
            reader.close();

            String str = new String(chars);
            // The key for xorFromHex is the hex text produced by xorToHex from the two fixed
            // strings, so the raw file must hold hex pairs built with that same key.
            text = xorFromHex(str,xorToHex("com.Dorvivel.wallpaper.lakemountain.nature.background.wallpapergoogle","repapllaw.dnuorgkcab.erutan.niatnuomekal.repapllaw.niatnuoM.moc"));
            editor = prefs.edit();
            String[] lines = text.split("\n");
            // Each line is split on double quotes, so a line like "k":"v" yields ["", "k", ":",
            // "v"]. The key is the first quoted text and the value the second, and lines with
            // fewer than four pieces are skipped.
            for (int k = 0; k < lines.length; k++) {
                String[] parts = lines[k].split("\"");
                String key = "";
                String val = "";
                if (parts.length > 3) {
                    key = parts[1];
                    val = parts[3];
                    editor.putString(key, val);

                }
            }
            editor.apply();
            prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
            return "";
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (raw != null) {
                    raw.close();
                }

            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return "";
    }
    /**
     * The request code is permissionRequestCode; the result handler acts on any request code and
     * checks only the first permission.
     */
    private void requestStorage(){ActivityCompat.requestPermissions(milwaukee.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},permissionRequestCode);}
    /**
     * Builds the same default recruiter as cacheDefaults, but writes it with version defaultVersion
     * to the remote path instead of the cache. The two must stay in step. Each Long.parseLong
     * throws if its preference is not numeric.
     */
    private void publishDefaults() {

        defaults = new recruiter();
        defaults.extensions = Long.parseLong(prefs.getString("kennel", emptyString));
        defaults.invites = 0;
        defaults.narrator = Long.parseLong(prefs.getString("citizen", emptyString));
        defaults.chunk = Long.parseLong(prefs.getString("sludge", emptyString));
        defaults.range = Long.parseLong(prefs.getString("supplied", emptyString));
        defaults.sean = prefs.getString("diver", emptyString);
        defaults.spine = prefs.getString("sidewalk", emptyString);
        defaults.charger = prefs.getString("jays", emptyString);
        defaults.islanders = defaultIslanders;
        defaults.signal11 = emptyString;
        defaults.signal12 = emptyString;
        defaults.signal21 = emptyString;
        defaults.signal22 = emptyString;
        defaults.signal31 = emptyString;
        defaults.signal32 = emptyString;
        defaults.signal41 = emptyString;
        defaults.signal42 = emptyString;
        refunds published = new refunds();
        published.assembler = defaultVersion;
        published.enjoyed = defaults;
        firebase.getReference(pathPrefix + prefs.getString("barbie", emptyString)).setValue(published);

    }

    /**
     * Reuses the editor left open by onCreate; the pending values are saved by the apply
     * below.
     */
    private void cacheDefaults() {
        defaults = new recruiter();
        defaults.extensions = Long.parseLong(prefs.getString("kennel", emptyString));
        defaults.invites = 0;
        defaults.narrator = Long.parseLong(prefs.getString("citizen", emptyString));
        defaults.chunk = Long.parseLong(prefs.getString("sludge", emptyString));
        defaults.range = Long.parseLong(prefs.getString("supplied", emptyString));
        defaults.sean = prefs.getString("diver", emptyString);
        defaults.spine = prefs.getString("sidewalk", emptyString);
        defaults.charger = prefs.getString("jays", emptyString);
        defaults.islanders = defaultIslanders;
        defaults.signal11 = emptyString;
        defaults.signal12 = emptyString;
        defaults.signal21 = emptyString;
        defaults.signal22 = emptyString;
        defaults.signal31 = emptyString;
        defaults.signal32 = emptyString;
        defaults.signal41 = emptyString;
        defaults.signal42 = emptyString;
        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        editor.putLong("vikings", defaultVersion);
        editor.putString("harder", json);
        editor.apply();
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
    }

    refunds cached;

    /**
     * Fetches the whole remote object. Only a non-null result replaces the cache and runs
     * applyConfig. A null result leaves the cache and this launch's flags untouched.
     */
    private void fetchRemoteConfig() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference(pathPrefix + prefs.getString("barbie", emptyString));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remote = null;
                remote = dataSnapshot.getValue(refunds.class);
                if (remote != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remote.enjoyed);
                    editor.putString("harder", json);
                    editor.putLong("vikings", remote.assembler);
                    editor.apply();
                    prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);

                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(milwaukee.this, "altavista", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Every check below reads the cached config, so "harder" must hold valid JSON for a recruiter.
     * Otherwise config is null and the field reads throw.
     */
    private void applyConfig() {

        String json = prefs.getString("harder", emptyString);
        Gson gson = new Gson();
        config = gson.fromJson(json, recruiter.class);
        // With drawBound 10 and extensions 3, draws 4 to 10 clear armenia, seven draws in ten. That
        // blocks every gated call until the next launch.
        if (launchDraw > config.extensions) {
            editor.putBoolean("armenia", false);
            editor.apply();
            prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        }
        // When islanders equals diagnosticsSwitch, diagnostics are switched on and both signal
        // blocks are skipped.
        if (config.islanders.equals(diagnosticsSwitch)) {
            editor.putBoolean("coffin", true);
            editor.apply();
            prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        }else {

            // A missing signal becomes an empty string before it is handed to traders.
            if(config.signal21 == null){
                config.signal21 = "";
            }

            traders startPlan = new traders(config.signal21);
            // All four conditions must hold: both counters from explosive below the traders
            // limits, "burnt" still 0, and armenia still true.
            if(explosive.showsToday(milwaukee.this, startAdEvent) < startPlan.showLimit && explosive.clicksToday(milwaukee.this, startAdEvent) < startPlan.clickLimit && prefs.getLong("burnt", 0) < 1 && prefs.getBoolean("armenia", false)) {

                    if (explosive.adIsDue(milwaukee.this, startAdEvent, startPlan.skipCount, startPlan.interval, startPlan.drawLimit)) {
                        explosive.setProvider(startPlan.provider);
                        explosive.loadAndShow(startPlan.adUnit, milwaukee.this, startPlan.countdownMs, startAdEvent);
                    }

            }

            if(config.signal22 == null){
                config.signal22 = "";
            }

            traders galleryPlan = new traders(config.signal22);


            if(explosive.showsToday(milwaukee.this, galleryAdEvent) < galleryPlan.showLimit && explosive.clicksToday(milwaukee.this, galleryAdEvent) < galleryPlan.clickLimit && prefs.getLong("burnt", 0) < 1 && prefs.getBoolean("armenia", false) ) {

                explosive.setProvider(galleryPlan.provider);

                explosive.preload(galleryPlan.adUnit, milwaukee.this, galleryAdEvent);

            }
        }
    }

    public boolean canWriteStorage() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Decodes the full-size image off the main thread as ARGB_8888 without dithering. An
     * OutOfMemoryError yields null, which leaves the current image in place.
     */
    class effect extends AsyncTask<Integer, Void, Bitmap> {
        milwaukee activity;
        BitmapFactory.Options options;

        effect(milwaukee activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress, and cancel(true) interrupts the
         * worker thread. onPostExecute then sees mCancel and discards any late bitmap.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... positions) {
            if (isCancelled())
                return null;
            Bitmap bitmap = null;
            int position = positions[0];
            Resources res = activity.getResources();
            try {
                bitmap = BitmapFactory.decodeResource(res, imageIds.get(position), options);
            } catch (OutOfMemoryError e) {
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null)
                return;
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous full image is recycled as it is replaced, so at most one decoded full
            // image is held.
            if (this.activity.previewBitmap != null)
                this.activity.previewBitmap.recycle();
            ImageView iv = activity.preview;
            iv.setImageBitmap(bitmap);
            setPreviewBitmap(activity, bitmap);
            Drawable bmpDrawable = iv.getDrawable();
            bmpDrawable.setFilterBitmap(true);
            bmpDrawable.setDither(true);

            iv.postInvalidate();
            // Clearing decodeTask keeps onItemSelected and onDestroy from cancelling a task that
            // has already delivered.
            setDecodeTask(activity, null);
        }
    }

    static void setPreviewBitmap(milwaukee screen, Bitmap bitmap) {
        screen.previewBitmap = bitmap;
    }

    static void setDecodeTask(milwaukee screen, effect task) {
        screen.decodeTask = task;
    }

    /**
     * setWallpaper needs the SET_WALLPAPER permission. onWallpaperSet runs only if the stream was
     * applied without an IOException.
     */
    private void setWallpaperAt(int position) {
        try (InputStream raw = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("inventory", e.getMessage());
        }
    }

    /**
     * Same gating as the mcount-based trigger, but it also needs adIsDue and preloadedAdReady to
     * pass before showPreloaded runs.
     */
    private void showGalleryAd() {
        config = new Gson().fromJson(prefs.getString("harder", emptyString), recruiter.class);

        if(config.signal22 == null){
            config.signal22 = "";
        }

        traders galleryPlan = new traders(config.signal22);


        if(explosive.showsToday(milwaukee.this, galleryAdEvent) < galleryPlan.showLimit && explosive.clicksToday(milwaukee.this, galleryAdEvent) < galleryPlan.clickLimit && prefs.getLong("burnt", 0) < 1 && prefs.getBoolean("armenia", false) ) {

            if (explosive.adIsDue(milwaukee.this, galleryAdEvent, galleryPlan.skipCount, galleryPlan.interval, galleryPlan.drawLimit)) {
                if(explosive.preloadedAdReady(this)){

                    explosive.showPreloaded(this,galleryPlan.countdownMs,galleryAdEvent);

                }
            }}
    }

    /**
     * Names are resolved to resource IDs of type imageType. Names with no match (ID 0) are dropped,
     * so a list is shorter than its array whenever a name is missing.
     */
    private void resolveImages(Resources resources, String packageName, int fullArray, int thumbArray) {
        String[] fullNames = resources.getStringArray(fullArray);
        for (String name : fullNames) {
            int id = resources.getIdentifier(name, imageType, packageName);
            if (id != 0) {
                imageIds.add(id);
            }
        }
        String[] thumbNames = resources.getStringArray(thumbArray);
        for (String name : thumbNames) {
            int id = resources.getIdentifier(name, imageType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadImageIds() {
        thumbnailIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);
        // imageIds holds the full images from R.array.scar, and thumbnailIds holds the thumbnails
        // from R.array.receives. A gallery position indexes both lists, so the two arrays must
        // resolve item for item in the same order.
        resolveImages(getResources(), getApplication().getPackageName(), R.array.scar, R.array.receives);
    }

    public  void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("chose", prefs.getString("charlton", emptyString));
        editor.putLong("simple", prefs.getLong("simple", 0) + 1);
        editor.putLong("curse", prefs.getLong("curse", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        startActivity(new Intent(this, victor.class));
    }

    /**
     * imageName is set by saveImage, so onSaved must run after it, as both call sites do.
     */
    public void onSaved() {
        editor = prefs.edit();
        editor.putString("chose", prefs.getString("steroids", emptyString) + prefs.getString("puerto", emptyString) + dataColumnHead + imageName + dot + saveExtension);
        editor.putLong("offended", prefs.getLong("offended", 0) + 1);
        editor.putLong("bryant", prefs.getLong("bryant", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        startActivity(new Intent(this, victor.class));
    }

    @Override
    public void onClick(View view) {
        // On API 23 and above without storage access, pendingAction records the action and the
        // permission request follows. onRequestPermissionsResult then resumes the action by that
        // value.
        switch (view.getId()) {
            case R.id.janya: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (canWriteStorage()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStorage();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                return;
            }
            case R.id.ornamental: {
                setWallpaperAt(gallery.getSelectedItemPosition());
                return;
            }
            case R.id.stats: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (canWriteStorage()) {
                        if (saveImage(gallery.getSelectedItemPosition())) {
                            onSaved();
                        }
                    } else {
                        pendingAction = 1;
                        requestStorage();
                    }
                } else {
                    if (saveImage(gallery.getSelectedItemPosition())) {
                        onSaved();
                    }
                }
                return;
            }
        }
    }

    /**
     * The PNG is written under the cache subfolder shareFolder, then shared through FileProvider.
     * The authority must match a provider declared for this package, and the path must lie under
     * one of its roots, or getUriForFile throws.
     */
    private void shareImage(int position) {

        InputStream raw = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        FileOutputStream output = null;
        try {
            raw.close();
            File cacheDir = new File(this.getCacheDir(), shareFolder);
            cacheDir.mkdirs();
            // This path joins text directly onto the folder, while the URI below uses File(folder,
            // name). Both name the same file only if separator is a single path separator.
            File imagePath = new File(cacheDir+separator+fileStem+dot+shareExtension);
             output = new FileOutputStream(imagePath);
            // compress requires a quality in 0..100, so drawBound must stay in that range here too.
            // PNG output ignores the value.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, output);
            output.close();
        }catch(IOException f){
            f.printStackTrace();
        }
        File imagePath = new File(this.getCacheDir(), shareFolder);

        Uri uri = FileProvider.getUriForFile(this, "com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper", new File(imagePath, fileStem+dot+shareExtension));


        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    /**
     * Cancels a decode still running so it cannot touch this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        explosive.releaseAds(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    /**
     * A pending decode is cancelled before the next one starts, so only the latest selection is
     * shown. No decode starts while decodePaused is true.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) decodeTask.cancelDecode();
        if (!decodePaused) {
            decodeTask = (effect) new effect(this).execute(position);
        }
    }

    /**
     * resumeCount counts resumes since onCreate zeroed it. The first resume, right after creation,
     * skips the gated block, and every later one runs it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);
        resumeCount++;
        String mark = prefs.getString("prelude", emptyString);
        boolean returned = false;
        if (resumeCount > 1) {
            if (resumeCount == 2) {
                mark = prefs.getString("prelude", emptyString);
                returned = true;
            }
            if (resumeCount > 2) returned = true;
            if (returned) {
                // config is set by applyConfig, showGalleryAd or getView; this block reads it on
                // every resume after the first.
                if (config.signal22 == null) {
                    config.signal22 = "";
                }
                traders galleryPlan = new traders(config.signal22);
                if (explosive.showsToday(milwaukee.this, galleryAdEvent) < galleryPlan.showLimit && explosive.clicksToday(milwaukee.this, galleryAdEvent) < galleryPlan.clickLimit && prefs.getLong("burnt", 0) < 1 && prefs.getBoolean("armenia", false)) {
                    if (explosive.preloadedAdReady(this)) {
                        // When preloadedAdReady passes, the calls repeat only if
                        // explosive.preloadEventKey differs from galleryAdEvent. releaseAds runs
                        // first in that branch.
                        if (!explosive.preloadEventKey.equals(galleryAdEvent)) {
                            explosive.releaseAds(this);
                            explosive.setProvider(galleryPlan.provider);
                            explosive.preload(galleryPlan.adUnit, milwaukee.this, galleryAdEvent);
                        }
                    } else {
                        explosive.setProvider(galleryPlan.provider);
                        explosive.preload(galleryPlan.adUnit, milwaukee.this, galleryAdEvent);
                    }
                }
            }
            if (!returned) finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        // Only the first grant result is checked, which is WRITE_EXTERNAL_STORAGE as requested by
        // requestStorage.
        if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){

            if(pendingAction==1){
                if (saveImage(gallery.getSelectedItemPosition())) {
                    onSaved();
                }
            }
            if(pendingAction==2) {
                shareImage(gallery.getSelectedItemPosition());
            }

        }
    }

    private boolean saveImage(int position) {
        InputStream raw = getResources().openRawResource(imageIds.get(position));
        BitmapFactory.decodeStream(raw);
        // imageName is read from R.array.scar at the gallery position. That matches imageIds only
        // if every name in that array resolved in resolveImages.
        imageName = getResources().getStringArray(R.array.scar)[position];
        // The target is in the public Downloads folder, with the file name built from preference
        // strings around imageName.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("puerto", emptyString) + dataColumnHead + imageName + dot+saveExtension;
        File file = new File(path);
        InputStream in = getResources().openRawResource(getResources().getIdentifier(imageName, imageType, getPackageName()));
        try {
            raw.close();
            copy(in, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Parent folders are created first. The copy runs in 1024-byte chunks until read returns 0 or
     * -1. Both streams are closed, also when the copy fails, and only a finished copy goes to the
     * media store.
     */
    public void copy(InputStream in, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        addToMediaStore(dst);
    }

    // Registers the saved file in the media store; column names come from the preferences
    private void addToMediaStore(File file) {
        ContentValues image = new ContentValues();
        image.put(dataColumnHead+dataColumnTail,file.getAbsolutePath());
        image.put(mimeColumn,fileStem+"/*");
        image.put(dateColumn,System.currentTimeMillis());
        ContentResolver cr = getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true if the folder already exists or was created; otherwise it logs and returns
     * false.
     */
    public static boolean ensureFolder(String path) {
        File file = new File(path);
        boolean exists = file.exists();
        if (!exists) {
            exists = file.mkdirs();
        }
        if (!exists) {
            Log.e("mayur :: ", "negligence");
            return false;
        }
        return true;
    }

    /**
     * Input is read as hex pairs, each XORed with the key character at the same pair index, so
     * "41" with key char 'a' (0x61) gives 0x41 ^ 0x61 = 0x20. An odd-length input makes the last
     * substring call throw StringIndexOutOfBoundsException.
     */
    private static String xorFromHex(String str,String key){
        StringBuilder builder = new StringBuilder();
        int i = 0;
        //Extending the key so as to have as many characters as the input characters
        while(key.length() < str.length()/2) {
            key += key;
        }
        while(i<str.length()) {
            //Each single character is represented by 2 hex digits i.e. 0 to 255
            //So to get those two digits we make this substring

            String freqCount = str.substring(i, i + 2);
            int code = Integer.parseInt(freqCount,16);
            //XOR with the corresponding key character
            int corres = key.charAt(i / 2) ^ code;
            builder.append(Character.toString((char) corres));
            //Increment it by 2 to get the next set of characters

            i+=2;
        }
        return builder.toString();
    }

    // True when Google Play services is available on the device
    public boolean playServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * True only with an active, connected network. getActiveNetworkInfo needs
     * ACCESS_NETWORK_STATE.
     */
    private boolean isOnline(){

        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reverse form of xorFromHex: each character is XORed with the key character at the same index
     * and written as two hex digits, so 'a' with key 'b' gives 0x03, written "03". Output is twice
     * the input length only while every XOR stays below 0x100.
     */
    private static String xorToHex(String text,String seed){
        String str = "";
        int i = 0;
        String key = seed;
        //Extending the key so as to have as many characters as the input characters
        while(key.length() < text.length()) {
            key += key;
        }
        for (i = 0; i < text.length(); i++) {
            //To get the ASCII equivalent of character at i'th position and store it in x
            int x = text.charAt(i);
            //To get the ASCII equivalent of corresponding(at i'th position) key character
            int y = key.charAt(i);
            //XOR both and write the result as two hex digits
            String hex = Integer.toHexString(x ^ y);
            if(hex.length() < 2) {
                hex = "0" + hex;
            }
            if(i == 0) {
                str = hex;
            }
            else {
                str += hex;
            }

        }
        return str;
    }

    /**
     * loadImageIds must fill thumbnailIds before the adapter is attached, because getCount reads
     * its size.
     */
    private void showGallery() {
        viewCount = 0;
        loadImageIds();
        setContentView(R.layout.tall);
        gallery = findViewById(R.id.claim);
        ImageAdapter adapter = new ImageAdapter(this);
        gallery.setAdapter(adapter);
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.ornamental).setOnClickListener(this);
        findViewById(R.id.stats).setOnClickListener(this);
        findViewById(R.id.janya).setOnClickListener(this);
        preview = findViewById(R.id.invited);
    }

    /**
     * The Class ImageAdapter.
     */
    private class ImageAdapter extends BaseAdapter {
        milwaukee activity;

        /**
         * The layout inflater.
         */
        private LayoutInflater inflater;

        ImageAdapter(milwaukee owner) {
            activity = owner;

            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * viewCount counts getView calls. The first trigger fires once viewCount exceeds narrator +
         * 5, so narrator 10 fires on the 16th call. Later triggers use chunk, so chunk 20 fires on
         * the 21st call after each reset.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;
            // The cached config is reread on every call, so a null config skips the count checks.
            config = new Gson().fromJson(prefs.getString("harder", emptyString), recruiter.class);


            if (config != null) {
                if (triggerCount== 0) {
                    if (viewCount - 5 > config.narrator) {
                        showGalleryAd();
                        viewCount = 0;
                        triggerCount+=1;
                    }
                }else{
                    if (viewCount > config.chunk) {
                        showGalleryAd();
                        viewCount = 0;
                        triggerCount+=1;
                    }

                }
            }
            ImageView imageView = null;
            // A recycled view is reused, and a new one is inflated only when none is offered.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.haritbaran, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int thumbnailId = activity.thumbnailIds.get(position);

            imageView.setImageResource(thumbnailId);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            }
            else{
                Log.e("buyers", String.format("debashish", thumbnailId, position));
            }
            return imageView;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
