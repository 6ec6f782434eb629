/*
 * Shows a storage-cleaning menu with seven option cards, a device-usage gauge and a native ad
 * slot. onCreate builds every card. Each card method binds the shared slider layout inside its
 * card and starts a background task that either sums a folder's size or collects large media
 * files. The task's callbacks switch the card between a calculating state and a result state, and
 * hide the card when the result is zero or empty; tapping the handle opens Show_all_Files with an
 * OPTIONTYPE string and the latest total. onResume redraws the gauge through a counting thread and
 * reruns one card if an AfterDeleteFiles flag is set, while ads come from Facebook or AdMob, share
 * loaded ad objects through static fields of Launcheractivity, and may fall back once to the other
 * network per request.
 */
package com.renbeza.spacecleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.telterio.allarrylist.FontUtility;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the Facebook NativeAdListener, so each Facebook ad this screen loads or
 * rebinds reports back to onAdLoaded, onError and onAdClicked below.
 */
public class Menu_CleanSpace extends AppCompatActivity implements NativeAdListener {

    /**
     * Set to the newest instance in onCreate; onDestroy compares against it so that only the
     * current instance releases the shared native ad.
     */
    public static Menu_CleanSpace menu_cleanSpace;
    /**
     * Root views of the seven cards; each one contains its own copy of the slider layout, so
     * sub-views must be looked up inside these roots rather than on the activity.
     */
    View whatsapp_View, large_video_View, large_image_View, large_Audio_View, Download_View, Fcaebook_View, Messanger_View;

