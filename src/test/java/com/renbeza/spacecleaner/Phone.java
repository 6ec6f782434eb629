package com.renbeza.spacecleaner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.navation.MainActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The host's Device brought to the main menu by a new user's first run, and taps inside a part of the screen. */
public class Phone extends Device {

    /**
     * A phone draws a frame per vsync: animation frames wait for the next one instead of running
     * at once, so the endless animations (the scan's rotating rings) don't hold the main thread.
     */
    public Phone() {
        ShadowChoreographer.setPaused(true);
    }

    /** First run through the UI: terms, permissions, a PIN typed twice, the recovery e-mail. */
    public Phone toMenu() {
        launch();
        tap("eccessbutton");
        tap("eccessbutton");
        allowPermissions();
        tap("passwortype");
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i <= 4; i++) {
                tap("pin_btn" + i);
            }
            tap("okbtn");
        }
        type("emailid", "me@mail.example");
        tap("savebtn");
        assertEquals(MainActivity.class, top().getClass());
        return this;
    }

    /** A file of the given bytes on the SD card, as another app or the camera left it. */
    public static File write(File dir, String name, byte[] bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    public int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The view named child inside the shown view named parent. */
    public View in(String parent, String child) {
        return find(parent).findViewById(id(child));
    }

    /** Taps the view named child inside parent. */
    public void tapIn(String parent, String child) {
        click(in(parent, child));
    }

    /** A person's tap on this view (a ripple passes the tap to the view it wraps). */
    public void click(View v) {
        if (v instanceof MaterialRippleLayout) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        settle();
    }

    /**
     * Android brings the screen below back (onRestart, onStart, onResume) when the one in front
     * finishes; Device leaves it as it was, so this plays that part.
     */
    public Activity comeBack() {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == top()) {
                c.pause().stop().restart().start().resume();
            }
        }
        settle();
        return top();
    }

    /** Lets the app's timers run until screen is in front, for at most seconds. */
    public <T extends Activity> T waitFor(Class<T> screen, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (top() == null || top().getClass() != screen) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still on " + top() + ": " + texts());
            }
            settle();
        }
        return screen.cast(top());
    }
}
