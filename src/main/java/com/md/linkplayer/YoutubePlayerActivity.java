/*
 * Full-screen activity that plays the video named by a MediaInfo passed in the launching intent
 * and prepares an interstitial ad. Once the player initializes successfully, the video id is
 * handed to the player implementation; a failure only shows a toast. On back press,
 * interstitialAd.f() is called if interstitialAd.a() is true, otherwise the user goes straight
 * back to MainActivity. The ad listener's e and a callbacks also lead to returnToMain, so both
 * paths end at MainActivity.
 */
package com.md.linkplayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import b.c.b.a.a.k;
import b.c.b.c.a.g.j;
import b.c.b.c.a.g.l;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import app.data.MediaInfo;

public class YoutubePlayerActivity extends YouTubeBaseActivity {
    public InterstitialAd interstitialAd;
    public MediaInfo mediaInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_player);

        Intent intent = getIntent();
        // The sender must put a MediaInfo under this exact key; the success callback reads
        // mediaInfo.videoId without a null check.
        mediaInfo = (MediaInfo) intent.getSerializableExtra("MeediiaInfo");
        YouTubePlayerView youTubePlayerView = findViewById(R.id.YouTubePlayer);
        String apiKey = getString(R.string.api_key);


        YouTubePlayer.OnInitializedListener onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                String videoId = mediaInfo.videoId;
                // Y2 may throw RemoteException; it is rethrown as j, which must be unchecked since
                // this override declares no throws clause.
                l playerImpl = (l) player;
                try {
                    playerImpl.b_4.Y2(videoId, 0);
                } catch (RemoteException e) {
                    throw new j(e);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(YoutubePlayerActivity.this, "An error occurred", Toast.LENGTH_SHORT).show();
            }
        };
        // Validate the developer key, then start initializing the player
        b.c.b.a.b.l.d.c(apiKey, "Developer key cannot be null or empty");
        // The listener reads the mediaInfo field when the callback runs, not when it is
        // registered.
        youTubePlayerView.d_3.b(youTubePlayerView, apiKey, onInitializedListener);


         interstitialAd = new InterstitialAd(this);
         interstitialAd.d(getString(R.string.adUnitID_interstitial));

        AdRequest interstitialadRequest = new AdRequest.Builder().a();
        // The ad is loaded once here, so interstitialAd.a() can only become true after this
        // request finishes.
        interstitialAd.b(interstitialadRequest);

        interstitialAd.c(new AdListener() {
            @Override
            public void l() {
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

            @Override
            public void c(k adError) {
            }

            // Of the callbacks, only e and a act; the others are intentionally empty.
            @Override
            public void e() {
                returnToMain(YoutubePlayerActivity.this);
            }

            @Override
            public void a() {
                Log.e("MDD::" , "Interstial ad closed..");

                returnToMain(YoutubePlayerActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Log.e("MDD::" , "Youtube Back Presseed");

        // The null check guards a back press that arrives before onCreate has assigned the ad.
        if (interstitialAd != null && interstitialAd.a()) {

            interstitialAd.f();
        } else {

            returnToMain(this);
        }
    }
/**
 * The intent is built from the application context, and setFlags replaces any flags set earlier.
 */
public static void returnToMain(YoutubePlayerActivity activity){
    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);


    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    activity.startActivity(intent);
}

}
