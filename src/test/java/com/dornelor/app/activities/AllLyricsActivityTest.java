/*
 * Tests AllLyricsActivity against a local HTTP server that holds lyrics.json. open() serves the
 * given JSON, resets the static tap counter, builds the activity, and waits on its progress dialog
 * until Volley's answer has been handled on Robolectric's main looper. The tests cover the grid's
 * cells, a tap opening the tapped entry, the interstitial after five taps, failing loads and the
 * drawer. The server is stopped after each test so the next one can bind the same port.
 */
package com.dornelor.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dornelor.app.R;
import com.dornelor.app.Served;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AllLyricsActivityTest {
    private static final String ENTRIES = "[{\"lyricsTitle\": \"One\", \"lyricsText\": \"first words\","
            + " \"path\": \"one.png\", \"createdOn\": \"2026-01-01\"},"
            + " {\"lyricsTitle\": \"Two\", \"lyricsText\": \"second words\","
            + " \"path\": \"two.png\", \"createdOn\": \"2026-02-02\"}]";
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private AllLyricsActivity open(String json) throws Exception {
        // A null JSON starts no server, so the request finds nothing listening on the port.
        if (json != null) {
            server = Served.serve("lyrics", json);
        }
        // count is static, so it is zeroed before each build; otherwise taps from an earlier test
        // would shift when the interstitial shows.
        AllLyricsActivity.count = 0;
        AllLyricsActivity grid = Robolectric.buildActivity(AllLyricsActivity.class).setup().get();
        Served.await(grid.progress);
        assertFalse(grid.progress.isShowing());
        return grid;
    }

    @Test
    public void gridShowsTheServedEntries() throws Exception {
        AllLyricsActivity grid = open(ENTRIES);
        assertEquals(2, grid.recyclerView.getChildCount());
        assertEquals("One", Served.text(grid.recyclerView.getChildAt(0), R.id.title));
        assertEquals("Two", Served.text(grid.recyclerView.getChildAt(1), R.id.title));
    }

    @Test
    public void tapOpensThatEntry() throws Exception {
        AllLyricsActivity grid = open(ENTRIES);
        Served.tap(grid.recyclerView, 1);
        Intent started = shadowOf(grid).getNextStartedActivity();
        LyricsActivity entry = Robolectric.buildActivity(LyricsActivity.class, started).setup().get();
        assertEquals("Two", Served.text(entry.getWindow().getDecorView(), R.id.title));
        assertEquals("2026-02-02", Served.text(entry.getWindow().getDecorView(), R.id.date));
        assertEquals("second words", Served.text(entry.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void fifthTapShowsTheInterstitialThenOpensItsEntry() throws Exception {
        AllLyricsActivity grid = open(ENTRIES);
        for (int tap = 1; tap <= 5; tap++) {
            Served.tap(grid.recyclerView, tap % 2);
            // tap % 2 picks cells 1, 0, 1, 0, 1. The tag Yes is logged only on the fifth tap, and
            // every tap, with an ad or without, still starts LyricsActivity with the tapped
            // position.
            assertEquals(tap == 5 ? 1 : 0, ShadowLog.getLogsForTag("Yes").size());
            Intent started = shadowOf(grid).getNextStartedActivity();
            assertEquals(LyricsActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(tap % 2, started.getIntExtra("position", -1));
        }
    }

    @Test
    public void badEntriesOrNoServerCloseTheDialogAndLeaveTheGridEmpty() throws Exception {
        // A missing server and an entry lacking fields must each still close the dialog and leave
        // no adapter set.
        assertNull(open(null).recyclerView.getAdapter());
        assertNull(open("[{\"lyricsTitle\": \"no text\"}]").recyclerView.getAdapter());
    }

    @Test
    public void drawerRowFinishesTheGridAndOpensItsTarget() throws Exception {
        AllLyricsActivity grid = open(ENTRIES);
        ArrayList<View> rows = new ArrayList<>();
        grid.getWindow().getDecorView().findViewsWithText(rows, "News", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text containing News, ignoring case; the first match is
        // taken as the drawer row.
        rows.get(0).performClick();
        assertTrue(grid.isFinishing());
        assertEquals(AllNewsActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }
}
