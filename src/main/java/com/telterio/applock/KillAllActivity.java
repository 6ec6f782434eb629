/*
 * Finishes the app's open screens whenever the user presses or long-presses the Home key.
 * kill_activity registers a HomeWatcher on the given activity, and both of its callbacks lead to
 * chake_and_kill_activity. That method goes through a fixed list of classes, each of which keeps
 * an Activity in a static field. It calls finish() on every one that is currently set. The list
 * and its order are the only state involved, and no field of this class holds anything.
 */
package com.telterio.applock;

import android.app.Activity;

import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.navation.MainActivity;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.settings.Aboutapplock;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.PrivacyPolicy;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.settings.UnlockAllFolderLock;
import com.telterio.showhideimage.GalleryVaultActivityMain;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.telterio.theam.Theamemain;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.Videoes_Album_Activity;
import com.mivino.IntruderSelfe.IntrudurSettings;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.mivino.perchestoutrial.FacedownLock_Tutorial;
import com.renbeza.boost.BostActivity;
import com.renbeza.boost.BostDetailsActivity;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.language.LanguageList;
import com.renbeza.loginscreen.LockOptionActivity;
import com.renbeza.loginscreen.SetLoginGmail;
import com.renbeza.loginscreen.Setpassword;
import com.renbeza.recyleview.TabbarActivityMain;
import com.renbeza.scane.ScanDetailsActivity;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.scane.Show_Image_Video_Cleaner;
import com.renbeza.spacecleaner.AfterDeleteFiles;
import com.renbeza.spacecleaner.Menu_CleanSpace;
import com.renbeza.spacecleaner.Show_all_Files;

/**
 * Holds only static methods, so callers never need to create an instance of it.
 */
public class KillAllActivity {


    /**
     * Must be called with a live activity so the watcher has something to bind to; the Home key
     * does nothing here until startWatch runs. Each call creates its own watcher. Calling this
     * from several screens therefore registers several watchers, and each of them will run the
     * full sweep on a single Home press.
     */
    public static void kill_activity(Activity activity) {

        // The watcher is a local variable only, so this class keeps no handle with which to stop
        // it later.
        HomeWatcher homeWatcher = new HomeWatcher(activity);
        // A short press and a long press get the same treatment, so a long press cannot be used to
        // leave screens open.
        homeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                chake_and_kill_activity();
            }

