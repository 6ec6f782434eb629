/*
 * Sizes views of several screens from fractions of the screen height and width read through
 * ScreenDimension, either writing into their existing layout params or replacing them with new
 * RelativeLayout params. Widths use two shared insets: the width less Screenpeercantage (15)
 * percent for main sections, and less recyleviewMarzine (8) percent for wider blocks.
 * setScanlayoutHeight stores its height in the static scanlayoutheight, which setScanIamgeSize
 * then reads, so the first must run before the second.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.hidepicturesgalleryvault.R;

public class ScanlayoutSize
  {
	/**
	 * Static and shared by every instance; scanlayoutheight and imagesize keep the last values
	 * computed. The percentages are applied with integer division, so width/100 truncates before
	 * the multiply.
	 */
	public static int scanlayoutheight,recyleviewMarzine=8,Screenpeercantage=15,imagesize;
	
	public void setScanlayoutHeight(Activity activity,RelativeLayout scanmanlayout,
			RelativeLayout wavelayout, RelativeLayout uper_4_optionlayout,
			RelativeLayout second_2_option, RelativeLayout third_more_optio)
	{
		// Example: a 1920 px height gives (int)(1920/2.6) = 738 and a wave layout of 369; a 1080
		// px width gives 930 for the three option sections.
		int height =(int) (ScreenDimension.getHeight(activity)/2.6);
		scanlayoutheight=height;
        scanmanlayout.getLayoutParams().height=height;
        wavelayout.getLayoutParams().height=(height/2);
        int weith=(int) ( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*Screenpeercantage)));
        uper_4_optionlayout.getLayoutParams().width=weith;
        second_2_option.getLayoutParams().width=weith;
        third_more_optio.getLayoutParams().width=weith;
	}
	public void setScanIamgeSize( Activity activity,ImageView scanim1, ImageView scanim2, ImageView scanim3)
	{
         // With scanlayoutheight 738 this gives (int)(738/1.3) = 567; only scanim1 is resized,
         // while scanim2 and scanim3 keep their layout sizes.
         imagesize=(int) (scanlayoutheight/1.3);
         scanim1.getLayoutParams().height=imagesize;
         scanim1.getLayoutParams().width= imagesize;
	}
	
	/////////////////////////////ScanActivityLayoutSize//////////////////////
	public  void ScanActivityLayoutSize( Activity activity,ImageView scanim1, ImageView actionimage, ImageView scanimage, RecyclerView recylevie)
	 {
		    // A 1920 px height gives 480, so the action image gets 240 and the square scan image
		    // (int)(480/1.1) = 436.
		    int height =((ScreenDimension.getHeight(activity))/4);
		    scanim1.getLayoutParams().height=height;
		    actionimage.getLayoutParams().height=(height/2);
	        scanimage.getLayoutParams().height=(int) ((height)/1.1);
	        scanimage.getLayoutParams().width=(int) ((height)/1.1);
	        int heigth = (int) ( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*Screenpeercantage)));
	        // New params replace whatever the RecyclerView had, so only the width given by heigth,
	        // the MATCH_PARENT height and the ALIGN_BOTTOM rule remain.
	        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(heigth, RelativeLayout.LayoutParams.MATCH_PARENT);
	        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.scanmanlayout);
	    	recylevie.setLayoutParams(params);
	 }
	
    ///////////////////////ScanDetailActivityMarzine///////////////////////////
   public static void ScanDetailActivityMarzine( Activity activity,RelativeLayout recylevie)
   {
	   // The 8 percent inset: a 1080 px width gives 1080 - (10*8) = 1000, centred horizontally
	   // below action_layout.
	   int heigth = (int) ( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*recyleviewMarzine)));
       RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(heigth, RelativeLayout.LayoutParams.MATCH_PARENT);
       params.addRule(RelativeLayout.CENTER_HORIZONTAL);
       params.addRule(RelativeLayout.BELOW, R.id.action_layout);
       recylevie.setLayoutParams(params);
   }
   ////////////////////////////////MenuCleanSpaceLayoutSize///////////////
 public void MenuCleanSpaceLayoutSize(Activity activity,ImageView scanmanlayout, ImageView wavelayout, ProgressBar recylevie, RelativeLayout hugelayout)
 {
	    // A 1920 px height gives 384; the wave view gets (int)(384/1.5) = 256 and the progress bar
	    // a 460 px square from (int)(384*1.2).
	    int height =((ScreenDimension.getHeight(activity))/5);
	    scanmanlayout.getLayoutParams().height=height;
	    wavelayout.getLayoutParams().height=(int) (height/1.5);
	    recylevie.getLayoutParams().height=(int) (height*1.2);
	    recylevie.getLayoutParams().width=(int) (height*1.2);
        int heigth = (int) ( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*recyleviewMarzine)));
	    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(heigth, RelativeLayout.LayoutParams.MATCH_PARENT);
	    params.addRule(RelativeLayout.BELOW, R.id.scanmanlayout);
	    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    hugelayout.setLayoutParams(params);
 }
 ///////////////////////////////AfterDeleteFileLayoutSize////////////
 public void AfterDeleteFileLayoutSize(Activity activity, ImageView imageView, ImageView wavelayout, ImageView complateimage, RelativeLayout hugelayout)
 {
     	// A 1920 px height gives (int)(1920/3.3) = 581; the completion image becomes a
     	// (int)(581/1.1) = 528 px square pinned right, and hugelayout gets a top margin of 58.
     	int height =(int) ((ScreenDimension.getHeight(activity))/3.3);
	    imageView.getLayoutParams().height=height;
	    wavelayout.getLayoutParams().height=(int) (height/2);
	    int heigth =(int) (height/1.1);
	    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(heigth, heigth);
	    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    complateimage.setLayoutParams(params);
 	    // Keeps hugelayout's current height while replacing its width and rules, so hugelayout
 	    // must already have layout params when this runs.
 	    RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*Screenpeercantage))), hugelayout.getLayoutParams().height);
 	    params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
 	    params2.addRule(RelativeLayout.BELOW, R.id.wiperimage);
 	    params2.setMargins(0, height/10, 0, 0);
 	    hugelayout.setLayoutParams(params2);
 }
 ////////////////////////////////////AboutActivityLayoutSize///////////
 public void AboutActivityLayoutSize(Activity activity, ImageView wiperimage, ImageView actionimage, RelativeLayout aboutblurlayout, RelativeLayout aboutmyselflayout)
 {
	 // aboutblurlayout gets the 15 percent inset and aboutmyselflayout the 8 percent one; for a
	 // 1080 px width that is 930 and 1000.
	 int height =(int) ((ScreenDimension.getHeight(activity))/3.5);
 	 wiperimage.getLayoutParams().height=height;
 	 actionimage.getLayoutParams().height=(height/2);
 	 int weith=(int) (( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*Screenpeercantage))));
     aboutblurlayout.getLayoutParams().width=weith;
     weith=(int) (( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*recyleviewMarzine))));
     aboutmyselflayout.getLayoutParams().width=weith;

 }
 //////////////////////////AppIconChaneActivityLayoutSize//////////////
 public void AppIconChaneActivityLayoutSize(Activity activity, ImageView appiconaction, ImageView appicon, RelativeLayout actionlayout, RelativeLayout appicontext)
 {
 	 // A 1920 px height gives 640 for the action image and 320 for the icon; the two widths follow
 	 // the same 15 and 8 percent pattern as AboutActivityLayoutSize.
 	 int height =((ScreenDimension.getHeight(activity))/3);
 	 appiconaction.getLayoutParams().height=height;
 	 appicon.getLayoutParams().height=(height/2);
 	 int weith=(int) (( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*Screenpeercantage))));
     actionlayout.getLayoutParams().width=weith;
     weith=(int) (( (ScreenDimension.getWeight(activity)-((ScreenDimension.getWeight(activity)/100)*recyleviewMarzine))));
     appicontext.getLayoutParams().width=weith;
 	
 } 
 }
