/*
 * Shows music entries in the same two-column grid layout, with a navigation drawer, a banner ad
 * and an interstitial ad. getMusic fills the static musicList from Config.TMUSIC_URL before
 * attaching a MusicListAdapter. A touch listener catches single taps on an item, stores the tapped
 * position and either opens MusicActivity directly or first shows the interstitial. When the
 * interstitial is closed, its callback opens MusicActivity for the stored position. The first tap
 * of each visit tries to show an ad at once, tracked by the per-instance ad field; after that, the
 * static tap count restricts ads to taps where the earlier count is a nonzero multiple of five.
 */
package com.dornelor.app.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dornelor.app.listAdapters.MusicListAdapter;
import com.dornelor.app.models.MusicModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllMusicActivity extends DrawerActivity {
    RecyclerView recyclerView;
    MusicListAdapter adapter;
    ProgressDialog progress;
    /**
     * Set false after getMusic parses a response successfully.
     */
    boolean check = true;
    /**
     * Static, so the fetched entries outlive this activity. getMusic clears it before each fetch,
     * so entries never pile up across reloads.
     */
    public static ArrayList<MusicModel> musicList = new ArrayList<>();
    private InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Static tap counter, so it persists across visits to this screen; unlike ad, it is not reset
     * when a new instance is created.
     */
    public static int count = 0;
    int position;
    /**
     * Zero until this instance has shown an interstitial; because it is per instance, each new
     * visit again tries an ad on its first tap.
     */
    int ad = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all);
        recyclerView = findViewById(R.id.recycler_view);
        AdView mAdView = findViewById(R.id.adview);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addDrawer();
        // Registered before interstitialAd is assigned. This order works because the listener
        // reads the field only when a tap arrives, after onCreate has finished.
        setRecyclerViewClickListner(recyclerView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_scree));
        // The first interstitial is requested during onCreate so the first-tap ad may already be
        // ready.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();


                // The tap that showed the ad opened nothing, so MusicActivity opens here for the
                // stored position, with check set to 2 as on the direct paths.
                startActivity(new Intent(getApplicationContext(), MusicActivity.class)
                        .putExtra("position", position).putExtra("check", 2));
                // A shown interstitial cannot be shown again, so the next one is requested.
                interstitialAd.loadAd(adRequest);
            }

        });
        // Fetches on creation; the grid has no adapter until the response parses.
        if (check) {
            getMusic(this);
        } else {
            adapter = new MusicListAdapter(this, musicList);
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Adds the drawer header plus Home, News, Videos and Lyrics entries. Each entry finishes this
     * activity before starting its target, so this screen is not left beneath it. None of these
     * entries leads back to this music screen.
     */
    public void addDrawer() {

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
                        AllMusicActivity.this.finish();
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
                        AllMusicActivity.this.finish();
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
                        AllMusicActivity.this.finish();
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
                        AllMusicActivity.this.finish();
                        startActivity(new Intent(getApplicationContext(), AllLyricsActivity.class));
                    }
                }));
        addDivider();
    }

    /**
     * Same tap detection as the lyrics grid. onSingleTapUp returning true makes the detector
     * report true on the lift of a single tap, and scrolls and flings are left alone.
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
                // Null when the touch lands between items; such touches are skipped, and count
                // does not change.
                final View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null) {

                    if (gestureDetector.onTouchEvent(e)) {
                        // Kept in the field so onAdClosed opens the tapped item
                        position = rv.getChildLayoutPosition(child);
                        Log.e("COunt and POsition", position + "-" + count);
                        // This branch runs until an ad has actually been shown in this instance.
                        // If none is loaded, the item opens directly and ad stays 0, so the next
                        // tap tries again.
                        if (ad == 0) {
                            if (interstitialAd.isLoaded()) {
                                Log.e("Yes 1", "Showing");
                                interstitialAd.show();
                                // A replacement is requested right after show; onAdClosed requests
                                // another one as well.
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                                ad++;
                            } else {
                                startActivity(new Intent(getApplicationContext(), MusicActivity.class)
                                        .putExtra("position", position).putExtra("check", 2));
                            }
                        } else {
                            // count is tested before it is incremented at the end, so it holds the
                            // number of earlier taps. With 5 earlier taps, 5 % 5 == 0 and this tap
                            // takes the ad path, after which count becomes 6. The count != 0 check
                            // excludes a tap made while count is still 0.
                            if (count % 5 == 0 && count != 0) {
                                if (interstitialAd.isLoaded()) {
                                    Log.e("Yes", "Showing");
                                    // The item opens from onAdClosed, not here.
                                    interstitialAd.show();


                                } else {
                                    // With no ad loaded, the item opens directly, so the tap still
                                    // opens it.
                                    startActivity(new Intent(getApplicationContext(), MusicActivity.class)
                                            .putExtra("position", position).putExtra("check", 2));
                                }
                            } else {
                                startActivity(new Intent(getApplicationContext(), MusicActivity.class)
                                        .putExtra("position", position).putExtra("check", 2));
                                // Ordinary taps also request a fresh interstitial, so a later
                                // multiple-of-five tap can find one loaded.
                                interstitialAd.loadAd(adRequest);


                            }
                        }
                        // Counted after the decision, for every single tap on an item, including
                        // taps that showed an ad.
                        count++;
                    }
                }
                // Returning false lets the RecyclerView and its children keep handling the event,
                // so scrolling still works.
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
     * Shows a non-cancelable progress dialog, empties musicList and queues a GET for
     * Config.TMUSIC_URL. The dialog is dismissed on success, on a parse failure and on a network
     * error.
     */
    public void getMusic(Context context) {
        progress = new ProgressDialog(AllMusicActivity.this);
        progress.setMessage("Loading");
        progress.setCancelable(false);
        progress.show();
        musicList.clear();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                Config.TMUSIC_URL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("Data", response.toString());
                try {
                    // Parsing json object response
                    // response will be a json object
                    JSONArray jsonArray = response.getJSONArray("server_response");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MusicModel model = new MusicModel();
                        // Each element must carry musicTitle, musicText, path, createdOn and
                        // fileName; a missing key aborts the loop, and entries added before it
                        // stay in musicList.
                        model.setMusicTitle(jsonObject.getString("musicTitle"));
                        model.setMusicText(jsonObject.getString("musicText"));
                        model.setMusicImagePath(jsonObject.getString("path"));
                        model.setCreatedOn(jsonObject.getString("createdOn"));
                        model.setMusicFileName(jsonObject.getString("fileName"));
                        musicList.add(model);

                    }
                    Log.e("Size", "" + musicList.size());
                    // A new adapter is built over the same static list each time a response
                    // parses.
                    adapter = new MusicListAdapter(getApplicationContext(), musicList);
                    recyclerView.setAdapter(adapter);
                    check = false;

                    progress.dismiss();


                } catch (JSONException e) {
                    Log.e("Error", "Exception: " + e.getMessage());
                    e.printStackTrace();
                    progress.dismiss();
                    // Only parse failures show a toast; network errors are just logged below.
                    Toast.makeText(getApplicationContext(), "Could not load the music", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the dialog closes and the grid stays without an
                // adapter, with no message to the user.
                progress.dismiss();
                // hide the progress dialog
                Log.e("Error", "Error: " + error.getMessage());
            }
        });

        // The request runs asynchronously on the shared queue; Volley delivers the callbacks on
        // the main thread, so they can update views directly.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Converts dp to whole pixels by screen density: at density 3.0, 1 dp gives 3 px; at 1.5, the
     * 1.5 px rounds to 2.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics()));
    }
}
