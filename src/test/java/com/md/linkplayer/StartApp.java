/*
 * Starts the app under Robolectric and lets tests drive it. start() clears the cached database
 * holder, finds the launcher activity through the package manager, and builds that activity
 * through its lifecycle. It then calls settle(), which alternates between waiting for the
 * AsyncTask serial executor and idling the main looper, so background loads and the UI work they
 * post both finish. show() calls start(), prints the visible texts of the view tree and draws the
 * decor view into a PNG. Tests call insert() to write rows through the DAO on a separate thread,
 * launch() to follow an intent and row() to reach list items.
 */
package com.md.linkplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.AppDatabase;
import app.data.InfoDaoImpl;
import app.data.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does, from the manifest's LAUNCHER activity, prints the texts on its
 * screen and writes target/screen.png. README's start command runs it; the tests start the app
 * through start().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void show() throws Exception {
        Activity activity = start();
        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen, texts);
        System.out.println("Started " + activity.getClass().getName() + ", on screen:" + texts);
        // The decor view must already have a size: createBitmap throws IllegalArgumentException
        // when the width or height is 0.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and the target folder must
        // exist, or FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    /** Starts the launcher activity with a new database, and lets its first load finish. */
    static Activity start() throws Exception {
        // Done before the activity is built, so any AppDatabase.getInstance call during startup
        // creates a new holder for this test's application.
        forgetDatabase();
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no LAUNCHER activity, and the next line then
        // throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible; the work those
        // callbacks post is left for settle() to run.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        return activity;
    }

    /** Drops the database holder of an earlier test, whose files Robolectric has removed. */
    static void forgetDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so set(null, null) clears it; getDeclaredField throws
        // NoSuchFieldException if AppDatabase has no field named instance.
        instance.set(null, null);
    }

    /** Runs the queued background tasks and then the main thread's work, until both are done. */
    static void settle() throws InterruptedException {
        // Each round lets background results reach the main thread, and lets main thread callbacks
        // queue more background tasks. For example, a load whose posted result starts a second
        // load needs two rounds. Work queued by the fourth idle stays pending.
        for (int round = 0; round < 4; round++) {
            awaitBackground();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the queued background tasks, leaving their main thread work queued. */
    static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, in order, so countDown runs only after every
        // task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The boolean from await is ignored: after 10 seconds without the marker, settle() carries
        // on as if the tasks were done.
        done.await(10, TimeUnit.SECONDS);
    }

    /** Starts the activity that intent names, as Android would for startActivity. */
    static Activity launch(Intent intent) throws Exception {
        // The intent must name its component; an implicit intent has none, and getComponent() then
        // returns null.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The view of the list's row at index. */
    static View row(Activity main, int index) {
        ViewGroup list = main.findViewById(R.id.recyclerView);
        // Under the GridLayoutManager stub, each child of the list is a LinearLayout row of up to
        // spanCount items. This therefore returns the first item view of row index; with spanCount
        // 1, index 2 is the third item.
        return ((ViewGroup) list.getChildAt(index)).getChildAt(0);
    }

    /** Saves a row straight through the app's DAO, off the main thread as it requires. */
    static void insert(String id, String name, String url, int type, String videoId) throws Exception {
        // Reset first, so getInstance below opens the database of the current application rather
        // than a holder kept from an earlier test.
        forgetDatabase();
        MediaInfo info = new MediaInfo();
        info.id = id;
        info.name = name;
        info.url = url;
        info.videoType = type;
        info.videoId = videoId;
        // id must parse as a decimal long: "3" gives addedTime 3, and anything else throws
        // NumberFormatException before any write.
        info.addedTime = Long.parseLong(id);
        Thread writer = new Thread(() -> ((InfoDaoImpl) AppDatabase.getInstance(
                RuntimeEnvironment.getApplication()).database.infoDao()).insert(info));
        writer.start();
        // join() waits for the write thread to end before insert returns, so a later start() runs
        // after it.
        writer.join();
    }

    /**
     * Walks the tree depth first, and skips an INVISIBLE or GONE view together with its whole
     * subtree. A TextView, which covers buttons and edit fields, adds its text. When the text is
     * empty it also adds the hint in brackets: an empty field hinted Name adds "[Name]", and a
     * missing hint adds "[null]". A framework Toolbar adds its title. A group then recurses into
     * its children in index order.
     */
    static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.append("\n  ").append(text.getText()).append(text.length() == 0 ? "[" + text.getHint() + "]" : "");
        } else if (view instanceof android.widget.Toolbar) {
            texts.append("\n  toolbar: ").append(((android.widget.Toolbar) view).getTitle());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
