package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;

import java.io.File;

/**
 * Tells the user that a hidden image or video no longer exists at its stored path.
 */
public class FileMissingDilog extends Dialog implements android.view.View.OnClickListener {
	public Activity activity;

	MaterialRippleLayout canceltext;
	public Dialog d;
	public TextView orgnalpathtextview;
	String imageName;
	int folderpo;

	boolean IsImage;

	public FileMissingDilog(Activity activity, String orgnal,boolean isImage) {
		super(activity);
		this.imageName = orgnal;
		this.activity = activity;
		IsImage = isImage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filemissingdilog);
		orgnalpathtextview = (TextView) findViewById(R.id.missingtext);
		canceltext = (MaterialRippleLayout) findViewById(R.id.utext);
		File p=new File(imageName);
		// Only the file name is shown, with every character in the bracket class removed. The
		// parent directories are never shown.
		String name=p.getName().replaceAll("[-+.^:, pdf,xml]","");
		if (IsImage){
			orgnalpathtextview.setText(Launcheractivity.getallstring(activity,R.string.The_hidden_file_V)+"(Image/"+name+")"+Launcheractivity.getallstring(activity,R.string.is_missing_V));
		}else{
			// The video message is a fixed string rather than a resource, unlike the image branch.
			orgnalpathtextview.setText("The hidden file(Video/"+name+")is missing");
		}
		// Closing is handled by this listener on the ripple layout. The class's own onClick does
		// nothing.
		canceltext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
