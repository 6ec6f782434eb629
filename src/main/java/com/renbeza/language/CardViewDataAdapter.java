/*
 * Lists the language choices in a RecyclerView and opens a LanguageDialog when a row is tapped.
 * Each row shows its title. Its two marker images are visible only when the row's index equals the
 * position stored through Saveboolean. The hosting Activity is kept in a static field, which the
 * view holders read for assets and the click handler uses to build the dialog. So an adapter must
 * be constructed before any holder is created.
 */
package com.renbeza.language;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.LanguageDialog;
import com.telterio.hidepicturesgalleryvault.R;

import java.util.ArrayList;

public class CardViewDataAdapter extends RecyclerView.Adapter<CardViewDataAdapter.ViewHolder> {
    /**
     * Static, so every adapter instance shares it and the latest constructor call wins; ViewHolder
     * reads it through the class rather than through an adapter instance.
     */
    private static Activity activity;
    private ArrayList<FeddProperties> dataSet;

    public CardViewDataAdapter(ArrayList<FeddProperties> data, Activity activity) {
        this.dataSet = data;
        CardViewDataAdapter.activity = activity;
    }

    public CardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row's own layout params from XML are not resolved
        // against the RecyclerView.
        return new CardViewDataAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.languageadpter, null));
    }

    public void onBindViewHolder(CardViewDataAdapter.ViewHolder viewHolder, int i) {
        FeddProperties feddProperties = this.dataSet.get(i);
        viewHolder.tvVersionName.setText(feddProperties.getTitle());
        // Selection is matched by list index, so the order of dataSet must match the saved
        // positions; e.g. a saved position 2 marks the third row.
        if (Saveboolean.get_lan_possition(activity) == i) {
            viewHolder.selectlanguage.setVisibility(View.VISIBLE);
            viewHolder.languagemarke.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectlanguage.setVisibility(View.INVISIBLE);
            viewHolder.languagemarke.setVisibility(View.INVISIBLE);
        }
        // Kept on the holder so the click handler can find the row's current index from the item
        // itself.
        viewHolder.feed = feddProperties;
    }

    public int getItemCount() {
        return this.dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FeddProperties feed;
        public TextView tvVersionName;

        ImageView languagemarke;

        MaterialRippleLayout languagetipple;
        ImageView selectlanguage;
        Typeface tvFont;

        public ViewHolder(View view) {
            super(view);
            this.tvVersionName = (TextView) view.findViewById(R.id.counteryname);
            this.languagemarke = (ImageView) view.findViewById(R.id.lanmark);
            this.tvFont = Typeface.createFromAsset(CardViewDataAdapter.activity.getAssets(), "fonts/bold-font.ttf");

            this.selectlanguage = (ImageView) view.findViewById(R.id.selectlanguage);
            languagetipple = (MaterialRippleLayout) view.findViewById(R.id.languagetipple);

            languagetipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // Looked up when the row is clicked instead of using the position captured at
                    // bind time.
                    int possition = dataSet.indexOf(feed);

                    RestartAppDilog(possition, dataSet.get(possition).getTitle());

                }
            });
        }
    }

    private void RestartAppDilog(int position, String language) {
        LanguageDialog restartAppDilog = new LanguageDialog(CardViewDataAdapter.activity, position, language);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before show(), which
        // creates the window content.
        restartAppDilog.getWindow().requestFeature(1);
        restartAppDilog.show();
        restartAppDilog.setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own background is
        // seen.
        restartAppDilog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
