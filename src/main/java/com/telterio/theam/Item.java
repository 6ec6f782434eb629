package com.telterio.theam;

import android.graphics.Bitmap;

/**
 * One image theme of the grid: its picture and its name.
 */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
