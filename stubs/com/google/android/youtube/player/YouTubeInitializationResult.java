// Stand-in for the YouTube Android Player API, a service not rebuilt here: why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * Only this value exists here, while the YouTube API's enum has many more results.
     */
    DEVELOPER_KEY_INVALID
}
