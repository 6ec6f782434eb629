/*
 * Shows a password dialog for one folder in one of two modes chosen by the caller: setting a new
 * password for the folder, or checking a typed password before opening it. The row picked by
 * position gives a display name at index 0 and a key at index 1. The key is what the password
 * store, the open-folder list and the launched grid screen use. Both outcomes of the OK button
 * close the dialog. In open mode a correct password launches the image, video or other-files grid.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.settings.FolderPasswordSetting;
import com.telterio.settings.Launcheractivity;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;

public class FolderPassword extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    String folder_name;
    String name_no_name;
    public Dialog d;
    TextView cText, okText;

    boolean issetpassword = true;
    ArrayList<String[]> folder_list;
    View includedLayout;
    private RelativeLayout ll;
    RelativeLayout nativeaddlayout;
    EditText passwordtextview;
    FolderPasswordDatabase folderPasswordDatabase;

    /**
     * Only the row at position is read. Its index 0 becomes folder_name and index 1 becomes
     * name_no_name, so a row with fewer than two entries, or a position outside the list, throws
     * here.
     */
    public FolderPassword(Activity a, ArrayList<String[]> folder_list,boolean issetpassword,int position) {
        super(a);
        this.activity = a;
        this.issetpassword=issetpassword;
        this.folder_name=folder_list.get(position)[0];
        this.name_no_name=folder_list.get(position)[1];
        folderPasswordDatabase=new FolderPasswordDatabase(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderlockdialog);
        passwordtextview=(EditText)findViewById(R.id.editText1);
        cText = (TextView) findViewById(R.id.ctext);
        okText = (TextView) findViewById(R.id.oktext);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        // The nativeaddlayout area of the shared layout is hidden in this dialog.
        nativeaddlayout.setVisibility(View.GONE);
        cText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                this.dismiss();
                break;
            case R.id.oktext:
                if(issetpassword)
                    setPasseordOnFolder();
                else
                    OpenFoldder();
                // The dialog is dismissed after OK whatever the outcome, so after an empty or
                // wrong password the user sees a toast and must reopen the dialog to try again.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the typed text against name_no_name. If the FolderPasswordSetting instance is live,
     * it also calls setchakebutton on it. Empty input stores nothing and only shows a toast.
     */
    private void setPasseordOnFolder() {
        String inputpassword=passwordtextview.getText().toString();
        if(!inputpassword.equalsIgnoreCase("")){
            folderPasswordDatabase.insertApp_Data(name_no_name,inputpassword);
            if(FolderPasswordSetting.folderPasswordSetting!=null)
                FolderPasswordSetting.folderPasswordSetting.setchakebutton();
        }else{
            Toast.makeText(activity, Launcheractivity.getallstring(activity,R.string.enterpassword), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares the typed text with the stored password for name_no_name while ignoring case, so
     * "Abc" matches a stored "aBC". On a match the key is added to Utility.openfolerlist_handel
     * before the grid screen starts.
     */
    private void OpenFoldder() {
        String inputpassword=passwordtextview.getText().toString();
        String actupassword=folderPasswordDatabase.ispassword(name_no_name);
        if(!inputpassword.equalsIgnoreCase("")){
            if(inputpassword.equalsIgnoreCase(actupassword)){
                Utility.openfolerlist_handel.add(name_no_name);
                // The folder's key tells its kind, so video and other-file folders open their own grid.
                Class<?> grid = Show_Hide_image_Gridview.class;
                // The two scans run in order, so a key found in both the video list and the
                // other-files list opens the other-files grid. A key in neither list keeps the
                // image grid.
                for (String[] f : new FolderNmaeDatabase(activity).get_allfoldername("videofolder")) if (f[1].equals(name_no_name)) grid = Show_Hide_Video_Gridview.class;
                for (String[] f : new FolderNmaeDatabase(activity).get_allfoldername(OtherFilesUtility.Other_Album_type)) if (f[1].equals(name_no_name)) grid = Show_Hide_OthersFiles_Gridview.class;
                Intent intent = new Intent(activity, grid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The grid receives the key as FOLDERNAME and the display name as
                // FOLDERORIGNALNAME.
                intent.putExtra("FOLDERNAME",name_no_name);
                intent.putExtra("FOLDERORIGNALNAME",folder_name);
                activity.startActivity(intent);
            }else{
                Toast.makeText(activity,activity.getResources().getString(R.string.Wrongpassword_lockscreen), Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity,activity.getResources().getString(R.string.enterpassword), Toast.LENGTH_SHORT).show();
        }

    }
}
