package com.telterio.hidepicturesgalleryvault;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/** What a person does with the app on a Device: the first run, unlocking, typing a PIN, drawing a pattern. */
public final class User {
    public static final String PIN = "1234";
    public static final String MAIL = "me@mail.example";

    private User() {
    }

    /** A new user's first run through the UI: terms, permissions, a PIN typed twice, the e-mail; ends on the main menu. */
    public static Device firstRun() {
        Device d = new Device();
        d.launch();
        d.tap("eccessbutton");
        d.tap("eccessbutton");
        d.allowPermissions();
        d.tap("passwortype");
        pin(d, PIN);
        d.tap("okbtn");
        pin(d, PIN);
        d.tap("okbtn");
        d.type("emailid", MAIL);
        d.tap("savebtn");
        waitFor(d, "MainActivity");
        return d;
    }

    /**
     * What a returning user's phone keeps, as the first run leaves it: terms accepted, permissions
     * granted, the PIN (and a pattern, given as its SHA-1 string, as the lock when not null) and the e-mail.
     */
    public static Device returning(String patternSha1) {
        Device d = new Device();
        SharedPreferences.Editor secrets = prefs(d, "SplashScreen_sportGuru").edit()
                .putString("PASSWORD", PIN).putString("EMAIL_ID", MAIL);
        if (patternSha1 != null) {
            secrets.putString("PATTERNLOCK", patternSha1);
        }
        secrets.commit();
        prefs(d, "PROJECT_NAME").edit().putBoolean("ISTC", true).putBoolean("LOCKTYPE", patternSha1 != null).commit();
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return d;
    }

    /** A returning PIN user taps the icon, types the PIN and waits for the main menu. */
    public static Device mainMenu() {
        Device d = returning(null);
        d.launch();
        pin(d, PIN);
        waitFor(d, "MainActivity");
        return d;
    }

    public static SharedPreferences prefs(Device d, String file) {
        return d.app.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Taps the keypad keys that show these digits (the keypad may be shuffled). */
    public static void pin(Device d, String digits) {
        for (char c : digits.toCharArray()) {
            for (int i = 0; i <= 9; i++) {
                View key = d.find("pin_btn" + i);
                if (((TextView) key).getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
        d.settle();
    }

    /** Draws a pattern with a finger through cells numbered 0..8, row by row. */
    public static void draw(Device d, int... cells) {
        View v = d.find("pl_pattern");
        float w = (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) / 3f;
        float h = (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action,
                    v.getPaddingLeft() + w * (c % 3 + 0.5f), v.getPaddingTop() + h * (c / 3 + 0.5f), 0));
        }
        d.settle();
    }

    /** What the app keeps for a pattern: its SHA-1 string. */
    public static String sha1(int... cells) {
        List<PatternView.Cell> pattern = new ArrayList<>();
        for (int c : cells) {
            pattern.add(PatternView.Cell.of(c / 3, c % 3));
        }
        return PatternUtils.patternToSha1String(pattern);
    }

    /** Lets the app's timers run until the named screen is in front (the main menu: with its page shown). */
    public static Activity waitFor(Device d, String screen) {
        for (int i = 0; i < 20 && !d.top().getClass().getSimpleName().equals(screen); i++) {
            d.settle();
        }
        if (!d.top().getClass().getSimpleName().equals(screen)) {
            throw new AssertionError("not on " + screen + ": " + d.top() + " " + d.texts());
        }
        if (screen.equals("MainActivity")) {
            // the main menu shows its page a moment after it starts (a Timer), then lays it out
            d.waitFor(d.app.getString(R.string.Vault_Actionbar));
            d.settle();
        }
        return d.top();
    }
}
