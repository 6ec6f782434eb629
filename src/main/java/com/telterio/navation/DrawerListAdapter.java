/*
 * Fills a navigation drawer list with one row per title and routes a tap to a screen or action.
 * The adapter builds each row in getView from the title list and a fixed icon array matched by
 * position. A row's click listener compares its title against localized string resources and
 * starts the matching activity or calls a Rate_Share_Moreapps helper. After any tap, it asks
 * MainActivity's static drawer layout to close after a short delay, so MainActivity must have set
 * that field before rows are clicked.
 */
package com.telterio.navation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.applock.Installapplication;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.Settings;
import com.telterio.showhideimage.GalleryVaultActivityMain;
import com.telterio.theam.Theamemain;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.boost.BostActivity;
import com.renbeza.boost.BostDetailsActivity;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.recyleview.TabbarActivityMain;

import java.util.ArrayList;

/**
 * Row count comes from the titles list, but each row's icon comes from drawer_icons at the same
 * index, so the two stay aligned only by position.
 */
public class DrawerListAdapter extends BaseAdapter {
    ArrayList<String> titles;
    Activity activity;
    int imageId[];
    /**
     * Static, so every adapter instance shares it, and each constructor call replaces it with an
     * inflater from the newest activity.
     */
    private static LayoutInflater inflater = null;
    ListView listview;

    /**
     * Icons are picked by list position, not by title, so titles must have at most 15 entries or
     * getView throws ArrayIndexOutOfBoundsException. For example, a list of four titles shows
     * settingnv, applock_icon, hidepictureicon and bosterv in that order.
     */
    int drawer_icons[] = {R.drawable.settingnv, R.drawable.applock_icon, R.drawable.hidepictureicon, R.drawable.bosterv,
            R.drawable.breakinalertv, R.drawable.theamv, R.drawable.appiconchangev, R.drawable.iconhidev,
            R.drawable.recyleviewv, R.drawable.facedownlockv, R.drawable.ratev, R.drawable.antilostguide_n,
            R.drawable.contactusnv, R.drawable.moreappnv, R.drawable.sharenv};

