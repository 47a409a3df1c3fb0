/*
 * Binds music entries into the same list_item cell and the same LyricsListAdapter.MyViewHolder
 * type used for lyrics, so a change to that layout or holder affects both grids. Only the title
 * and image are bound; the entry's text and file are read later by MusicActivity.
 */
package com.dornelor.app.listAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dornelor.app.AppController;
import com.dornelor.app.R;
import com.dornelor.app.api.Config;
import com.dornelor.app.models.MusicModel;

import java.util.ArrayList;

/**
 * A grid cell per music entry: its image and its title, in the lyrics cells' layout and holder.
 */
public class MusicListAdapter extends RecyclerView.Adapter<LyricsListAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<MusicModel> musicList;

    public MusicListAdapter(Context context, ArrayList<MusicModel> musicList) {
        this.context = context;
        this.musicList = musicList;
    }

    @Override
    public LyricsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LyricsListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LyricsListAdapter.MyViewHolder holder, int position) {
        MusicModel model = musicList.get(position);
        holder.title.setText(model.getMusicTitle());
        // Builds the image URL as for lyrics: SERVER_URL plus the entry's relative image path,
        // loaded through the app-wide ImageLoader.
        holder.thumbnail.setImageUrl(Config.SERVER_URL + model.getMusicImagePath(),
                AppController.getInstance().getImageLoader());
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }
}
