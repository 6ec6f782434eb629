package com.telterio.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/** Steps a person takes on the lock and settings screens, shared by this area's tests. */
public final class LockSteps {
    public static final String PIN = "1234";
    public static final String MAIL = "me@mail.example";

    private LockSteps() {
    }

    /** A new user's first run through the UI, choosing a PIN; ends on the main menu. */
    public static Device firstRunWithPin() {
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
        return d;
    }

    /**
     * A returning user (a PIN, or a pattern given as its SHA-1 string, kept with the recovery
     * e-mail, as the first run leaves them) taps the launcher icon.
     */
    public static Device returningUser(String patternSha1) {
        return returningUser(patternSha1, new Device());
    }

    public static Device returningUser(String patternSha1, Device d) {
        keep(d, patternSha1);
        d.launch();
        return d;
    }

    /** What a returning user's phone keeps: terms accepted, permissions granted, the secrets. */
    public static void keep(Device d, String patternSha1) {
        SharedPreferences.Editor secrets = prefs(d, "SplashScreen_sportGuru").edit()
                .putString("PASSWORD", PIN).putString("EMAIL_ID", MAIL);
        if (patternSha1 != null) {
            secrets.putString("PATTERNLOCK", patternSha1);
        }
        secrets.commit();
        prefs(d, "PROJECT_NAME").edit().putBoolean("ISTC", true)
                .putBoolean("LOCKTYPE", patternSha1 != null).commit();
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A returning PIN user who unlocks and waits for the main menu. */
    public static Device unlockedWithPin() {
        Device d = returningUser(null);
        pin(d, PIN);
        waitFor(d, "MainActivity");
        return d;
    }

    /** A returning PIN user who unlocks and opens Settings from the main menu. */
    public static Device settings() {
        Device d = unlockedWithPin();
        tapText(d, d.app.getString(R.string.action_settings));
        waitFor(d, "Settings");
        return d;
    }

    public static SharedPreferences prefs(Device d, String file) {
        return d.app.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Taps the keypad keys that show these digits (the keypad may be shuffled), one by one. */
    public static void pin(Device d, String digits) {
        for (char c : digits.toCharArray()) {
            for (int i = 0; i <= 9; i++) {
                View key = d.find("pin_btn" + i);
                if (((TextView) key).getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
        d.settle();
    }

    /** Taps a key several times in a row, as on the keypad's backspace. */
    public static void press(Device d, String id, int times) {
        for (int i = 0; i < times; i++) {
            d.find(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Lets real time pass (the splash uses a Timer) until the named screen is in front. */
    public static Activity waitFor(Device d, String screen) {
        for (int i = 0; i < 20 && !d.top().getClass().getSimpleName().equals(screen); i++) {
            d.settle();
        }
        if (!d.top().getClass().getSimpleName().equals(screen)) {
            throw new AssertionError("not on " + screen + ": " + d.top() + " " + d.texts());
        }
        return d.top();
    }

    /** Taps the entry that shows this text, as a person taps a labelled row or button. */
    public static void tapText(Device d, String text) {
        for (View window : d.windows()) {
            View v = withText(window, text);
            if (v != null) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                d.settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the screen: " + d.texts());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the Settings list to a row and returns the row's view. */
    public static View settingsRow(Device d, int position) {
        RecyclerView list = d.top().findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        d.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the Settings list. */
    public static void tapRow(Device d, int position) {
        View ripple = settingsRow(d, position).findViewById(R.id.layout_item);
        ((ViewGroup) ripple).getChildAt(0).performClick();
        d.settle();
    }

    /**
     * An SMTP server on 127.0.0.1 with the two sender accounts the reset screens log in with; the
     * app is pointed at it through mail.smtp.host and mail.smtp.port.
     */
    public static GreenMail mailServer() {
        GreenMail mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        mail.start();
        mail.setUser("vault-sender@mail.example", "vault-sender@mail.example", "YOUR_SMTP_PASSWORD");
        mail.setUser("vault.sender@mail.example", "vault.sender@mail.example", "YOUR_MAIL_PASSWORD");
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        return mail;
    }

    public static void stop(GreenMail mail) {
        mail.stop();
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** Waits for the one mail the app sends and reads the reset code out of it. */
    public static String mailedCode(Device d, GreenMail mail) throws Exception {
        if (!mail.waitForIncomingEmail(10000, 1)) {
            throw new AssertionError("no mail: " + d.texts());
        }
        d.settle();
        assertEquals(MAIL, mail.getReceivedMessages()[0].getAllRecipients()[0].toString());
        Matcher code = Pattern.compile("\\d{6,7}").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0]));
        assertTrue(code.find());
        return code.group();
    }
}
