package com.telterio.navation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

/**
 * Test steps of a user who set the app up before: PIN 1234 and a recovery e-mail stored, the terms
 * accepted. Each launch starts from the launcher icon and passes the permission screen and the
 * lock screen as a person does.
 */
public class ReturningUser {
    public static final String PIN = "1234";

    /** The stored data of a returning user, then the launcher icon and the permission screen. */
    public static Device lockScreen() {
        return lockScreenOf(seed(new Device()));
    }

    /** Stores what a returning user has: the accepted terms, the PIN and the recovery e-mail. */
    public static Device seed(Device d) {
        d.app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putBoolean("ISTC", true).commit();
        d.app.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PASSWORD", PIN).putString("EMAIL_ID", "me@mail.example").commit();
        return d;
    }

    /** Launches the app on a device already holding a returning user's data. */
    public static Device lockScreenOf(Device d) {
        d.launch();
        d.tap("eccessbutton");
        d.allowPermissions();
        return d;
    }

    /** Through the lock screen to the main menu with its dashboard shown. */
    public static Device menu() {
        return menuOf(seed(new Device()));
    }

    /** Through the lock screen to the main menu, on a device already holding a returning user's data. */
    public static Device menuOf(Device d) {
        lockScreenOf(d);
        pin(d, PIN);
        waitFor(d, MainActivity.class);
        return d;
    }

    /** Types a PIN on the lock screen's keypad. */
    public static void pin(Device d, String digits) {
        for (char c : digits.toCharArray()) {
            d.find("pin_btn" + c).performClick();
        }
        d.settle();
    }

    /** Lets time pass until the given screen is in front (the app's timers run in real time). */
    public static void waitFor(Device d, Class<? extends Activity> screen) {
        for (int i = 0; i < 10 && !screen.isInstance(d.top()); i++) {
            d.settle();
        }
        assertTrue("expected " + screen.getSimpleName() + " but was " + d.top(), screen.isInstance(d.top()));
        if (screen == MainActivity.class) {
            for (int i = 0; i < 10 && d.top().findViewById(R.id.op1) == null; i++) {
                d.settle();
            }
        }
    }

    /** A person's tap on one view; a ripple layout passes it to the view it wraps. */
    public static void click(View v) {
        if (v instanceof MaterialRippleLayout) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
    }

    /** Taps a dashboard card (op1..op6) of the main menu. */
    public static void card(Device d, String op) {
        click(d.find(op).findViewById(R.id.drawableopen));
        d.settle();
    }
}
