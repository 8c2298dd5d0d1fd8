/*
 * Shows a full-screen black-backed screen with one centred white 20sp message taken from the
 * "reviewed" extra. If the "bldg" extra gives a positive duration, a timer ends the screen after
 * that many milliseconds. It then returns RESULT_OK with an empty extra whose key is read from the
 * "uddhar" preference. Without extras, or with a duration of zero or less, no timer runs and the
 * screen stays until closed some other way.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class pravin extends Activity {
    long durationMs;
    String resultKey;
    String message;

    /**
     * The intent extras, or null when the intent carries none.
     */
    Bundle extras;

    SharedPreferences prefs;

    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if(extras == null) {
            durationMs = 0;
            message = "";
        }
        else {
            // getLong gives 0 when "bldg" is absent, which skips the timer below.
            durationMs = extras.getLong("bldg");
            message = extras.getString("reviewed");
        }

        prefs = getSharedPreferences("begun", Context.MODE_PRIVATE);

        resultKey = prefs.getString("uddhar", "");

        SharedPreferences.Editor editor = getSharedPreferences("begun", MODE_PRIVATE).edit();
        // Writes the "whom" value into "prelude" in the shared "begun" file, replacing whatever
        // gratitude stored there.
        editor.putString("prelude", prefs.getString("whom", "")).apply();

        //activity full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window calls come before setContentView below, as requestWindowFeature requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        tv.setText(message);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(tv, tvParams);

        setContentView(layout);

        if(durationMs > 0)
        {
            // The interval equals the whole duration, so only onFinish matters. For example,
            // durationMs 5000 finishes about five seconds after start.
            timer = new CountDownTimer(durationMs, durationMs) {

                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    // The caller gets the key read from "uddhar". Its value is always empty.
                    returnIntent.putExtra(resultKey,"");
                    setResult(Activity.RESULT_OK,returnIntent);
                    finish();
                }

            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from calling setResult and finish after the activity is
        // destroyed.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
