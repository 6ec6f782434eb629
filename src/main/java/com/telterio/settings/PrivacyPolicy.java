/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView, under a toolbar with a
 * custom title view. onCreate stores the instance in the static field and calls
 * KillAllActivity.kill_activity before anything else. It then inflates the layout, builds the
 * toolbar in actiobar and loads the page. actiobar reads the title string through the static
 * field, so that field must be set before actiobar runs.
 */
package com.telterio.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Holds the most recently created instance; actiobar passes it as the context for string
     * lookups.
     */
    public static PrivacyPolicy privacyPolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        privacyPolicy = this;
        KillAllActivity.kill_activity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        actiobar();
        loadHtmlInWeb();
    }

    private void loadHtmlInWeb() {
        WebView view = (WebView) findViewById(R.id.ppolicy);
        view.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");
    }

    private void actiobar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar ab = getSupportActionBar();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        imageView.setImageResource(R.drawable.ela);
        // Titles longer than 12 characters are cut to their first 9 plus "...", e.g. a
        // 15-character title shows 9 characters and the dots (12 in all); titles of 12 or fewer
        // show whole.
        if (Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext).length() > 12) {
            mTitleTextView.setText(Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext).substring(0, 9) + "...");
        } else {
            mTitleTextView.setText(Launcheractivity.getallstring(privacyPolicy, R.string.privacyPolice_Utext));
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        // Setting the status bar colour needs API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color

            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

}
