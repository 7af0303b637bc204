/*
 * Plays one video full screen in a VideoView, parsing the videoId of the passed MediaInfo as a
 * URI, then returns to MainActivity. onCreate starts playback at once and then sets up an
 * interstitial ad. onBackPressed pauses playback and either hands off to that ad or navigates
 * immediately, and the ad listener's goToMain completes the hand-off.
 */
package com.md.linkplayer;

import a.b.k.h;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import app.data.MediaInfo;
import b.c.b.a.a.k;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FacebookPlayerActivity extends h {

    public VideoView videoView;
    public MediaInfo videoInfo;
    public InterstitialAd interstitialAd;


    public static void goToMain(FacebookPlayerActivity facebookPlayerActivity) {
        Intent mainIntent = new Intent(facebookPlayerActivity.getApplicationContext(),
                MainActivity.class);
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        mainIntent.setFlags(flags);
        facebookPlayerActivity.startActivity(mainIntent);
    }

    @Override
    public void onBackPressed() {
        Log.e("MDD::", "facebook Back Presseed");
        // Pausing first stops playback in every branch, including the ad branch, which does not
        // leave this screen by itself.
        videoView.pause();
        // If the ad exists and a() returns true, f() runs and navigation waits for listener
        // callback a or e; otherwise MainActivity opens here.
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
        setContentView(R.layout.activity_facebook_player);

        videoView = findViewById(R.id.videoView2);
        // Requires a MediaInfo under this key, as FirstFragment writes it; a missing extra leaves
        // videoInfo null, and reading videoId below then throws.
        videoInfo = (MediaInfo) getIntent().getSerializableExtra("MeediiaInfo");


        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        //Creating MediaController
        MediaController mediaController1 = new MediaController(this);

        //Setting MediaController and URI, then starting the videoView
        Uri uri = Uri.parse(videoInfo.videoId);
        videoView.setMediaController(mediaController1);
        videoView.setZOrderOnTop(true);
        videoView.setVideoURI(uri);
        videoView.seekTo(1); // loading first frame for the video.
        // Playback starts before the ad is requested below, so the video does not wait on the ad.
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Seeks back to 1 ms without calling start, so after each completion the view
                // holds near the beginning instead of replaying.
                videoView.seekTo(1);
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.d(getString(R.string.adUnitID_interstitial));
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.b(adRequest);
        // Only callbacks a and e act, and both send the user to MainActivity.
        interstitialAd.c(new AdListener() {

            @Override
            public void l() {
            }

            @Override
            public void a() {
                Log.e("MDD::", "Interstial ad closed..");
                goToMain(FacebookPlayerActivity.this);
            }

            @Override
            public void f() {

            }

            @Override
            public void c(k error) {

            }

            @Override
            public void e() {
                goToMain(FacebookPlayerActivity.this);
            }

            @Override
            public void g() {

            }
        });


    }
}