    /**
     * Byte totals from the folder-size tasks. The click handlers pass these fields, so they carry
     * the last finished result, or the previous value (0 at first) until a task reports.
     */
    long totalWhatsappsize, TotalFcaebookSize, TotalMessangerSize, Totaldownloafilesize;
    /**
     * Replaced wholesale by each large-file scan's callback; because the reference is swapped
     * rather than filled, a holder of an earlier reference keeps the old contents.
     */
    public static ArrayList<Clean_File_data> largeImageList;
    public static ArrayList<Clean_File_data> largeVideoList;
    public static ArrayList<Clean_File_data> largeAudioList;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * timer thread run on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();
    ProgressBar deviceprogress;
    /**
     * Last step the timer thread reached; reset to 0 at each timer start.
     */
    int progressStatus = 0;
    /**
     * volatile so the timer loop sees, on its next check, the replacement written by the main
     * thread and stops.
     */
    private volatile Thread timerThread;
    TextView percantage_Text, devicestroageinfo, pTextview;
    /**
     * Holds the large video, image and audio totals that those cards display and pass on; each
     * scan method zeroes its own total before starting.
     */
    WhatsappImage whatsappImage;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    FrameLayout admobadlayout;
    ImageView LodingImage;
    RelativeLayout nativeaddlay;
    /**
     * IsAdmobAds marks an AdMob request in flight and keeps fb_nativeddload from starting;
     * IsFacebook marks a Facebook load in flight and keeps LoadNativeAdsAdmob from a fresh request
     * unless a Facebook ad is already loaded. Both are static, so they outlive a single instance.
     */
    public static boolean IsAdmobAds = false, IsFacebook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_clean_layout);
        menu_cleanSpace = this;
        KillAllActivity.kill_activity(this);
        whatsappImage = new WhatsappImage();
        // Zero the large-file totals and recreate the lists before any scan starts; the scan
        // methods repeat this so a rerun from onResume starts clean too.
        whatsappImage.LargeAudioSize = 0;
        whatsappImage.LargeImageSize = 0;
        whatsappImage.LargeVideoSize = 0;
        largeImageList = new ArrayList<>();
        largeVideoList = new ArrayList<>();
        largeAudioList = new ArrayList<>();
        // Must run before onResume, which writes to the gauge views looked up here; the lifecycle
        // guarantees onCreate finishes first.
        uperlayoutSize();
        ImageView backbutton = (ImageView) findViewById(R.id.backbutton);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu_CleanSpace.this.onBackPressed();
            }
        });
        // Puts the ad area into its loading state before any ad request can bind a result into it;
        // when offline no request is made and the loading image stays.
        AddLAyoutId();
        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            callNativeAds();
        }
        actiobar();
        // The card methods run independently; their tasks may finish in any order, and each
        // callback touches only its own card's views and totals.
        LargeVideo();
        LargeImage();
        LargeAudio();
        Downloadfile();
        FaceBookfile();
        Messangerfile();
        whatsappClean();
    }

    private void whatsappClean() {
        whatsapp_View = findViewById(R.id.whatsappfile);
        // The option wrapper f1 is found at activity level and is what gets hidden; the slider's
        // sub-views below belong to this card only.
        RelativeLayout slider = (RelativeLayout) whatsapp_View.findViewById(R.id.slider);
        final RelativeLayout option1 = (RelativeLayout) findViewById(R.id.f1);
        // Hide the card up front when the folder is absent; the size task below still runs on the
        // path, and a zero result hides it as well.
        if (!WhatsappImage.whatsappFiles.exists()) {
            option1.setVisibility(View.GONE);
        }
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        folderName.setText(getResources().getString(R.string.WhatsApp_Media));
        bottomtext.setText(getResources().getString(R.string.CleanMediatosavespace));
        fileIcon.setImageResource(R.drawable.clwhatsapp);
        // The task sums the folder at this path. Ontick puts the card into its calculating state;
        // onRecived shows the size or hides the card when the total is 0.
        FolderSizeAsyncTask folderSizeAsyncTask = new FolderSizeAsyncTask(WhatsappImage.whatsappFiles.getPath()) {
            @Override
            public void onRecived(Long size) {
                // Stored before the branch so the click handler passes the same figure that the
                // card displays.
                totalWhatsappsize = size;
                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    option1.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                // Calculating state: the handle is disabled, so a tap cannot open the file list
                // while the total is still pending.
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        folderSizeAsyncTask.execute();
        // Reads totalWhatsappsize at tap time, not at setup, so it sends the most recent result.
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "WhatsApp");
                i.putExtra("TotalFileSize", totalWhatsappsize);
                startActivity(i);
            }
        });
    }

    private void LargeVideo() {
        // Reset before the scan so a rerun from onResume starts from zero rather than the previous
        // total and list.
        whatsappImage.LargeVideoSize = 0;
        largeVideoList = new ArrayList<>();
        large_video_View = findViewById(R.id.largevideo);
        RelativeLayout slider = (RelativeLayout) large_video_View.findViewById(R.id.slider);
        final RelativeLayout option2 = (RelativeLayout) findViewById(R.id.f2);
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        // The scan delivers a list of large videos. The size shown comes from
        // whatsappImage.LargeVideoSize, not from the list, so the card shows whatever that field
        // holds when the callback runs.
        LargeVideoFileAsyncTask largeVideoFileAsyncTask = new LargeVideoFileAsyncTask(getApplicationContext()) {
            @Override
            public void onRecived(ArrayList<Clean_File_data> videoArrayList) {
                Menu_CleanSpace.largeVideoList = videoArrayList;
                // Only whether the list is empty decides visibility here; the size total is not
                // checked.
                if (videoArrayList.size() != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(whatsappImage.LargeVideoSize, getApplicationContext()), false));
                } else {
                    option2.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        largeVideoFileAsyncTask.execute();
        // Labels and icon are fixed text; only the size line and the calculating state change with
        // the task.
        folderName.setText(getResources().getString(R.string.LargeVideosFiles));
        bottomtext.setText(getResources().getString(R.string.CleanVideostosavespace));
        fileIcon.setImageResource(R.drawable.clvideo);
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                // The extra is passed verbatim, so this exact spelling is what Show_all_Files
                // receives for large videos.
                i.putExtra("OPTIONTYPE", "LargevVideo");
                // Read at tap time, so this passes the total the last finished scan left in the
                // field.
                i.putExtra("TotalFileSize", whatsappImage.LargeVideoSize);
                startActivity(i);
            }
        });
    }

    /**
     * Same flow as LargeVideo, for large images and whatsappImage.LargeImageSize.
     */
    private void LargeImage() {
        whatsappImage.LargeImageSize = 0;
        largeImageList = new ArrayList<>();
        large_image_View = findViewById(R.id.largeimage);
        RelativeLayout slider = (RelativeLayout) large_image_View.findViewById(R.id.slider);
        final RelativeLayout option3 = (RelativeLayout) findViewById(R.id.f3);
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        LargeImageFileAsyncTask largeImageFileAsyncTask = new LargeImageFileAsyncTask(getApplicationContext()) {
            @Override
            public void onRecived(ArrayList<Clean_File_data> imageArrayList) {
                Menu_CleanSpace.largeImageList = imageArrayList;
                if (imageArrayList.size() != 0) {
                    // The size text is set before the switch to the result state; both happen in
                    // one callback, so the order has no visible effect.
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(whatsappImage.LargeImageSize, getApplicationContext()), false));
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                } else {
                    option3.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        largeImageFileAsyncTask.execute();
        folderName.setText(getResources().getString(R.string.LargeImagesFiles));
        bottomtext.setText(getResources().getString(R.string.CleanImagestosavespace));
        fileIcon.setImageResource(R.drawable.climage);
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "LargeImage");
                i.putExtra("TotalFileSize", whatsappImage.LargeImageSize);
                startActivity(i);
            }
        });
    }

    /**
     * Same flow as LargeVideo, for large audio and whatsappImage.LargeAudioSize.
     */
    private void LargeAudio() {
        whatsappImage.LargeAudioSize = 0;
        largeAudioList = new ArrayList<>();
        large_Audio_View = findViewById(R.id.largeAudio);
        RelativeLayout slider = (RelativeLayout) large_Audio_View.findViewById(R.id.slider);
        final RelativeLayout option4 = (RelativeLayout) findViewById(R.id.f4);
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        LargeAudioFileAsyncTask largeAudioFileAsyncTask = new LargeAudioFileAsyncTask(getApplicationContext()) {
            @Override
            public void onRecived(ArrayList<Clean_File_data> audioList) {
                // Replaces the static list so other readers of Menu_CleanSpace.largeAudioList see
                // this scan's result.
                Menu_CleanSpace.largeAudioList = audioList;
                if (audioList.size() != 0) {
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(whatsappImage.LargeAudioSize, getApplicationContext()), false));
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                } else {
                    option4.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        largeAudioFileAsyncTask.execute();
        folderName.setText(getResources().getString(R.string.LargeAudioFiles));
        bottomtext.setText(getResources().getString(R.string.CleanAudiotosavespace));
        fileIcon.setImageResource(R.drawable.claudio);
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "LargeAudio");
                i.putExtra("TotalFileSize", whatsappImage.LargeAudioSize);
                startActivity(i);
            }
        });
    }

    /**
     * Same shape as whatsappClean, for the folder at WhatsappImage.downloadfile; the total is kept
     * in Totaldownloafilesize for the click handler.
     */
    private void Downloadfile() {
        Download_View = findViewById(R.id.downloadFiles);
        RelativeLayout slider = (RelativeLayout) Download_View.findViewById(R.id.slider);
        final RelativeLayout option5 = (RelativeLayout) findViewById(R.id.f5);
        if (!WhatsappImage.downloadfile.exists()) {
            option5.setVisibility(View.GONE);
        }
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        folderName.setText(getResources().getString(R.string.Download));
        bottomtext.setText(getResources().getString(R.string.CleanDownloadtosavespace));
        fileIcon.setImageResource(R.drawable.cldownload);
        FolderSizeAsyncTask folderSizeAsyncTask = new FolderSizeAsyncTask(WhatsappImage.downloadfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                // Stored before the branch so a tap passes the figure the card shows.
                Totaldownloafilesize = size;
                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    option5.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        folderSizeAsyncTask.execute();
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "DownloadFiles");
                i.putExtra("TotalFileSize", Totaldownloafilesize);
                startActivity(i);
            }
        });
    }

    /**
     * Same shape as whatsappClean, for the folder at WhatsappImage.facebookfile, with the total
     * kept in TotalFcaebookSize.
     */
    private void FaceBookfile() {
        Fcaebook_View = findViewById(R.id.facebookfiles);
        RelativeLayout slider = (RelativeLayout) Fcaebook_View.findViewById(R.id.slider);
        final RelativeLayout option6 = (RelativeLayout) findViewById(R.id.f6);
        if (!WhatsappImage.facebookfile.exists()) {
            option6.setVisibility(View.GONE);
        }
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        folderName.setText(getResources().getString(R.string.Facebook));
        bottomtext.setText(getResources().getString(R.string.Cleanfacebooktosavespace));
        fileIcon.setImageResource(R.drawable.clfacebook);
        FolderSizeAsyncTask folderSizeAsyncTask = new FolderSizeAsyncTask(WhatsappImage.facebookfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                TotalFcaebookSize = size;
                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    option6.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        folderSizeAsyncTask.execute();
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "FaceBookFiles");
                i.putExtra("TotalFileSize", TotalFcaebookSize);
                startActivity(i);
            }
        });
    }

    /**
     * Same shape as whatsappClean, for the folder at WhatsappImage.messangerfile, with the total
     * kept in TotalMessangerSize.
     */
    private void Messangerfile() {
        Messanger_View = findViewById(R.id.messangerfiles);
        RelativeLayout slider = (RelativeLayout) Messanger_View.findViewById(R.id.slider);
        final RelativeLayout option7 = (RelativeLayout) findViewById(R.id.f7);
        if (!WhatsappImage.messangerfile.exists()) {
            option7.setVisibility(View.GONE);
        }
        final TextView handel_butonText = (TextView) slider.findViewById(R.id.Handle);
        final MaterialRippleLayout handle_button = (MaterialRippleLayout) slider.findViewById(R.id.ripple);
        final TextView folderName = (TextView) slider.findViewById(R.id.foldername);
        final TextView uptext = (TextView) slider.findViewById(R.id.upertext);
        final TextView bottomtext = (TextView) slider.findViewById(R.id.bottomtext);
        final ImageView fileIcon = (ImageView) slider.findViewById(R.id.fileicon);
        final ProgressBarCircularIndeterminate lvidldng = (ProgressBarCircularIndeterminate) slider.findViewById(R.id.progressBarCircularIndetermininate);
        folderName.setText(getResources().getString(R.string.Messanger));
        bottomtext.setText(getResources().getString(R.string.Cleanmessangertosavespace));
        fileIcon.setImageResource(R.drawable.cleanmessanger);
        FolderSizeAsyncTask folderSizeAsyncTask = new FolderSizeAsyncTask(WhatsappImage.messangerfile.getPath()) {
            @Override
            public void onRecived(Long size) {
                TotalMessangerSize = size;
                if (size != 0) {
                    TextVisible_Invisible(true, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
                    uptext.setText(textsize(getResources().getString(R.string.Free_Up), "" + WhatsappImage.format_long(size, getApplicationContext()), false));
                } else {
                    option7.setVisibility(View.GONE);
                }
            }

            @Override
            public void Ontick() {
                TextVisible_Invisible(false, uptext, bottomtext, lvidldng, handle_button, handel_butonText);
            }
        };
        folderSizeAsyncTask.execute();
        handle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Menu_CleanSpace.this, Show_all_Files.class);
                i.putExtra("OPTIONTYPE", "MessangerFiles");
                i.putExtra("TotalFileSize", TotalMessangerSize);
                startActivity(i);
            }
        });
    }

    private void actiobar() {
        // setStatusBarColor exists from API 21. The translucent flag must be cleared and system
        // bar backgrounds requested, or the color does not show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Builds the label uptext + " " + s. The normal form colors and bolds the second part and
     * enlarges it 1.2x, but the size span stops two characters short of the end. For example, with
     * a 7-char uptext and a 6-char s the string has 14 chars; the size span covers 7..12, and
     * color and bold cover 7..14, each starting at the space. The small form enlarges (1.5x) and
     * bolds only the first part.
     */
    private CharSequence textsize(String uptext, String s, boolean small) {
        SpannableString spannableString;
        if (!small) {
            String add = uptext + " " + s;
            int colorcode = getResources().getColor(R.color.primary);
            spannableString = new SpannableString(add);
            RelativeSizeSpan r = new RelativeSizeSpan(1.2f); // set size
            // s must hold at least one character; otherwise the end falls before the start and
            // setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(r, uptext.length(), add.length() - 2, 0);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorcode);
            spannableString.setSpan(colorSpan, uptext.length(), add.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), uptext.length(), add.length(), 0);
        } else {
            String add = uptext + " " + s;
            int coloc = Color.parseColor("#ffffff");
            spannableString = new SpannableString(add);
            RelativeSizeSpan r = new RelativeSizeSpan(1.5f); // set size
            spannableString.setSpan(r, 0, uptext.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, uptext.length(), 0);
        }
        return spannableString;
    }

    /**
     * Toggles a card between calculating (spinner shown, texts hidden, handle disabled, grey
     * label) and result (texts shown, handle enabled, label in the primary color).
     */
    private void TextVisible_Invisible(boolean visible, TextView uptext,
                                       TextView bottomText, ProgressBarCircularIndeterminate lvidldng,
                                       MaterialRippleLayout handle_button, TextView handel_butonText) {
        if (visible) {
            bottomText.setVisibility(View.VISIBLE);
            uptext.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the spinner's space, so the card layout does not
            // shift when it hides.
            lvidldng.setVisibility(View.INVISIBLE);
            handle_button.setEnabled(true);
            handle_button.setClickable(true);
            handel_butonText.setText(getResources().getString(R.string.Handle));
            handel_butonText.setTextColor(getResources().getColor(R.color.primary));
        } else {
            lvidldng.setVisibility(View.VISIBLE);
            bottomText.setVisibility(View.INVISIBLE);
            uptext.setVisibility(View.INVISIBLE);
            handle_button.setEnabled(false);
            handle_button.setClickable(false);
            handel_butonText.setText(getResources().getString(R.string.Calculating));
            // Grey label marks the handle as inactive while the size is calculated.
            int colorcode = Color.parseColor("#D8D8D8");
            handel_butonText.setTextColor(colorcode);
        }
    }

    /**
     * Shows used storage as the large first part and "usedof total" on a second line, then
     * animates the gauge to the used percentage.
     */
    public void SD_DiviceStroageinfo() {
        StroageDeviceInfo s = new StroageDeviceInfo(getApplicationContext());
        long toteal = s.getTotalInternalMemorySize();
        // Used space is total internal memory minus the available part.
        long used = toteal - s.getAvailableInternalMemorySize();
        devicestroageinfo.setText(textsize(WhatsappImage.format_long(used, getApplicationContext()),
                "\n" + getResources().getString(R.string.usedof) + " " + WhatsappImage.format_long(toteal, getApplicationContext()), true));
        // deviceused holds the converted total and totaldivicespace the converted used amount, so
        // questval is used*100/total, truncated; for example, converted values 64 and 48 give
        // 4800/64 = 75.
        float deviceused = WhatsappImage.formatFileSize(toteal);
        float totaldivicespace = WhatsappImage.formatFileSize(used);
        int questval = (int) ((totaldivicespace * 100f) / deviceused);
        timer(questval);
        // Checked right after timer() starts the counting thread, so at 100 pTextview hides at
        // once while the number still counts up.
        if (questval == 100)
            pTextview.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen: it restarts the gauge animation and refreshes at
        // most one card.
        SD_DiviceStroageinfo();
        updateafterdeletefile();
    }

    /**
     * Checks the AfterDeleteFiles flags in a fixed order: WhatsApp, video, image, audio, download,
     * Facebook, Messenger. The first set flag wins, all seven are cleared, and only that card is
     * rescanned; if two flags were set, the second card keeps its old figure.
     */
    private void updateafterdeletefile() {
        if (AfterDeleteFiles.ISWhatsapp) {
            // Every flag is cleared before the rescan, so a later onResume does not repeat the
            // refresh.
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            whatsappClean();
        } else if (AfterDeleteFiles.ISVideo) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeVideo();
        } else if (AfterDeleteFiles.ISImage) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeImage();
        } else if (AfterDeleteFiles.ISAudio) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            LargeAudio();
        } else if (AfterDeleteFiles.ISdownload) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            Downloadfile();
        } else if (AfterDeleteFiles.ISFacebook) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            FaceBookfile();
        } else if (AfterDeleteFiles.ISMessanger) {
            AfterDeleteFiles.ISImage = false;
            AfterDeleteFiles.ISVideo = false;
            AfterDeleteFiles.ISAudio = false;
            AfterDeleteFiles.ISdownload = false;
            AfterDeleteFiles.ISFacebook = false;
            AfterDeleteFiles.ISMessanger = false;
            AfterDeleteFiles.ISWhatsapp = false;
            Messangerfile();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Only the instance still stored in menu_cleanSpace releases the shared ad, so an older
        // instance destroyed after a newer one opened leaves the newer one's ad alone.
        if (menu_cleanSpace == this) {
            Launcheractivity.releaseNativeAd();
        }
        super.onDestroy();
    }

    private boolean isExternalStorageAvailable() {
        return ContextCompat.getExternalFilesDirs(getApplicationContext(), null).length >= 2;
    }

    /**
     * Looks up the gauge views, passes them with the screen to
     * ScanlayoutSize.MenuCleanSpaceLayoutSize, and applies fonts once the text views are found.
     */
    private void uperlayoutSize() {
        ScanlayoutSize scanlayoutSize = new ScanlayoutSize();
        RelativeLayout container = (RelativeLayout) findViewById(R.id.optionlayout);
        ImageView bg = (ImageView) findViewById(R.id.bg);
        ImageView wavelayout = (ImageView) findViewById(R.id.wavelayout);
        deviceprogress = (ProgressBar) findViewById(R.id.devicestroageprogress);
        scanlayoutSize.MenuCleanSpaceLayoutSize(this, bg, wavelayout, deviceprogress, container);
        percantage_Text = (TextView) findViewById(R.id.percantage);
        pTextview = (TextView) findViewById(R.id.textView10);
        devicestroageinfo = (TextView) findViewById(R.id.divicestroagetotal);
        SetFontInText();
    }

    /**
     * Applies FontUtility's shared typeface to the three gauge texts; uperlayoutSize calls this
     * only after they have been looked up.
     */
    private void SetFontInText() {
        percantage_Text.setTypeface(FontUtility.getfont());
        pTextview.setTypeface(FontUtility.getfont());
        devicestroageinfo.setTypeface(FontUtility.getfont());
    }

    private void timer(final int totaalfreeespace) {
        // onResume calls this each time. Each thread keeps its own count, and an earlier thread
        // stops once a newer call has replaced it.
        progressStatus = 0;
        // Steps by one every 30 ms, so a target of 75 takes about 2.25 s. A target of 0 or less
        // posts nothing and leaves the previous display in place.
        timerThread = new Thread(new Runnable() {
            public void run() {
                int count = 0;
                while (timerThread == Thread.currentThread() && count < totaalfreeespace) {
                    count += 1;
                    progressStatus = count;
                    final int shown = count;
                    // The posted Runnable shows the value of the step that posted it.
                    handler.post(new Runnable() {
                        public void run() {
                            deviceprogress.setProgress(shown);
                            percantage_Text.setText(shown + "");
                        }
                    });
                    try {
                        // An interrupt is only logged and the loop continues; the thread ends only
                        // through the replacement check or by reaching the target.
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        timerThread.start();
    }

    /**
     * Initial ad state: the ad area is visible with the loading image, and both network containers
     * stay gone until an ad is bound into one of them.
     */
    private void AddLAyoutId() {
        nativeaddlay = (RelativeLayout) findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
    }

    /**
     * Entry point for ad requests from onCreate and from both click handlers. Setting
     * IscallOneTime permits at most one fallback to the other network, and any Nativeadtype other
     * than the AdMob value goes to Facebook.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(Menu_CleanSpace.this, false)) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(Menu_CleanSpace.this);
            } else {
                pandulam_add();
            }
        }
    }

    /**
     * Parsed as (no cached AdMob ad, no Facebook load in flight, no Facebook ad) or (a Facebook ad
     * is loaded). A cached AdMob ad with no Facebook ad fails both parts and reaches the else-if,
     * which shows the cached ad without a new request. With nothing cached, IsFacebook set and the
     * Facebook ad not yet loaded, neither branch runs.
     */
    public void LoadNativeAdsAdmob(final Activity activity) {
        if (Launcheractivity.unifiedNativeAdAdoutScreen == null && !IsFacebook && Launcheractivity.nativeAd == null || Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            // Marks the request in flight so fb_nativeddload will not start a Facebook load
            // meanwhile.
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_ID);
            builder.forUnifiedNativeAd(
                    new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                            IsAdmobAds = false;
                            // Cached in Launcheractivity so a later call reuses it through the
                            // else-if branch instead of requesting again.
                            Launcheractivity.unifiedNativeAdAdoutScreen = unifiedNativeAd;
                            LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                            AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, linearLayout);
                            // Clear before adding so repeated loads never stack two ad views in
                            // the slot.
                            admobadlayout.removeAllViews();
                            admobadlayout.addView(linearLayout);
                            // Only the AdMob container is left visible, so one network's ad shows
                            // at a time.
                            nativeAdLayout.setVisibility(View.GONE);
                            nativeaddlay.setVisibility(View.VISIBLE);
                            admobadlayout.setVisibility(View.VISIBLE);
                            LodingImage.setVisibility(View.GONE);
                        }
                    });
            // Video ads start muted.
            com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
            com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorcode) {
                    // On failure, drop any cached ad and fall back to Facebook once, if this
                    // request has not already switched networks.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }
                    System.out.println("ADDTEST==admob error...");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // After a click, the cached ad is dropped and a fresh one requested; the
                    // loading image covers the slot meanwhile.
                    Launcheractivity.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } else if (Launcheractivity.unifiedNativeAdAdoutScreen != null) {
            System.out.println("ADDTEST==admob load loaded...");
            LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
            AdMobNativeAds.ShowNativeAdsAdmob(Launcheractivity.unifiedNativeAdAdoutScreen, linearLayout);
            admobadlayout.removeAllViews();
            admobadlayout.addView(linearLayout);
            nativeAdLayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Facebook click: hide the used ad, clear the shared reference so onAdLoaded and
        // pandulam_add do not reuse it, and request another.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        Launcheractivity.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Static and shared by every instance; callNativeAds sets it, and whichever error path runs
     * first clears it, so networks switch at most once per request.
     */
    static boolean IscallOneTime = true;

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks from an ad that is no longer the shared one are ignored, so a stale load
        // cannot overwrite the current ad; when the shared ad is null the callback is dropped too.
        if (Launcheractivity.nativeAd != null) {
            if (Launcheractivity.nativeAd != ad) {
                return;
            }
            IsFacebook = false;
            Launcheractivity.nativeAd.unregisterView();
            inflateAd(Launcheractivity.nativeAd, Menu_CleanSpace.this);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        System.out.println("ADDTEST==fb error...");
        // Clear the failed ad so later checks see no Facebook ad, then try AdMob once.
        Launcheractivity.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(Menu_CleanSpace.this);
        }
    }

    /**
     * Puts an empty template into the Facebook container first. It then either rebinds an already
     * loaded shared ad and shows it, or starts a new load.
     */
    private void pandulam_add() {
        adView = (LinearLayout) LayoutInflater.from(Menu_CleanSpace.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if (Launcheractivity.nativeAd != null && Launcheractivity.nativeAd.isAdLoaded()) {
            System.out.println("ADDTEST==fb add loaded...");
            Launcheractivity.nativeAd.unregisterView();
            // Points the shared ad's callbacks at this instance before binding it here.
            Launcheractivity.nativeAd.setAdListener(Menu_CleanSpace.this);
            inflateAd(Launcheractivity.nativeAd, Menu_CleanSpace.this);
        } else {
            System.out.println("ADDTEST==fb call...");
            fb_nativeddload();
        }
    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is in flight; otherwise IsFacebook marks the load until
        // onAdLoaded or onError clears it.
        if (!IsAdmobAds) {
            IsFacebook = true;
            // Replaces the shared ad, so onAdLoaded accepts callbacks only from this new object.
            Launcheractivity.nativeAd = new NativeAd(getApplicationContext(), AdUtility.FacebookNativeAdUnderID);
            Launcheractivity.nativeAd.setAdListener(Menu_CleanSpace.this);
            AdSettings.addTestDevice(AdUtility.hashid);
            // MediaCacheFlag.ALL asks for all of the ad's media to be cached with the load.
            Launcheractivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }

    /**
     * Binds a loaded Facebook ad into a fresh copy of the template and makes the Facebook
     * container the visible one. It unregisters Launcheractivity.nativeAd rather than the
     * parameter; if that field is null the NullPointerException is caught, nothing is bound and
     * the loading image stays.
     */
    public void inflateAd(final NativeAd nativeAd, final Context cnt) {
        try {
            Launcheractivity.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(Menu_CleanSpace.this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            final AdOptionsView adOptionsView = new AdOptionsView(Menu_CleanSpace.this, nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            // Index 0 puts the AdChoices view first in its container.
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponsored_label = (TextView) adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsored_label.setText(nativeAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            // Only the icon and the call-to-action button respond to taps; the media view is
            // passed separately as the ad's media.
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            // Show the Facebook container and hide the AdMob one, so only one network's ad is on
            // screen.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException e) {

        }
    }
}
