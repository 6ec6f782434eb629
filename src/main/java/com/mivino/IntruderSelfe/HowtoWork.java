/*
 * Help screen that shows a fixed layout under a custom action bar with a possibly shortened title;
 * the back button and the home item both leave it through onBackPressed.
 */
package com.mivino.IntruderSelfe;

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
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

public class HowtoWork extends AppCompatActivity {
    public static HowtoWork howtoWork;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        howtoWork=this;
        // The static reference and kill_activity run before super.onCreate, so no view exists yet
        // at this point.
        KillAllActivity.kill_activity(howtoWork);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helphowto);



        actiobar();


    }
    private void actiobar() {


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar();
        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView t1 = (TextView) v.findViewById(R.id.screen_title);
        ImageView iv = (ImageView) v.findViewById(R.id.imageView2);
        // The icon view is hidden here, so the image set on it further down never shows.
        iv.setVisibility(View.GONE);

        // Titles longer than 12 characters are cut to their first 9 plus "...", giving 12 in
        // total: a 15-character title becomes 9 characters and the ellipsis, while a 12-character
        // one is kept whole.
        if (getResources().getString(R.string.Help).length() > 12) {

            t1.setText(getResources().getString(R.string.Help).substring(0, 9) + "...");
        } else {
            t1.setText(getResources().getString(R.string.Help));

        }

        iv.setImageResource(R.drawable.helpmv);


        // DISPLAY_SHOW_CUSTOM on its own replaces all other display options, so only the inflated
        // view appears, without the default title or home button.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);

        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.status));

        }

        ImageView backbutton = (ImageView) v.findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Returns true for every item, so any selection counts as handled and none reaches the
        // superclass.
        return true;
    }
}