            @Override
            public void onHomeLongPressed() {
                chake_and_kill_activity();
            }
        });
        // Registration happens only here; if this line were removed the listener above would be
        // set but would never be called.
        homeWatcher.startWatch();

    }

    /**
     * Public and static, so it can also be called directly without a Home press. Each block below
     * reads another class's static activity field, and calls finish() only when that field is
     * non-null. Screens that were never opened, or whose field has been cleared, are skipped, and
     * calling this twice finishes nothing new unless those fields are still set. The calls run in
     * the listed order.
     */
    public static void chake_and_kill_activity() {

        // A RuntimeException from any check or finish() call jumps straight to the empty catch.
        // Every screen after that point stays open, and the exception is neither logged nor
        // rethrown.
        try {

            if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null) {
                Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
            }

            if (All_Album_Image.All_Album_Image != null) {
                All_Album_Image.All_Album_Image.finish();
            }
            if (Show_All_Album_Image.show_All_Album_Image != null) {
                Show_All_Album_Image.show_All_Album_Image.finish();
            }
            if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {
                Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
            }
            if (Videoes_Album_Activity.videoes_Album_Activity != null) {
                Videoes_Album_Activity.videoes_Album_Activity.finish();
            }
            if (Show_All_Album_Video.show_All_Album_Video != null) {
                Show_All_Album_Video.show_All_Album_Video.finish();
            }
            if (Installapplication.installapplication != null) {
                Installapplication.installapplication.finish();
            }
            // Here the class and its field differ in spelling (setting versus Settings), so the
            // field name has to be copied exactly as it stands.
            if (Settings.setting != null) {
                Settings.setting.finish();
            }
            if (Changepassword.changepassword != null) {
                Changepassword.changepassword.finish();
            }
            if (Changepincode.changepincode != null) {
                Changepincode.changepincode.finish();
            }
            if (Change_Emial_id.change_Emial_id != null) {
                Change_Emial_id.change_Emial_id.finish();
            }
            if (PrivacyPolicy.privacyPolicy != null) {
                PrivacyPolicy.privacyPolicy.finish();
            }
            if (Aboutapplock.aboutapplock != null) {
                Aboutapplock.aboutapplock.finish();
            }
            if (MustReadActivity.mustReadActivity != null) {
                MustReadActivity.mustReadActivity.finish();
            }


            if (LauncherHide.launcherHide != null) {
                LauncherHide.launcherHide.finish();
            }

            if (GalleryExample.galleryExample != null) {
                GalleryExample.galleryExample.finish();
            }
            if (Videoplayer_Activity.videoplayer_Activity != null) {
                Videoplayer_Activity.videoplayer_Activity.finish();
            }
            if (Cover_pic_Activity.cover_pic_Activity != null) {
                Cover_pic_Activity.cover_pic_Activity.finish();
            }
            // MainActivity is finished in the middle of the list rather than last, so the screens
            // after it are still finished in the same pass.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            if (Theamemain.theamemain != null) {
                Theamemain.theamemain.finish();
            }

            // The splash and launcher screens are finished too, which means a Home press leaves
            // none of the listed entry screens open.
            if (SplashScreen.splashScreen != null) {
                SplashScreen.splashScreen.finish();
            }
            if (Launcheractivity.launcheractivity != null) {
                Launcheractivity.launcheractivity.finish();
            }
            if (UnlockAllFolderLock.unlockAllFolderLock != null) {
                UnlockAllFolderLock.unlockAllFolderLock.finish();
            }
            if (TabbarActivityMain.tabbarActivityMain != null) {
                TabbarActivityMain.tabbarActivityMain.finish();
            }
            if (LanguageList.languageList != null) {
                LanguageList.languageList.finish();
            }

            if (FacedownLock_Tutorial.facedownLock_Tutorial != null) {
                FacedownLock_Tutorial.facedownLock_Tutorial.finish();
            }
            if (SetLoginGmail.setLoginGmail != null) {
                SetLoginGmail.setLoginGmail.finish();
            }
            if (Setpassword.setpassword != null) {
                Setpassword.setpassword.finish();
            }

            if (ScanDetailsActivity.scanDetailsActivity != null) {
                ScanDetailsActivity.scanDetailsActivity.finish();
            }
            if (ScaneActivity.scaneActivity != null) {
                ScaneActivity.scaneActivity.finish();
            }
            if (Show_Image_Video_Cleaner.show_image_video_cleaner != null) {
                Show_Image_Video_Cleaner.show_image_video_cleaner.finish();
            }
            if (FaceDownSettings.faceDownSettings != null) {
                FaceDownSettings.faceDownSettings.finish();
            }
            if (BostActivity.bostActivity != null) {
                BostActivity.bostActivity.finish();
            }
            if (BostDetailsActivity.bostDetailsActivity != null) {
                BostDetailsActivity.bostDetailsActivity.finish();
            }

            if (AppIconChange.appIconChange != null) {
                AppIconChange.appIconChange.finish();
            }

            // Written out in full because a different GalleryExample class, from
            // com.renbeza.galleryview, is imported and finished above.
            if (com.mivino.IntruderSelfe.GalleryExample.galleryExample != null) {
                com.mivino.IntruderSelfe.GalleryExample.galleryExample.finish();
            }
            if (IntrudurSettings.intrudurSettings != null) {
                IntrudurSettings.intrudurSettings.finish();
            }
            if (PhotoListActivity.photoListActivity != null) {
                PhotoListActivity.photoListActivity.finish();
            }

            if (LockOptionActivity.lockOptionActivity != null) {
                LockOptionActivity.lockOptionActivity.finish();
            }

            if (AfterDeleteFiles.afterDeleteFiles != null) {
                AfterDeleteFiles.afterDeleteFiles.finish();
            }
            if (Menu_CleanSpace.menu_cleanSpace != null) {
                Menu_CleanSpace.menu_cleanSpace.finish();
            }
            if (Show_all_Files.show_all_files != null) {
                Show_all_Files.show_all_files.finish();
            }
            // The field on GalleryVaultActivityMain is named tabbarActivityMain, which is the same
            // name TabbarActivityMain uses; each is read through its own class.
            if (GalleryVaultActivityMain.tabbarActivityMain != null) {
                GalleryVaultActivityMain.tabbarActivityMain.finish();
            }

            // Last entry in the sweep; a new screen that should close on Home must be added to
            // this list to be finished.
            if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null) {
                Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
            }

        } catch (RuntimeException e) {
        }
    }
}
