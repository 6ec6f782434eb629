/*
 * Drives a fixed-order settings list in a RecyclerView, where each row's index alone decides its
 * icon, whether it shows a switch, whether it is a section header and what a tap does.
 * onBindViewHolder sets the title and a shortened description. It shows switches for six rows and
 * restores their state from Saveboolean flags, attaches the tap handler, picks the icon from upbg
 * and finally switches between header and entry layout. Taps either flip a stored Saveboolean flag
 * and the switch together, open another activity, or hand off to dialogs and static members of
 * Settings.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.gallery.charging.UpdateService;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.language.LanguageList;
import com.renbeza.loginscreen.Setpassword;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
	public LayoutInflater inflater;
	private ArrayList<Weather> dataSet;
	Activity activity;
	Saveboolean sav;

	/**
	 * Icons indexed by list position, 26 entries for positions 0 to 25; dataSet must not hold more
	 * items or binding a later row throws. Entries at header positions 0, 4 and 18 are set but
	 * hidden by Divider_Lineset.
	 */
	int upbg[] = { R.drawable.settingicon, R.drawable.lnewapp,
			R.drawable.about, R.drawable.privunins, R.drawable.settingicon,
			R.drawable.ltype, R.drawable.flock, R.drawable.changepass,
			R.drawable.changepattnr, R.drawable.pinvisible,
			R.drawable.vibration, R.drawable.rkeybrd, R.drawable.email,
			R.drawable.delytime, R.drawable.foldersettingicon,
			R.drawable.facedownlock, R.drawable.iconchange,
			R.drawable.languageicon, R.drawable.settingicon,
			R.drawable.rate, R.drawable.share, R.drawable.email,
			R.drawable.abapp, R.drawable.changefup, R.drawable.ela,
			R.drawable.ela };

	public WeatherAdapter(ArrayList<Weather> data, Activity act) {
		dataSet = data;
		activity = act;
	}

	@Override
	public WeatherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// Each inflated row gets one ViewHolder, which looks up and caches its child views once.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.listview_item_row, null);

		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final WeatherAdapter.ViewHolder holder,
			final int listPosition) {
		Weather weather = dataSet.get(listPosition);
		holder.txtTitle.setText(weather.getTitle());
		// Descriptions under 60 characters are shown whole; longer ones keep the first 55 plus
		// "...", so a 70-character text becomes 58 characters, while lengths 55 to 59 pass
		// unchanged.
		if (weather.getDiscpration().length() < 60) {
			holder.discptration.setText(weather.getDiscpration());
		} else {
			holder.discptration.setText(weather.getDiscpration().substring(0,
					55) + "...");
		}

		// Only these six positions carry a persisted on/off flag. INVISIBLE rather than GONE keeps
		// the row width the same for rows without a switch.
		if (listPosition == 1 || listPosition == 3 || listPosition == 6
				|| listPosition == 9 || listPosition == 10
				|| listPosition == 11) {
			holder.switchbutton.setVisibility(View.VISIBLE);
			// Always sets the checked state, true or false, so a recycled holder never shows the
			// switch state of the row it last displayed.
			setchaked_unchaked(listPosition, holder);
		} else {
			holder.switchbutton.setVisibility(View.INVISIBLE);
		}
		// The listener is rebuilt on every bind, capturing the current position and switch, so a
		// recycled row acts for the row it now shows.
		Recyleviewclick(holder.layoutRipple, listPosition, holder.switchbutton);
		holder.texticon.setImageResource(upbg[listPosition]);
		// Runs last because it decides icon visibility, which the ViewHolder constructor hides by
		// default.
		Divider_Lineset(holder, listPosition);

	}

	@Override
	public int getItemCount() {
		return dataSet.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView txtTitle, discptration;
		ImageView lineimageview, texticon;
		SwitchCompat switchbutton;
		TextView spacetextview;
		MaterialRippleLayout layoutRipple;
		RelativeLayout l1, l2;

		/**
		 * All optional parts start hidden (both layouts GONE, switch and icon INVISIBLE);
		 * onBindViewHolder and Divider_Lineset reveal what each position needs.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
			discptration = (TextView) itemView.findViewById(R.id.discrption);
			spacetextview = (TextView) itemView.findViewById(R.id.button1);
			l1 = (RelativeLayout) itemView.findViewById(R.id.l1);
			l2 = (RelativeLayout) itemView.findViewById(R.id.l2);
			l1.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);
			switchbutton = (SwitchCompat) itemView
					.findViewById(R.id.settingcheckbox);
			switchbutton.setVisibility(View.INVISIBLE);
			lineimageview = (ImageView) itemView
					.findViewById(R.id.lineimageview);
			texticon = (ImageView) itemView.findViewById(R.id.imageView1);
			texticon.setVisibility(View.INVISIBLE);
			layoutRipple = (MaterialRippleLayout) itemView
					.findViewById(R.id.layout_item);
			// On screens whose MainActivity.height is 900 or less, the switch is shrunk to a 45 by
			// 25 pixel box.
			if (MainActivity.height <= 900) {
				switchbutton.setSwitchMinWidth(45);
				switchbutton.setWidth(45);
				switchbutton.setHeight(25);
			}
		}
	}

	// Rows 0, 4 and 18 are section headers; the rest are normal entries.
	private void Divider_Lineset(ViewHolder holder, int listPosition) {

		// Header rows show l2 with a localized section title prefixed by three spaces and hide the
		// icon. Entry rows show l1 and the icon. Every branch sets both layouts so recycled
		// holders switch cleanly between the two kinds.
		if (listPosition == 0 || listPosition == 4 || listPosition == 18) {
			holder.l2.setVisibility(View.VISIBLE);
			holder.l1.setVisibility(View.GONE);
			if (listPosition == 0) {
				holder.spacetextview.setText("   "
						+ activity.getResources().getString(R.string.Advanced));
			} else if (listPosition == 4) {
				holder.spacetextview.setText("   "
						+ activity.getResources().getString(R.string.General));
			} else if (listPosition == 18) {
				holder.spacetextview.setText("   "
						+ activity.getResources().getString(R.string.about));
			}
			holder.texticon.setVisibility(View.INVISIBLE);

		} else {
			holder.texticon.setVisibility(View.VISIBLE);
			holder.l2.setVisibility(View.INVISIBLE);
			holder.l1.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Sets the divider explicitly in both branches so a recycled row does not keep a hidden line.
	 */
	private void linevisibility(int listPosition, ImageView lineimageview) {
		if (listPosition == 3 || listPosition == 17 || listPosition == 25) {
			lineimageview.setVisibility(View.INVISIBLE);
		} else {
			lineimageview.setVisibility(View.VISIBLE);
		}

	}

	private void startservics() {
		Intent intent = new Intent(activity, UpdateService.class);
		activity.startService(intent);
	}

	/**
	 * Passes the row's switch so the dialog can work with it. requestFeature has to run before
	 * show(), because Android rejects window features once content exists. The ColorDrawable with
	 * color 0 makes the window background fully transparent, and outside touches do not close it.
	 */
	private void privent_unstaller(final SwitchCompat switchButton) {
		PreventUninstallerDialog gpsDialog = new PreventUninstallerDialog(
				activity, switchButton);
		gpsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		gpsDialog.show();
		gpsDialog.setCanceledOnTouchOutside(false);
		gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * At most one branch can match a given position. The else branch unchecks both when the stored
	 * flag is false and for any other position, e.g. position 6 with FINGERPRINT unset ends
	 * unchecked.
	 */
	private void setchaked_unchaked(int listPosition, ViewHolder holder) {
		if (listPosition == 1
				&& Saveboolean.getbooleandata(activity, "Lock_new_App")) {
			holder.switchbutton.setChecked(true);
		} else if (listPosition == 3
				&& Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
			holder.switchbutton.setChecked(true);
		} else if (listPosition == 9
				&& Saveboolean.getbooleandata(activity, "VISIBLE_PTNER")) {
			holder.switchbutton.setChecked(true);
		} else if (listPosition == 10
				&& Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")) {
			holder.switchbutton.setChecked(true);
		} else if (listPosition == 6
				&& Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
			holder.switchbutton.setChecked(true);
		} else if (listPosition == 11
				&& Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD")) {
			holder.switchbutton.setChecked(true);
		} else {
			holder.switchbutton.setChecked(false);
		}

	}

	/**
	 * Dispatches purely on the captured position. Header rows 0 and 18 do nothing, and position 4
	 * has no branch.
	 */
	private void Recyleviewclick(final MaterialRippleLayout layoutRipple,
			final int possition, final SwitchCompat switchbutton) {
		layoutRipple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (possition == 0) {
				} else if (possition == 1) {
					// Toggle pattern shared by positions 1, 9, 10 and 11: read the stored flag,
					// invert it, show it, then save it. A stored false becomes a checked switch
					// and a stored true.
					boolean issestting = !Saveboolean.getbooleandata(activity,
							"Lock_new_App");
					switchbutton.setChecked(issestting);
					Saveboolean.savebooleandata(activity, "Lock_new_App",
							issestting);
				} else if (possition == 2) {
					Intent intend = new Intent(activity,
							MustReadActivity.class);
					activity.startActivity(intend);
				} else if (possition == 3) {
					// When the flag is off, the switch stays unchecked and the dialog takes over.
					// When on, the switch shows the inverted value (unchecked) and
					// Settings.setting.toggleDeviceAdmin is called. This handler never writes
					// PREVENTINSTALLER itself.
					if (!Saveboolean.getbooleandata(activity,
							"PREVENTINSTALLER")) {
						switchbutton.setChecked(false);
						privent_unstaller(switchbutton);

					} else {
						boolean issestting = !Saveboolean.getbooleandata(
								activity, "PREVENTINSTALLER");
						switchbutton.setChecked(issestting);
						Settings.setting.toggleDeviceAdmin(switchbutton);
					}
				} else if (possition == 5) {
					Settings.setting.locktypedilog(activity);
				} else if (possition == 6) {
					// fingerprint_notifaction must run first, since the static
					// Finger_Utility.ispoupshoe is read right after it. When that flag is true the
					// stored FINGERPRINT value flips; otherwise fingerprint is forced off in both
					// the switch and storage.
					new Finger_Utility().fingerprint_notifaction(activity, true);
					if (Finger_Utility.ispoupshoe) {
						if (Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
							switchbutton.setChecked(false);
							Saveboolean.savebooleandata(activity,
									"FINGERPRINT", false);
						} else {
							switchbutton.setChecked(true);
							Saveboolean.savebooleandata(activity,
									"FINGERPRINT", true);
						}
					} else {
						switchbutton.setChecked(false);
						Saveboolean.savebooleandata(activity, "FINGERPRINT",
								false);

					}
				} else if (possition == 7) {
					Intent intent = new Intent(activity, Setpassword.class);
					// Setpassword receives ISSETPASSWORD as the string "NO", the same extra the
					// pattern screen gets below.
					intent.putExtra("ISSETPASSWORD", "NO");
					activity.startActivity(intent);
				} else if (possition == 8) {
					// The static flag is set before the pattern activity starts, so it is already
					// in place when that screen runs.
					Settings.ischnagepattner = true;
					Intent intent = new Intent(activity,
							SampleSetPatternActivity.class);
					intent.putExtra("ISSETPASSWORD", "NO");
					activity.startActivity(intent);
				} else if (possition == 9) {
					boolean issestting = !Saveboolean.getbooleandata(activity,
							"VISIBLE_PTNER");
					switchbutton.setChecked(issestting);
					Saveboolean.savebooleandata(activity, "VISIBLE_PTNER",
							issestting);
				} else if (possition == 10) {
					boolean issestting = !Saveboolean.getbooleandata(activity,
							"VIBRATION_ON_OFF");
					switchbutton.setChecked(issestting);
					Saveboolean.savebooleandata(activity, "VIBRATION_ON_OFF",
							issestting);
				} else if (possition == 11) {
					boolean issestting = !Saveboolean.getbooleandata(activity,
							"RANDOM_KEYBOARD");
					switchbutton.setChecked(issestting);
					Saveboolean.savebooleandata(activity, "RANDOM_KEYBOARD",
							issestting);
				} else if (possition == 12) {
					Intent intend = new Intent(activity,
							Change_Emial_id.class);
					activity.startActivity(intend);
				} else if (possition == 13) {
					Settings.showtimeDilog(activity);
				} else if (possition == 14) {
					Intent intend = new Intent(activity,
							UnlockAllFolderLock.class);
					activity.startActivity(intend);
				} else if (possition == 15) {
					Intent intend = new Intent(activity,
							FaceDownSettings.class);
					activity.startActivity(intend);
				} else if (possition == 16) {
					Intent intend = new Intent(activity, AppIconChange.class);
					activity.startActivity(intend);
				} else if (possition == 17) {
					Intent intend = new Intent(activity, LanguageList.class);
					activity.startActivity(intend);
				} else if (possition == 18) {
				} else if (possition == 19) {
					// Positions 19 and 23 both call reteapp.
					Rate_Share_Moreapps.reteapp(activity);
				} else if (possition == 20) {
					Rate_Share_Moreapps.shareapp(activity);
				} else if (possition == 21) {
					Rate_Share_Moreapps.feedback(activity);
				} else if (possition == 22) {
					Intent intend = new Intent(activity, Aboutapplock.class);
					activity.startActivity(intend);
				} else if (possition == 23) {
					Rate_Share_Moreapps.reteapp(activity);
				} else if (possition == 24) {
					Rate_Share_Moreapps.OpenPrivacyPolicy(activity);
				} else if (possition == 25) {
					// Position 25, the last row, shows the SimpleEula dialog over the current
					// activity.
					new SimpleEula(activity).show();
				}
			}
		});
	}
}
