/*
 * Lets the user replace the stored e-mail id. The typed old id must equal, ignoring case, the one
 * returned by SavePasswordand_emailid.get_EmailID, and the new one must pass chakeid before
 * saveEmail_id stores it. On success the screen opens Settings, calls MainActivity.full_add and
 * finishes; every other outcome only shows a toast.
 */
package com.telterio.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

public class Change_Emial_id extends AppCompatActivity {
    private EditText old_Emialid;
    private EditText new_Email_id;
    SavePasswordand_emailid savePasswordand_emailid;
    MaterialRippleLayout savebutton;
    public static Change_Emial_id change_Emial_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static reference is set before super.onCreate and is passed to KillAllActivity and
        // get_EmailID.
        change_Emial_id=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailidchange);
        KillAllActivity.kill_activity(change_Emial_id);
        savePasswordand_emailid=new SavePasswordand_emailid(this);
        old_Emialid=(EditText)findViewById(R.id.oldgmail);
        new_Email_id=(EditText)findViewById(R.id.newgmail);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        savebutton=(MaterialRippleLayout)findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String oldid=old_Emialid.getText().toString().replace(" ","");
                String newid=new_Email_id.getText().toString().replace(" ","");
                String Cid=SavePasswordand_emailid.get_EmailID(change_Emial_id);
                String[] namead = oldid.split("@");
                String[] namead2 = Cid.split("@");

                // The empty-input message appears only when both fields are empty. An empty old id
                // alone is compared against the stored id.
                if (oldid.equalsIgnoreCase("") && newid.equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(),R.string.Email_address_format_error_Tost,Toast.LENGTH_SHORT).show();
                }else if (oldid.equalsIgnoreCase(Cid)){
                    boolean isValid=chakeid(newid);
                    if (isValid == true){
                        Toast.makeText(getApplicationContext(),"Gmail ID Changed successfully",Toast.LENGTH_SHORT).show();
                        savePasswordand_emailid.saveEmail_id(newid);
                        Toast.makeText(getApplicationContext(),"Gmail id successfully  changed",Toast.LENGTH_SHORT).show();
                        // Settings is started before finish, so back does not return to this form.
                        Intent intent=new Intent(Change_Emial_id.this,Settings.class);
                        startActivity(intent);
                        MainActivity.full_add(change_Emial_id);
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(),R.string.Email_address_format_error_Tost,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),R.string.Old_ID_DO_notmatch_Tost,Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
    protected boolean chakeid(String email) {
        if (email.matches("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")) {
            return true;
        }
        return false;
    }
}
