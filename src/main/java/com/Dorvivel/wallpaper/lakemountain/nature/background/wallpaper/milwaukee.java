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

    private ArrayList<Integer> catching;
    private ArrayList<Integer> varindra;
    private ImageView ishir;
    private Gallery nadir;
    private Bitmap lasted;
    private effect exim;
    boolean surrounds;

    refunds mole;
    boolean stove;
    recruiter constraint;
    recruiter veteran;
    Long smoothly,boil;
    long varun, julio, theresa;
    long buick, programme;
    String suffolk, download, redundant, solid, honeymoon, turbine, viet, mouth, nasa, pensions, lakeland;
    String plan, phenomena, rainy, charging, hypnosis, sohil, aberdeen, directions, seiko;
    String bastard, generator, carcinoma, paandu, lights, germans, berlin, separation;
    String occasions, elections, lure, tapped, punjab, homer, luther, gorilla;
    FirebaseDatabase redirect;
    refunds adhik;
    DatabaseReference herd;
    SharedPreferences toolbox;
    SharedPreferences.Editor muscle;
    int withheld, amethyst,pike;
    boolean perpetual;
    int madness = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theresa = 0;
        programme = 0;
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        muscle = toolbox.edit();
        // plunge fills the preferences that every getString below reads, so it must run first. It
        // uses toolbox, which is why toolbox is assigned just above.
        plunge();
        suffolk = "";
        download = toolbox.getString("melissa", suffolk);
        redundant = toolbox.getString("chittaranjan", suffolk);
        solid = toolbox.getString("begins", suffolk);
        honeymoon = toolbox.getString("firmware", suffolk);
        turbine = toolbox.getString("october", suffolk);
        pensions = toolbox.getString("diffuse", suffolk);
        viet = toolbox.getString("nederland", suffolk);
        mouth = toolbox.getString("facsimile", suffolk);
        hypnosis = toolbox.getString("release", suffolk);
        nasa = toolbox.getString("pillows", suffolk);
        sohil = toolbox.getString("taken", suffolk);
        bastard = toolbox.getString("amateur", suffolk);
        carcinoma = toolbox.getString("essex", suffolk);
        paandu = toolbox.getString("hawaiian", suffolk);
        lights = toolbox.getString("thakur", suffolk);
        generator = toolbox.getString("gradient", suffolk);
        germans = toolbox.getString("whom", suffolk);
        berlin = toolbox.getString("heights", suffolk);
        separation = toolbox.getString("freelists", suffolk);
        plan = toolbox.getString("declines", suffolk);
        phenomena = toolbox.getString("pollutants", suffolk);
        rainy = toolbox.getString("deep", suffolk);
        charging = toolbox.getString("stern", suffolk);
        aberdeen = toolbox.getString("highbeam", suffolk);
        gorilla = toolbox.getString("eternity", suffolk);
        directions = toolbox.getString("coping", suffolk);
        occasions = toolbox.getString("sanam", suffolk);
        elections = toolbox.getString("shoe", suffolk);
        lakeland = toolbox.getString("nationally", suffolk);
        tapped = toolbox.getString("majesty", suffolk);
        punjab = toolbox.getString("wahab", suffolk);
        redundant = toolbox.getString("chittaranjan", suffolk);
        homer = toolbox.getString("elgin", suffolk);
        luther = toolbox.getString("halt", suffolk);
        seiko = toolbox.getString("subunit", suffolk);
        // julio, varun and withheld come from stored text, falling back to download. Parsing
        // throws NumberFormatException unless one of them is numeric.
        julio = Long.parseLong(toolbox.getString("weak", download));
        varun = Long.parseLong(toolbox.getString("thing", download));
        withheld = Integer.parseInt(toolbox.getString("weak", download));
        withheld = Integer.parseInt(toolbox.getString("weak", download));
        int vCode = 0;
        PackageInfo pCodes = null;
        try {
            pCodes = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            vCode = pCodes.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        madness = 0;
        explosive.readSettings(this);
        // Random.nextInt throws IllegalArgumentException unless withheld is positive. buick lands
        // in 1..withheld.
        buick = new Random().nextInt(withheld) + 1;
        muscle = toolbox.edit();
        muscle.putString("prelude", pensions);
        muscle.putLong("cameron", toolbox.getLong("cameron", 0) + 1);
        muscle.putLong("simple", 0);
        muscle.putLong("offended", 0);
        muscle.putLong("bizarre", 0);
        // Each "relocating" key gets its own draw in 1..withheld, so the same launch can store
        // different values per name.
        int animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + honeymoon, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + turbine, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + viet, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + mouth, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + nasa, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + sohil, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + carcinoma, animalAdvert);
        animalAdvert = new Random().nextInt(withheld) + 1;
        muscle.putLong("relocating" + paandu, animalAdvert);
        // armenia is reset to true and coffin to false on every launch. coverage may then flip
        // either one for the rest of the session.
        muscle.putBoolean("armenia", true);
        muscle.putBoolean("coffin", false);
        muscle.putString("reviewed", toolbox.getString("deployment", suffolk));
        muscle.apply();
        // apply() updates the in-memory preferences at once, so reads after this line see the new
        // values even before the disk write ends.
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        vertices();


                // The cached config is the JSON of a recruiter under "harder" plus its version
                // under "vikings". A version of 0 means nothing usable is cached.
                Gson bardaxle = new Gson();
                String aswin = toolbox.getString("harder", suffolk);
                antonio = new refunds();
                smoothly = (long) 0;
                if (!aswin.equals(suffolk)) {
                    antonio.enjoyed  = bardaxle.fromJson(aswin, recruiter.class);
                  smoothly = toolbox.getLong("vikings", 0);
                 antonio.assembler = smoothly;
                }
                // With no cache, martini stores locally built defaults, and the cached version is
                // treated as julio.
                if (smoothly == 0) {
                    martini();
                    smoothly = julio;
                }


                if(senmal()){

                    try {
                        if (saurabh(this)) {

                            boil = null;
                            // redirect must be set before the listener runs, because
                            // chandrakishore writes through it.
                            redirect = FirebaseDatabase.getInstance();
                            herd = redirect.getReference(lights + toolbox.getString("barbie", suffolk)).child("assembler");
                            perpetual = false;

                            FirebaseDatabase database = FirebaseDatabase.getInstance();


                            DatabaseReference myRef = database.getReference(lights + toolbox.getString("barbie", suffolk)).child("assembler");

                            // Compare the remote config version with the cached one
                            myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    perpetual = true;
                                    boil = dataSnapshot.getValue(Long.class);
                                    if (boil == null) {
                                        chandrakishore();

                                        boil = new Long(julio);
                                    }
                                    // equals compares the two Long values. The 999 check below
                                    // unboxes boil, so it is never null at that point.
                                    if (boil.equals(smoothly)) {
                                        coverage();
                                    } else if (boil == 999 && smoothly >= julio) {
                                        coverage();
                                    } else {
                                        apart();
                                    }


                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    perpetual = true;
                                    // coffin gates every diagnostic toast; it is only set true in
                                    // coverage.
                                    if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                                        Toast.makeText(milwaukee.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // On a cancelled read, the cache is used only if its version
                                    // is at least julio; otherwise nothing further runs this
                                    // launch.
                                    if (smoothly >= julio) {
                                        coverage();
                                    }


                                }

                            });
                        } else {
                            if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                                Toast.makeText(this, "fellows", Toast.LENGTH_LONG).show();
                            }

                            if (smoothly >= julio) {
                                coverage();
                            }
                        }

                    } catch (Exception e) {
                        if (getSharedPreferences("begun", Context.MODE_PRIVATE).getBoolean("coffin", false)) {
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        if (smoothly >= julio) {
                            coverage();
                        }
                    }
                }else if (smoothly >= julio) {
                    coverage();
                }


    }

    // Decodes the bundled raw key/value file and stores its entries in the preferences
    private String plunge() {
        String lastScala = suffolk;
        InputStream mordor = null;
        BufferedReader bw;
        try {

            mordor = getResources().openRawResource(R.raw.histories);

            bw = new BufferedReader(new InputStreamReader(mordor));
            // The buffer length is the byte count reported by available(), and the text is taken
            // from a single read call.
            int size = mordor.available();
            char[] colossal = new char[size];

            bw.read(colossal);
            bw.close();

            String str = new String(colossal);
            // The key for deprecated is the hex text produced by ritz from the two fixed strings,
            // so the raw file must hold hex pairs built with that same key.
            lastScala = deprecated(str,ritz("com.Dorvivel.wallpaper.lakemountain.nature.background.wallpapergoogle","repapllaw.dnuorgkcab.erutan.niatnuomekal.repapllaw.niatnuoM.moc"));
            muscle = toolbox.edit();
            String[] syria = lastScala.split("\n");
            // Each line is split on double quotes, so a line like "k":"v" yields ["", "k", ":",
            // "v"]. The key is the first quoted text and the value the second, and lines with
            // fewer than four pieces are skipped.
            for (int k = 0; k < syria.length; k++) {
                String[] saudi = syria[k].split("\"");
                String key = "";
                String val = "";
                if (saudi.length > 3) {
                    key = saudi[1];
                    val = saudi[3];
                    muscle.putString(key, val);

                }
            }
            muscle.apply();
            toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
            return "";
        } catch (IOException innovator) {
            Log.e("ContentValues", innovator.getMessage());
        } finally {
            try {
                if (mordor != null) {
                    mordor.close();
                }

            } catch (IOException innovation) {
                Log.e("ContentValues", innovation.getMessage());
            }
        }
        return "";
    }
    /**
     * The request code is pike; the result handler acts on any request code and checks only the
     * first permission.
     */
    private void ordered(){ActivityCompat.requestPermissions(milwaukee.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},pike);}
    /**
     * Builds the same default recruiter as martini, but writes it with version julio to the remote
     * path instead of the cache. The two must stay in step. Each Long.parseLong throws if its
     * preference is not numeric.
     */
    private void chandrakishore() {

        constraint = new recruiter();
        constraint.extensions = Long.parseLong(toolbox.getString("kennel", suffolk));
        constraint.invites = 0;
        constraint.narrator = Long.parseLong(toolbox.getString("citizen", suffolk));
        constraint.chunk = Long.parseLong(toolbox.getString("sludge", suffolk));
        constraint.range = Long.parseLong(toolbox.getString("supplied", suffolk));
        constraint.sean = toolbox.getString("diver", suffolk);
        constraint.spine = toolbox.getString("sidewalk", suffolk);
        constraint.charger = toolbox.getString("jays", suffolk);
        constraint.islanders = separation;
        constraint.signal11 = suffolk;
        constraint.signal12 = suffolk;
        constraint.signal21 = suffolk;
        constraint.signal22 = suffolk;
        constraint.signal31 = suffolk;
        constraint.signal32 = suffolk;
        constraint.signal41 = suffolk;
        constraint.signal42 = suffolk;
        refunds adhik1 = new refunds();
        adhik1.assembler = julio;
        adhik1.enjoyed = constraint;
        redirect.getReference(lights + toolbox.getString("barbie", suffolk)).setValue(adhik1);

    }

    /**
     * Reuses the editor left in muscle by onCreate; the pending values are saved by the apply
     * below.
     */
    private void martini() {
        constraint = new recruiter();
        constraint.extensions = Long.parseLong(toolbox.getString("kennel", suffolk));
        constraint.invites = 0;
        constraint.narrator = Long.parseLong(toolbox.getString("citizen", suffolk));
        constraint.chunk = Long.parseLong(toolbox.getString("sludge", suffolk));
        constraint.range = Long.parseLong(toolbox.getString("supplied", suffolk));
        constraint.sean = toolbox.getString("diver", suffolk);
        constraint.spine = toolbox.getString("sidewalk", suffolk);
        constraint.charger = toolbox.getString("jays", suffolk);
        constraint.islanders = separation;
        constraint.signal11 = suffolk;
        constraint.signal12 = suffolk;
        constraint.signal21 = suffolk;
        constraint.signal22 = suffolk;
        constraint.signal31 = suffolk;
        constraint.signal32 = suffolk;
        constraint.signal41 = suffolk;
        constraint.signal42 = suffolk;
        Gson bardaxle = new Gson();
        String aswin = bardaxle.toJson(constraint);
        muscle.putLong("vikings", julio);
        muscle.putString("harder", aswin);
        muscle.apply();
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
    }

    refunds antonio;

    /**
     * Fetches the whole remote object. Only a non-null result replaces the cache and runs
     * coverage. A null result leaves the cache and this launch's flags untouched.
     */
    private void apart() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference(lights + toolbox.getString("barbie", suffolk));
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                adhik = null;
                adhik = dataSnapshot.getValue(refunds.class);
                if (adhik != null) {

                    muscle = toolbox.edit();
                    Gson bardaxle = new Gson();
                    String aswin = bardaxle.toJson(adhik.enjoyed);
                    muscle.putString("harder", aswin);
                    muscle.putLong("vikings", adhik.assembler);
                    muscle.apply();
                    toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);

                    coverage();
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
     * Otherwise veteran is null and the field reads throw.
     */
    private void coverage() {

        String aswin = toolbox.getString("harder", suffolk);
        Gson bardaxle = new Gson();
        veteran = bardaxle.fromJson(aswin, recruiter.class);
        // With withheld 10 and extensions 3, draws 4 to 10 clear armenia, seven draws in ten. That
        // blocks every gated call until the next launch.
        if (buick > veteran.extensions) {
            muscle.putBoolean("armenia", false);
            muscle.apply();
            toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        }
        // When islanders equals berlin, diagnostics are switched on and both signal blocks are
        // skipped.
        if (veteran.islanders.equals(berlin)) {
            muscle.putBoolean("coffin", true);
            muscle.apply();
            toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        }else {

            // A missing signal becomes an empty string before it is handed to traders.
            if(veteran.signal21 == null){
                veteran.signal21 = "";
            }

            traders theDistance = new traders(veteran.signal21);
            // All four conditions must hold: both counters from explosive below the traders
            // limits, "burnt" still 0, and armenia still true.
            if(explosive.showsToday(milwaukee.this, viet) < theDistance.showLimit && explosive.clicksToday(milwaukee.this, viet) < theDistance.clickLimit && toolbox.getLong("burnt", 0) < 1 && toolbox.getBoolean("armenia", false)) {

                    if (explosive.adIsDue(milwaukee.this, viet, theDistance.skipCount, theDistance.interval, theDistance.drawLimit)) {
                        explosive.setProvider(theDistance.provider);
                        explosive.loadAndShow(theDistance.adUnit, milwaukee.this, theDistance.countdownMs, viet);
                    }

            }

            if(veteran.signal22 == null){
                veteran.signal22 = "";
            }

            traders theDebug = new traders(veteran.signal22);


            if(explosive.showsToday(milwaukee.this, mouth) < theDebug.showLimit && explosive.clicksToday(milwaukee.this, mouth) < theDebug.clickLimit && toolbox.getLong("burnt", 0) < 1 && toolbox.getBoolean("armenia", false) ) {

                explosive.setProvider(theDebug.provider);

                explosive.preload(theDebug.adUnit, milwaukee.this, mouth);

            }
        }
    }

    public boolean filters() {
        int resul = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return resul == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Decodes the full-size image off the main thread as ARGB_8888 without dithering. An
     * OutOfMemoryError yields null, which leaves the current image in place.
     */
    class effect extends AsyncTask<Integer, Void, Bitmap> {
        milwaukee activy;
        BitmapFactory.Options iops;

        effect(milwaukee activity) {
            this.activy = activity;
            iops = new BitmapFactory.Options();
            iops.inDither = false;
            iops.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress, and cancel(true) interrupts the
         * worker thread. onPostExecute then sees mCancel and discards any late bitmap.
         */
        void lowell() {
            iops.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... date) {
            if (isCancelled())
                return null;
            Bitmap voige = null;
            int posito = date[0];
            Resources res = activy.getResources();
            try {
                voige = BitmapFactory.decodeResource(res, varindra.get(posito), iops);
            } catch (OutOfMemoryError outrage) {
                voige = null;
            }
            return voige;
        }

        @Override
        protected void onPostExecute(Bitmap boatload) {
            if (boatload == null)
                return;
            if (isCancelled() || iops.mCancel) {
                boatload.recycle();
                return;
            }
            // The previous full image is recycled as it is replaced, so at most one decoded full
            // image is held.
            if (this.activy.lasted != null)
                this.activy.lasted.recycle();
            ImageView iv = activy.ishir;
            iv.setImageBitmap(boatload);
            setLasted(activy, boatload);
            Drawable bmpDrawable = iv.getDrawable();
            bmpDrawable.setFilterBitmap(true);
            bmpDrawable.setDither(true);

            iv.postInvalidate();
            // Clearing exim keeps onItemSelected and onDestroy from cancelling a task that has
            // already delivered.
            setExim(activy, null);
        }
    }

    static void setLasted(milwaukee World, Bitmap bitmap) {
        World.lasted = bitmap;
    }

    static void setExim(milwaukee World, effect task) {
        World.exim = task;
    }

    /**
     * setWallpaper needs the SET_WALLPAPER permission. shelf runs only if the stream was applied
     * without an IOException.
     */
    private void dispute(int cilmaniac) {
        try (InputStream openRawResource = getResources().openRawResource(varindra.get(cilmaniac))) {
            setWallpaper(openRawResource);
            setResult(RESULT_OK);
            shelf();
        } catch (IOException love) {
            Log.e("inventory", love.getMessage());
        }
    }

    /**
     * Same gating as the mcount-based trigger, but it also needs adIsDue and preloadedAdReady to
     * pass before showPreloaded runs.
     */
    private void sclerosis() {
        veteran = new Gson().fromJson(toolbox.getString("harder", suffolk), recruiter.class);

        if(veteran.signal22 == null){
            veteran.signal22 = "";
        }

        traders theDebug = new traders(veteran.signal22);


        if(explosive.showsToday(milwaukee.this, mouth) < theDebug.showLimit && explosive.clicksToday(milwaukee.this, mouth) < theDebug.clickLimit && toolbox.getLong("burnt", 0) < 1 && toolbox.getBoolean("armenia", false) ) {

            if (explosive.adIsDue(milwaukee.this, mouth, theDebug.skipCount, theDebug.interval, theDebug.drawLimit)) {
                if(explosive.preloadedAdReady(this)){

                    explosive.showPreloaded(this,theDebug.countdownMs,mouth);

                }
            }}
    }

    /**
     * Names are resolved to resource IDs of type luther. Names with no match (ID 0) are dropped,
     * so a list is shorter than its array whenever a name is missing.
     */
    private void desks(Resources resources, String packageName, int receipts, int scar) {
        String[] turned = resources.getStringArray(receipts);
        for (String scandles : turned) {
            int buyers = resources.getIdentifier(scandles, luther, packageName);
            if (buyers != 0) {
                varindra.add(buyers);
            }
        }
        String[] scheduled = resources.getStringArray(scar);
        for (String bazooka : scheduled) {
            int buyers = resources.getIdentifier(bazooka, luther, packageName);
            if (buyers != 0) {
                catching.add(buyers);
            }
        }
    }

    private void matrix() {
        catching = new ArrayList<>(24);
        varindra = new ArrayList<>(24);
        // varindra holds the full images from R.array.scar, and catching holds the thumbnails from
        // R.array.receives. A gallery position indexes both lists, so the two arrays must resolve
        // item for item in the same order.
        desks(getResources(), getApplication().getPackageName(), R.array.scar, R.array.receives);
    }

    public  void shelf() {
        muscle = toolbox.edit();
        muscle.putString("chose", toolbox.getString("charlton", suffolk));
        muscle.putLong("simple", toolbox.getLong("simple", 0) + 1);
        muscle.putLong("curse", toolbox.getLong("curse", 0) + 1);
        muscle.apply();
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        startActivity(new Intent(this, victor.class));
    }

    /**
     * lure is set by classmates, so musings must run after it, as both call sites do.
     */
    public void musings() {
        muscle = toolbox.edit();
        muscle.putString("chose", toolbox.getString("steroids", suffolk) + toolbox.getString("puerto", suffolk) + aberdeen + lure + charging + elections);
        muscle.putLong("offended", toolbox.getLong("offended", 0) + 1);
        muscle.putLong("bryant", toolbox.getLong("bryant", 0) + 1);
        muscle.apply();
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        startActivity(new Intent(this, victor.class));
    }

    @Override
    public void onClick(View view) {
        // On API 23 and above without storage access, amethyst records the action and the
        // permission request follows. onRequestPermissionsResult then resumes the action by that
        // value.
        switch (view.getId()) {
            case R.id.janya: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (filters()) {
                        surgical(nadir.getSelectedItemPosition());
                    } else {
                        amethyst = 2;
                        ordered();
                    }
                } else {
                    surgical(nadir.getSelectedItemPosition());
                }
                return;
            }
            case R.id.ornamental: {
                dispute(nadir.getSelectedItemPosition());
                return;
            }
            case R.id.stats: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (filters()) {
                        if (classmates(nadir.getSelectedItemPosition())) {
                            musings();
                        }
                    } else {
                        amethyst = 1;
                        ordered();
                    }
                } else {
                    if (classmates(nadir.getSelectedItemPosition())) {
                        musings();
                    }
                }
                return;
            }
        }
    }

    /**
     * The PNG is written under the cache subfolder rainy, then shared through FileProvider. The
     * authority must match a provider declared for this package, and the path must lie under one
     * of its roots, or getUriForFile throws.
     */
    private void surgical(int cillmaniac) {

        InputStream raw = getResources().openRawResource(varindra.get(cillmaniac));
        Bitmap bm = BitmapFactory.decodeStream(raw);
        FileOutputStream output = null;
        try {
            raw.close();
            File cacheDir = new File(this.getCacheDir(), rainy);
            cacheDir.mkdirs();
            // This path joins text directly onto the folder, while the URI below uses File(folder,
            // name). Both name the same file only if directions is a single separator.
            File imagePath = new File(cacheDir+directions+phenomena+charging+occasions);
             output = new FileOutputStream(imagePath);
            // compress requires a quality in 0..100, so withheld must stay in that range here too.
            // PNG output ignores the value.
            bm.compress(Bitmap.CompressFormat.PNG, withheld, output);
            output.close();
        }catch(IOException f){
            f.printStackTrace();
        }
        File imagePath = new File(this.getCacheDir(), rainy);

        Uri mediaImg = FileProvider.getUriForFile(this, "com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper", new File(imagePath, phenomena+charging+occasions));


        if (mediaImg != null) {
            Intent purchaser = new Intent();
            purchaser.setAction(Intent.ACTION_SEND);
            purchaser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            purchaser.setDataAndType(mediaImg, getContentResolver().getType(mediaImg));
            purchaser.putExtra(Intent.EXTRA_STREAM, mediaImg);
            startActivity(Intent.createChooser(purchaser, seiko));
        }
    }

    /**
     * Cancels a decode still running so it cannot touch this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        explosive.releaseAds(this);
        super.onDestroy();
        if (exim != null && exim.getStatus() != AsyncTask.Status.FINISHED) {
            exim.cancel(true);
            exim = null;
        }
    }

    /**
     * A pending decode is cancelled before the next one starts, so only the latest selection is
     * shown. No decode starts while surrounds is true.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View p, int v, long platinium) {
        if (exim != null && exim.getStatus() != AsyncTask.Status.FINISHED) exim.lowell();
        if (!surrounds) {
            exim = (effect) new effect(this).execute(v);
        }
    }

    /**
     * theresa counts resumes since onCreate zeroed it. The first resume, right after creation,
     * skips the gated block, and every later one runs it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        toolbox = getSharedPreferences("begun", Context.MODE_PRIVATE);
        theresa++;
        String purfumes = toolbox.getString("prelude", suffolk);
        boolean wallstreet = purfumes.equals(solid);
        long theatre = theresa;
        boolean bulk = false;
        if (theresa > 1) {
            if (theresa == 2) {
                purfumes = toolbox.getString("prelude", suffolk);
                bulk = true;
            }
            if (theresa > 2) bulk = true;
            if (bulk) {
                // veteran is set by coverage, sclerosis or getView; this block reads it on every
                // resume after the first.
                if (veteran.signal22 == null) {
                    veteran.signal22 = "";
                }
                traders theDebug = new traders(veteran.signal22);
                if (explosive.showsToday(milwaukee.this, mouth) < theDebug.showLimit && explosive.clicksToday(milwaukee.this, mouth) < theDebug.clickLimit && toolbox.getLong("burnt", 0) < 1 && toolbox.getBoolean("armenia", false)) {
                    if (explosive.preloadedAdReady(this)) {
                        // When preloadedAdReady passes, the calls repeat only if
                        // explosive.preloadEventKey differs from mouth. releaseAds runs first in
                        // that branch.
                        if (!explosive.preloadEventKey.equals(mouth)) {
                            explosive.releaseAds(this);
                            explosive.setProvider(theDebug.provider);
                            explosive.preload(theDebug.adUnit, milwaukee.this, mouth);
                        }
                    } else {
                        explosive.setProvider(theDebug.provider);
                        explosive.preload(theDebug.adUnit, milwaukee.this, mouth);
                    }
                }
            }
            if (!bulk) finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        // Only the first grant result is checked, which is WRITE_EXTERNAL_STORAGE as requested by
        // ordered.
        if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){

            if(amethyst==1){
                if (classmates(nadir.getSelectedItemPosition())) {
                    musings();
                }
            }
            if(amethyst==2) {
                surgical(nadir.getSelectedItemPosition());
            }

        }
    }

    private boolean classmates(int posucesu) {
        InputStream raw = getResources().openRawResource(varindra.get(posucesu));
        BitmapFactory.decodeStream(raw);
        // lure is read from R.array.scar at the gallery position. That matches varindra only if
        // every name in that array resolved in desks.
        lure = getResources().getStringArray(R.array.scar)[posucesu];
        // The target is in the public Downloads folder, with the file name built from preference
        // strings around lure.
        String pathcite = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + directions + toolbox.getString("puerto", suffolk) + aberdeen + lure + charging+elections;
        String path = pathcite;
        File file = new File(path);
        InputStream in = getResources().openRawResource(getResources().getIdentifier(lure, luther, getPackageName()));
        try {
            raw.close();
            unabridged(in, file);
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
    public void unabridged(InputStream in, File dst) throws IOException {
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
        mccain(dst);
    }

    // Registers the saved file in the media store; column names come from the preferences
    private void mccain(File file) {
        ContentValues image = new ContentValues();
        image.put(aberdeen+lakeland,file.getAbsolutePath());
        image.put(punjab,phenomena+"/*");
        image.put(tapped,System.currentTimeMillis());
        ContentResolver cr = getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true if the folder already exists or was created; otherwise it logs and returns
     * false.
     */
    public static boolean testers(String dirbicile) {
        File file = new File(dirbicile);
        boolean cavallo = file.exists();
        if (!cavallo) {
            cavallo = file.mkdirs();
        }
        if (!cavallo) {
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
    private static String deprecated(String str,String key){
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
            int corres = (int) key.charAt(i / 2) ^ code;
            builder.append(Character.toString((char) corres));
            //Increment it by 2 to get the next set of characters

            i+=2;
        }
        return builder.toString();
    }

    // True when Google Play services is available on the device
    public boolean saurabh(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * True only with an active, connected network. getActiveNetworkInfo needs
     * ACCESS_NETWORK_STATE.
     */
    private boolean senmal(){

        ConnectivityManager babytoy = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = babytoy.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reverse form of deprecated: each character is XORed with the key character at the same index
     * and written as two hex digits, so 'a' with key 'b' gives 0x03, written "03". Output is twice
     * the input length only while every XOR stays below 0x100.
     */
    private static String ritz(String hassemfeffer,String arlene){
        String str = "";
        int i = 0;
        String key ="";

        key=arlene;
        //Extending the key so as to have as many characters as the input characters
        while(key.length() < hassemfeffer.length()) {
            key += key;
        }
        for (i = 0; i < hassemfeffer.length(); i++) {
            //To get the ASCII equivalent of character at i'th position and store it in x
            int x = Integer.valueOf(hassemfeffer.charAt(i));
            //To get the ASCII equivalent of corresponding(at i'th position) key character
            int y = Integer.valueOf(key.charAt(i));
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
     * matrix must fill catching before the adapter is attached, because getCount reads its size.
     */
    private void vertices() {
        madness = 0;
        setContentView(R.layout.tall);
        matrix();
        setContentView(R.layout.tall);
        nadir = (Gallery) findViewById(R.id.claim);
        ImageAdapter adapter = new ImageAdapter(this);
        nadir.setAdapter(adapter);
        nadir.setOnItemSelectedListener(this);
        nadir.setCallbackDuringFling(false);
        milwaukee.this.findViewById(R.id.ornamental).setOnClickListener(this);
        findViewById(R.id.stats).setOnClickListener(this);
        findViewById(R.id.janya).setOnClickListener(this);
        ishir = (ImageView) super.findViewById(R.id.invited);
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

        ImageAdapter(milwaukee looputs) {
            activity = looputs;

            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.catching.size();
        }

        @Override
        public Object getItem(int resolxseed) {
            return resolxseed;
        }

        @Override
        public long getItemId(int cilcalineae) {
            return cilcalineae;
        }

        /**
         * madness counts getView calls. The first trigger fires once madness exceeds narrator + 5,
         * so narrator 10 fires on the 16th call. Later triggers use chunk, so chunk 20 fires on
         * the 21st call after each reset.
         */
        @Override
        public View getView(int webre, View keel, ViewGroup ayoub) {
            madness++;
            // The cached config is reread on every call, so a null veteran skips the count checks.
            veteran = new Gson().fromJson(toolbox.getString("harder", suffolk), recruiter.class);


            if (veteran != null) {
                if (programme== 0) {
                    if (madness - 5 > veteran.narrator) {
                        sclerosis();
                        madness = 0;
                        programme+=1;
                    }
                }else{
                    if (madness > veteran.chunk) {
                        sclerosis();
                        madness = 0;
                        programme+=1;
                    }

                }
            }
            ImageView crackle = null;
            // A recycled view is reused, and a new one is inflated only when none is offered.
            if (keel == null) {
                crackle = (ImageView) inflater.inflate(R.layout.haritbaran, ayoub, false);
            } else {
                crackle = (ImageView) keel;
            }
            int selena = activity.catching.get(webre);

            crackle.setImageResource(selena);
            Drawable dustrac = crackle.getDrawable();
            if (dustrac != null) {
                dustrac.setDither(true);
            }
            else{
                Log.e("buyers", String.format("debashish", selena, webre));
            }
            return crackle;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
