/*
 * Drives a fixed five-row settings list for the intruder-selfie feature: each row's title and
 * description come from a Movie entry, while its switch, icon, divider and tap action depend only
 * on the row's position. Rows 1 and 3 are toggles whose state is stored through Saveboolean under
 * "INTRUDERSELFE" and "CLICKSOUND". Binding a toggle row reads the stored value, and tapping it
 * inverts that value, saves it and updates the switch. Row 0 is a header, row 2 calls
 * Incorrectpoup on the static IntrudurSettings.intrudurSettings instance, and row 4 opens
 * HowtoWork.
 */
package com.mivino.IntruderSelfe;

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

import java.util.List;

public class AdpterIntruder extends RecyclerView.Adapter<AdpterIntruder.MyViewHolder> {

	 /**
	  * Used for string resources, for every Saveboolean read and write, and for starting
	  * HowtoWork, so it must be set before any row is bound or tapped.
	  */
	 Activity activity;
	private List<Movie> moviesList;
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public TextView genre;
        TextView spacetextview;
        SwitchCompat  switchbutton;
        ImageView lineimageview;
        ImageView texticon;
        RelativeLayout l1,l2;
        MaterialRippleLayout layoutRipple;


        /**
         * Every row starts with its switch and icon invisible and both l1 and l2 gone;
         * onBindViewHolder then turns on only what that position needs.
         */
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txtTitle);
            genre = (TextView) view.findViewById(R.id.discrption);
            spacetextview = (TextView) view.findViewById(R.id.button1);
            switchbutton = (SwitchCompat) view.findViewById(R.id.settingcheckbox);
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = (ImageView) view.findViewById(R.id.lineimageview);
            texticon = (ImageView) view.findViewById(R.id.imageView1);
            texticon.setVisibility(View.INVISIBLE);
            layoutRipple = (MaterialRippleLayout) view.findViewById(R.id.layout_item);
            l1 = (RelativeLayout) view.findViewById(R.id.l1);
            l2 = (RelativeLayout) view.findViewById(R.id.l2);
            l1.setVisibility(View.GONE);
            l2.setVisibility(View.GONE);
            // When MainActivity.height is 900 or less, the switch is shrunk to 45 wide by 25 high;
            // otherwise it keeps the layout's size.
            if (MainActivity.height <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }

        }
    }

    public AdpterIntruder(List<Movie> moviesList, Activity activity) {
        this.moviesList = moviesList;
        this.activity = activity;
    }

    @Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		

		final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.break_in_setting_iteam, parent, false);
		return new MyViewHolder(itemView);
	}


    /**
     * Icons are indexed by row position, so the list may hold at most five entries; a sixth row
     * would index past the end of this array.
     */
    int[] upbg = {R.drawable.helpmv, R.drawable.intdur,R.drawable.delytime,R.drawable.sound,R.drawable.helpmv};

	@Override
	public void onBindViewHolder(final MyViewHolder holder,  final int position) {
		final Movie movie = moviesList.get(position);
		holder.title.setText(movie.getTitle());
		holder.genre.setText(movie.getGenre());

        // Holders are recycled, so both branches set visibility explicitly; otherwise a holder
        // reused from row 1 or 3 would keep showing its switch on another row.
        if (position == 1 || position == 3)
        {
            holder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(position,holder);
        }
        else
        {
            holder.switchbutton.setVisibility(View.INVISIBLE);

        }
        // Row 0 shows the l2 header with the intruder-selfie string, prefixed with spaces, and no
        // icon; every other row shows l1 and its icon.
        if (position == 0)
        {
            holder.l1.setVisibility(View.GONE);
            holder.l2.setVisibility(View.VISIBLE);
            holder.spacetextview.setText("     "+activity.getResources().getString(R.string.induderselfr));
            holder.texticon.setVisibility(View.GONE);
        }
        else
        {
            holder.texticon.setVisibility(View.VISIBLE);
            holder.l2.setVisibility(View.GONE);
            holder.l1.setVisibility(View.VISIBLE);

        }

        // Row 0 also gets an image, but it stays hidden because its icon was set to GONE above.
        holder.texticon.setImageResource(upbg[position]);

        linevisibility(position, holder.lineimageview);
        Recyleviewclick(holder.layoutRipple, position,holder.switchbutton);

    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * Row 1 mirrors "INTRUDERSELFE" and row 3 mirrors "CLICKSOUND"; any other position clears the
     * switch, although onBindViewHolder only calls this for rows 1 and 3.
     */
    private void setchaked_unchaked(final int position,MyViewHolder holder) {

        if (position==1) {

            if (Saveboolean.getbooleandata(activity, "INTRUDERSELFE")) {
                holder.switchbutton.setChecked(true);
            } else {
                holder.switchbutton.setChecked(false);
            }
        }

        else if (position==3)
        {

            if (Saveboolean.getbooleandata(activity, "CLICKSOUND")) {
                holder.switchbutton.setChecked(true);
            } else {
                holder.switchbutton.setChecked(false);
            }
        }

        else
        {
            holder.switchbutton.setChecked(false);
        }

    }
    /**
     * Hides the divider only under row 4, the last of the five rows.
     */
    private void linevisibility(final int positon,ImageView lineimageview) {

        if (positon==4)
        {
            lineimageview.setVisibility(View.INVISIBLE);
        }
        else {

            lineimageview.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A new listener replaces the old one on every bind, so a recycled holder always acts for its
     * current position; taps land on the ripple layout rather than on the switch.
     */
    private void Recyleviewclick(MaterialRippleLayout layoutRipple, final int possition, final SwitchCompat switchbutton) {
		layoutRipple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
             // Tapping the header row does nothing.
             if (possition==0)
             {

             }
                else if (possition==1) {

                    // The new value is the stored flag inverted, not the switch's current state,
                    // so the switch and storage change together: a stored false becomes true,
                    // which is both shown and saved.
                    final boolean set_imtrudersel = !Saveboolean.getbooleandata(activity, "INTRUDERSELFE");
                    switchbutton.setChecked(set_imtrudersel);
                    Saveboolean.savebooleandata(activity, "INTRUDERSELFE",set_imtrudersel);



                }
                else if (possition==2)
                 {
                    // The static IntrudurSettings.intrudurSettings must already be set when row 2
                    // is tapped, because the popup is opened through it.
                    IntrudurSettings.intrudurSettings.Incorrectpoup();

                 }
                else if (possition==3)
                {

                    final boolean set_clicksound = !Saveboolean.getbooleandata(activity, "CLICKSOUND");
                    switchbutton.setChecked(set_clicksound);
                    Saveboolean.savebooleandata(activity, "CLICKSOUND",set_clicksound);

                }
                else if (possition==4)
                 {
                     Intent intent=new Intent(activity, HowtoWork.class);
                     activity.startActivity(intent);
                 }


			}
		});
	}

}
