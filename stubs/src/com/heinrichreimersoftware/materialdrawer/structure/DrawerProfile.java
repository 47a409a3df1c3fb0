// Stand-in for the drawer library's profile: the values that DrawerActivity shows at the
// drawer's top.
package com.heinrichreimersoftware.materialdrawer.structure;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stores the avatar, background, name and description exactly as given; each setter returns this
 * for chaining, and the avatar is kept unrounded.
 */
public class DrawerProfile {
    private BitmapDrawable avatar;
    private Drawable background;
    private String name;
    private String description;

    public DrawerProfile setRoundedAvatar(BitmapDrawable avatar) {
        this.avatar = avatar;
        return this;
    }

    public BitmapDrawable getAvatar() {
        return avatar;
    }

    public DrawerProfile setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public DrawerProfile setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public DrawerProfile setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }
}
