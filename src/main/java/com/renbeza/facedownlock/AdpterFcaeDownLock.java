/*
 * A RecyclerView adapter that draws the four fixed rows of the face-down settings screen. Each
 * row's look and click action is chosen by its position, not by its data. Row 0 is a header using
 * layout l2. Row 1 shows a switch tied to the stored "FACEDOWNLOCK_ACTIVE" flag. Row 2 opens the
 * option dialog through the static FaceDownSettings instance, and row 3 starts the tutorial
 * activity. The rows' texts come from the FaceDown_Settinf_iteams list that
 * FaceDownSettings.Setadpter builds.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.mivino.perchestoutrial.FacedownLock_Tutorial;

import java.util.List;

public class AdpterFcaeDownLock extends RecyclerView.Adapter<AdpterFcaeDownLock.MyViewHolder> {

	Activity activity;
	private List<FaceDown_Settinf_iteams> moviesList;
	/**
	 * Row icons are indexed by position in onBindViewHolder, so the list must hold no more than
	 * four items, or binding throws ArrayIndexOutOfBoundsException.
	 */
	int[] upbg=new int[]{R.drawable.facedownlock,R.drawable.facedownlock,R.drawable.facedownaction,R.drawable.helpmv};

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView title,genre;
		TextView spacetextview;
		ImageView lineimageview ,texticon;
		 RelativeLayout l1,l2;
		MaterialRippleLayout layoutRipple;

		SwitchCompat switchbutton;

		public MyViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.txtTitle);
			genre = (TextView) view.findViewById(R.id.discrption);
			spacetextview=(TextView)view.findViewById(R.id.button1);
			switchbutton=(SwitchCompat)view.findViewById(R.id.settingcheckbox);
			// The switch and the icon start hidden; onBindViewHolder decides per position whether
			// to show them.
			switchbutton.setVisibility(View.INVISIBLE);
			lineimageview=(ImageView)view.findViewById(R.id.lineimageview);
			texticon=(ImageView)view.findViewById(R.id.imageView1);
			texticon.setVisibility(View.INVISIBLE);

			l1=(RelativeLayout)view.findViewById(R.id.l1);
			l2=(RelativeLayout)view.findViewById(R.id.l2);

			l1.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);

			layoutRipple = (MaterialRippleLayout) view.findViewById(R.id.layout_item);

			// On screens where MainActivity.height is 900 or less, the switch is shrunk to a 45 by
			// 25 pixel size.
			if(MainActivity.height<=900)
			{
				switchbutton.setSwitchMinWidth(45);
				switchbutton.setWidth(45);
				switchbutton.setHeight(25);
			}
		}
	}


	public AdpterFcaeDownLock(List<FaceDown_Settinf_iteams> moviesList, Activity activity) {
		this.moviesList = moviesList;
		this.activity = activity;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.break_in_setting_iteam, parent, false);

		return new MyViewHolder(itemView);
	}
	 
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {

		FaceDown_Settinf_iteams movie = moviesList.get(position);
		holder.title.setText(movie.getTitle());
		// Descriptions of 60 or more characters are cut to their first 55 plus "...", so a
		// 70-character text shows as 58 characters.
		if((movie.getGenre().length())<60)
		{
			holder.genre.setText(movie.getGenre());
		}
		else
		{
			holder.genre.setText(movie.getGenre().substring(0, 55)+"...");
		}

		// Visibility is set on both branches because holders are recycled, and a holder first
		// bound to row 1 may later show another row.
		if(position==1)
		{
			holder.switchbutton.setVisibility(View.VISIBLE);
			setchaked_unchaked(position, holder);
		}
		else
		{
			holder.switchbutton.setVisibility(View.INVISIBLE);
		}

		if(position==0)
		{
			holder.l1.setVisibility(View.GONE);
			holder.l2.setVisibility(View.VISIBLE);
			holder.spacetextview.setText("      "+activity.getResources().getString(R.string.Facedownlock_Utext));
			holder.texticon.setVisibility(View.GONE);
		}
		else
		{
			holder.texticon.setVisibility(View.VISIBLE);
			holder.l2.setVisibility(View.GONE);
			holder.l1.setVisibility(View.VISIBLE);
		}
		// The icon is set even on row 0, where it stays GONE.
		holder.texticon.setImageResource(upbg[position]);
		// Only the last row (position 3) hides its divider line.
		linevisibility(position, holder.lineimageview);
		// The listener is attached again on each bind, so a recycled view always acts for the
		// position it currently shows.
		Recyleviewclick(holder.layoutRipple, position, holder.switchbutton);
	}

	@Override
	public int getItemCount() {
		return moviesList.size();
	}

	private void setchaked_unchaked(int po, MyViewHolder holder) {
		if(po==1&&Saveboolean.getbooleandata(activity, "FACEDOWNLOCK_ACTIVE"))
			holder.switchbutton.setChecked(true);
		else
			holder.switchbutton.setChecked(false);

	}

	private void linevisibility(int po, ImageView v) {
		if(po==3)
			v.setVisibility(View.INVISIBLE);
		else
			v.setVisibility(View.VISIBLE);

	}




	private void Recyleviewclick(MaterialRippleLayout relativeLayout, final int possition, final SwitchCompat switchbutton) {
		 
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (possition) {

				case 0:
					
					break;
					
					
				case 1:
					
					// The new state is the opposite of the stored flag, not of the switch's own
					// state. The switch and the stored value are written together so they stay in
					// step.
					boolean select=!Saveboolean.getbooleandata(activity, "FACEDOWNLOCK_ACTIVE");
					switchbutton.setChecked(select);
					Saveboolean.savebooleandata(activity, "FACEDOWNLOCK_ACTIVE", select);
					new MotionControlService(activity.getApplicationContext());
				
					break;

				case 2:
					
				
					// Relies on FaceDownSettings.faceDownSettings being non-null. That field is
					// set in FaceDownSettings.onCreate and cleared in onDestroy.
					FaceDownSettings.faceDownSettings.optiondilog();
					
					break;

				case 3:
					
				 
					Intent intent = new Intent(activity, FacedownLock_Tutorial.class);
					activity.startActivity(intent);
					
				
					break;

				}

			}
		});

	}

	 

}
