/*
 * Lets the user confirm a recovery email address after choosing a lock, then saves the lock and
 * the email and moves on to MainActivity. onCreate reads the PASSWORD and LOCK_TYPE extras, and
 * getids fills the field from an email-shaped device account when the accounts permission is held.
 * Focusing the field can open the permission dialog, and onRequestPermissionsResult records a
 * permanent refusal. onResume can open the Google account picker, and the chosen name comes back
 * through onActivityResult.
 */
package com.renbeza.loginscreen;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.common.AccountPicker;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Account_Permation_Dialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.navation.PermationChake;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.util.regex.Pattern;

/**
 * Kept in the static setLoginGmail field, which several methods use as their Context instead of
 * this.
 */
public class SetLoginGmail extends AppCompatActivity {

    public static SetLoginGmail setLoginGmail;
    private static EditText emailid;
    MaterialRippleLayout saveemail;
    String password = "";
    String locktype;
    SavePasswordand_emailid savePasswordand_emailid;
    PermationChake permationChake;
    Account_Permation_Dialog account_Permation_Dialog;
    /**
     * Set once the account picker is cancelled, so onResume stops reopening it for the rest of
     * this activity's life.
     */
    boolean isassountcancel = false;

    public static boolean chakeid(String controlString) {
        boolean ischesk = false;
        // The local part and domain are dot-separated groups of letters, digits and a few symbols.
        // The final label must be letters only.
        final String regex = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        if (controlString.matches(regex)) {
            ischesk = true;
        } else {
            ischesk = false;
        }
        return ischesk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlogingmailid);
        // Set before the helpers below, because SavePasswordand_emailid is built from this static
        // reference.
        setLoginGmail = this;
        KillAllActivity.kill_activity(this);
        permationChake = new PermationChake();
        savePasswordand_emailid = new SavePasswordand_emailid(setLoginGmail);

        // Without extras, password stays "" and locktype stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            password = extras.getString("PASSWORD");
            locktype = extras.getString("LOCK_TYPE");
        }
        actiobar();
        getids();
    }

    private void actiobar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary));
        }
    }

    private void getids() {
        saveemail = (MaterialRippleLayout) findViewById(R.id.savebtn);
        emailid = (EditText) findViewById(R.id.emailid);
        emailid.setText(get_Current_email_id());
        emailid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Shows the dialog only while the accounts permission is missing and the user
                    // has not refused it permanently. Refusal is the flag stored in
                    // onRequestPermissionsResult.
                    if (!permationChake.isAccount(SetLoginGmail.this) && !Saveboolean.getbooleandata(SetLoginGmail.this, "DONT_ASK_AGAIN_ACCOUNT_PERMATION")) {
                        Permation__dialog();
                    }
                }
            }
        });

        saveemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = emailid.getText().toString();
                // An empty field and a badly formed address get different toasts. Nothing is saved
                // in either case.
                if (!id.equalsIgnoreCase("")) {
                    if (chakeid(id)) {
                        // LOCKTYPE is stored as false for a password and true for a pattern. Any
                        // other lock type saves only the email.
                        if (locktype.equalsIgnoreCase("Password")) {
                            savePasswordand_emailid.savePassword(password);
                            Saveboolean.savebooleandata(setLoginGmail, "LOCKTYPE", false);
                        } else if (locktype.equalsIgnoreCase("Pattern")) {
                            SampleSetPatternActivity.savePassword(password, setLoginGmail);
                            Saveboolean.savebooleandata(setLoginGmail, "LOCKTYPE", true);
                        }
                        savePasswordand_emailid.saveEmail_id(id);
                        Intent intent = new Intent(SetLoginGmail.this, MainActivity.class);
                        startActivity(intent);
                        SetLoginGmail.this.finish();
                        // Also closes the launcher activity held in its static field, so going
                        // back from MainActivity does not return to the setup screens.
                        Launcheractivity.launcheractivity.finish();
                    } else {
                        Toast.makeText(setLoginGmail, setLoginGmail.getResources().getString(R.string.Please_input_valid_id), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(setLoginGmail, setLoginGmail.getResources().getString(R.string.Enter_Email_ID), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The title feature must be requested before show(), because Android rejects requestFeature
     * once the window content exists.
     */
    private void Permation__dialog() {
        account_Permation_Dialog = new Account_Permation_Dialog(setLoginGmail);
        account_Permation_Dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        account_Permation_Dialog.show();
        account_Permation_Dialog.setCanceledOnTouchOutside(false);
        account_Permation_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // On a grant nothing happens here, because onResume fills the field on the next pass.
            case 12: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(setLoginGmail, Manifest.permission.GET_ACCOUNTS)) {
                    account_Permation_Dialog.update_button_text();
                    Saveboolean.savebooleandata(setLoginGmail, "DONT_ASK_AGAIN_ACCOUNT_PERMATION", true);
                }
                return;
            }
        }
    }

    /**
     * Returns "" when the permission is missing or no account name looks like an email.
     */
    private String get_Current_email_id() {
        String gmail = "";
        if (permationChake.isAccount(setLoginGmail)) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(setLoginGmail).getAccounts();
            for (Account account : accounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    gmail = account.name;
                    System.out.println("");
                }
            }
        }
        return gmail;
    }

    @Override
    public void onResume() {
        // Refilled on resume while empty, so an account or permission granted while away shows up here.
        if (emailid.getText().toString().equalsIgnoreCase("")) {
            emailid.setText(get_Current_email_id());
        }
        // The picker opens only if it was not cancelled, the permission is held, no account name
        // looks like an email and the field is still empty. Android calls onActivityResult before
        // onResume, so a cancel has already set the flag and the picker does not reopen in a loop.
        if (!isassountcancel) {
            if (get_Current_email_id().equalsIgnoreCase("")) {
                if (permationChake.isAccount(setLoginGmail)) {
                    if (emailid.getText().toString().equalsIgnoreCase("")) {
                        pickUserAccount();
                    }
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // 121 is the request code that pickUserAccount passes to startActivityForResult.
        if (requestCode == 121) {
            // Receiving a result from the AccountPicker
            if (resultCode == RESULT_OK) {
                emailid.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
            } else if (resultCode == RESULT_CANCELED) {
                isassountcancel = true;
            }
        }
    }

    public void pickUserAccount() {
        try {
            // Offers Google and legacy IMAP accounts. false means the picker is not forced to show
            // when the choice is obvious.
            String[] accountTypes = new String[]{"com.google", "com.google.android.legacyimap"};
            Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                    accountTypes, false, null, null, null, null);
            // If no activity can handle the intent, the exception is swallowed and the field stays
            // as it was.
            startActivityForResult(intent, 121);
        } catch (ActivityNotFoundException e) {
        }
    }

}
