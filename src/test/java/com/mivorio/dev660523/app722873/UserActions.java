/*
 * Drives the main looper by hand: idleFor gives background threads real time and then drains the
 * main queue, and longPressAndChoose presses, drains, and clicks a context-menu entry.
 */
package com.mivorio.dev660523.app722873;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers: what a user does, and waiting for ImageCache's background decoding.
 */
final class UserActions {

    /**
     * Lets background work finish for a while, then runs what it posted to the main thread.
     */
    static void idleFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Long-presses the view and picks the item with the given title from the context menu.
     */
    static void longPressAndChoose(View view, String title) {
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recent dialog as the menu; it must be an AlertDialog, or the cast fails.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Matches on the item's toString exactly; the first match wins, and no match fails the
            // test.
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
