/*
 * Binds a list of lyrics entries to grid cells inflated from list_item. onCreateViewHolder
 * inflates a cell and keeps its image and title views in a holder, and onBindViewHolder fills them
 * from the entry at that position. The holder is public and static, so MusicListAdapter reuses it
 * with the same layout. The list is kept by reference, not copied.
 */
package com.dornelor.app.listAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dornelor.app.AppController;
import com.dornelor.app.R;
import com.dornelor.app.api.Config;
import com.dornelor.app.models.LyricsModel;

import java.util.ArrayList;

/**
 * A grid cell per lyrics entry: its image and its title.
 */
public class LyricsListAdapter extends RecyclerView.Adapter<LyricsListAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<LyricsModel> lyricsList;

    public LyricsListAdapter(Context context, ArrayList<LyricsModel> lyricsList) {
        this.context = context;
        this.lyricsList = lyricsList;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView thumbnail;
        TextView title;

        public MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder here, not on every bind.
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LyricsModel model = lyricsList.get(position);
        holder.title.setText(model.getLyricsTitle());
        // The relative image path is joined to SERVER_URL, and the app-wide ImageLoader serves
        // repeated URLs from its 20-entry cache.
        holder.thumbnail.setImageUrl(Config.SERVER_URL + model.getLyricsImagePath(),
                AppController.getInstance().getImageLoader());
    }

    @Override
    public int getItemCount() {
        return lyricsList.size();
    }
}
