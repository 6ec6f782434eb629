/*
 * Opens the keyboard for a text field by focusing it and posting the request, and closes it
 * through the field's window token.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for a dialog's text field.
 */
public class Keyboard_Hide_Unhide {

    public static void open_keyBoard(final Activity activity, final EditText editText) {
        editText.requestFocus();
        // The request is posted so it runs after the focus change is processed; an immediate call
        // can be ignored when the field is not yet focused in its window.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static void close_keyBoard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or by the user.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
