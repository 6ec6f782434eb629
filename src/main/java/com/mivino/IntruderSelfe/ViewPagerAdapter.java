/*
 * Pages through intruder photo paths in a ViewPager, each page being a zoomable PhotoView loaded
 * by Glide. The constructor reads all rows from HackAppPakageDB and installs PageTransformer. Each
 * instantiateItem call replaces the pager's page-change listener. On selection, the listener takes
 * the row at the selected position and writes the string resource, the row's first field and the
 * photo's date into GalleryExample.dateandtimeTextView. The photo array and the row list are
 * matched by position, so the list must be at least as long as the array.
 */
package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.androidtutorialpoint.imageview.PhotoView;
import com.bumptech.glide.Glide;
import com.telterio.hidepicturesgalleryvault.R;

import java.io.File;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	Activity context;
	LayoutInflater inflater;
	String[] imageshow;
	/**
	 * Overwritten on each page creation, so it holds the most recently inflated page, which can be
	 * a neighbour rather than the visible one.
	 */
	public static PhotoView imgflag;
	String paString;
	ViewPager viewpager;
	int angel=0;
	ArrayList<String[]> Hackpakage;
	HackAppPakageDB hackAppPakageDB;
	public ViewPagerAdapter(Activity context, String[] imageshow, ViewPager viewPager) {
		this.context = context;
		this.imageshow = imageshow;
		viewpager=viewPager;
		Hackpakage=new ArrayList<String[]>();
		hackAppPakageDB=new HackAppPakageDB(context);
		Hackpakage=hackAppPakageDB.getAllLockedapp();
		viewPager.setPageTransformer(true, new PageTransformer());

	}
	@Override
	public int getCount() {
		return imageshow.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Page objects are the inflated root views, so the layout root must be a RelativeLayout
		// for this cast to succeed.
		return view == ((RelativeLayout) object);
	}

	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item_selfe, container,
				false);
		imgflag = (PhotoView) itemView.findViewById(R.id.flag);
		
		 paString=imageshow[position];
		Glide.with(context).load(Uri.fromFile(new File(paString)).toString())
				.placeholder(R.drawable.limage).into(imgflag);
		// A ViewPager keeps one listener set this way, so each page creation replaces the previous
		// one with identical logic.
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int position) {

			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Index 0 of each database row is treated as the name shown to the user. Example:
				// selecting page 2 reads Hackpakage.get(2)[0].
				String getting_HackNAme=Hackpakage.get(position)[0];
				// The date comes from the image file's modification time, not from the time stored
				// in the database row.
				String dateandtime=GalleryExample.lastmodifardate(new File(imageshow[position]).lastModified());
				GalleryExample.dateandtimeTextView.setText(context.getResources().getString(R.string.This_Person_snooped_on_your)+" "+getting_HackNAme+"\n "+dateandtime);

			}
		});


		((ViewPager) container).addView(itemView);

		return itemView;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
	public class PageTransformer implements ViewPager.PageTransformer {
		@Override
		public void transformPage(View page, float position) {
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				System.out.println();
			} else if (position <= 1) { // [-1,1]
				System.out.println();
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				System.out.println();
			}
		}
	}


}
