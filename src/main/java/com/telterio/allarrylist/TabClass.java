/*
 * Picks grid column counts and a fractional first-screen divisor from the static
 * MainActivity.width, with 1500 as the threshold.
 */
package com.telterio.allarrylist;

import com.telterio.navation.MainActivity;

public class TabClass {

    /**
     * Overwritten on every call by both column methods.
     */
    static int row = 2;
    public static int Rowandcolum() {
        if (MainActivity.width > 1500)
            row = 4;
        else
            row = 2;
        return row;
    }

    public static int fiveRowandcolum() {
        if (MainActivity.width > 1500)
            row = 4;
        else
            row = 3;
        return row;
    }

    public static float first_screen_row(){
        if (MainActivity.width > 1500)
            return 3.5f;
        else  return 2.3f;
    }
}
