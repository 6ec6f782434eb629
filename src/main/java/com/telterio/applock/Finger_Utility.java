/*
 * Checks whether fingerprint unlock and the overlay permission are usable for the lock screens.
 * icon_visibleinvisible shows the fingerprint icon only when a reader exists, at least one print
 * is enrolled and the saved "FINGERPRINT" setting is on. fingerprint_notifaction records in the
 * static ispoupshoe whether the reader can be used and builds a dialog explaining why not.
 * chake_overlay reports whether this app may draw over other apps.
 */
package com.telterio.applock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.telterio.hidepicturesgalleryvault.R;

public class Finger_Utility {
	/**
	 * Becomes true only when fingerprint_notifaction finds, on API 23 or later, a reader with an
	 * enrolled print; on API 22 and lower it keeps its previous value.
	 */
	public static boolean ispoupshoe = false;

	/* This method use for visible and gone icon in screen */
	public void icon_visibleinvisible(FingerprintManager fingerprintManager,
			ImageView img_finger, Activity acty) {

		// fingerprintManager must be non-null. The checks run in order, so a missing reader or an
		// empty print list hides the icon whatever the saved setting says.
		if (!fingerprintManager.isHardwareDetected()) {
			img_finger.setVisibility(View.INVISIBLE);
		} else if (!fingerprintManager.hasEnrolledFingerprints()) {
			img_finger.setVisibility(View.INVISIBLE);
		} else if (Saveboolean.getbooleandata(acty, "FINGERPRINT")) {
			img_finger.setVisibility(View.VISIBLE);
		} else {
			img_finger.setVisibility(View.INVISIBLE);
		}

	}

	/* Notification tell problem in finger print and close the notification */
	public void fingerprint_notifaction(final Activity requestActivity,
			boolean isshowdialoge) {

		String ok = requestActivity.getResources().getString(R.string.ok);

		// FingerprintManager exists only from API 23, so lower versions always get the no-reader
		// message without querying the system.
		if (Build.VERSION.SDK_INT <= 22) {
			String problem = requestActivity.getResources().getString(
					R.string.No_fingerprint_reader);

			AlertDialog.Builder builder1 = new AlertDialog.Builder(
					requestActivity);
			builder1.setMessage("" + problem).setCancelable(false)
					.setPositiveButton(ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert11 = builder1.create();
			// The dialog is built either way but shown only when isshowdialoge is true, which lets
			// a caller refresh ispoupshoe silently.
			if (isshowdialoge)
				alert11.show();

		} else {

			FingerprintManager fingerprintManager = (FingerprintManager) requestActivity
					.getSystemService(Context.FINGERPRINT_SERVICE);

			if (fingerprintManager != null) {

				String problem = "";

				if (!fingerprintManager.isHardwareDetected()) {

					problem = requestActivity.getResources().getString(
							R.string.No_fingerprint_reader);
					ispoupshoe = false;
				} else if (!fingerprintManager.hasEnrolledFingerprints()) {
					problem = requestActivity.getResources().getString(
							R.string.fingerprint_not_added);

					ispoupshoe = false;
				} else {
					ispoupshoe = true;
				}
				if (!ispoupshoe) {

					AlertDialog.Builder builder1 = new AlertDialog.Builder(
							requestActivity);
					builder1.setMessage("" + problem).setCancelable(false)
							.setPositiveButton(ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});

					AlertDialog alert11 = builder1.create();
					if (isshowdialoge)
						alert11.show();

				}
			}
		}

	}

	public static boolean chake_overlay(Activity requestActivity) {
		boolean aa = false;

		// Settings.canDrawOverlays is only available from API 23, so older versions skip the check
		// and report the permission as granted.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(requestActivity)) {
				aa = false;
			} else {
				aa = true;
			}
		} else {
			aa = true;
		}
		return aa;
	}

}
