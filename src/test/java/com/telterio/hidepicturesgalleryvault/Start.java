package com.telterio.hidepicturesgalleryvault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, from its launcher activity, and prints what the screen shows.
 * Optional steps, as a person would take them: -Dsteps="id,id=text,allow,back" (tap a view, type
 * into a field, allow on the permission screen, press Back); the screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Device device = new Device();
        device.launch();
        show(device, "start");
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("allow")) {
                device.allowPermissions();
            } else if (step.equals("back")) {
                device.back();
            } else if (step.contains("=")) {
                device.type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            } else {
                device.tap(step);
            }
            show(device, step);
        }
    }

    private static void show(Device device, String step) {
        System.out.println("== " + step + " -> " + device.top().getClass().getSimpleName());
        for (String text : device.texts()) {
            System.out.println("   " + text);
        }
    }
}
