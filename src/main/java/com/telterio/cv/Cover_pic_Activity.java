/*
 * Lets the user pick which hidden item of a folder is the folder's cover picture, or keep item 0
 * through a default switch. onCreate reads the folder name, type and display name from the intent.
 * It loads the folder's hidden items from Hide_and_Unhide_DB into a three-column grid and reads
 * any stored cover from CoverPhoto_DataBase, inserting an item-0 row when none is stored.
 * chke_unchake then marks the stored cover in the grid. When the position is 0 or no cover is
 * stored, it turns the default switch on and blocks picking instead. While isclick_image is true,
 * a tap selects one item and writes it back as the cover.
 */
package com.telterio.cv;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.applock.KillAllActivity;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Cover_pic_Activity extends AppCompatActivity implements Cover_pic_Adpter.ViewHolder.ClickListener {

/**
 * Each row holds the stored position at index 0 and the file path at index 1.
 */
ArrayList<String[]> coverArrayList;
    CoverPhoto_DataBase coverPhoto_DataBase;
    ArrayList<HidendataStore> hideimagepath;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    RecyclerView mRecyclerView;
    Cover_pic_Adpter mAdapter;
    String FOLDERNAME="";
    public static Cover_pic_Activity cover_pic_Activity;
    /**
     * Gates grid taps. It is false while the default switch is on.
     */
    public boolean isclick_image=true;
    ImageView allImageSlected;
    /**
     * "0" here, and "null" in cover_pic_path below, mean that no cover was chosen. Both are
     * compared as strings later.
     */
    String possition="0";
    String cover_pic_path="null";
    String folderName="";
    String folderType="";
    String folderorignalname="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coverpic_layout);
        cover_pic_Activity = this;
        KillAllActivity.kill_activity(this);
        coverPhoto_DataBase=new CoverPhoto_DataBase(getApplicationContext());
        coverPhoto_DataBase.getWritableDatabase();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            folderName=b.getString("FOLDERNAME");
            folderType=b.getString("FOLDERTYPE");
            // The display name comes from a separate key, "FOLDERENAME", and is used only for the
            // toolbar title.
            folderorignalname=b.getString("FOLDERENAME");
        }
        hide_and_Unhide_DB=new Hide_and_Unhide_DB(getApplicationContext());
        hideimagepath=hide_and_Unhide_DB.getAllapps_lock_unlock(folderType,folderName);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Must run after hideimagepath is loaded, because the adapter sizes its selection flags
        // from that list.
        setGridRecyclerView();
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        coverArrayList=coverPhoto_DataBase.get_coverpic(folderType,folderName);
            if(coverArrayList.size()>0){
                // Only the first stored row counts.
                possition=coverArrayList.get(0)[0];
                cover_pic_path=coverArrayList.get(0)[1];
                // If the stored file is gone, the position falls back to "0" but cover_pic_path
                // keeps the old path. In that case no new row is inserted below, and chke_unchake
                // still takes the default branch.
                if(!new File(cover_pic_path).exists()){
                    possition="0";
                }
            }
        if(cover_pic_path.equalsIgnoreCase("null")){
            // With no stored cover, item 0's path is saved as the cover with position "0".
            coverPhoto_DataBase.insertApp_Data(folderName,hideimagepath.get(0).getHiden_folder_path(),folderType,"0");
        }
        // Must come after possition and cover_pic_path are settled, since the initial selection
        // depends on them.
        chke_unchake();
    }
    public void setLinearRecyclerView() {
        // Building a new adapter also resets Utility.image_selction to the list's size.
        mAdapter = new Cover_pic_Adpter(this,hideimagepath,false,mRecyclerView, this,folderType);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
    public void setGridRecyclerView() {
        mAdapter = new Cover_pic_Adpter(this,hideimagepath,false,mRecyclerView, this,folderType);
        mRecyclerView.setAdapter(mAdapter);
        // Three equal columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void actiobar() {
        Toolbar appBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(appBar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView titleTxtView = (TextView) mCustomView
                .findViewById(R.id.screen_title);
        ImageView imagesetter = (ImageView) mCustomView
                .findViewById(R.id.imageView2);
        imagesetter.setImageResource(R.drawable.imageicon);
        // Names longer than 12 characters show their first 9 followed by "...". A 15-character
        // name becomes 12 characters, and a name of exactly 12 shows in full.
        if (folderorignalname.length() > 12) {
            titleTxtView.setText(folderorignalname.substring(0,9)+"...");
        } else {
            titleTxtView.setText(folderorignalname);
        }

        // Showing only the custom view hides the default title and home icon. The custom back
        // image takes over navigation.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(mCustomView);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // setStatusBarColor exists only from API 21, so this runs only from Lollipop on.
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window is not translucent and draws the
            // system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        ImageView image = (ImageView) mCustomView.findViewById(R.id.backbutton);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onItemClicked(int position) {

        if(isclick_image){
            // Keeps the selection to a single item. notifyItemChanged only schedules a rebind, so
            // the old cell redraws without its overlay once clearSelection has run. Tapping the
            // item already chosen clears it and toggles it again, so it stays selected.
            if (mAdapter.getSelectedItemCount() != 0) {
                List<Integer> selection = mAdapter.getSelectedItems();
                mAdapter.notifyItemChanged(selection.get(0));
                mAdapter.clearSelection();
            }
            toggleSelection(position);
            // The position is stored as text. A tap on position 4 saves "4" together with that
            // item's path.
            coverPhoto_DataBase.update_cover_pic(folderName,hideimagepath.get(position).getHiden_folder_path(),folderType,position+"");
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {

        // Long presses are consumed and do nothing.
        return true;
    }
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);

        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    private void chke_unchake(){
             final SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.checkbox);
        final RelativeLayout relativeLayout=(RelativeLayout)findViewById(R.id.visiblelayout);
        MaterialRippleLayout rippleLayout=(MaterialRippleLayout)findViewById(R.id.ripple);
        // Same small-screen switch sizing as the app-list rows.
        if(MainActivity.height<=900){

            switchCompat.setSwitchMinWidth(45);
            switchCompat.setWidth(45);
            switchCompat.setHeight(25);
        }
        // Default mode: the overlay layout is shown, item 0 is highlighted, the switch is on and
        // grid taps are blocked.
        if(cover_pic_path.equalsIgnoreCase("null")||possition.equalsIgnoreCase("0")){
            relativeLayout.setVisibility(View.VISIBLE);
            toggleSelection(0);
            switchCompat.setChecked(true);
            isclick_image=false;
        }
        else {
            // The stored text is parsed back to an index. "4" highlights the fifth cell.
            toggleSelection(Integer.parseInt(possition));
        }
        rippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state = switchCompat.isChecked();
                if(isclick_image){
                    // Turning the default on writes item 0 as the cover with position "0" and
                    // blocks further picks.
                    coverPhoto_DataBase.update_cover_pic(folderName,hideimagepath.get(0).getHiden_folder_path(),folderType,0+"");
                    isclick_image=false;
                    relativeLayout.setVisibility(View.VISIBLE);
                    switchCompat.setChecked(true);


                }else{
                    // Turning the default off only re-enables picking. The stored cover stays
                    // until an item is tapped.
                    switchCompat.setChecked(false);
                    isclick_image=true;
                    relativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
