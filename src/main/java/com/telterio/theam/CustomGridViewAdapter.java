/*
 * Grid adapter listing items that each have a title and an image, and letting the user pick one.
 * getView builds or reuses a row, sizes its image from the screen width, ticks the row whose
 * position matches the stored grid position, and attaches the grid's click handler again. A click
 * stores that position and the type "TWO", clears the color selection in ColorTheams, and swaps in
 * a new adapter so every row redraws its tick. For rows past index 3, it also stores the item
 * image in shared preferences.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CustomGridViewAdapter extends ArrayAdapter<Item> {

    CustomGridViewAdapter customGridAdapter;
    Context context;
    int layoutResourceId;
    ArrayList<Item> data = new ArrayList<Item>();
    String colorname[] = {"#1CFF2E", "#007BFF", "#58CF65", "#001342", "#00897A", "#007EFF"};

    RecordHolder holder = null;
    GridView gridView;

    public CustomGridViewAdapter(Context context, int layoutResourceId,
                                 ArrayList<Item> data, GridView gridView) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.gridView = gridView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // On row creation, children are looked up once and cached in a RecordHolder via setTag, so
        // recycled rows skip findViewById.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            holder.keybord_image = (ImageView) row.findViewById(R.id.keybord_image);

            holder.tickbutton.setVisibility(View.INVISIBLE);


            row.setTag(holder);

            // This uses integer maths. With a width of 1080, 1080/100 is 10, giving hi 700, an
            // image width of 700 and a height of 700 + 116 = 816.
            int hi = (MainActivity.width / 100) * 70;
            holder.imageItem.getLayoutParams().height = (hi + (hi / 6));
            holder.imageItem.getLayoutParams().width = hi;

        } else {
            holder = (RecordHolder) row.getTag();
        }


        Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());

        Drawable dr = new BitmapDrawable(context.getResources(), item.getImage());
        holder.imageItem.setBackground(dr);
        // Only rows from index 4 on show keybord_image, matching the click path that stores the
        // image only for those rows.
        if (position > 3) {
            holder.keybord_image.setVisibility(View.VISIBLE);
        } else {
            holder.keybord_image.setVisibility(View.INVISIBLE);
        }

        if (Saveboolean.get_classic_no_theam(context) == position) {
            holder.tickbutton.setVisibility(View.VISIBLE);
        } else {
            holder.tickbutton.setVisibility(View.INVISIBLE);
        }


        // Replaced on every getView call. Each copy behaves the same because it only reads adapter
        // fields and its own position argument, which shadows getView's.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 3) {
                    Bitmap icon = data.get(position).getImage();
                    // The image is encoded as lossless PNG and then as Base64 text, so it can be
                    // kept as a string preference.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    saveImger(Base64.encodeToString(byteArray, Base64.DEFAULT), context);
                }


                Saveboolean.saveclassic_no_theam(context, position);
                Saveboolean.savetheamtype(context, "TWO");
                // A fresh adapter makes every visible row re-read the stored position, moving the
                // tick. The -1 stored below is the value ColorTheams treats as no color selected.
                customGridAdapter = new CustomGridViewAdapter(context, R.layout.row_grid, data, gridView);
                gridView.setAdapter(customGridAdapter);
                gridView.setSelection(position);
                ColorTheams.colorTheams.tick_hide_unhide(-1);
                Saveboolean.savecolor_no_theam(context, -1);
            }
        });

        return row;

    }


    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem;
        ImageView tickbutton, keybord_image;
    }


    public void saveImger(String imagestring, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        System.out.println("game coin here save" + imagestring);
        editor.putString("Image", imagestring);
        editor.commit();
    }
}
