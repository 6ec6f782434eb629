/*
 * A RecyclerView adapter for a row of six fixed options, the bottom option bar. Each option pairs
 * a localized label with an icon of the same index. Item sizes come from a fraction of the screen
 * value returned by ScreenDimension.getWeight. A click on an item's ripple layout is reported by
 * position through ViewHolder.ClickListener.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;

public class AppOptionAdpter extends SelectableAdapter<AppOptionAdpter.ViewHolder> {
    /**
     * Static so that the static sizing helper can reach a context; it holds the activity of the
     * most recently constructed adapter.
     */
    private static Activity mContext;
    private LayoutInflater mLayoutInflater;
    ArrayList<String> optionname;

    /**
     * Index-aligned with the labels built in adoptionname_in_list, so onBindViewHolder can use one
     * position for both; reordering one list without the other mismatches icons and titles.
     */
    public int[] imageunselected = {R.drawable.antilostguide_n, R.drawable.theamv,
            R.drawable.recyleviewv, R.drawable .iconhidev, R.drawable.lanmenu, R.drawable
            .settingnv,};
    private ViewHolder.ClickListener clickListener;

    public AppOptionAdpter(Activity currentmContext, ViewHolder.ClickListener clickListener) {
        mContext = currentmContext;
        this.clickListener = clickListener;
        adoptionname_in_list();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Whatever the view type, the same layout is inflated.
        if (getItemViewType(viewType) == 0)
            layout = R.layout.bottomadpterlayout;
        else
            layout = R.layout.bottomadpterlayout;

        mLayoutInflater = LayoutInflater.from(mContext);
        View view = LayoutInflater.from(mContext).inflate(layout,
                parent, false);
        return new ViewHolder(view, clickListener);
   }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String popupname = optionname.get(position);

        holder.titlename.setText(popupname);
        holder.icon.setImageResource(imageunselected[position]);

    }

    @Override
    public int getItemCount() {
        return optionname.size();
    }

    /**
     * Builds the six labels only while the list is still null, so repeated calls leave it
     * unchanged.
     */
    private void adoptionname_in_list() {
        if (optionname == null) {
            optionname = new ArrayList<>();
            optionname.add(mContext.getResources().getString(R.string.antilostguide_V));
            optionname.add(mContext.getResources().getString(R.string.privantuninstaller));
            optionname.add(mContext.getResources().getString(R.string.Recycle_Bin));
            optionname.add(mContext.getResources().getString(R.string.Icon_Hide));
            optionname.add(mContext.getResources().getString(R.string.language_title));
            optionname.add(mContext.getResources().getString(R.string.action_settings));
         }

    }

    public static void setadpterSize(RelativeLayout relativeLayout, ImageView
            imageView) {
        // Each item gets a seventh of the screen value, and the icon is a square of that divided
        // by 2.5; for 1080 the item is 154 wide and the icon 61 (truncated from 61.6).
        int side = ScreenDimension.getWeight(mContext)/ 7;
        if (relativeLayout != null)
            relativeLayout.getLayoutParams().width = side;
        if (imageView != null)
            imageView.getLayoutParams().height = imageView.getLayoutParams().width = (int)
                    (side / 2.5);
    }

    public static int BottomRecyleviewHeight(Activity mContext) {
        // A fifth-point-four of the screen value less an eighth of that; for 1080 this gives 200 -
        // 25 = 175.
        int anInt = (int) (ScreenDimension.getWeight(mContext) / 5.4);
        return anInt - anInt / 8;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View
            .OnLongClickListener {
        private ClickListener listener;
        ImageView icon;
        TextView titlename;
        RelativeLayout relativeLayout;
        CardView card_view;
        MaterialRippleLayout materialRippleLayout;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
             icon = (ImageView) itemView.findViewById(android.support.v4.R.id.icon);
             titlename = (TextView) itemView.findViewById(R.id.titlename);
              relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            materialRippleLayout = (MaterialRippleLayout) itemView.findViewById(R.id
                    .drawableopen);

            // Sizes each item at creation time, so every holder shares the same dimensions and
            // binding does not need to resize it.
            setadpterSize(relativeLayout, icon);
            // Listeners are set on the ripple layout rather than the whole item view, so only taps
            // inside it count.
            materialRippleLayout.setOnClickListener(this);
            materialRippleLayout.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnBottomOptionIteamClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves long clicks unconsumed, so they fall through to normal
            // handling.
            return false;
        }

        public interface ClickListener {
            /**
             * Called when the view is clicked.
             *
             * @param position
             */
            void OnBottomOptionIteamClick(int position);
        }

    }
}
