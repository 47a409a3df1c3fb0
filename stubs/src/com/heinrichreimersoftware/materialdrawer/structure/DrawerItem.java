// Stand-in for the drawer library's item: an image, a primary text and the listener that
// DrawerActivity calls when the item's row is clicked.
package com.heinrichreimersoftware.materialdrawer.structure;

import android.graphics.drawable.Drawable;

public class DrawerItem {
    private Drawable image;
    private String textPrimary;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(DrawerItem drawerItem, long id, int position);
    }

    public DrawerItem setImage(Drawable image) {
        this.image = image;
        return this;
    }

    public Drawable getImage() {
        return image;
    }

    public DrawerItem setTextPrimary(String textPrimary) {
        this.textPrimary = textPrimary;
        return this;
    }

    public String getTextPrimary() {
        return textPrimary;
    }

    public DrawerItem setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
