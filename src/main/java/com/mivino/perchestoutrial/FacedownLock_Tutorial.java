/*
 * Runs a two-second loop on the main-thread handler while the screen is in front. Each run of flip
 * passes the side now showing to SwapViews, toggles isFirstView and posts itself again. onResume
 * posts the first run and onPause removes any pending one, so the loop stops while the screen is
 * hidden and never doubles up.
 */
package com.mivino.perchestoutrial;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

/**
 * Shows how the face-down lock works: a phone that flips between face up and face down every two
 * seconds, with the explanation below it.
 */
public class FacedownLock_Tutorial extends AppCompatActivity {
    /**
     * Set to the newest instance in onCreate; nothing in this class clears it.
     */
    public static FacedownLock_Tutorial facedownLock_Tutorial;
    ImageView phoneup, phonedown;
    /**
     * True while the face-up image is the one showing, which matches phonedown being hidden in
     * onCreate.
     */
    boolean isFirstView = true;
    /**
     * Created on the main thread, so every posted flip runs there and may touch the views.
     */
    final Handler handler = new Handler();
    final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // isFirstView is read before it is toggled, so SwapViews gets the side that is showing
            // now.
            new SwapViews(isFirstView, phoneup, phonedown).run();
            isFirstView = !isFirstView;
            // Posting itself again keeps the loop going until onPause removes it.
            handler.postDelayed(this, 2000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        facedownLock_Tutorial = this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facedownlock_tutorial);
        actiobar();
        phoneup = (ImageView) findViewById(R.id.phoneup);
        phonedown = (ImageView) findViewById(R.id.phonedown);
        // The screen starts with only the face-up phone visible.
        phonedown.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first flip comes two seconds after the screen appears, not at once.
        handler.postDelayed(flip, 2000);
    }

    @Override
    protected void onPause() {
        // Without this, the loop would run in the background, and each resume would start another
        // chain of posts.
        handler.removeCallbacks(flip);
        super.onPause();
    }

    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView title = (TextView) v.findViewById(R.id.screen_title);
        ImageView icon = (ImageView) v.findViewById(R.id.imageView2);
        String text = getResources().getString(R.string.How_it_work);
        // Titles longer than 12 characters are cut to their first 9 plus "...", giving 12 in all.
        title.setText(text.length() > 12 ? text.substring(0, 9) + "..." : text);
        icon.setImageResource(R.drawable.facedownlockv);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        v.findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
