/*
 * Shows a static guide screen with a custom toolbar and a content area that is narrowed by a
 * margin percentage and centered below the toolbar. It registers itself with KillAllActivity and
 * in a static field that actiobar reads to resolve its title, so the field must be set before
 * actiobar runs.
 */
package com.telterio.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

public class MustReadActivity extends AppCompatActivity {
    public static MustReadActivity mustReadActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dontuseclean);
        // Must be set before actiobar, which passes this static field to getallstring.
        mustReadActivity = this;
        KillAllActivity.kill_activity(this);
        actiobar();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.scrolllinglayout);

        // The width is the ScreenDimension value minus ScanlayoutSize.recyleviewMarzine percent of
        // it; the height fills the parent.
        double relativeLayoutweight = ScreenDimension.getWeight(MustReadActivity.this) -
                ((ScreenDimension.getWeight(MustReadActivity.this) / 100) * ScanlayoutSize.recyleviewMarzine);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)
                relativeLayoutweight, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar1);
        // The top gap of 20 is in raw pixels, as setMargins takes pixels.
        layoutParams.setMargins(0, 20, 0, 0);
        relativeLayout.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item and the custom back icon both go to onBackPressed, and every item
        // is reported as handled by returning true.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;

    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View view = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mtitel = (TextView) view.findViewById(R.id.screen_title);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        imageView2.setImageResource(R.drawable.about);
        // Titles longer than 12 characters are cut to their first 9 plus three dots, so a
        // 15-character title shows as 12 characters. Titles of 12 or fewer are shown whole.
        if ((Launcheractivity.getallstring(MustReadActivity.mustReadActivity, R.string.antilostguide_V).length()) > 12) {
            mtitel.setText(Launcheractivity.getallstring(MustReadActivity.mustReadActivity, R.string.antilostguide_V).substring(0, 9) + "...");
        } else
            mtitel.setText(Launcheractivity.getallstring(MustReadActivity.mustReadActivity, R.string.antilostguide_V));
        // Only the inflated custom view is shown, in place of the default title and home icon.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(view);

        // The status bar color can be set only from API 21, and the two flag changes are needed
        // for it to show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.backbutton);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
