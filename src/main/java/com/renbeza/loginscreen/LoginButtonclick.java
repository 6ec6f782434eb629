/*
 * Drives a numeric keypad for choosing a password: ten digit buttons, a backspace button and a
 * submit button, all bound to one EditText. The digits typed so far are kept in the static
 * passset_offscreen. On the first submit of at least four digits the entry is moved into the
 * static privouspass and the field is cleared for confirmation. A later matching submit either
 * hands the password to SetLoginGmail or saves it, sets LOCKTYPE to false and closes the screen.
 */
package com.renbeza.loginscreen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.ForgotPassword;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;

public class LoginButtonclick {

    // defining a constant String
    public static final String ACTION_APPLICATION_PASSED = "com.sampledev.designdemo.applicationpassedtest" ;
    // defining a constant String
    public static final String EXTRA_PACKAGE_NAME = "com.samplestudio.AppzLock.extra.package.name";
    // defining a constant String

    public static final String BlockedActivityName = "locked activity name";
    // defining a constant String
    public static final String BlockedPackageName = "locked package name";


    public static String passset_offscreen = "";//-------------> when we will be press the digte or patter in this string digite or pattern will be store.
    public static String passset = "";
    /**
     * Empty until the first valid submit; while empty, the next submit is treated as the first
     * entry rather than as confirmation.
     */
    public static String privouspass = "";
    /**
     * Compared with "YES" in savepass to choose between forwarding to SetLoginGmail and saving the
     * password here.
     */
    String ISSetpassword;
    Activity context;
    TextView hinttextview;
    String activityuNmae = "";
    EditText passwordInput;
    //i used to check bootten will be work or not  -------->
    boolean isclick = true;

    int incorrectAttwmpt = 0;

    public static boolean isadshow = false;


