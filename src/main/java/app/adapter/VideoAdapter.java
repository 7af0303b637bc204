/*
 * Feeds the saved links to a RecyclerView. filter stores the search text, and getItemCount
 * rebuilds the shown list from videos on every call. onBindViewHolder reads rows from that shown
 * list and wires each action button to the listener. Bound positions are therefore indexes into
 * shown as getItemCount last rebuilt it, so it must have run after the latest change to videos or
 * searchText.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MediaInfo;

import com.md.linkplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per saved link whose name holds the search text: its name, its URL and the action
 * buttons, each of which reports its own view id to the listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    public interface VideoActionListener {
        void onItemAction(int actionCode, MediaInfo selectedMediaInfo);
    }

    /**
     * Every id here must exist in the item_video layout, because onBindViewHolder looks each one
     * up and sets a click listener on the result.
     */
    static final int[] ACTIONS = {R.id.edit, R.id.shareit, R.id.open_browser, R.id.open, R.id.delete};

    public final Context context;
    /** The list the fragment fills; it is read, never changed, here. */
    public final List<MediaInfo> videos;
    /**
     * Written only by getItemCount and read by onBindViewHolder; it holds the rows that match the
     * current search.
     */
    public final List<MediaInfo> shown = new ArrayList<>();
    public final VideoActionListener listener;
    /**
     * Every string contains the empty string, so all links with a name show until a search is
     * typed.
     */
    public String searchText = "";

    public VideoAdapter(Context context, List<MediaInfo> videos, Activity activity, Fragment fragment,
                        VideoActionListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    /** Shows only the links whose name holds text. */
    public void filter(String text) {
        searchText = text;
        b_4.b();
    }

    /** Works the shown rows out anew, as each layout pass starts here. */
    @Override
    public int getItemCount() {
        shown.clear();
        for (MediaInfo video : videos) {
            // The match is a case-sensitive substring test, and links with a null name never show.
            // For example, search text Ca keeps Cats and drops Dogs.
            if (video.name != null && video.name.contains(searchText)) {
                shown.add(video);
            }
        }
        return shown.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaInfo video = shown.get(position);
        holder.name.setText(video.name);
        holder.url.setText(video.url);
        for (int action : ACTIONS) {
            // Each listener captures this row's link, so a recycled holder is rewired on every
            // bind and reports its current link. It passes the clicked view's id, which is one of
            // ACTIONS.
            holder.itemView.findViewById(action).setOnClickListener(
                    view -> listener.onItemAction(view.getId(), video));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView url;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.videoName);
            url = itemView.findViewById(R.id.videoUrl);
        }
    }
}
