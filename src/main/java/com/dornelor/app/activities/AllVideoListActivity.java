package com.dornelor.app.activities;

import android.app.Activity;

/**
 * The Videos section: opens under its title, with no content of its own yet.
 */
public class AllVideoListActivity extends Activity {
}
