// Stand-in for the YouTube Android Player API, a service not rebuilt here: the activity that hosts a player.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
