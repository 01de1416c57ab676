/*
 * Maps the running activity to its position in the activity_000_classes string array. It also
 * routes the home and about menu items to ContentLauncher and reports whether either consumed the
 * click.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class ActivityMenus {
    static int indexOfActivity(Context context) {
        String[] activityNames = context.getResources().getStringArray(R.array.activity_000_classes);
        String className = context.getClass().getName();
        String qualifiedPrefix = context.getPackageName() + ".";
        int activityIndex = -1;
        // Entries are relative to the app package: with package a.b and entry "Main", only a
        // context whose class is a.b.Main matches, and no match leaves -1.
        for (int i = 0; i < activityNames.length; i++) {
            if (className.equals(qualifiedPrefix + activityNames[i])) {
                activityIndex = i;
                break;
            }
        }
        return activityIndex;
    }

    static boolean handleMenuItem(AppCompatActivity activity, MenuItem menuItem) {
        boolean handled = false;
        // Any other item id leaves handled false, so the caller can pass the item on.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                handled = ContentLauncher.navigateUp(activity);
                break;
            case R.id.about:
                handled = ContentLauncher.showAbout(activity);
                break;
        }
        return handled;
    }
}