    /**
     * Declared void, so this is an ordinary method and not a constructor; callers must call it
     * after new LoginButtonclick() to wire the keypad.
     */
    public void LoginButtonclick(

            final TextView passButton_0,
            final TextView passButton_1,
            final TextView passButton_2,
            final TextView passButton_3,
            final TextView passButton_4,
            final TextView passButton_5,
            final TextView passButton_6,
            final TextView passButton_7,
            final TextView passButton_8,
            final TextView passButton_9,
            final ImageView backspaceButton,
            final EditText passwordInput,
            final Activity ac,
            String activityname,
            TextView hinttaxtview,

            final TextView submitButton,
            String SetPassword) {

        this.passwordInput = passwordInput;
        context = ac;
        // The entry fields are static and shared by all instances, so they are reset here;
        // leftover digits from an earlier screen would otherwise join the new entry.
        passset_offscreen = "";
        privouspass = "";
        passset = "";
        activityuNmae = activityname;
        this.hinttextview = hinttaxtview;
        this.ISSetpassword = SetPassword;
        Typeface tvFont = Typeface.createFromAsset(ac.getAssets(), "fonts/naz.otf");


        passwordInput.setTypeface(tvFont);

        passButton_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setCompoundDrawables(null, null, null, null);
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    // The field briefly holds only this digit; passwordcode then appends it to
                    // passset_offscreen and rewrites the whole field; e.g. with "12" stored,
                    // pressing 3 shows "3", then "123".
                    passwordInput.setText(passButton_0.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    // Called after the digit is appended, so the hint is hidden whenever at least
                    // one digit is present.
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_1.getText().toString());
                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        passButton_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_2.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        passButton_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_3.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_4.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_5.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_6.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_7.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_8.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        passButton_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                    passwordInput.setText(passButton_9.getText().toString());

                    String password = passwordInput.getText().toString();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LoginButtonclick.this.passwordInput.setVisibility(View.VISIBLE);
                // An empty field is left as it is; otherwise the last character is removed and
                // passset_offscreen is re-read from the field so the two stay equal, e.g. "123"
                // becomes "12".
                if (LoginButtonclick.this.passwordInput.length() > 0) {
                    LoginButtonclick.this.passwordInput.getText().delete(LoginButtonclick.this.passwordInput.length() - 1, LoginButtonclick.this.passwordInput.length());
                    passset_offscreen = LoginButtonclick.this.passwordInput.getText().toString();
                }
                hinttext_visible(hinttextview, false);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savepass();
            }
        });
    }

    /**
     * Appends val to the stored entry and shows the whole entry; passing "" just redraws the field
     * from passset_offscreen.
     */
    public void passwordcode(String val, Activity ac) {
        passset_offscreen += val;

        passwordInput.setText(passset_offscreen);
    }


    ///this methad will be work when user press the submitButton
    public void savepass() {
        String passwordInputstring = this.passwordInput.getText().toString();
        // Entries shorter than 4 characters are rejected at both the entry and the confirmation
        // step.
        if (passwordInputstring.length() >= 4) {
            if (privouspass.equalsIgnoreCase("")) {

                // passset_offscreen mirrors the field at this point, so the first entry is what
                // the user typed.
                privouspass = passset_offscreen;

                passset_offscreen = "";
                // Clears the field by redrawing it from the now-empty passset_offscreen.
                passwordcode( "", context);

                // True switches the hint to the confirm-password prompt, and the hint is visible
                // because the entry is now empty.
                hinttext_visible(hinttextview, true);

            } else {
                // A mismatch keeps privouspass and the typed digits, so the user stays on the
                // confirmation step and can correct the entry.
                if (privouspass.equalsIgnoreCase(passwordInputstring)) {

                    if (ISSetpassword.equalsIgnoreCase("YES")) {
                        // Passes the confirmed password and a "Password" lock type on to
                        // SetLoginGmail instead of storing it here.
                        Intent i = new Intent(context, SetLoginGmail.class);
                        i.putExtra("PASSWORD", passwordInputstring);
                        i.putExtra("LOCK_TYPE", "Password");
                        context.startActivity(i);
                        context.finish();
                    } else {

                        SavePasswordand_emailid passwordStore = new SavePasswordand_emailid(context);
                        passwordStore.savePassword(passwordInputstring);///for priferance
                        // False for the LOCKTYPE key marks the password lock.
                        Saveboolean.savebooleandata(context, "LOCKTYPE", false);//---------------->For apppasord

                        MainActivity.full_add(context);

                        try {
                            // Runs only while a ForgotPassword instance is held: it resets that
                            // screen's code timer, finishes the lock-option screen if it is open,
                            // then calls blockActivity with this app's package.
                            if (ForgotPassword.forgotPassword != null) {

                                ForgotPassword.forgotPassword.After_codeInter_and_timeup(false);
                                ForgotPassword.forgotPassword.resetcodetimer();
                                if (LockOptionActivity.lockOptionActivity != null)
                                    LockOptionActivity.lockOptionActivity.finish();
                                ForgotPassword.blockActivity(context.getPackageName(), context);
                            }
                        } catch (NullPointerException e) {
                        }

                        context.finish();
                    }


                } else {


                    Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
                }



            }

        } else {
            // The message depends on the hint text; while it still shows the initial
            // enter-password prompt a too-short entry asks for at least 4 digits, otherwise it
            // reports a mismatch.
            if (hinttextview.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.enterpassword_lockscreen))) {
                Toast.makeText(context, context.getResources().getString(R.string.Please_enter_atleast_4_digit), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.Password_not_match), Toast.LENGTH_SHORT).show();
            }


        }

    }

    private void lock() {

        String pkgnam = context.getIntent().getExtras().getString("PAKAGENAME");
        if (pkgnam.equalsIgnoreCase(context.getPackageName())) {
            Intent i = new Intent(context, SplashScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        }
    }

    /**
     * The hint is shown only while no digits are entered; ischangetext true also replaces its text
     * with the confirm-password prompt.
     */
    private void hinttext_visible(TextView hnttext, Boolean ischangetext) {
        if (passset_offscreen.length() > 0) {
            hnttext.setVisibility(View.INVISIBLE);
        } else if (passset_offscreen.length() == 0) {
            hnttext.setVisibility(View.VISIBLE);
            if (ischangetext)
                hnttext.setText(Launcheractivity.getallstring(context, R.string.conformpassword));
        }
    }


}
