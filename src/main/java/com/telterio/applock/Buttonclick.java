/*
 * Drives a ten-key PIN pad for the lock screen. allbuttonclick wires each digit key to append its
 * digit to the static passset_offscreen buffer through passwordcode, and wires the delete key to
 * drop the last digit. passwordcode compares the buffer with the stored password. A match
 * broadcasts that the locked package passed, may restart the splash screen, and clears the pad
 * after 800 ms. A full-length or overlong mismatch may take an intruder picture, then shakes the
 * field before clearing it. The isclick flag blocks the digit keys while either delay runs.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ShakeAnimation;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.TakePicture;
import com.renbeza.serviceslock.AppCheckServices;

public class Buttonclick {
    Activity context;
    public static String passset = "";
    /**
     * Digits typed so far, shared across instances as a static field; allbuttonclick resets it,
     * and every success or failure path clears it again.
     */
    public static String passset_offscreen = "";
    String activityuNmae="";
    TextView hinttextview;
    EditText passwordField;
    /**
     * Action of the broadcast sent after a correct PIN, which carries the package name under
     * EXTRA_PACKAGE_NAME.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";

    /**
     * Set true on each correct PIN; nothing in this class sets it back.
     */
    public static boolean isadshow = false;


    /**
     * Keypad input is ignored while the wrong-password shake animation runs
     */
    boolean isclick = true;
    /**
     * Counts wrong full entries for the intruder picture; it only advances while that feature is
     * on.
     */
    int incorrectAttwmpt = 0 ;

    /**
     * Wires the keys and must run before any press. It stores the field, activity and hint view
     * that passwordcode and the helpers use, and clears both static buffers so no earlier entry
     * carries over.
     */
    public void allbuttonclick(final TextView but0, final TextView but1, final TextView but2, final TextView but3,
                               final TextView but4, final TextView but5, final TextView but6, final TextView but7,
                               final TextView but8, final TextView but9, final ImageView remove_but, final EditText passwordField, final Activity context, final String activityuNmae, final TextView attemptinfo,final TextView hinttextview) {
        this.passwordField = passwordField;
        this.context = context;
        Buttonclick.passset_offscreen = "";
        Buttonclick.passset = "";
        this.activityuNmae = activityuNmae;
        this.hinttextview =hinttextview;
        passwordField.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/naz.otf"));
        but0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignored while isclick is false, that is during the post-success delay or the
                // wrong-PIN shake.
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    // Only the zero key also clears any compound drawables on the field.
                    Buttonclick.this.passwordField.setCompoundDrawables(null, null, null, null);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    // The field briefly holds just this digit; passwordcode reads it back, appends
                    // it to the buffer and then writes the whole buffer into the field.
                    passwordField.setText(but0.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but1.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);

                }
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but2.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but3.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but4.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but5.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but6.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }
            }
        });
        but7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but7.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }

            }
        });
        but8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but8.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }

            }
        });
        but9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    Buttonclick.this.passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(but9.getText().toString());
                    passwordcode(passwordField.getText().toString(), context);
                    hinttext_visible(hinttextview,false);
                }

            }
        });

        // Delete runs whether or not isclick is set, and trims both the field and the buffer by
        // one character; on an empty field it only shows the hint again.
        remove_but.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                passwordField.setVisibility(View.VISIBLE);
                vibration();
                attemptinfo.setVisibility(View.INVISIBLE);
                if (Buttonclick.this.passwordField.length() > 0) {
                    Buttonclick.this.passwordField.getText().delete(Buttonclick.this.passwordField.length() - 1, Buttonclick.this.passwordField.length());
                    passset_offscreen = passwordField.getText().toString();
                }
                hinttext_visible(hinttextview,false);
            }
        });
    }

    /**
     * Appends pass to the buffer and judges the result against the stored password. While the
     * buffer is shorter and unequal, nothing happens. A buffer equal to the password, ignoring
     * case, is a success. One of equal length but different, or one that is longer, is a failure.
     * With password 1234, typing 1, 2 and 3 waits; a 5 then gives 1235, of length 4, which fails.
     */
    public void passwordcode(String pass, final Activity context) {
        String password = SavePasswordand_emailid.getPassword(context);
        passset_offscreen += pass;
        passwordField.setText(passset_offscreen);
        if (passset_offscreen.length() <= password.length()) {
            if (passset_offscreen.equalsIgnoreCase(password)) {
               //=========success=================//
                    lock();

                // After a match, Changepincode.remove runs, and the pass is then announced by a
                // broadcast naming DataBaseUnlockapp.pakagename before AppCheckServices.openscreen
                // is set.
                Changepincode.remove();
                context.sendBroadcast(new Intent()
                        .setAction(ACTION_APPLICATION_PASSED)
                        .putExtra(EXTRA_PACKAGE_NAME, DataBaseUnlockapp.pakagename));
                AppCheckServices.openscreen = true;
                 isadshow = true;
                // Keys stay disabled for 800 ms; after that the field and buffer are emptied and
                // the hint reappears.
                isclick = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        passwordField.setText("");
                        passset_offscreen = "";
                        isclick = true;
                        hinttext_visible(hinttextview,false);
                    }
                }, 800); // delay in milliseconds
            } else {
                // A mismatch is only acted on once the buffer reaches the password's length; a
                // shorter wrong prefix keeps waiting for more digits.
                if (passset_offscreen.length() == password.length()) {
                    takeselfefromcamera();
                        isclick = false;
                    passwordField.setText(passset_offscreen);
                    // When the single shake ends, the keys are enabled again, the entry is wiped
                    // and the hint shows the wrong-password text.
                    new ShakeAnimation(passwordField).setNumOfShakes(1).setDuration(150).setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation arg) {
                            isclick = true;
                            passwordField.clearAnimation();
                            passset_offscreen = "";
                            passwordField.setText("");
                            hinttext_visible(hinttextview,true);
                        }
                    }).animate();
                }

            }
        } else {
            // Reached when the buffer is longer than the stored password. The same picture check
            // and shake run, and the field shows the overlong buffer until the animation ends.
            takeselfefromcamera();
                isclick = false;
            new ShakeAnimation(passwordField).setNumOfShakes(1).setDuration(150).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg) {
                    isclick = true;
                    passwordField.clearAnimation();
                    passset_offscreen = "";
                    passwordField.setText("");
                    hinttext_visible(hinttextview,true);
                }
            }).animate();
            passwordField.setText(passset_offscreen);
        }
    }

    /**
     * Restarts SplashScreen in a new task with CLEAR_TOP when the unlocked package, read from the
     * activity's PAKAGENAME extra, is this app itself; for any other package nothing happens.
     */
    private void lock() {
        if(context.getIntent().getExtras().getString("PAKAGENAME").equalsIgnoreCase(context.getPackageName())) {
            Intent intent = new Intent(context, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }


    /**
     * Vibrates for 40 ms per key press, only when the VIBRATION_ON_OFF setting is true.
     */
    private void vibration() {
        if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);
        }
    }


   /**
    * The hint is hidden while any digit is entered and shown when the buffer is empty. Only then,
    * and only with isalertsow true, is its text replaced by the wrong-password message.
    */
   private void hinttext_visible(TextView tv,Boolean isalertsow)
   {
       if(passset_offscreen.length()>0)
       {
           tv.setVisibility(View.INVISIBLE);
       }
       else{
           tv.setVisibility(View.VISIBLE);
           if(isalertsow)
           {
               tv.setText(Launcheractivity.getallstring(context,R.string.Wrongpassword_lockscreen));
           }

       }

   }

    /**
     * Counts a wrong entry only when the INTRUDERSELFE setting is on. Once the count exceeds
     * get_incorrectpass, the picture is taken: with a limit of 2, the third wrong entry triggers
     * it.
     */
    private void takeselfefromcamera() {
        if(Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {

                incorrectAttwmpt++;
                if (incorrectAttwmpt > Saveboolean.get_incorrectpass(context)) {

                    incorrectAttwmpt = -99999;
                    // The photo is taken through TakePicture with
                    // Changepincode.changepincode.jpegCallback as its callback, so that static
                    // instance must already be set.
                    new TakePicture(Changepincode.changepincode.jpegCallback, context);

                }

        }
    }
}
