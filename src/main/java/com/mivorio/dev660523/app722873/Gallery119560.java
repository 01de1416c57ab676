/*
 * Shows a grid of bundled photo thumbnails, listed by name in string arrays and stored as assets,
 * and lets the user open, share or set one as wallpaper. onCreate sizes square thumbnails from the
 * display and attaches a GalleryAdapter. Its ThumbnailHolder rows launch a detail screen on tap
 * and build a context menu whose item id is the adapter position and whose group id picks the
 * action. For wallpaper, the position waits in pendingItemId while storage permission is asked
 * for; setWallpaperFromIndex then copies the asset to public storage, registers it with the media
 * store and offers a chooser. A receiver, registered in onCreate and removed in onDestroy, toasts
 * success only while wallpaperPending is set.
 */
package com.mivorio.dev660523.app722873;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery119560 extends MivorioActivity {
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    GalleryAdapter adapter;
    /**
     * -1 means the index has not been looked up yet; onCreate fills it from ActivityMenus only
     * while it is still -1.
     */
    int sourceIndex = -1;
    private int lastSelectedIndex = -1;
    /**
     * Adapter position of the photo chosen for wallpaper, kept across the asynchronous permission
     * request so onRequestPermissionsResult can act on the same item.
     */
    private int pendingItemId;
    /**
     * canSetWallpaper comes from FeatureFlags in the constructor; both flags gate the context menu
     * entries and the actions they start.
     */
    private boolean canSetWallpaper, canShare;
    /**
     * Set to 2 before a request; the rationale dialog passes it on, and onRequestPermissionsResult
     * handles code 2.
     */
    int permissionRequestCode;
    /**
     * Static, so one helper is shared by every instance of this activity.
     */
    private static MivorioActivity.AdHelper adHelper = new MivorioActivity.AdHelper();
    /**
     * True only between a WallpaperManager.setStream call and either its failure or the receiver's
     * success toast.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
    /**
     * thumbnailSize and columnCount are computed in onCreate; layoutType 1 gives a grid, 0 or any
     * other value a linear list.
     */
    private int thumbnailSize = 0, columnCount = 0, layoutType = 1;

    public Gallery119560() {
        canSetWallpaper = !FeatureFlags.isWallpaperDisabled();
        canShare = true;
    }

    @Override
    protected final boolean isAdEnabled() {
        return adHelper.isEnabled(this, "none");
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.Gallery119560_activity_title);
    }

    @Override
    protected final String getScreenName() {
        return "Photo Index";
    }

    @Override
    public final String[] getActivityClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final void applyLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    protected final boolean usesDefaultLayout() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        boolean result = true;
        String message = null;
        // The item id is the adapter position, because onCreateContextMenu passes
        // getAdapterPosition() as the id.
        int id = item.getItemId();
        // getAdapterPosition() returns NO_POSITION when the holder is not bound to a position. Such
        // items go to the superclass and are never used as an array index.
        if (id != RecyclerView.NO_POSITION) {
            // Group ids match those added in onCreateContextMenu: 1 is wallpaper and 3 is share;
            // group 2 is consumed without doing anything.
            switch (item.getGroupId()) {
                case 1:
                    if (canSetWallpaper) {
                        // The same code 2 is used by the direct request below and by the result
                        // handler.
                        permissionRequestCode = 2;
                        // Stored before the permission check, so both the immediate call and the
                        // later permission result use the same item.
                        pendingItemId = id;
                        if (ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            // Should we show an explanation?
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // Show an explanation to the user *asynchronously* -- don't block
                                // this thread waiting for the user's response! After the user
                                // sees the explanation, try again to request the permission.

                                message = getString(R.string.file_save_permission_request);
                                // One listener serves both buttons; only OK requests the
                                // permission, and Cancel leaves the wallpaper unset.
                                final DialogInterface.OnClickListener getPermission = new DialogInterface.OnClickListener() {
                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                ActivityCompat.requestPermissions(Gallery119560.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        permissionRequestCode);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                break;
                                        }
                                    }
                                };

                                new android.support.v7.app.AlertDialog.Builder(this).setMessage(message)
                                        .setPositiveButton(android.R.string.ok, getPermission)
                                        .setNegativeButton(android.R.string.cancel, getPermission)
                                        .create()
                                        .show();

                            } else {

                                // No explanation needed, we can request the permission.

                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        2);
                            }
                        } else {
                            // Permission has already been granted
                            setWallpaperFromIndex(pendingItemId);
                        }
                    }
                    break;
                case 2:
                    break;
                case 3:
                    if (canShare) {
                        // getShareIntent returns null when sharing is off or the photo has no file
                        // name, and then nothing is started.
                        Intent shareIntent = getShareIntent(id);
                        if (shareIntent != null) {
                            startActivity(shareIntent);
                        }
                    }
                    break;
                default:
                    result = super.onContextItemSelected(item);
                    break;
            }
        }
        else {
            result = super.onContextItemSelected(item);
        }
        return result;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Registered on every create and paired with the unregister call in onDestroy, so the
        // receiver lives as long as the activity.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);
        if (sourceIndex == -1) {
            sourceIndex = ActivityMenus.indexOfActivity(this);
        }
        initActivity();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        if (recyclerView != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Starts from a third of the shorter side. For a 1000x1920 display: min(333, 640) =
            // 333, and 1000 / 333 = 3 columns.
            thumbnailSize = Math.min((display.getWidth() / 3), (display.getHeight() / 3));
            columnCount = display.getWidth() / thumbnailSize;
            // Rounds the integer division up: 3 < 1000.0 / 333 ≈ 3.003, so columnCount becomes 4;
            // for 1080 wide, 1080 / 360 is exactly 3 and stays 3.
            if (columnCount < (double) display.getWidth() / thumbnailSize) {
                columnCount += 1;
            }
            // Splits the width evenly over the columns: 1000 / 4 = 250 pixels per square
            // thumbnail.
            thumbnailSize = display.getWidth() / columnCount;

            recyclerView.setHasFixedSize(true);
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, columnCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);
            adapter = new GalleryAdapter(this);
            // Spacing is added only in grid mode, matching the GridLayoutManager chosen above.
            if (layoutType == 1) {
                SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this);
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setAdapter(adapter);
        }

        // The banner is loaded whether or not the recycler view was found.
        AdBannerLoader.loadBanner(this, (LinearLayout) findViewById(R.id.contentAdLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        switch (requestCode) {
            case 2:
                // grantResults can be empty when the request is interrupted; only the first entry
                // is read because one permission is requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    setWallpaperFromIndex(pendingItemId);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Looks the name up by position in the photo_files array and returns its asset-relative path
     * as the fixed folder pair plus the file name. It returns an empty string when that entry is
     * empty. itemId is an adapter position counted over photo_index_files, so both arrays are
     * indexed by the same position.
     */
    private String getPhotoAssetPath(final int itemId) {
        String filePath = "";
        final Resources appResources = getResources();
        final String[] imageFiles = appResources
                .getStringArray(R.array.Gallery119560_photo_files);
        if (imageFiles[itemId] != "") {
            filePath = "Gallery119560" + File.separator + "gallery_722873_660523_119560" + File.separator + imageFiles[itemId];
        }
        return filePath;
    }

    /**
     * Builds an ACTION_SEND intent of type image/jpeg. Its stream extra is a content URI made of
     * the app's file-asset provider authority plus the asset path, and it is wrapped in a chooser
     * titled share_using. The result is null when sharing is off or the path is empty.
     */
    private Intent getShareIntent(final int itemId) {
        Intent shareIntent = null;

        if (canShare) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/jpeg");
            String filePath = getPhotoAssetPath(itemId);
            if (filePath != "") {
                final Uri contentUri = Uri.parse("content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/" + filePath);
                i.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent = Intent.createChooser(
                        i, getString(R.string.share_using));
            }
        }
        return shareIntent;
    }

    private Uri buildWallpaperUri(final int itemId, final boolean forWallpaper) {
        File bitmapFile = null;
        Uri bitmapUri = null;
        String filePath = getPhotoAssetPath(itemId);
        if (filePath != "") {
            Uri srcFileUri = Uri.parse(filePath);
            if (srcFileUri != null) {
                String fileName = srcFileUri.getLastPathSegment();
                // The extension keeps its dot, for example ".png".
                String fileExtension = fileName.substring(fileName.lastIndexOf("."));

                if (forWallpaper) {
                    if (fileName != null && !"".equals(fileName)) {
                        fileExtension = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        fileExtension = ".jpg";
                    }
                } else if (fileName == null || "".equals(fileName)) {
                    fileName = "image";
                    fileExtension = ".jpg";
                }
                File appDir = null;
                // From API 8 the public Pictures directory comes from the platform; older releases
                // build the same Pictures subfolder path by hand under external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "NFL Player Wallpaper");
                } else {
                    appDir = new File(Environment.getExternalStorageDirectory() + File.separator
                            + "Pictures" + File.separator
                            + "NFL Player Wallpaper");
                }
                // Creates the folder, with any missing parents, before a unique name is sought
                // inside it.
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                String path = appDir.getAbsolutePath();
                if (path != null) {
                    fileName = nextAvailableFileUri(path, fileName, fileExtension);
                }

                if (fileName != null) {
                    bitmapUri = Uri.parse(fileName);
                    if (bitmapUri != null) {
                        fileName = bitmapUri.getPath();
                        bitmapFile = new File(fileName);
                    }
                }

                if (bitmapFile != null) {
                    try {
                        // openFd throws an IOException for an asset stored compressed in the
                        // package, so such photos land in the catch below.
                        AssetFileDescriptor afd = getResources().getAssets().openFd(filePath);
                        copyAssetToFile(afd, bitmapFile);
                        // notify the media scanner that a new file has been added
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, bitmapUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so the caller finds no file to offer.
                        bitmapFile.delete();
                        // The toast reports the failed copy to the user.
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // The Uri is returned even when the copy failed; its file is then gone.
        return bitmapUri;
    }

    private static String nextAvailableFileUri(String path, String fileName,
                                               String fileExtension) {
        // This actually returns a "file://" URI
        String candidateName = fileName + fileExtension;
        File candidateFile = new File(path, candidateName);
        int dedupNdx = 0;

        while (candidateFile.exists()) {
            // Append an incremental index to the base name
            // to create a unique name
            dedupNdx++;
            candidateName = fileName + dedupNdx + fileExtension;
            candidateFile = new File(path, candidateName);
        }
        // The returned string is turned back into a Uri and a path by buildWallpaperUri.
        return "file://" + path + File.separator + candidateName;
    }

    /**
     * Streams the asset into dst in 8192-byte chunks. A read or write error is printed and
     * rethrown so buildWallpaperUri can delete the partial file, and the finally block closes the
     * source before the destination.
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File dst) throws IOException {
        BufferedInputStream bufferSrc = null;
        BufferedOutputStream bufferDest = null;

        try {
            byte[] buffer = new byte[8192];
            int length;

            bufferSrc = new BufferedInputStream(afd.createInputStream());
            bufferDest = new BufferedOutputStream(new FileOutputStream(dst));

            // read returns -1 at end of stream; each chunk writes only the length actually read,
            // so a short final read adds no stale bytes.
            while ((length = bufferSrc.read(buffer)) != -1) {
                bufferDest.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Log exception and re-throw
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (bufferSrc != null) {
                    bufferSrc.close();
                }
                if (bufferDest != null) {
                    bufferDest.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An error while closing is also passed to the caller, so it is treated like a
                // failed copy.
                throw e;
            }
        }
    }

    /**
     * Sets the photo at itemId as wallpaper by one of two routes. The chooser route copies the
     * file, finds or creates its media store row, and asks another app to use it. The direct route
     * streams the asset straight into WallpaperManager. Nothing happens when canSetWallpaper is
     * false.
     */
    private void setWallpaperFromIndex(int itemId) {
        if (canSetWallpaper) {
            // The chooser route is used from Gingerbread on, or earlier when WallpaperSupport
            // allows it; otherwise the else branch below sets the wallpaper directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.canUseChooser()) {
                if (canSetWallpaper) {
                    String filePath = getPhotoAssetPath(itemId);
                    if (filePath != "") {
                        // canSetWallpaper is true here, so the copy is named "wallpaper" plus the
                        // asset's extension.
                        Uri bitmapUri = buildWallpaperUri(itemId, canSetWallpaper);
                        File file = new File(bitmapUri.getPath());
                        String absPath = file.getAbsolutePath();
                        Uri contentUri = null;

                        // Looks for an existing media store row whose DATA column equals the
                        // copy's absolute path, so a known file reuses its id.
                        Cursor cursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                        MediaStore.Images.Media._ID},
                                MediaStore.Images.Media.DATA + "=? ", new String[]{absPath}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor
                                    .getInt(cursor
                                            .getColumnIndex(MediaStore.MediaColumns._ID));
                            contentUri = Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    String.valueOf(id));
                        } else if (file.exists()) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, absPath);
                            contentUri = getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }
                        // The cursor is closed whether or not a row was found.
                        if (cursor != null) {
                            cursor.close();
                        }

                        if (contentUri != null) {
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(contentUri, "image/*");
                            intent.putExtra("mimeType", "image/*");

                            Intent intentWallpaper = Intent.createChooser(intent,
                                    getString(R.string.set_as_chooser_title));
                            // NEW_TASK lets the chosen app start in its own task.
                            intentWallpaper
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(intentWallpaper);

                            } catch (ActivityNotFoundException ae) {
                                // Reached only when no activity can take the chooser intent: the
                                // system wallpaper picker is opened if one exists, else the asset
                                // is set directly.
                                if (WallpaperSupport.hasWallpaperPicker()) {
                                    WallpaperSupport.openWallpaperPicker(this);
                                } else {
                                    try {
                                        if (filePath != "") {
                                            try (InputStream wallpaperInputStream = getResources().getAssets().open(filePath)) {
                                                // Set before setStream so the wallpaper-changed
                                                // broadcast that follows shows the success toast.
                                                wallpaperPending = true;
                                                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                                wallpaperManager.setStream(wallpaperInputStream);
                                            } catch (IOException e) {
                                                // Cleared on failure so a later wallpaper change
                                                // made elsewhere does not show a false success
                                                // toast.
                                                wallpaperPending = false;
                                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } catch (final NullPointerException e) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
            else {
            /* set the wallpaper from the asset file */
                String filePath = getPhotoAssetPath(itemId);
                if (filePath != "") {
                    // try-with-resources closes the asset stream once setStream returns or fails.
                    try (InputStream wallpaperInputStream = getResources().getAssets().open(filePath)) {
                        wallpaperPending = true;
                        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        wallpaperManager.setStream(wallpaperInputStream);
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Supplies one square thumbnail per entry of photo_index_files and creates the holders that
     * handle taps and context menus.
     */
    public final class GalleryAdapter extends RecyclerView.Adapter {
        private Context context;
        private final LayoutInflater inflater;
        private ImageCache imageLoader = null;
        /**
         * These field initialisers run before the constructor body and read the outer activity's
         * resources, so the adapter must be created after the activity has its context, as
         * onCreate does.
         */
        int photoArrayId = R.array.Gallery119560_photo_index_files;
        Resources resources = getResources();
        String[] photoFiles = resources.getStringArray(photoArrayId);

        public GalleryAdapter(final Context context) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            imageLoader = ImageCache.getInstance(this.context);
        }

        @Override
        public final int getItemCount() {
            // The grid shows exactly as many cells as the index array has names.
            return photoFiles.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GalleryAdapter.ThumbnailHolder holder = (GalleryAdapter.ThumbnailHolder) viewHolder;
            if (holder != null && holder.thumbnail != null) {
                // Builds the same folder-pair asset path as getPhotoAssetPath, but from the index
                // array's name at this position.
                String imageUrl = "Gallery119560" + File.separator + "gallery_722873_660523_119560" + File.separator + photoFiles[i];
                ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, imageUrl);
                // The tag records which path the view is waiting for. It is cleared when
                // ImageCache hands back a drawable at once, and otherwise the callback receives
                // the image later.
                holder.thumbnail.setTag(imageUrl);
                BitmapDrawable drawable = imageLoader.loadDrawable(imageUrl, callback);
                if (drawable != null) {
                    holder.thumbnail.setImageDrawable(drawable);
                    holder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is inflated from index_grid_entry without attaching it, as RecyclerView
            // requires.
            View layout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.index_grid_entry, parent, false);
            return new ThumbnailHolder(layout);
        }

        public final class ThumbnailHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;

            public ThumbnailHolder(final View v) {
                super(v);
                v.setOnClickListener(this);
                // The context menu is hooked up only if at least one menu action is enabled.
                if (canSetWallpaper || canShare) {
                    v.setOnCreateContextMenuListener(this);
                }
                thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Forces every thumbnail to the square size computed in onCreate, so the
                    // columns fill the display width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailSize,
                            thumbnailSize);
                    thumbnail.setLayoutParams(params);
                }
            }

            @Override
            public final void onClick(final View v) {
                // The position is read at tap time, so it follows any change to the adapter since
                // binding.
                int i = getAdapterPosition();

                try {
                    // The detail activity is looked up by name; if the class cannot be found the
                    // exception is ignored and the tap does nothing.
                    Class clazz = Class.forName("com.mivorio.dev660523.app722873.Gallery119560_Content");
                    final Intent intent = new Intent(Gallery119560.this, clazz);
                    // CLEAR_TOP reuses an existing detail activity in the stack instead of piling
                    // up new ones, and index_position tells it which photo to show.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index_position", i);
                    ContentLauncher.launch(Gallery119560.this, intent);
                }
                catch (ClassNotFoundException cnf) {

                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
                // The position becomes each menu item's id, and group ids 1 and 3 tell
                // onContextItemSelected which action was picked.
                int i = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);

                if (canSetWallpaper) {
                    menu.add(1, i, 0, R.string.photo_context_menu_wallpaper);
                }
                if (canShare) {
                    menu.add(3, i, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    /**
     * Receives ACTION_WALLPAPER_CHANGED. It toasts only while wallpaperPending is set, so
     * wallpaper changes made by other apps pass silently, and it resets the flag after one toast.
     */
    private final class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG)
                        .show();
                wallpaperPending = false;
            }
        }
    }
}
