/*
 * Shows the saved links from the link_details table as a single-column list ordered by time_added
 * descending, and acts on the item the user picks. onViewCreated binds the views, hands the shared
 * videos list to VideoAdapter and starts LoadVideosTask. That task queries on a background thread
 * and refills the list on the main thread. Item actions open a player, edit, share, open a
 * browser, or delete after confirmation; DeleteVideoTask removes the row and then reloads through
 * loadVideos, so after a delete the list comes back from the database rather than being edited
 * locally.
 */
package com.md.linkplayer;

import a.b.k.g;
import a.b.k.k;
import a.r.j;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.RefreshListener;
import app.SearchEditorActionListener;
import app.SearchFocusListener;
import app.SearchTextWatcher;
import app.adapter.VideoAdapter;
import app.data.AppDatabase;
import app.data.InfoDaoImpl;
import app.data.MediaInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class FirstFragment extends Fragment implements VideoAdapter.VideoActionListener {

    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Raw list handed to VideoAdapter once; only its contents change afterwards, so any holder of
     * this reference sees the latest load.
     */
    public ArrayList videos = new ArrayList();
    public VideoAdapter videoAdapter;
    public EditText searchField;
    public ConstraintLayout loadingLayout;
    public SwipeRefreshLayout swipeRefresh;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_first, container, false);

        // Stored because onViewCreated finds every child view through rootView instead of its view
        // parameter.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        this.searchField = this.rootView.findViewById(R.id.searchVideo);

        this.loadingLayout = this.rootView.findViewById(R.id.loadingVideoLayout);

        this.swipeRefresh = this.rootView.findViewById(R.id.pullToRefresh1);

        this.recyclerView = this.rootView.findViewById(R.id.recyclerView);


        // A span count of 1 gives one item per row.
        RecyclerView.LayoutManager gridLayoutManager = new SafeGridLayoutManager(rootView.getContext(), 1);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.videoAdapter = new VideoAdapter(rootView.getContext(), this.videos, i(), this, this);
        this.recyclerView.setAdapter(this.videoAdapter);

        // Loading starts only after the adapter is attached, so the list it renders is the one the
        // task will refill.
        loadVideos();

        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        searchField.setOnClickListener(view1 -> Log.e("MDD::", "search box clicked"));
        searchField.setOnFocusChangeListener(new SearchFocusListener(this));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        Log.e("MDD::","Favorittes tab called.....");
        AdView adView = this.rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().a();
        adView.b(adRequest);



    }


    public final void loadVideos() {
        // The search box and list stay hidden behind the loading layout until LoadVideosTask
        // finishes; every call starts a new task whose result replaces the list contents.
        searchField.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        new LoadVideosTask().execute();
    }

    public void openVideo(MediaInfo selectedMediaInfo) {
        Log.d("MDD::", "Got selected video as callbakc: " + selectedMediaInfo.name);
        Intent intent;

        // videoType 0 opens the YouTube player, 1 Facebook, 2 DailyMotion; any other value
        // opens PlayerActiviity.
        if (selectedMediaInfo.videoType == 0) {
            intent = new Intent(l(), YoutubePlayerActivity.class);
        } else if (selectedMediaInfo.videoType == 2) {
            intent = new Intent(l(), DailyMotionActivity.class);
        } else if (selectedMediaInfo.videoType == 1) {
            intent = new Intent(l(), FacebookPlayerActivity.class);
        } else {
            intent = new Intent(l(), PlayerActiviity.class);
        }

        intent.putExtra("MeediiaInfo", selectedMediaInfo);
        p0(intent);
    }


    @Override
    public void onItemAction(int actionCode, MediaInfo selectedMediaInfo) {
        Intent intent;
        switch (actionCode) {
            // Each action uses the selected MediaInfo; edit and open both send it under the
            // MeediiaInfo key that the receiving activities read.
            case R.id.edit:
                intent = new Intent(l(), NewLinkActiivity.class);
                intent.putExtra("MeediiaInfo", selectedMediaInfo);
                p0(intent);
                break;
            case R.id.shareit:
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Only the link url is shared, as plain text.
                    intent.putExtra(Intent.EXTRA_TEXT,selectedMediaInfo.url);
                    p0(intent);
                } catch (Exception e){
                    Log.e("MDD::","Got exception during sharingm.." + e);
                }
                break;
            case R.id.open_browser:
                // A null url or missing browser throws here, and it is ignored without
                // feedback.
                try {
                    Uri uri = Uri.parse(selectedMediaInfo.url) ;
                    intent = new Intent(Intent.ACTION_VIEW,uri);
                    p0(intent);
                } catch (Exception e){

                }
                break;
            case R.id.open:
                openVideo(selectedMediaInfo);
                break;
            case R.id.delete:
                // Deletion runs only from the listener stored after the yes label; the no label is
                // paired with a null listener, so that choice runs nothing from this class.
                g.a_2 builder = new g.a_2(l());
                builder.a_5.c = android.R.drawable.ic_dialog_alert;
                builder.a_5.f = w(R.string.delete_file);
                builder.a_5.h = w(R.string.delete_msg);
                builder.a_5.i = w(R.string.yes);
                builder.a_5.j = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteVideo(FirstFragment.this, selectedMediaInfo);
                    }
                };
                builder.a_5.k = w(R.string.no);
                builder.a_5.l = null;
                builder.a().show();
                break;
        }
    }

    /**
     * An inner task needs an enclosing fragment, so it is created through fragment.new; its
     * onPostExecute then reloads that same fragment.
     */
    public static void deleteVideo(FirstFragment fragment, MediaInfo videoInfo) {
        FirstFragment.DeleteVideoTask task = fragment.new DeleteVideoTask();
        task.execute(videoInfo);
    }


    public class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Filled in doInBackground and read in onPostExecute; AsyncTask orders these two calls, so
         * no extra locking is needed.
         */
        ArrayList<MediaInfo> videoData;

        @Override
        public Boolean doInBackground(Void... voids) {
            InfoDaoImpl dao = (InfoDaoImpl) AppDatabase.getInstance(l()).database.infoDao();
            // take a pooled query object if one is free, otherwise create a new one
            TreeMap<Integer, j> queryPool = j.j;
            j query;
            acquire: {
                synchronized (queryPool) {
                    // ceilingEntry(0) takes the entry with the smallest key at or above 0, and
                    // removing it under the lock keeps two threads from taking the same object;
                    // for pool keys {0, 3}, key 0 is taken and {3} stays. An empty pool falls
                    // through to creating a new one.
                    Map.Entry<Integer, j> entry = j.j.ceilingEntry(0);
                    if (entry != null) {
                        j.j.remove(entry.getKey());
                        query = entry.getValue();
                        query.b = "select * from link_details order by time_added desc";
                        query.i = 0;
                        // Leaving the labelled block skips the creation below, so the pooled
                        // object is used with only its two fields reset.
                        break acquire;
                    }
                }
                query = new j(0);
                query.b = "select * from link_details order by time_added desc";
                query.i = 0;
            }
            dao.database.b();
            Cursor cursor = dao.database.h(query, null);
            try {
                // Column indices are looked up once, before the loop, and reused for each row.
                int conversionIdIndex = k.i.T(cursor, "conversionID");
                int linkNameIndex = k.i.T(cursor, "link_name");
                int linkPathIndex = k.i.T(cursor, "link_path");
                int videoPathIndex = k.i.T(cursor, "video_path");
                int videoIdIndex = k.i.T(cursor, "video_id");
                int operationTypeIndex = k.i.T(cursor, "operation_type");
                int timeAddedIndex = k.i.T(cursor, "time_added");
                // Sized from the row count, so adding every row needs no regrowth.
                videoData = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.id = cursor.getString(conversionIdIndex);
                    mediaInfo.name = cursor.getString(linkNameIndex);
                    mediaInfo.url = cursor.getString(linkPathIndex);
                    mediaInfo.videoPath = cursor.getString(videoPathIndex);
                    mediaInfo.videoId = cursor.getString(videoIdIndex);
                    // operation_type becomes videoType, which openVideo uses to choose the player.
                    mediaInfo.videoType = cursor.getInt(operationTypeIndex);
                    mediaInfo.addedTime = cursor.getLong(timeAddedIndex);
                    videoData.add(mediaInfo);
                }
            } finally {
                // Runs even if a getter throws, so the cursor is closed and c() is called on the
                // query in every case.
                cursor.close();
                query.c();
            }
            Log.e("MDD::", "DB Size: " + videoData.size());
            // Reaching this line always yields TRUE; a failure above throws instead of returning
            // FALSE.
            return Boolean.TRUE;

        }

        @Override
        public void onPostExecute(Boolean isLoaded) {
            loadingLayout.setVisibility(View.GONE);
            // Compared by identity, which holds because doInBackground returns the Boolean.TRUE
            // constant itself.
            if (isLoaded == Boolean.TRUE) {

                searchField.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // Contents are swapped in place on the main thread, so the list object passed to
                // the adapter is kept and never changes while a layout pass reads it.
                videos.clear();
                for (MediaInfo vd : videoData) {
                    videos.add(vd);
                }
                videoAdapter.b_4.b();
                // The refresh spinner is cleared only on this path, after the new rows are in
                // place.
                swipeRefresh.setRefreshing(false);
                Log.e("MDD::", "DB Size11: " + videos.size());


            }
        }
    }


    public class DeleteVideoTask extends AsyncTask<MediaInfo, Void, Boolean> {

        @Override
        public Boolean doInBackground(MediaInfo... videoInfo) {
            // A null array or null first element returns FALSE, which skips the toast and the
            // reload; only the first MediaInfo is used, so any further arguments are ignored.
            if (videoInfo != null && videoInfo[0] != null) {
                AppDatabase appDatabase = AppDatabase.getInstance(l());
                MediaInfo mediaInfo = videoInfo[0];
                InfoDaoImpl dao = (InfoDaoImpl) appDatabase.database.infoDao();
                dao.database.b();
                dao.database.c();
                try {
                    dao.deletionAdapter.e(mediaInfo);
                    // i() is reached only when deletion did not throw, while e() in the finally
                    // block runs either way.
                    dao.database.i();
                } finally {
                    dao.database.e();
                }
                return Boolean.TRUE;
            } else
                return Boolean.FALSE;
        }


        @Override
        public void onPostExecute(Boolean isDeleted) {
            if (isDeleted == Boolean.TRUE) {
                Toast.makeText(l(), "URL Deleted Successfully", Toast.LENGTH_SHORT).show();
                // Reloading hides the list and shows the loading layout again until the fresh
                // query returns.
                reloadVideos(FirstFragment.this);

            }
        }
    }


    public static void reloadVideos(FirstFragment fragment) {
        fragment.loadVideos();
    }
    /**
     * Single-column grid manager used by this fragment; W0 is fixed to return false, and an
     * IndexOutOfBoundsException from super.s0 is swallowed so it does not propagate out of that
     * call.
     */
    public static class SafeGridLayoutManager extends GridLayoutManager {
        public SafeGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean W0() {
            return false;
        }

        @Override
        public void s0(RecyclerView.r recycler, RecyclerView.w state) {
            try {
                super.s0(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // layout errors from a changed data set are ignored
            }
        }


    }


}
