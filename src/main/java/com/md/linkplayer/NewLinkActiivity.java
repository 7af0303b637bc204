/*
 * Add-or-edit form for a saved link. onCreate reads an optional MediaInfo from the "MeediiaInfo"
 * extra: when it is present the screen is in edit mode and the fields are prefilled, and when it
 * is absent the screen is in add mode. onSaveClick validates the two text fields into linkName and
 * link, disables saving and starts SaveLinkTask. Its background step classifies the URL with
 * parseVideoUrl and inserts or updates the row through AppDatabase, and its UI step reports the
 * outcome and returns to MainActivity. A banner AdView is built after onCreate returns, and
 * onPause, onResume and onDestroy forward to it.
 */
package com.md.linkplayer;

import a.b.k.h;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.data.AppDatabase;
import app.data.InfoDaoImpl;
import app.data.MediaInfo;
import app.model.FacebookVideoParser;
import app.model.StringPair;

import b.c.b.a.a.f;
import b.c.b.a.a.o;
import b.c.b.a.b.l.d;
import b.c.b.a.e.a.cj2;
import b.c.b.a.e.a.gl2;
import b.c.b.a.e.a.i;
import b.c.b.a.e.a.kk2;
import b.c.b.a.e.a.lk2;
import b.c.b.a.e.a.mk2;
import b.c.b.a.e.a.nk2;
import b.c.b.a.e.a.pa;
import b.c.b.a.e.a.s;
import b.c.b.a.e.a.ua;
import b.c.b.a.e.a.xm;
import b.c.b.a.e.a.zh2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NewLinkActiivity extends h {
    public EditText linkNameInput;
    public EditText linkInput;
    public Button saveButton;
    public Button cancelButton;

    public ProgressBar progressBar;
    /**
     * Null in add mode. In edit mode it is the object that SaveLinkTask mutates and writes back.
     */
    public MediaInfo mediaInfo;

    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_link_actiivity);
        this.mediaInfo = (MediaInfo) getIntent().getSerializableExtra("MeediiaInfo");
        if (null != mediaInfo) {
            p().n("Edit URL");
        }

        // Initializes the mobile ads SDK the first time it is reached in this process
        b.c.b.a.a.w.c_2 listener = new b.c.b.a.a.w.c_2() {};
        lk2 settingManager = lk2.c();
        // The a_5 lock and the c flag guard this block. Once c is true, every later onCreate skips
        // straight to the view setup.
        synchronized (settingManager.a_5) {
            if (!settingManager.c) {
                try {
                    // pa.b_4 is created the first time it is needed and reused afterwards.
                    if (pa.b_4 == null) {
                        pa.b_4 = new pa();
                    }
                    pa.b_4.b(this, null);
                    settingManager.b(this);
                    settingManager.c = true;
                    settingManager.b_4.S1(settingManager.new a_2(listener, null));
                    settingManager.b_4.c2(new ua());
                    settingManager.b_4.H0();
                    cj2 manager = settingManager.b_4;
                    kk2 initCallback = new kk2(settingManager, this);
                    manager.D7(null, new b.c.b.a.c.b_2<>(initCallback));
                    // The request configuration e is forwarded only when e.a or e.b differs from
                    // -1. A RemoteException from that call is logged and initialization continues.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        o requestConfiguration = settingManager.e;
                        try {
                            settingManager.b_4.k7(new gl2(requestConfiguration));
                        } catch (RemoteException ex) {
                            d.c2("Unable to set request configuration parcel.", ex);
                        }
                    }
                    s.a(this);
                    i<Boolean> setting = s.v2;
                    // This branch is taken only when setting s.v2 reads false and a() does not end
                    // in "0". It then stores an mk2 in f and posts an nk2 carrying the same
                    // listener to xm.b_4.
                    if (!zh2.j.f.a(setting).booleanValue() && !settingManager.a().endsWith("0")) {
                        d.y2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new mk2(settingManager);
                        xm.b_4.post(new nk2(settingManager, listener));
                    }
                } catch (RemoteException ex) {
                    // A RemoteException anywhere in the block is logged and onCreate carries on
                    // with the form. If the exception came after c was set, the block is not
                    // retried on later calls.
                    d.g2("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        adContainer = findViewById(R.id.ad_view_container);
        linkNameInput = findViewById(R.id.textLinkName);
        linkInput = findViewById(R.id.textLink);
        saveButton = findViewById(R.id.buttonSave);
        cancelButton = findViewById(R.id.buttonCancel);

        progressBar = findViewById(R.id.progressBar);

        // Prefill happens after the views are found. In add mode both fields start empty.
        if (null != mediaInfo) {
            linkNameInput.setText(mediaInfo.name);
            linkInput.setText(mediaInfo.url);
        }

        // Reset here so onPostExecute picks the "Saved" wording unless the background step sets
        // this flag.
        updated = false;
        showProgress(false);
        saveButton.setOnClickListener(this::onSaveClick);
        // Posting defers setupAdBanner until after this onCreate returns, so the container may
        // already have a measured width. adView stays null until then, which is why the lifecycle
        // methods check it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                setupAdBanner();
            }
        });
    }


    private void setupAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adUnitID_banner));
        // Any earlier child is removed, so a repeat call replaces the banner instead of stacking a
        // second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // The width is in dp: container pixels divided by density, truncated. For example, 1080 px
        // at density 2.75 gives (int) 392.7 = 392.
        int adWidth = (int) (widthPixels / density);

        f adSize = f.a(this, adWidth);
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().a();
        adView.b(adRequest);
    }

    public void onSaveClick(View view) {
        this.linkName = this.linkNameInput.getText().toString();
        this.link = this.linkInput.getText().toString();
        String errorMsg = "";
        // The name is checked first, so with both fields empty only the name message shows. Only
        // an exactly empty string fails, so input made of spaces passes.
        if (null == this.linkName || this.linkName.equals("")) {
            errorMsg = "Please Enter an URL name.";
        } else if (null == this.link || this.link.equals("")) {
            errorMsg = "Please Enter an URL";
        }
        if (!errorMsg.equals("")) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            // The save button stays disabled from here until onPostExecute, so a second tap cannot
            // start another task meanwhile.
            showProgress(true);
            new SaveLinkTask().execute();
        }


    }

    /**
     * Written on the UI thread in onSaveClick and read by SaveLinkTask on its worker thread.
     */
    public String linkName,link;


    public final void showProgress(boolean val) {
        if (val) {
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setEnabled(false);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            saveButton.setEnabled(true);
        }
    }

    /**
     * Set true only in the edit path when a field actually changed, and read in onPostExecute to
     * choose "Updated" or "Saved" wording. For example, an edit with no change gives "URL Saved
     * Successfully".
     */
    public boolean updated;

    /**
     * doInBackground does the database work off the UI thread and returns false only when a
     * database call throws. onPostExecute then runs on the UI thread with that result.
     */
    public class SaveLinkTask extends AsyncTask<Void, Integer, Boolean> {


        @Override
        public Boolean doInBackground(Void... voids) {
            if (null != mediaInfo) {
                // This local flag shadows the outer field and only records whether this edit
                // changed the name or the url.
                boolean updated = false;
                if (!mediaInfo.name.equals(linkName)) {
                    mediaInfo.name = linkName;
                    updated = true;
                }
                if (!mediaInfo.url.equals(link)) {
                    mediaInfo.url = link;
                    updated = true;
                }
                // When nothing changed, the method returns true without touching addedTime,
                // videoId or the database.
                if (updated) {
                    NewLinkActiivity.this.updated = true;
                    // addedTime is refreshed on every real edit. parseVideoUrl then recomputes
                    // videoType and videoId from the new url before the write.
                    mediaInfo.addedTime = System.currentTimeMillis();
                    parseVideoUrl(mediaInfo);
                    AppDatabase appDatabase = AppDatabase.getInstance(getApplicationContext());
                    try {
                        InfoDaoImpl dao = (InfoDaoImpl) appDatabase.database.infoDao();
                        // The update runs between database.c() and database.e(). The finally block
                        // makes sure e() runs even if the update throws.
                        dao.database.b();
                        dao.database.c();
                        try {
                            dao.updateAdapter.e(mediaInfo);
                            // i() is reached only when e(mediaInfo) returns normally. A thrown
                            // update reaches the outer catch and yields false.
                            dao.database.i();
                        } finally {
                            dao.database.e();
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;

            } else {
                MediaInfo mi = new MediaInfo();
                // The id is the current time in milliseconds as a string; for example, 12345
                // becomes "12345".
                mi.id = "" + System.currentTimeMillis();
                mi.name = linkName;
                mi.url = link;

                mi.addedTime = System.currentTimeMillis();
                parseVideoUrl(mi);
                AppDatabase appDatabase = AppDatabase.getInstance(getApplicationContext());
                try {
                    // Any exception from insert yields false, and nothing is retried.
                    appDatabase.database.infoDao().insert(mi);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Hides the progress bar and re-enables the save button before the toast.
            setProgressShown(false);

            String msg = "";
            if (result) {
                // The four possible messages come from result crossed with updated.
                msg = updated?"URL Updated Successfully":"URL Saved Successfully";
            } else {
                msg = updated?"URL Updated Failed":"URL Saved Failed";
            }

            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            // This activity is not finished explicitly; navigation back relies on starting
            // MainActivity with these flags.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }


    }

    private void setProgressShown(boolean show) {
        showProgress(show);
    }


    /**
     * Sets videoType and videoId from the url. YouTube's three forms give 0, both Dailymotion
     * forms give 2, a Facebook URL the parser accepts gives 1, and anything else or any exception
     * gives -1. Prefixes are matched with contains in this order, so the first one found anywhere
     * in the url wins.
     */
    static void parseVideoUrl(MediaInfo mediaInfo) {
        try {
            String videoID = "";
            if (mediaInfo.url.contains("https://www.youtube.com/watch?")) {
                mediaInfo.videoType = 0;
                // v may follow another query parameter.
                int v = mediaInfo.url.contains("?v=") ? mediaInfo.url.indexOf("?v=") : mediaInfo.url.indexOf("&v=");
                videoID = mediaInfo.url.substring(v + 3);
                if (videoID.contains("?")) {
                    videoID = videoID.substring(0, videoID.indexOf("?"));
                }
                if (videoID.contains("&")) {
                    videoID = videoID.substring(0, videoID.indexOf("&"));
                }
            } else if (mediaInfo.url.contains("https://youtu.be/")) {
                mediaInfo.videoType = 0;
                videoID = mediaInfo.url.substring(mediaInfo.url.indexOf("https://youtu.be/") + 17);
                if (videoID.contains("?")) {
                    videoID = videoID.substring(0, videoID.indexOf("?"));
                }
                if (videoID.contains("&")) {
                    videoID = videoID.substring(0, videoID.indexOf("&"));
                }
            } else if (mediaInfo.url.contains("http://y2u.be/")) {
                mediaInfo.videoType = 0;
                videoID = mediaInfo.url.substring(mediaInfo.url.indexOf("http://y2u.be/") + 14);
                if (videoID.contains("?")) {
                    videoID = videoID.substring(0, videoID.indexOf("?"));
                }
                if (videoID.contains("&")) {
                    videoID = videoID.substring(0, videoID.indexOf("&"));
                }
            } else if (mediaInfo.url.contains("https://dai.ly/")) {
                mediaInfo.videoType = 2;
                videoID = mediaInfo.url.substring(mediaInfo.url.indexOf("https://dai.ly/") + 15);
                // Dailymotion IDs are cut only at "?playlist" or "&", so any other "?" query stays
                // in the ID.
                if (videoID.contains("?playlist")) {
                    videoID = videoID.substring(0, videoID.indexOf("?playlist"));
                }
                if (videoID.contains("&")) {
                    videoID = videoID.substring(0, videoID.indexOf("&"));
                }
            } else if (mediaInfo.url.contains("https://www.dailymotion.com/video/")) {
                mediaInfo.videoType = 2;
                videoID = mediaInfo.url.substring(mediaInfo.url.indexOf("https://www.dailymotion.com/video/") + 34);
                if (videoID.contains("?playlist")) {
                    videoID = videoID.substring(0, videoID.indexOf("?playlist"));
                }
                if (videoID.contains("&")) {
                    videoID = videoID.substring(0, videoID.indexOf("&"));
                }
            } else if (mediaInfo.url.contains("https://www.facebook.com/")) {
                FacebookVideoParser parser = new FacebookVideoParser();
                StringPair pair = parser.parse(mediaInfo.url, true);
                // A null pair sets videoType to -1. Otherwise value is preferred over name, and if
                // both are null the method returns with videoType already 1 and videoId left as it
                // was.
                if (null != pair) {
                    mediaInfo.videoType = 1;
                    videoID = null != pair.value ? pair.value : pair.name;
                    if (videoID == null) return;
                    mediaInfo.videoId = videoID;
                } else {
                    mediaInfo.videoType = -1;
                }
                // Returns early so the shared videoId assignment below cannot overwrite what this
                // branch set.
                return;
            } else {
                mediaInfo.videoType = -1;
                return;
            }

            // Only the YouTube and Dailymotion branches reach this line.
            mediaInfo.videoId = videoID;
        } catch (Exception e) {
            // Any exception, such as one from a null url or a bad index, marks the link -1 and
            // leaves videoId as it was.
            mediaInfo.videoType = -1;
            e.printStackTrace();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // adView is null until the posted setupAdBanner runs, so each lifecycle forward checks it
        // first.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Here super runs before d() is forwarded, the reverse of onPause, which forwards c()
        // before calling super.
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }
}