    /**
     * Keeps references to the caller's objects rather than copies, so later changes to titles are
     * seen on the next getCount or getView. The inflater is obtained here, so this constructor
     * must run before any row is built.
     */
    public DrawerListAdapter(Activity activity, ArrayList<String> titles, int imageId[], ListView listview) {
        this.titles = titles;
        this.activity = activity;
        this.imageId = imageId;
        this.listview = listview;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the title, so callers of getItem get an Integer
        // they must map back to titles themselves.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A new row is inflated on every call and convertView is ignored, so each scroll builds
        // fresh views and a fresh Holder. The Holder is not stored on the row.
        Holder holder = new Holder();
        final View rowView = inflater.inflate(R.layout.layout_drawer_item, null);
        holder.tv_title = (TextView) rowView.findViewById(R.id.tv_title);
        holder.im_icon = (ImageView) rowView.findViewById(R.id.im_icon);
        holder.lineimage = (View) rowView.findViewById(R.id.lineimage);
        holder.drawerRappel = (MaterialRippleLayout) rowView.findViewById(R.id.deripple);
        // The separator view is hidden for every row regardless of position.
        holder.lineimage.setVisibility(View.GONE);
        holder.tv_title.setText(titles.get(position));
        holder.im_icon.setImageResource(drawer_icons[position]);
        holder.lineimage.setVisibility(View.GONE);
        // The listener is set on the ripple wrapper, so taps register there rather than through
        // the ListView's own item click handling.
        holder.drawerRappel.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // Matching uses the displayed title text against
                                                       // string resources, case-insensitively, so a title
                                                       // that matches no resource string starts nothing and
                                                       // only closes the drawer. The first branch that
                                                       // matches wins.
                                                       String str = titles.get(position);
                                                       if (str.equalsIgnoreCase(activity.getResources().getString(R.string.action_settings))) {

                                                           Intent intent = new Intent(activity, Settings.class);
                                                           activity.startActivity(intent);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Applock))) {
                                                           Intent intent = new Intent(activity, Installapplication.class);
                                                           activity.startActivity(intent);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.image_V))) {

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.video_V))) {
                                                           // The video_V and galleryvault titles both open
                                                           // GalleryVaultActivityMain.
                                                           Intent intent = new Intent(activity, GalleryVaultActivityMain.class);
                                                           activity.startActivity(intent);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.antilostguide_V))) {
                                                           Intent intent = new Intent(activity, MustReadActivity.class);
                                                           activity.startActivity(intent);

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Icon_Hide))) {
                                                           Intent intent = new Intent(activity, LauncherHide.class);
                                                           activity.startActivity(intent);


                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Uninstaller))) {

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.rate))) {
                                                           // These helpers take the activity directly instead
                                                           // of an Intent built here, so what rate, share,
                                                           // more-apps and contact do is decided inside
                                                           // Rate_Share_Moreapps.
                                                           Rate_Share_Moreapps.reteapp(activity);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.share))) {
                                                           Rate_Share_Moreapps.shareapp(activity);

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.moreapps))) {
                                                           Rate_Share_Moreapps.moreapps(activity);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Contact_US))) {
                                                           Rate_Share_Moreapps.feedback(activity);
                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.privantuninstaller))) {

                                                           // The privantuninstaller title opens Theamemain, not
                                                           // an uninstaller screen, so the text a title shows
                                                           // and the activity it opens are linked only by this
                                                           // branch.
                                                           Intent intent = new Intent(activity, Theamemain.class);
                                                           activity.startActivity(intent);

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Recycle_Bin))) {
                                                           Intent intent = new Intent(activity, TabbarActivityMain.class);
                                                           activity.startActivity(intent);

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.galleryvault))) {
                                                           Intent intent = new Intent(activity, GalleryVaultActivityMain.class);
                                                           activity.startActivity(intent);

                                                       }else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.induderselfr))) {
                                                           Intent intent = new Intent(activity, PhotoListActivity.class);
                                                           activity.startActivity(intent);

                                                       }else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Facedownlock_Utext))) {
                                                           Intent intent = new Intent(activity, FaceDownSettings.class);
                                                           activity.startActivity(intent);

                                                       }else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Appicon))) {
                                                           Intent intent = new Intent(activity, AppIconChange.class);
                                                           activity.startActivity(intent);

                                                       } else if (str.equalsIgnoreCase(activity.getResources().getString(R.string.Boost))) {
                                                           // A stored boost time of 0 sends the user to
                                                           // BostActivity, and any other value sends them to
                                                           // BostDetailsActivity. For example, getBostTime
                                                           // returning 0 opens BostActivity, while any nonzero
                                                           // value opens the details screen.
                                                           long bosttime = Saveboolean.getBostTime(activity);
                                                           if (bosttime == 0) {
                                                               Intent intent = new Intent(activity, BostActivity.class);
                                                               activity.startActivity(intent);
                                                           } else {
                                                               Intent intent = new Intent(activity, BostDetailsActivity.class);
                                                               activity.startActivity(intent);
                                                           }

                                                       }
                                                       // Runs on every tap whether or not a branch matched.
                                                       // new Handler() binds to the Looper of the thread
                                                       // running onClick, which is the UI thread for view
                                                       // clicks.
                                                       Handler handler = new Handler();
                                                       handler.postDelayed(new Runnable() {

                                                           @Override
                                                           public void run() {
                                                               // Reads MainActivity's static drawer field when the
                                                               // runnable fires 200 ms later, not at click time, so
                                                               // a null field at that moment throws here.
                                                               MainActivity.mDrawerLayout.closeDrawers();
                                                           }
                                                       }, 200);

                                                   }
                                               }
        );

        return rowView;


    }


    /**
     * Groups the row's child views found in getView for the duration of one call. It is an inner,
     * non-static class, so each instance holds a reference to the adapter.
     */
    public class Holder {
        TextView tv_title;
        ImageView im_icon;
        View lineimage;
        MaterialRippleLayout drawerRappel;
    }

}
