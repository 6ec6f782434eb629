/*
 * A dialog that lists the packages handed to it, showing each app's label and icon. Tapping a row
 * saves that package through Saveboolean as the target, stores option 2 ("open another app"),
 * dismisses the dialog, and rebuilds the settings list if the settings activity still exists.
 * Icons come from the CacheStore singleton keyed by package name. On a cache miss, an addItems
 * task looks the icon up and stores it in the cache.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.CacheStore;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import java.util.ArrayList;

public class AllAppListDilog extends Dialog implements
		android.view.View.OnClickListener {
	Activity activity;

	Alldolderadpter alldolderadpter;
	ArrayList<String> applist;
	ListView applistview;

	CacheStore cacheStore;

	public AllAppListDilog(Activity a, ArrayList<String> app) {
		super(a);
		this.activity = a;
		this.applist = app;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.applist_listview);

		applistview = (ListView) findViewById(R.id.listView1);

		// The adapter receives the same list object that was passed to the dialog's constructor.
		alldolderadpter = new Alldolderadpter(applist, activity);

		applistview.setAdapter(alldolderadpter);

	}

	public class Alldolderadpter extends BaseAdapter {

		ArrayList<String> applist;
		private LayoutInflater l_Inflater;

		public Alldolderadpter(ArrayList<String> sourceforallfolder,
				Activity activity) {
			this.applist = sourceforallfolder;
			l_Inflater = LayoutInflater.from(activity);

		}

		public int getCount() {
			return applist.size();
		}

		public Object getItem(int position) {
			return applist.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;

			// A new row view is inflated only when none is offered for reuse; reused rows carry
			// their ViewHolder in the tag.
			if (convertView == null) {
				convertView = l_Inflater.inflate(R.layout.applist_adpter, null);
				holder = new ViewHolder();
				holder.appname = (TextView) convertView
						.findViewById(R.id.app_text);
				holder.appicon = (ImageView) convertView
						.findViewById(R.id.app_icon);
				holder.listviewclcik = (MaterialRippleLayout) convertView
						.findViewById(R.id.layout_item);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PackageManager m = activity.getPackageManager();

			String fullname;
			// If the package is not installed, its raw package name is shown in place of the
			// label.
			try {
				fullname = (String) m.getApplicationLabel(m.getApplicationInfo(
						applist.get(position), PackageManager.GET_META_DATA));
				holder.appname.setText(fullname);

			} catch (PackageManager.NameNotFoundException e) {
				holder.appname.setText(applist.get(position));
				e.printStackTrace();
			}
			// A null bitmap means the icon is not cached yet; once addItems saves it, later
			// getView calls for that package use the cached bitmap.
			Bitmap bit = CacheStore.getInstance().getCacheFile((applist.get(position)));

			// load the icon asynchronously when it is not cached yet
			if (bit == null)
				new addItems().execute(holder.appicon, applist.get(position));
			else
				holder.appicon.setImageBitmap(bit);

			holder.listviewclcik.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					String urlpkg=applist.get(position);
					Saveboolean.save_url_pkgname(activity, urlpkg);
					// Option code 2 is the one FaceDownSettings.Setadpter reads as "open another
					// app" and shows with the saved package's label.
					Saveboolean.save_option_fd(activity, 2);
					
					dismiss();
					// The null check covers the case where the settings activity has already been
					// destroyed and has cleared its static field.
					if(FaceDownSettings.faceDownSettings!=null)
						FaceDownSettings.faceDownSettings.Setadpter();
					
					MainActivity.full_add(activity);
					
				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView appname;
			MaterialRippleLayout listviewclcik;
			ImageView appicon;

		}

	}

	/**
	 * doInBackground only posts work back to the UI thread, so the icon lookup and the view update
	 * both run on the main thread. The task returns null and has no onPostExecute. If the package
	 * is missing, the default activity icon is shown and nothing is cached.
	 */
	public class addItems extends AsyncTask<Object, String, Drawable> {
		Drawable icon = null;
		private ImageView icon2;
		private String pos;

		@Override
		protected Drawable doInBackground(Object... objects) {
			icon2 = (ImageView) objects[0];
			pos = (String) objects[1];

			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						icon = activity.getPackageManager()
								.getApplicationIcon(pos);
						icon2.setImageDrawable(icon);
						CacheStore.getInstance().saveCacheFile(pos,
								CacheStore.drawableToBitmap(icon));
					} catch (PackageManager.NameNotFoundException e) {
						icon2.setImageDrawable(activity.getPackageManager().getDefaultActivityIcon());
						e.printStackTrace();
					}
				}
			});

			return null;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		}
	}
}
