package com.dornelor.app.activities;

import android.app.Activity;

/**
 * The News section: opens under its title, with no content of its own yet.
 */
public class AllNewsActivity extends Activity {
}
