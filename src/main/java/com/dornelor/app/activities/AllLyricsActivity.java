/*
 * Shows lyrics entries fetched as JSON from a server in a two-column grid, on a navigation-drawer
 * screen with a banner ad and an interstitial ad. onCreate sets up the grid, drawer and ads, then
 * getLyrics fills the static lyricsList through the Volley queue from AppController and attaches a
 * LyricsListAdapter once the response parses. A touch listener turns single taps on grid items
 * into a stored position and a shared tap count. Most taps open LyricsActivity straight away.
 * Every fifth tap shows the interstitial when one is loaded, and the ad's close callback then
 * opens LyricsActivity for the stored position.
 */
package com.dornelor.app.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heinrichreimersoftware.materialdrawer.DrawerActivity;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerItem;
import com.heinrichreimersoftware.materialdrawer.structure.DrawerProfile;
import com.dornelor.app.AppController;
import com.dornelor.app.MainActivity;
import com.dornelor.app.R;
import com.dornelor.app.adapters.GridSpacingItemDecoration;
import com.dornelor.app.api.Config;
import com.dornelor.app.listAdapters.LyricsListAdapter;
import com.dornelor.app.models.LyricsModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllLyricsActivity extends DrawerActivity {
    RecyclerView recyclerView;
    LyricsListAdapter adapter;
    ProgressDialog progress;
    /**
     * Turned false after getLyrics parses a response successfully.
     */
    boolean check = true;
    /**
     * Static, so the fetched entries outlive this activity. getLyrics clears it before each fetch,
     * so entries never pile up across reloads.
     */
    public static ArrayList<LyricsModel> lyricsList = new ArrayList<>();
    /**
     * Shared by the tap handler and its own close listener; reloaded after each close and after
     * each ordinary tap so one is ready when the ad path comes round.
     */
    private InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Counts taps on grid items; being static, it carries across instances of this activity in the
     * same process, so every fifth tap overall, not per visit, takes the ad path.
     */
    public static int count = 0;
    /**
     * Layout position of the most recent tap, read later by onAdClosed so that closing the ad
     * opens the item that was tapped.
     */
    int position;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all);
        // The same AdRequest built here is reused for the banner and for every interstitial load
        // below.
        AdView mAdView = findViewById(R.id.adview);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        recyclerView = findViewById(R.id.recycler_view);
        // Two items per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The spacing value is 1 dp converted to whole pixels by dpToPx.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addDrawer();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_scree));

        // The first interstitial is requested up front, so one may already be loaded by the fifth
        // tap.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();


                // The tap that triggered the ad opened nothing, so the detail screen opens here
                // with the stored position; the check extra is 2, as on every other path to
                // LyricsActivity.
                startActivity(new Intent(getApplicationContext(), LyricsActivity.class)
                        .putExtra("position", position).putExtra("check", 2));
                // A shown interstitial cannot be shown again, so the next one is requested.
                interstitialAd.loadAd(adRequest);
            }

        });
        setRecyclerViewClickListner(recyclerView);
        if (check) {
            // Loads the list from the server; the grid has no adapter until the response parses.
            getLyrics(this);
        } else {
            adapter = new LyricsListAdapter(this, lyricsList);
            recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Adds the drawer header and four entries. Each entry finishes this activity before starting
     * its target, so this screen is not left beneath the new one. The Lyrics entry starts this
     * same class afresh, which runs onCreate again and refetches the list.
     */
    public void addDrawer() {

        // The cast requires the launcher icon to resolve to a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        addProfile(new DrawerProfile()
                .setRoundedAvatar((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher))
                .setBackground(getResources().getDrawable(R.drawable.cover))
                .setName(getString(R.string.app_name))
                .setDescription(getString(R.string.app_verion)));
        addItem(new DrawerItem()
                .setImage(getResources().getDrawable(R.drawable.ic_home))
                .setTextPrimary("Home")
                .setOnItemClickListener(new DrawerItem.OnItemClickListener() {
                    @SuppressWarnings("StatementWithEmptyBody")
                    @Override
                    public void onClick(DrawerItem drawerItem, long id, int position) {
                        AllLyricsActivity.this.finish();
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }
                }));
        addDivider();
        addItem(new DrawerItem()
                .setImage(getResources().getDrawable(R.drawable.ic_news))
                .setTextPrimary("News")
                .setOnItemClickListener(new DrawerItem.OnItemClickListener() {
                    @SuppressWarnings("StatementWithEmptyBody")
                    @Override
                    public void onClick(DrawerItem drawerItem, long id, int position) {
                        AllLyricsActivity.this.finish();
                        startActivity(new Intent(getApplicationContext(), AllNewsActivity.class));
                    }
                }));
        addDivider();
        addItem(new DrawerItem()
                .setImage(getResources().getDrawable(R.drawable.ic_videos))
                .setTextPrimary("Videos")
                .setOnItemClickListener(new DrawerItem.OnItemClickListener() {
                    @SuppressWarnings("StatementWithEmptyBody")
                    @Override
                    public void onClick(DrawerItem drawerItem, long id, int position) {
                        AllLyricsActivity.this.finish();
                        startActivity(new Intent(getApplicationContext(), AllVideoListActivity.class));
                    }
                }));
        addDivider();
        addItem(new DrawerItem()
                .setImage(getResources().getDrawable(R.drawable.ic_lyrics))
                .setTextPrimary("Lyrics")
                .setOnItemClickListener(new DrawerItem.OnItemClickListener() {
                    @SuppressWarnings("StatementWithEmptyBody")
                    @Override
                    public void onClick(DrawerItem drawerItem, long id, int position) {
                        AllLyricsActivity.this.finish();
                        startActivity(new Intent(getApplicationContext(), AllLyricsActivity.class));
                    }
                }));
        addDivider();
    }

    /**
     * The GestureDetector's onSingleTapUp returns true, so its onTouchEvent reports true on the
     * lift of a single tap rather than on scrolls or flings. The item touch listener feeds it each
     * event the RecyclerView sees before its children do.
     */
    private void setRecyclerViewClickListner(final RecyclerView recyclerView) {

        final GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Null when the touch lands on the spacing between items; such touches are
                // ignored.
                final View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null) {

                    if (gestureDetector.onTouchEvent(e)) {
                        // The item's index in the layout, passed on as the position extra.
                        position = rv.getChildLayoutPosition(child);
                        // Incremented before the test, so with count starting at 0 the fifth,
                        // tenth and later multiple-of-five taps qualify: count 4 becomes 5, 5 % 5
                        // == 0, and the ad path runs.
                        count++;
                        Log.e("COunt and POsition", position + "-" + count);
                        if (count % 5 == 0 && count != 0) {
                            // With no ad loaded yet, the tap falls back to opening the item
                            // directly, so the tap still opens the item.
                            if (interstitialAd.isLoaded()) {
                                Log.e("Yes", "Showing");
                                // No startActivity here; onAdClosed opens the item once the user
                                // dismisses the ad.
                                interstitialAd.show();
                            } else {
                                startActivity(new Intent(getApplicationContext(), LyricsActivity.class)
                                        .putExtra("position", position).putExtra("check", 2));
                            }
                        } else {
                            startActivity(new Intent(getApplicationContext(), LyricsActivity.class)
                                    .putExtra("position", position).putExtra("check", 2));
                            // Each ordinary tap also requests a fresh interstitial, so a later
                            // fifth tap is likely to find one loaded.
                            interstitialAd.loadAd(adRequest);


                        }
                    }
                }
                // Returning false leaves the event to the RecyclerView and its children, so
                // scrolling and child clicks keep working.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {


            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {


            }
        });

    }

    /**
     * Shows a non-cancelable progress dialog, empties lyricsList and queues a GET for
     * Config.LYRICS_URL. The dialog is dismissed on each outcome: success, parse failure or
     * network error.
     */
    public void getLyrics(Context context) {
        progress = new ProgressDialog(AllLyricsActivity.this);
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        lyricsList.clear();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                Config.LYRICS_URL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("Data", response.toString());
                try {
                    // Parsing json object response
                    // response will be a json object
                    JSONArray jsonArray = response.getJSONArray("server_response");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        LyricsModel model = new LyricsModel();
                        // Each element must carry lyricsTitle, lyricsText, path and createdOn; a
                        // missing one aborts the loop, and elements parsed before it stay in
                        // lyricsList.
                        model.setLyricsTitle(jsonObject.getString("lyricsTitle"));
                        model.setLyricsText(jsonObject.getString("lyricsText"));
                        model.setLyricsImagePath(jsonObject.getString("path"));
                        model.setCreatedOn(jsonObject.getString("createdOn"));
                        lyricsList.add(model);

                    }
                    Log.e("Size", "" + lyricsList.size());
                    // A new adapter is built over the same static list instead of notifying an
                    // existing one.
                    adapter = new LyricsListAdapter(getApplicationContext(), lyricsList);
                    recyclerView.setAdapter(adapter);
                    check = false;

                    progress.dismiss();


                } catch (JSONException e) {
                    Log.e("Error", "Exception: " + e.getMessage());
                    e.printStackTrace();
                    progress.dismiss();
                    // Parse failures get a toast, while network errors in onErrorResponse are only
                    // logged.
                    Toast.makeText(getApplicationContext(), "Could not load the lyrics", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only the dialog closes, leaving the grid without an
                // adapter and the user without a message.
                progress.dismiss();
                // hide the progress dialog
                Log.e("Error", "Error: " + error.getMessage());
            }
        });

        // The request runs asynchronously; Volley delivers both callbacks on the main thread,
        // which lets them touch views and the dialog directly.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Converts dp to whole pixels by screen density: at density 2.0, 1 dp gives 2 px; at 1.5, the
     * 1.5 px rounds to 2.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }
}
