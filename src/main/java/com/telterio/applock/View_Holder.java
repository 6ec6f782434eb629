/*
 * Holds the views of one app-list row: name, icon, ripple container and lock switch. They are
 * looked up once when the holder is built so binding code can reuse them. When MainActivity.height
 * is 900 or less, the switch is shrunk to a 45 by 25 size.
 */
package com.telterio.applock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

public class View_Holder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView appicon;
        MaterialRippleLayout layoutRipple;
        SwitchCompat checkbox;
    View_Holder(View itemView) {
        super(itemView);
            title = (TextView) itemView.findViewById(R.id.app_text);
            appicon = (ImageView) itemView.findViewById(R.id.app_icon);
            layoutRipple=(MaterialRippleLayout)itemView.findViewById(R.id.layout_item);
            checkbox = (SwitchCompat) itemView.findViewById(R.id.checkbox);
            if(MainActivity.height<=900){

                // These sizes are in pixels, so on denser screens the same numbers give a smaller
                // switch.
                checkbox.setSwitchMinWidth(45);
                checkbox.setWidth(45);
                checkbox.setHeight(25);
            }
    }
}
