/*
 * Shows the keypad screen for entering a PIN. It binds the digit, clear and OK views and hands
 * them, with the field and hint, to LoginButtonclick. LoginButtonclick does the input work here in
 * "Changepincode" mode. The ISSETPASSWORD extra picks the status bar colour and is also passed on
 * to LoginButtonclick.
 */
package com.renbeza.loginscreen;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telterio.applock.CustomTextWatcher;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;

public class Setpassword extends AppCompatActivity {
    public static Setpassword setpassword;
    TextView button0;
    TextView button1;
    TextView button2;
    TextView button3;
    TextView button4;
    TextView button5;
    TextView button6;
    TextView button7;
    TextView button8;
    TextView button9;
    TextView okbutton;
    ImageView button_cler;
    TextView textViewhint;
    LinearLayout mainlayout;
    /**
     * Holds the ISSETPASSWORD extra. onCreate must set it before actiobar reads it.
     */
    String ISSetpassword;

    EditText pass;
    LoginButtonclick loginButtonclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpasswordlayout);
        setpassword = this;
        KillAllActivity.kill_activity(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            ISSetpassword = b.getString("ISSETPASSWORD");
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
            // "YES", in any letter case, selects the primary colour. Every other value selects the
            // status colour.
            if (ISSetpassword.equalsIgnoreCase("YES")) {
                window.setStatusBarColor(getResources().getColor(R.color.primary));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.status));
            }
        }
    }

    private void getids() {
        mainlayout = (LinearLayout) findViewById(R.id.multiop);
        button0 = (TextView) findViewById(R.id.pin_btn0);
        button1 = (TextView) findViewById(R.id.pin_btn1);
        button2 = (TextView) findViewById(R.id.pin_btn2);
        button3 = (TextView) findViewById(R.id.pin_btn3);
        button4 = (TextView) findViewById(R.id.pin_btn4);
        button5 = (TextView) findViewById(R.id.pin_btn5);
        button6 = (TextView) findViewById(R.id.pin_btn6);
        button7 = (TextView) findViewById(R.id.pin_btn7);
        button8 = (TextView) findViewById(R.id.pin_btn8);
        button9 = (TextView) findViewById(R.id.pin_btn9);
        okbutton = (TextView) findViewById(R.id.okbtn);
        button_cler = (ImageView) findViewById(R.id.number_button_clear);
        pass = (EditText) findViewById(R.id.passcode);
        textViewhint = (TextView) findViewById(R.id.textViewhint);
        // Displays the passcode through CustomTextWatcher's transformation instead of as typed
        // text.
        pass.setTransformationMethod(new CustomTextWatcher());
        // Selecting the hint lets a marquee-styled TextView scroll its text.
        textViewhint.setSelected(true);
        loginButtonclick = new LoginButtonclick();
        // LoginButtonclick takes over all key handling, so this activity holds no input logic of
        // its own.
        loginButtonclick.LoginButtonclick(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, pass, Setpassword.this, "Changepincode", textViewhint, okbutton, ISSetpassword);

    }
}
