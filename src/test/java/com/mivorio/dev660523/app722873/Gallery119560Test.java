/*
 * Robolectric tests of the grid screen. They cover the title, the thumbnails and the column count,
 * opening the detail screen and long-press share. They also cover the set-as-wallpaper flow: its
 * storage permission request, the rationale dialog, the fallback when no set-as app exists, and a
 * failed copy. The static helpers here are shared with Gallery119560ContentTest: asset paths, the
 * wallpaper folder, asset bytes, storage grants and chooser checks. Each test launches the grid
 * after installing LegacyMediaStore, whose recorded files one test inspects.
 */
package com.mivorio.dev660523.app722873;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Gallery119560Test {

    /**
     * Asset folder of the photos; the URI and byte checks put it before each file name.
     */
    static final String ASSETS = "Gallery119560/gallery_722873_660523_119560/";

    private Gallery119560 activity;
    private LegacyMediaStore mediaStore;

    @Before
    public void launch() throws Exception {
        // Installed before launch, so that every file the screen hands to the media store is
        // recorded.
        mediaStore = LegacyMediaStore.install();
        activity = Start.launch();
    }

    static File wallpaperFolder() {
        // Copies land in the app's own folder under the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "NFL Player Wallpaper");
    }

    static byte[] asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // Reads the whole asset so that a copy can be compared byte for byte.
            return in.readAllBytes();
        }
    }

    static void grantStorage() {
        // Granted on the application, so the next copy runs without a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The chooser's target intent, after checking the chooser's title.
     */
    static Intent chooserTarget(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launcherShowsTitleAndOneLoadedThumbnailPerPhotoInComputedColumns() {
        assertEquals("Photo Gallery", activity.getTitle());
        String[] files = activity.getResources().getStringArray(R.array.Gallery119560_photo_index_files);
        // One child per listed photo means every thumbnail is bound at this screen size.
        assertEquals(files.length, activity.recyclerView.getChildCount());
        assertTrue(Start.thumbnailsArrived(activity.recyclerView));
        // 320x470 px: a thumbnail of min(106, 156), 320 / 106 = 3.02 columns, rounded up.
        assertEquals(4, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        // No banner action is enabled, so the ad layout must stay empty.
        assertFalse(activity.isAdEnabled());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.contentAdLayout)).getChildCount());
    }

    @Test
    public void thumbnailClickOpensDetailScreenOnThatPhoto() {
        activity.recyclerView.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery119560_Content.class.getName(), intent.getComponent().getClassName());
        // The clicked position travels as index_position, and the detail screen opens its pager
        // there.
        assertEquals(2, intent.getIntExtra("index_position", -1));

        Gallery119560_Content content =
                Robolectric.buildActivity(Gallery119560_Content.class, intent).setup().get();
        assertEquals(2, content.pager.getCurrentItem());
    }

    @Test
    public void longPressShareSendsThePhotoThroughTheProvider() {
        // Child 1 is green_circle.jpg, so sharing must send its provider URI typed as JPEG.
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(1), "Share");
        Intent send = chooserTarget(shadowOf(activity).getNextStartedActivity(), "Share using");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.parse("content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/"
                + ASSETS + "green_circle.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void longPressWallpaperAsksForStorageThenCopiesAndOffersSetAs() throws Exception {
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(3), "Set as wallpaper");
        // Without the grant, the screen asks for storage with request code 2, and Robolectric
        // records this as a started permission intent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivity().getAction());

        grantStorage();
        // Replaying the grant resumes the pending copy of child 3, yellow_diamond.jpg.
        activity.onRequestPermissionsResult(2, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        File copy = new File(wallpaperFolder(), "wallpaper.jpg");
        assertArrayEquals(asset(ASSETS + "yellow_diamond.jpg"), Files.readAllBytes(copy.toPath()));
        Intent attach = chooserTarget(shadowOf(activity).getNextStartedActivity(), "Set as");
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        // The copy's path must be the first file handed to the media store.
        assertEquals(copy.getAbsolutePath(), mediaStore.files.get(0));

        // Once granted, no more asking; the next copy gets the next free name.
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(0), "Set as wallpaper");
        // Because wallpaper.jpg already exists, child 0 (red_square.jpg) is written as
        // wallpaper1.jpg.
        assertArrayEquals(asset(ASSETS + "red_square.jpg"),
                Files.readAllBytes(new File(wallpaperFolder(), "wallpaper1.jpg").toPath()));
    }

    @Test
    public void rationaleDialogAsksAgainOnPositiveAndDropsOnNegative() {
        // With a rationale due, the screen shows a dialog before it asks.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(0), "Set as wallpaper");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the button posted, and Negative must request nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(0), "Set as wallpaper");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive leads to the same request, with code 2, as a first ask.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutSetAsAppTheAssetBecomesWallpaperAndOnlyThatChangeIsToasted() {
        grantStorage();
        // With activity checks on, Robolectric resolves each started intent, so no app can take
        // the set-as intent here and the fallback runs.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(2), "Set as wallpaper");
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(activity));
        // The asset was set directly as the system wallpaper, and nothing has been toasted yet.
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(0, ShadowToast.shownToastCount());

        // Only the wallpaper-changed broadcast brings the toast.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // A second broadcast must not toast again, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedCopyOffersNothingAndSaysSo() throws Exception {
        grantStorage();
        wallpaperFolder().getParentFile().mkdirs();
        // A plain file where the folder should be makes the copy fail.
        assertTrue(wallpaperFolder().createNewFile());
        UserActions.longPressAndChoose(activity.recyclerView.getChildAt(0), "Set as wallpaper");
        // Nothing is started, and the failure is shown in a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("The wallpaper could not be set.", ShadowToast.getTextOfLatestToast());
    }
}
