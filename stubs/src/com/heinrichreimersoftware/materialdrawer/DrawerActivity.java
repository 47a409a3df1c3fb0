// Stand-in for the drawer library's DrawerActivity: lays the screen's layout beside an open drawer
// column that holds the profile, a clickable row per item and a thin line per divider.
package com.heinrichreimersoftware.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heinrichreimersoftware.materialdrawer.structure.DrawerItem;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerProfile;

public class DrawerActivity extends Activity {
    private LinearLayout drawer;
    private int items;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        drawer = new LinearLayout(this);
        drawer.setOrientation(LinearLayout.VERTICAL);
        drawer.setBackgroundColor(Color.WHITE);
        // The drawer stays shown as a fixed column beside the content and never closes, unlike the
        // library, which places it in a DrawerLayout that slides it over the content when opened.
        root.addView(drawer, new LinearLayout.LayoutParams(dp(120), ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(getLayoutInflater().inflate(layoutResID, root, false),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        super.setContentView(root);
    }

    public void addProfile(DrawerProfile profile) {
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackground(profile.getBackground());
        ImageView avatar = new ImageView(this);
        avatar.setImageDrawable(profile.getAvatar());
        header.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        header.addView(text(profile.getName(), Color.WHITE));
        header.addView(text(profile.getDescription(), Color.WHITE));
        drawer.addView(header);
    }

    public void addItem(final DrawerItem item) {
        final int position = items++;
        TextView row = text(item.getTextPrimary(), Color.BLACK);
        row.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), null, null, null);
        row.setCompoundDrawablePadding(dp(8));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.getOnItemClickListener().onClick(item, position, position);
            }
        });
        drawer.addView(row);
    }

    public void addDivider() {
        View line = new View(this);
        line.setBackgroundColor(Color.GRAY);
        drawer.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextColor(color);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
