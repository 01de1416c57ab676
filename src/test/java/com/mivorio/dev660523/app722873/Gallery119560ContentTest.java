/*
 * Robolectric tests of the detail screen, opened on the second photo. They cover the page's photo,
 * title, caption and gradient panel; the captions toggle across live pages, swipes and recreation;
 * and the About, Up, share and set-as-wallpaper actions. Each test starts from a fully set-up
 * activity built in openSecondPhoto. The controller is kept so that a test can recreate the
 * screen.
 */
package com.mivorio.dev660523.app722873;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Gallery119560ContentTest {

    private ActivityController<Gallery119560_Content> controller;
    private Gallery119560_Content activity;

    @Before
    public void openSecondPhoto() {
        // Index 1 is the green circle, which several tests below check by name and by asset file.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("index_position", 1);
        intent.setClassName("com.mivorio.dev660523.app722873",
                "com.mivorio.dev660523.app722873.Gallery119560_Content");
        // setup drives the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(Gallery119560_Content.class, intent).setup();
        activity = controller.get();
    }

    private View page(int position) {
        // Works only for pages the pager has already created, such as the current page and its
        // neighbours.
        return activity.adapter.fragments.get(position).get().getView();
    }

    private int captionVisibility(int position) {
        return page(position).findViewById(R.id.caption_panel).getVisibility();
    }

    /**
     * The options menu as the screen builds it.
     */
    private Menu optionsMenu() {
        // A PopupMenu supplies a real Menu without showing anything, so the screen's own
        // onCreateOptionsMenu can fill it.
        Menu menu = new PopupMenu(activity, activity.pager).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void pageShowsItsPhotoTitleAndCaptionOverTheGradient() {
        assertEquals(1, activity.pager.getCurrentItem());
        ImageView photo = page(1).findViewById(R.id.photo);
        // The photo decodes on ImageCache's worker thread, so the looper is idled in steps, at
        // most 200, until the posted drawable arrives.
        for (int i = 0; i < 200 && photo.getDrawable() == null; i++) {
            UserActions.idleFor(10);
        }
        assertNotNull(photo.getDrawable());
        assertEquals("Green circle", ((TextView) page(1).findViewById(R.id.title)).getText().toString());
        assertEquals("A green circle on grey.", ((TextView) page(1).findViewById(R.id.caption)).getText().toString());
        // The panel must use the shared gradient drawable itself, not an equal copy.
        assertSame(GradientDrawables.getGradientDrawable(), page(1).findViewById(R.id.caption_panel).getBackground());
        assertEquals(View.VISIBLE, captionVisibility(1));
    }

    @Test
    public void captionsItemTogglesEveryLivePageAndSwipingAndRecreationKeepTheState() {
        // Pages 0 and 2 exist beside page 1, so one click must hide the caption on all three.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.captions));
        assertEquals(View.GONE, captionVisibility(1));
        assertEquals(View.GONE, captionVisibility(0));
        assertEquals(View.GONE, captionVisibility(2));

        // Page 3 is built after the toggle and must start with its caption hidden.
        activity.pager.setCurrentItem(3, false);
        UserActions.idleFor(0);
        assertEquals(View.GONE, captionVisibility(3));

        // Recreation goes through saved state, so both the current page and its hidden caption
        // must come back.
        controller.recreate();
        activity = controller.get();
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals(View.GONE, captionVisibility(3));

        // Toggling again shows the captions on the restored page and on its neighbour.
        shadowOf(activity).clickMenuItem(R.id.captions);
        assertEquals(View.VISIBLE, captionVisibility(3));
        assertEquals(View.VISIBLE, captionVisibility(2));
    }

    @Test
    public void aboutItemShowsTheAboutDialog() {
        MenuItem about = optionsMenu().findItem(R.id.about);
        // True means the screen handled About itself.
        assertTrue(activity.onOptionsItemSelected(about));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.about_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void upButtonGoesBackToTheGrid() {
        // Up must start the grid screen and finish this one.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery119560.class.getName(), up.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonAndContextMenuShareTheCurrentPhoto() {
        // The share URI names the asset through FileAssetProvider.
        Uri expected = Uri.parse("content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/"
                + Gallery119560Test.ASSETS + "green_circle.jpg");
        MenuItem share = optionsMenu().findItem(R.id.share);
        assertNotNull(share.getIcon());
        activity.onOptionsItemSelected(share);
        Intent send = Gallery119560Test.chooserTarget(shadowOf(activity).getNextStartedActivity(), "Share using");
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The photo's long-press menu must share the same file as the options item.
        UserActions.longPressAndChoose(page(1).findViewById(R.id.photo), "Share");
        send = Gallery119560Test.chooserTarget(shadowOf(activity).getNextStartedActivity(), "Share using");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsWallpaperItemCopiesTheCurrentPhotoAndOffersSetAs() throws Exception {
        // Records media scans and grants storage, so no permission prompt interrupts the copy.
        LegacyMediaStore.install();
        Gallery119560Test.grantStorage();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.set_as_wallpaper));
        File copy = new File(Gallery119560Test.wallpaperFolder(), "wallpaper.jpg");
        // The copy must match the asset byte for byte.
        assertArrayEquals(Gallery119560Test.asset(Gallery119560Test.ASSETS + "green_circle.jpg"),
                Files.readAllBytes(copy.toPath()));
        Intent attach = Gallery119560Test.chooserTarget(shadowOf(activity).getNextStartedActivity(), "Set as");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
    }
}
