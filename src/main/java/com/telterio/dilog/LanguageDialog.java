/*
 * Confirms a language change and restarts the app in the chosen language. The caller passes an
 * index into the versions array and a display name. Confirming saves both, calls KillAllActivity,
 * stores the language code and relaunches the app from its launch intent.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.language.LanguageList;

public class LanguageDialog extends Dialog implements
        View.OnClickListener {
    int po = 0;
    public Activity activity;
    public Dialog d;
    public TextView discprationtext, titletext, canceltext, unhidetext;
    ImageView alertimage;
    /**
     * Index 0 is LanguageList.systamlanguage and the rest are language codes, so the constructor's
     * index must lie in 0..13. For example, 3 selects es.
     */
    final String[] versions = {LanguageList.systamlanguage, "en", "de", "es", "fr","pt","ru","it","in","hi","ar","ko","zh","ja"};
    String Nmae;
    public LanguageDialog(Activity a, int language, String fullname) {
        super(a);
        this.activity = a;
        po = language;
        Nmae = fullname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
        discprationtext = (TextView) findViewById(R.id.deletetext1);
        titletext = (TextView) findViewById(R.id.pathnamenull);
        alertimage = (ImageView) findViewById(R.id.imageView1);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        alertimage.setVisibility(View.GONE);
        canceltext.setText(activity.getResources().getString(R.string.cancel));
        unhidetext.setText(activity.getResources().getString(R.string.Restart));
        titletext.setText(activity.getResources().getString(R.string.language_title));
        discprationtext.setText(activity.getResources().getString(R.string.language_Notice));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                this.dismiss();
                break;
            case R.id.utext:
                Saveboolean.savelan_possition(activity, po);
                Saveboolean.SaveFullLanguageName(activity, "" + Nmae);
                // The position and name are saved before the restart so the relaunched screens
                // read them.
                KillAllActivity.chake_and_kill_activity();
                Change_language_app(versions[po]);
                this.dismiss();
                break;

        }
    }

    private void Change_language_app(String language) {
        Saveboolean.Language(activity, language);
        // The package's launch intent with CLEAR_TOP restarts the app from its entry screen.
        // Finishing the host activity removes it from the back stack.
        Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mStartActivity);

        activity.finish();
    }
}
