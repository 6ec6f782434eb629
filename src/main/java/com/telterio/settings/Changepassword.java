/*
 * Changes the stored PIN. The old value must equal, ignoring case, what
 * SavePasswordand_emailid.getPassword returns, and the new value must equal its confirmation
 * before savePassword stores it. Success returns to Settings and finishes; each failure shows its
 * own toast and leaves the fields as typed.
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

public class Changepassword extends AppCompatActivity {
    /**
     * conformpass is the confirmation field, even though it is bound to the view id enteremailid.
     */
    private EditText oldpassword,conformpass;
    private EditText newpassword;
    SavePasswordand_emailid savePasswordand_emailid;
    MaterialRippleLayout savebutton;
    public static Changepassword changepassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changepassword=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        KillAllActivity.kill_activity(changepassword);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        savePasswordand_emailid=new SavePasswordand_emailid(this);
        oldpassword=(EditText)findViewById(R.id.enterpass);
        newpassword=(EditText)findViewById(R.id.reenterpass);
        conformpass=(EditText)findViewById(R.id.enteremailid);
        savebutton=(MaterialRippleLayout)findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values are used as typed, with no space stripping, unlike on the e-mail screen.
                String oldpass=oldpassword.getText().toString();
                String newpass=newpassword.getText().toString();
                String conformpas=conformpass.getText().toString();


                // The prompt appears whenever the new PIN field is empty. Otherwise the old value
                // is checked first.
                if (newpass.equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.Enter_PIN_TOST),Toast.LENGTH_SHORT).show();
                }else {
                    // equalsIgnoreCase makes both checks case-blind: a stored "abc" is matched by
                    // "ABC".
                    if (oldpass.equalsIgnoreCase(SavePasswordand_emailid.getPassword(getApplicationContext()))){
                        // A mismatch here leaves the stored value unchanged and keeps the screen
                        // open.
                        if (newpass.equalsIgnoreCase(conformpas)){
                            Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(changepassword, R.string.Password_Changed_successfully),Toast.LENGTH_SHORT).show();
                            // Saved whenever the old value matches and new equals confirm; an
                            // empty new value never reaches this point.
                            savePasswordand_emailid.savePassword(newpass);
                            // Settings opens first and this screen finishes, so back does not lead
                            // to the form again.
                            Intent intent=new Intent(Changepassword.this,Settings.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.PINs_dontmatch_TOST),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.oldpasswordnothmath_TOST),Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }
    protected boolean chakeid(String email) {
        if (email.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
            return true;
        }
        return false;
    }
}
