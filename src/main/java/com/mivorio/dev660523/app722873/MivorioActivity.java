/*
 * Base activity that both screens extend. onCreate applies the theme before the window exists.
 * initActivity is not called here, so each subclass calls it itself to apply its layout and title
 * and, for the default layout, the Up button. The options menu gets an About item and tinted
 * icons, and a selected item goes to ActivityMenus before the framework sees it.
 */
package com.mivorio.dev660523.app722873;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of both screens: applies the screen's theme, layout and title, and adds the About item to
 * the options menu.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * Tells whether ads of a network are on. No ad network is built into this app, so "none" is
     * off.
     */
    static class AdHelper {
        boolean isEnabled(Activity activity, String network) {
            // Any network name other than "none", including null, counts as on.
            return !"none".equals(network);
        }
    }

    protected abstract boolean isAdEnabled();

    protected abstract String getTitleText();

    protected abstract String getScreenName();

    public abstract String[] getActivityClassNames();

    protected abstract void applyLayout();

    protected abstract boolean usesDefaultLayout();

    /**
     * Overridable; a screen that keeps this default uses the DetailOverrides theme.
     */
    public int getThemeResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before the window is created in super.onCreate.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
    }

    /**
     * Applies the layout and title; a screen with the default layout also gets the Up button.
     */
    protected void initActivity() {
        applyLayout();
        setTitle(getTitleText());
        ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme has none, so Up is turned on only when there is a
        // bar and the default layout.
        if (usesDefaultLayout() && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // About is added before the loop, so its icon is tinted too.
        menu.add(0, R.id.about, Menu.NONE, R.string.options_menu_about);
        int color = ContextCompat.getColor(this, R.color.menu_icon_tint);
        // Tints every item the menu holds at this point, including any a subclass added before
        // calling here.
        for (int i = 0; i < menu.size(); i++) {
            MenuIconTinter.tintIcon(menu.getItem(i), color);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Short-circuits: the framework's handler runs only when ActivityMenus returns false.
        return ActivityMenus.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }
}
