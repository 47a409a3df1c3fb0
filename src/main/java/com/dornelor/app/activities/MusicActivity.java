/*
 * Shows one music entry taken from AllMusicActivity's shared list and plays its file from the
 * server when asked. The MediaPlayer is created on the first tap of the button and kept in a
 * field, so later taps toggle the same instance, and onDestroy releases it. The button text
 * follows the player: Pause while playing, Play otherwise.
 */
package com.dornelor.app.activities;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dornelor.app.AppController;
import com.dornelor.app.R;
import com.dornelor.app.api.Config;
import com.dornelor.app.models.MusicModel;

import java.io.IOException;

/**
 * One music entry: its image, title and text, and a Play/Pause button for its file. The extra
 * check 2 says that the entry stands in AllMusicActivity.musicList at the extra position.
 */
public class MusicActivity extends Activity {
    /**
     * Null until the first tap. It is package-private, so tests read it to check the playback
     * state.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        if (getIntent().getIntExtra("check", 0) == 2) {
            final MusicModel model = AllMusicActivity.musicList.get(getIntent().getIntExtra("position", 0));
            ((NetworkImageView) findViewById(R.id.image)).setImageUrl(
                    Config.SERVER_URL + model.getMusicImagePath(), AppController.getInstance().getImageLoader());
            ((TextView) findViewById(R.id.title)).setText(model.getMusicTitle());
            ((TextView) findViewById(R.id.text)).setText(model.getMusicText());
            final Button play = findViewById(R.id.play);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (player == null) {
                            player = new MediaPlayer();
                            player.setDataSource(Config.SERVER_URL + model.getMusicFileName());
                            // prepare() blocks until the source is ready, so start() can follow on
                            // this same tap.
                            player.prepare();
                        }
                        // Example: the first tap creates, prepares and starts the player, and the
                        // text becomes Pause; the second tap sees isPlaying true, pauses, and the
                        // text becomes Play.
                        if (player.isPlaying()) {
                            player.pause();
                            play.setText("Play");
                        } else {
                            player.start();
                            play.setText("Pause");
                        }
                    } catch (IOException e) {
                        Log.e("Error", "Error: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if the button was never tapped or if check was not 2.
        if (player != null) {
            player.release();
        }
    }
}
