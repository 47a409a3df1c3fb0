/*
 * Shows one lyrics entry taken from the list that AllLyricsActivity keeps, because the intent
 * carries only a flag and an index, not the entry. The image loads through the shared Volley
 * loader, with the server URL put before the entry's relative path.
 */
package com.dornelor.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dornelor.app.AppController;
import com.dornelor.app.R;
import com.dornelor.app.api.Config;
import com.dornelor.app.models.LyricsModel;

/**
 * One lyrics entry: its image, title, date and text. The extra check 2 says that the entry stands
 * in AllLyricsActivity.lyricsList at the extra position.
 */
public class LyricsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        // With any other check value, including a missing extra (read as 0), the views stay
        // unfilled.
        if (getIntent().getIntExtra("check", 0) == 2) {
            LyricsModel model = AllLyricsActivity.lyricsList.get(getIntent().getIntExtra("position", 0));
            ((NetworkImageView) findViewById(R.id.image)).setImageUrl(
                    Config.SERVER_URL + model.getLyricsImagePath(), AppController.getInstance().getImageLoader());
            ((TextView) findViewById(R.id.title)).setText(model.getLyricsTitle());
            ((TextView) findViewById(R.id.date)).setText(model.getCreatedOn());
            ((TextView) findViewById(R.id.text)).setText(model.getLyricsText());
        }
    }
}
