/*
 * Shows the licence in a one-button dialog over the activity given at construction, with its
 * title, body and button label read from string resources. Each call to show builds a new dialog.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telterio.hidepicturesgalleryvault.R;

/**
 * Shows the end-user licence agreement in a dialog that OK closes.
 */
public class SimpleEula {

    private Activity mActivity;

    public SimpleEula(Activity context) {
        mActivity = context;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mActivity.getResources().getString(R.string.eula_Utext))
                .setMessage(mActivity.getResources().getString(R.string.eula_text))
                .setPositiveButton(mActivity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // OK only closes the dialog. Nothing records that the licence was
                        // accepted.
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
