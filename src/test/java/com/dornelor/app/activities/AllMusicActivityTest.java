/*
 * Tests AllMusicActivity with two served music entries. @Before serves music.json, zeroes the
 * static tap counter, builds the grid and waits until the progress dialog closes, and @After stops
 * the server. The tests check the cells' titles, that only the first tap logs the interstitial,
 * and that the entry screen plays and pauses the tapped entry's file.
 */
package com.dornelor.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dornelor.app.R;
import com.dornelor.app.Served;
import com.dornelor.app.api.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AllMusicActivityTest {
    private HttpServer server;
    private AllMusicActivity grid;

    @Before
    public void open() throws Exception {
        server = Served.serve("music", "[{\"musicTitle\": \"One\", \"musicText\": \"first tune\", \"path\": \"one.png\","
                + " \"createdOn\": \"2026-01-01\", \"fileName\": \"one.mp3\"},"
                + " {\"musicTitle\": \"Two\", \"musicText\": \"second tune\", \"path\": \"two.png\","
                + " \"createdOn\": \"2026-02-02\", \"fileName\": \"two.mp3\"}]");
        AllMusicActivity.count = 0;
        grid = Robolectric.buildActivity(AllMusicActivity.class).setup().get();
        Served.await(grid.progress);
        assertFalse(grid.progress.isShowing());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void gridShowsTheServedEntries() {
        assertEquals(2, grid.recyclerView.getChildCount());
        assertEquals("One", Served.text(grid.recyclerView.getChildAt(0), R.id.title));
        assertEquals("Two", Served.text(grid.recyclerView.getChildAt(1), R.id.title));
    }

    @Test
    public void firstTapShowsTheInterstitialThenLaterTapsOpenDirectly() {
        Served.tap(grid.recyclerView, 1);
        // The tag Yes 1 is logged once, for the first tap. The second tap leaves the count at 1
        // and opens MusicActivity directly with its own position.
        assertEquals(1, ShadowLog.getLogsForTag("Yes 1").size());
        assertEquals(1, shadowOf(grid).getNextStartedActivity().getIntExtra("position", -1));
        Served.tap(grid.recyclerView, 0);
        assertEquals(1, ShadowLog.getLogsForTag("Yes 1").size());
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("position", -1));
    }

    @Test
    public void playPlaysTheTappedEntrysFileAndPauses() {
        // Built from the same string MusicActivity passes, SERVER_URL plus fileName, so the
        // equality check below shows which file was chosen.
        DataSource file = DataSource.toDataSource(Config.SERVER_URL + "two.mp3");
        // Registers this source with the shadow player so it can be prepared and played; the
        // arguments are its duration in milliseconds and its preparation delay.
        ShadowMediaPlayer.addMediaInfo(file, new ShadowMediaPlayer.MediaInfo(1000, 0));
        Served.tap(grid.recyclerView, 1);
        MusicActivity entry = Robolectric.buildActivity(MusicActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals("second tune", Served.text(entry.getWindow().getDecorView(), R.id.text));
        entry.findViewById(R.id.play).performClick();
        // player is read directly, since the first click created it; the second click pauses that
        // same instance.
        assertTrue(entry.player.isPlaying());
        assertEquals(file, shadowOf(entry.player).getDataSource());
        entry.findViewById(R.id.play).performClick();
        assertFalse(entry.player.isPlaying());
    }
}
