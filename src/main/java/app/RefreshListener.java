/*
 * Connects the pull-to-refresh gesture to FirstFragment's static reloadVideos, passing along the
 * fragment given at construction on every refresh.
 */
package app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.md.linkplayer.FirstFragment;

/**
 * Pull to refresh reloads the list from the database.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FirstFragment fragment;

    public RefreshListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FirstFragment.reloadVideos(fragment);
    }
}
