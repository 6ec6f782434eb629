/*
 * Lists the apps passed in as ResolveInfo entries, one row each with the label and icon looked up
 * from the package name. Tapping a row dismisses the dialog and starts an ACTION_GET_CONTENT
 * request for any MIME type with multiple selection allowed. It is started through the host
 * activity with request code 0, so the result arrives in that activity's onActivityResult, not
 * here. A row whose label equals "Documents", ignoring case, gets a generic openable-file chooser
 * instead of an intent aimed at that package.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.ApplockUtility;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.List;

public class FilechooserDialog extends Dialog {
	Alldolderadpter alldolderadpter;
	ListView listview;
	Activity mcContext;
	/**
	 * Shared with the adapter and indexed by row position in get_appName, both when binding and
	 * when clicking.
	 */
	List<ResolveInfo> Applist;

	public FilechooserDialog(Activity mcContext, List<ResolveInfo> applist) {
		super(mcContext);
		this.Applist = applist;
		this.mcContext = mcContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filechoserlistview);
		getfirstlistviewid();
	}

	private void getfirstlistviewid() {
		listview = (ListView) findViewById(R.id.listView1);
		alldolderadpter = new Alldolderadpter(Applist, mcContext);
		listview.setAdapter(alldolderadpter);
	}

	public class Alldolderadpter extends BaseAdapter {
		private LayoutInflater l_Inflater;
		List<ResolveInfo> Applist;
		ApplockUtility applockUtility;
		/**
		 * Holds the pair for the last row bound: index 0 the package name, index 1 the label. Each
		 * getView call overwrites it.
		 */
		String apname_pkgname[];

		public Alldolderadpter(List<ResolveInfo> applist2, Activity activity) {
			this.Applist = applist2;
			l_Inflater = LayoutInflater.from(activity);
			applockUtility = new ApplockUtility(activity);
		}

		@Override
		public int getCount() {
			return Applist.size();
		}

		@Override
		public Object getItem(int position) {
			return Applist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when no recycled view is offered; otherwise the holder stored
			// in the view's tag is reused.
			if (convertView == null) {
				convertView = l_Inflater.inflate(
						R.layout.filechoset_list_adpter, parent, false);
				holder = new ViewHolder();
				holder.appname = (TextView) convertView
						.findViewById(R.id.appname);
				holder.appicon = (ImageView) convertView
						.findViewById(R.id.appicon);
				holder.materialRippleLayout = (MaterialRippleLayout) convertView
						.findViewById(R.id.layout_item);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Bind every time so recycled rows show and open the right app
			apname_pkgname = get_appName(Applist, position);
			holder.appname.setText(apname_pkgname[1]);
			holder.appicon.setImageDrawable(applockUtility
					.geticonfrompakagename(apname_pkgname[0]));
			// The listener is set again on each bind so a recycled row captures its current
			// position rather than the one it first showed.
			Recyleviewclick(holder.materialRippleLayout, position);
			return convertView;
		}

		class ViewHolder {
			TextView appname;
			ImageView appicon;
			MaterialRippleLayout materialRippleLayout;
		}
	}

	private String[] get_appName(List<ResolveInfo> Applist2, int i) {
		// The label stays "" if the package lookup fails, so that row shows no name and, on click,
		// takes the package-targeted branch.
		String apname_pkgname[] = { "", "" };
		PackageManager packageManager = mcContext.getPackageManager();
		apname_pkgname[0] = Applist2.get(i).activityInfo.packageName;
		try {
			ApplicationInfo info = packageManager.getApplicationInfo(
					apname_pkgname[0], PackageManager.GET_META_DATA);
			apname_pkgname[1] = (String) packageManager
					.getApplicationLabel(info);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return apname_pkgname;
	}

	private void Recyleviewclick(MaterialRippleLayout materialRippleLayout,
			final int possition) {
		materialRippleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The package and label are looked up again at click time from the shared list,
				// not read from the bound row.
				String[] apname_pkgname = get_appName(Applist, possition);

				// "documents" or "DOCUMENTS" would also match here.
				if(!apname_pkgname[1].equalsIgnoreCase("Documents")){
					Intent intent = new Intent();
					intent.setType("*/*");
					intent.setPackage(apname_pkgname[0]);
					intent.setAction(Intent.ACTION_GET_CONTENT);
					intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
					// The dialog closes before the launch; the activity started below returns its
					// result to mcContext.
					dismiss();
					try {
						mcContext.startActivityForResult(intent, 0);
					} catch (ActivityNotFoundException e) {
						// If no activity in that package handles the intent, nothing is launched
						// and the dialog stays closed.
						dismiss();
					}

				}else{
					dismiss();
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("*/*");
					intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					try {
						// The chooser lists every app that can open a file of any type, under the
						// given title.
						mcContext.startActivityForResult(Intent.createChooser(
								intent, "Select a File to Upload"), 0);
					} catch (ActivityNotFoundException ex) {
						dismiss();
					}
				}
			}
		});
	}

}
