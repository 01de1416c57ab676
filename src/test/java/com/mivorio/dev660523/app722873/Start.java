/*
 * Launches the app as the launcher would, by resolving the package's launch intent to its activity
 * class and letting Robolectric build it through setup. launch then polls until every visible grid
 * cell has a thumbnail drawable. The start test prints the screen, the grid's item and column
 * counts, each visible cell's file and whether its image arrived, and the ad slot's child count.
 * main runs the class through JUnitCore so it can start as a program, printing failure traces and
 * exiting with 1 on failure.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's MAIN/LAUNCHER activity, under Robolectric,
 * and prints what its first screen shows. Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Opens the launcher screen and waits until its thumbnails have arrived.
     */
    static Gallery119560 launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity; with none declared this returns null and the next
        // line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast requires the launcher activity to be Gallery119560; any other class fails here
        // with ClassCastException.
        Gallery119560 activity = (Gallery119560) Robolectric.buildActivity(launcher, intent).setup().get();
        // Waits up to 500 rounds of 10 ms, about 5 seconds, then returns whatever has loaded.
        for (int i = 0; i < 500 && !thumbnailsArrived(activity.recyclerView); i++) {
            UserActions.idleFor(10);
        }
        return activity;
    }

    static boolean thumbnailsArrived(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not arrived, so the wait continues until at least one cell is
        // laid out.
        return grid.getChildCount() > 0;
    }

    @Test
    public void start() throws Exception {
        Gallery119560 activity = launch();
        System.out.println("Screen: " + activity.getClass().getSimpleName()
                + ", title: " + activity.getTitle());
        RecyclerView grid = activity.recyclerView;
        System.out.println("Grid: " + grid.getAdapter().getItemCount() + " thumbnails in "
                + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount()
                + " columns");
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            // Children are only the cells laid out on screen, so the file name is chosen by
            // adapter position, not by child index.
            int position = grid.getChildAdapterPosition(grid.getChildAt(i));
            System.out.println("  " + activity.adapter.photoFiles[position] + ": "
                    + (thumbnail.getDrawable() != null ? "image arrived" : "no image"));
        }
        ViewGroup adSlot = activity.findViewById(R.id.contentAdLayout);
        System.out.println("Ad slot: " + adSlot.getChildCount() + " views");
    }
}
