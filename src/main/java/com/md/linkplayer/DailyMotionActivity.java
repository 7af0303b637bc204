/*
 * Plays one DailyMotion video full screen from the MediaInfo passed by the launching screen, then
 * returns to MainActivity. onCreate configures the PlayerWebView with URL options and the embed
 * base URL, then prepares an interstitial ad. onBackPressed either hands off to that ad or
 * navigates at once. The ad listener finishes the hand-off by calling goToMain, which builds the
 * same clear-top intent the back handler builds.
 */
package com.md.linkplayer;

import a.b.k.h;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.data.MediaInfo;
import b.b.a.a.a.a_2;
import b.b.a.a.a.b_2;
import b.b.a.a.a.e.x;
import b.c.b.a.a.k;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Locale;

public class DailyMotionActivity extends h {

    public MediaInfo videoInfo;
    public PlayerWebView playerView;
    public InterstitialAd interstitialAd;


    public static void goToMain(DailyMotionActivity dailyMotionActivity) {
        Intent mainIntent = new Intent(dailyMotionActivity.getApplicationContext(),
                MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        mainIntent.setFlags(flags);
        dailyMotionActivity.startActivity(mainIntent);
    }


    @Override
    public void onBackPressed() {
        Log.e("MDD::", "DDailymotoonn Back Presseed");
        // When the ad exists and a() returns true, f() is called and nothing navigates here, so
        // leaving the screen then depends on listener callback a or e; otherwise MainActivity
        // opens directly. super.onBackPressed is never called.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            mainIntent.setFlags(flags);
            startActivity(mainIntent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_daily_motion);
        // The launching intent must carry a MediaInfo under this exact key, the same one
        // FirstFragment writes; without it videoInfo is null and reading videoId on the next lines
        // throws.
        videoInfo = (MediaInfo) getIntent().getSerializableExtra("MeediiaInfo");
        this.playerView = findViewById(R.id.dailymotionPlayer);
        String videoid = videoInfo.videoId ;

        PlayerWebView player = this.playerView;
        // The t flag is set inside this block, so this setup runs at most once per player
        // instance; the c call with "load" sits outside the guard and runs on every onCreate.
        if (!player.t) {
            HashMap<String, String> urlVariables = new HashMap<>();
            urlVariables.put("sharing-enable", "false");
            urlVariables.put("watchlater-enable", "false");
            urlVariables.put("like-enable", "false");
            urlVariables.put("collections-enable", "false");
            urlVariables.put("fullscreen-action", "trigger_event");
            // Only the language code of the device locale is sent, for example en for an English
            // locale.
            urlVariables.put("locale", Locale.getDefault().getLanguage());
            HashMap<String, String> headers = new HashMap<>();
            player.t = true;
            player.z = new x();
            new a_2(player.getContext(), new b_2(player,
                    "https://www.dailymotion.com/embed/", urlVariables, headers)).execute();
        }
        player.c("load", videoid, null);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.d(getString(R.string.adUnitID_interstitial));
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.b(adRequest);
        // Callbacks a and e both send the user to MainActivity; the other four do nothing.
        interstitialAd.c(new AdListener() {

            @Override
            public void l() {
            }

            @Override
            public void a() {
                Log.e("MDD::", "Interstial ad closed..");
                goToMain(DailyMotionActivity.this);
            }

            @Override
            public void f() {

            }

            @Override
            public void c(k error) {

            }

            @Override
            public void e() {
                goToMain(DailyMotionActivity.this);
            }

            @Override
            public void g() {

            }
        });

    }
}
