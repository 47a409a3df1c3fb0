/*
 * Checks that the launcher intent resolves to MainActivity and that each of its four buttons
 * starts the matching section activity. Clicks run synchronously, and Robolectric records started
 * intents instead of launching them, so getNextStartedActivity returns them in click order.
 */
package com.dornelor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dornelor.app.activities.AllLyricsActivity;
import com.dornelor.app.activities.AllMusicActivity;
import com.dornelor.app.activities.AllNewsActivity;
import com.dornelor.app.activities.AllVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() throws Exception {
        Activity home = Served.launch();
        assertEquals(MainActivity.class, home.getClass());
        int[] buttons = {R.id.news, R.id.videos, R.id.music, R.id.lyrics};
        Class<?>[] targets = {AllNewsActivity.class, AllVideoListActivity.class, AllMusicActivity.class,
                AllLyricsActivity.class};
        // The two arrays are paired by index, so their orders must match.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
