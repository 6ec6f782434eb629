/*
 * Dialog where the user types a web address to open when the phone is turned face down. A valid
 * entry is saved as the face-down target with option 3, which MotionControlService later reads to
 * open that address.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

public class Websiteurldilog extends Dialog implements
        android.view.View.OnClickListener {
    EditText passwordtextview;
    public Activity activity;
    public Dialog d;
    TextView cText,okText;

    public Websiteurldilog(Activity a) {
        super(a);
        this.activity = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webitedilog);
        passwordtextview=(EditText)findViewById(R.id.editText1);
        cText=(TextView)findViewById(R.id.ctext);
        okText=(TextView)findViewById(R.id.oktext);
        cText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                this.dismiss();
                break;
            case R.id.oktext:
                okbuttonclick();
                break;
            default:
                break;
        }
    }

    private void okbuttonclick() {
        String url=passwordtextview.getText().toString();
        // Empty input and input that Patterns.WEB_URL rejects each get a short message, and the
        // dialog stays open for another try.
        if(!url.equalsIgnoreCase(""))
        {
            if(Patterns.WEB_URL.matcher(url).matches())
            {
                // The address and option 3 are saved together before the dialog closes, so
                // MotionControlService finds both when it next acts; the settings list is then
                // redrawn if that screen's static instance still exists.
                Saveboolean.save_url_pkgname(activity,url);
                Saveboolean.save_option_fd(activity,3);
                dismiss();
                if(FaceDownSettings.faceDownSettings!=null)
                {
                    FaceDownSettings.faceDownSettings.Setadpter();
                }
                MainActivity.full_add(activity);
            }else
            {
                Toast.makeText(activity,activity.getResources().getString(R.string.Invalidurl), Toast.LENGTH_SHORT).show();
            }
        }else
        {
            Toast.makeText(activity,activity.getResources().getString(R.string.Enter_url), Toast.LENGTH_SHORT).show();
        }
    }
}
