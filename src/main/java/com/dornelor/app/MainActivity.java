/*
 * Home screen that wires each of its four buttons to open one section's activity. The
 * button-to-class pairing is set up once in onCreate, after setContentView, because the buttons
 * must exist before listeners can be attached.
 */
package com.dornelor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dornelor.app.activities.AllLyricsActivity;
import com.dornelor.app.activities.AllMusicActivity;
import com.dornelor.app.activities.AllNewsActivity;
import com.dornelor.app.activities.AllVideoListActivity;

/**
 * Home: the launcher's screen, a button for each section.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.news, AllNewsActivity.class);
        open(R.id.videos, AllVideoListActivity.class);
        open(R.id.music, AllMusicActivity.class);
        open(R.id.lyrics, AllLyricsActivity.class);
    }

    /**
     * An id missing from activity_main makes findViewById return null, and this line then throws.
     */
    private void open(int id, final Class<?> target) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), target));
            }
        });
    }
}
