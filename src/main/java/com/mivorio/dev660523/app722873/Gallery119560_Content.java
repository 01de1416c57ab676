/*
 * Shows a swipeable photo gallery whose pages are built from three parallel string arrays (asset
 * file names, titles and captions), one PhotoViewerFragment per entry. One activity-wide
 * captionsVisible flag is kept across restarts through the saved state and pushed into live
 * fragments, which the adapter tracks through weak references. The options and context menus offer
 * share, a caption toggle and set as wallpaper. The wallpaper path checks the storage permission,
 * copies the asset into a public Pictures subfolder, registers it with MediaStore and opens an
 * attach-data chooser, falling back to a wallpaper picker or WallpaperManager. A wallpaper-changed
 * receiver toasts success only when wallpaperPending was set by a direct WallpaperManager call.
 */
package com.mivorio.dev660523.app722873;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery119560_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
  private boolean scrollToIntentIndex = true;
  /**
   * Read once, when the activity is constructed; every wallpaper menu entry and handler checks
   * this flag.
   */
  private boolean canSetWallpaper = !FeatureFlags.isWallpaperDisabled();
  private boolean canShare = true;
  private boolean captionsAvailable = true;

  private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
  private boolean wallpaperPending;
  /**
   * Field initialisers run in declaration order, so captionsAvailable above is already set here;
   * onCreate overwrites the value anyway.
   */
  private boolean captionsVisible = captionsAvailable;
  /**
   * Set in onCreate; the menu and page callbacks all read adapter and pager, so they rely on
   * onCreate having run.
   */
  PhotoPagerAdapter adapter;
  PhotoViewPager pager;
  private int permissionRequestCode;
  /**
   * Shared with every fragment that getItem creates.
   */
  private ImageCache imageCache;

  private class WallpaperChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Toasts only for a change this activity requested directly; wallpaper changes from the
      // chooser or picker paths leave the flag false and show nothing.
      if (wallpaperPending) {
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperPending = false;
      }
    }
  }
  
  int sourceIndex = -1;

  /**
   * Copies the current photo into the shared folder for this app, using a generated filename for
   * it.
   */
  private Uri buildWallpaperUri(int position, boolean autoName) {
    // Empty when position is outside the photo files array.
    String assetName = getPhotoAssetPath(position);
    if (assetName != "") {
      Uri assetUri = Uri.parse(assetName);
      if (assetUri != null) {
        // For an asset such as "Gallery119560/gallery_722873_660523_119560/beach.png" this gives
        // "beach.png", and the extension below gives ".png".
        String filename = assetUri.getLastPathSegment();
        
        String extension = filename.substring(filename.lastIndexOf("."));
        
        // With autoName the copy is called "wallpaper" plus the original extension, e.g.
        // "wallpaper.png"; without it the asset's own file name is kept.
        if (autoName) {
          if (filename != null && !"".equals(filename)) {
            extension = filename.substring(filename.lastIndexOf("."));
            filename = "wallpaper";
          } else {
            filename = "wallpaper";
            extension = ".jpg";
          }
        } else {
          if (filename == null || "".equals(filename)) {
            filename = "image";
            extension = ".jpg";
          }
        }
        
        // The copy goes into a public Pictures subfolder.
        File sharedFolder;
        // API 8 and later ask the platform for the public Pictures directory; older builds
        // assemble the same path from the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          sharedFolder =
              new File(Environment.getExternalStoragePublicDirectory(
                      Environment.DIRECTORY_PICTURES),
                  File.separator + "NFL Player Wallpaper");
        } else {
          sharedFolder =
              new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures"
                  + File.separator + "NFL Player Wallpaper");
        }
        
        // Creates the whole folder chain on first use.
        if (!sharedFolder.exists()) {
          sharedFolder.mkdirs();
        }
        
        String filePath = sharedFolder.getAbsolutePath();
        Uri wallpaperUri = null;
        File wallpaperFile = null;
        if (filePath != null) {
          filePath = nextAvailableFileUri(filePath, filename, extension);
        }
        if (filePath != null) {
          wallpaperUri = Uri.parse(filePath);
          if (wallpaperUri != null) {
            wallpaperFile = new File(wallpaperUri.getPath());
          }
        }
        
        if (wallpaperFile != null) {
          try {
            // openFd only works for assets stored uncompressed in the package; otherwise it throws
            // an IOException, which lands in the catch below.
            copyAssetToFile(getResources().getAssets().openFd(assetName), wallpaperFile);
            // Asks the media scanner to index the new file so gallery apps and MediaStore can see
            // it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, wallpaperUri));
            return wallpaperUri;
          } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so the caller finds no file to offer.
            wallpaperFile.delete();
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return wallpaperUri;
          }
        }
        
        return wallpaperUri;
      }
    }
    return null;
  }
  
  /**
   * Never overwrites a file: with wallpaper.png and wallpaper1.png already present, the loop stops
   * at wallpaper2.png. The counter starts again at 1 on every call.
   */
  private static String nextAvailableFileUri(String sharedFolder, String prefix, String extension) {
    String filename = prefix + extension;
    File testFile = new File(sharedFolder, filename);
    int counter = 0;
    while (testFile.exists()) {
      counter++;
      filename = prefix + counter + extension;
      testFile = new File(sharedFolder, filename);
    }
    return "file://" + sharedFolder + File.separator + filename;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // During a swipe both the page and its right-hand neighbour are on screen, so both get the
    // current caption state.
    updateFragmentAt(position, captionsVisible, false);
    updateFragmentAt(position+1, captionsVisible, false);
  }

  private void updateFragmentAt(int position, boolean captionsVisible, boolean skipAnimation) {
    // The range check keeps position+1 on the last page from reaching the adapter.
    if (position >= 0 && position < adapter.getCount()) {
        // instantiateItem returns the existing fragment when there is one and otherwise creates it
        // through getItem; the adapter override also records it in the weak map.
        PhotoViewerFragment pvf = (PhotoViewerFragment) adapter.instantiateItem(pager, position);
        if (pvf != null) {
          pvf.setCaptionVisible(captionsVisible, skipAnimation);
        }
      }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageSelected(int position) {
    pager.activeView = null;
    updateFragmentAt(position, captionsVisible, false);  
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // captionsVisible is settled before the adapter is created because getItem hands it to every
    // new fragment.
    initActivity();
    if (savedInstanceState != null) {
      // Defaults to visible when the saved state has no caption key.
      captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
    } else {
      captionsVisible = captionsAvailable;
    }
    imageCache = ImageCache.getInstance(this);
    // Registered for the activity's whole life; onDestroy unregisters it.
    registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

    adapter = new PhotoPagerAdapter(getSupportFragmentManager());
    pager =
        (PhotoViewPager) findViewById(R.id.pager);
    pager.setPageMargin(DisplayUtils.dpToPx(this, 16));
    pager.setAdapter(adapter);
    
    pager.setOnPageChangeListener(this);
    // The index_position extra opens the pager on that page without animation; -1 (absent) leaves
    // it on the first page.
    if (scrollToIntentIndex) {
      Bundle extras = getIntent().getExtras();
      int position = -1;
      if (extras != null) {
        position = extras.getInt("index_position", -1);
      }
      if (position != -1) {
        pager.setCurrentItem(position, false);
      }
    }

    LinearLayout contentAdLayout = (LinearLayout)findViewById(R.id.contentAdLayout);
    AdBannerLoader.loadBanner(this, contentAdLayout, AdSettings.BannerSlot.CONTENT);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.share:
        startActivity(createShareIntent(pager.getCurrentItem()));
        return true;
      case R.id.captions:
        // The current page is set through updateFragmentAt, which creates it if needed; the loop
        // reaches only other fragments still alive in the weak map, and pages created later pick
        // up the flag in getItem.
        captionsVisible = !captionsVisible;
        int currentItem = pager.getCurrentItem();
        updateFragmentAt(currentItem, captionsVisible, true);
        for (int idx = 0; idx < adapter.getCount(); idx++) {
          WeakReference<Fragment> reference = adapter.fragments.get(idx);
          Fragment f = reference != null ?  reference.get() : null;
          if (idx != currentItem && f != null) {
            ((PhotoViewerFragment)f).setCaptionVisible(captionsVisible, false);
          }
        }
        return true;
      case R.id.set_as_wallpaper:
        checkPermissionAndSetWallpaper();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Streams the asset in buffer-sized chunks and closes both streams in finally; any IOException
   * is rethrown so buildWallpaperUri can delete the partial file.
   */
  private static void copyAssetToFile(AssetFileDescriptor afd, File dst) throws IOException {
    InputStream inputStream = null;
    BufferedOutputStream bufferedOutputStream = null;

    try {
      byte[] buffer = new byte[8192];
      inputStream = new BufferedInputStream(afd.createInputStream());
      bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(dst));
      for (int len; (len = inputStream.read(buffer)) != -1;) {
        bufferedOutputStream.write(buffer, 0, len);
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (bufferedOutputStream != null) {
          bufferedOutputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
        throw e;
      }
    }
  }

  /**
   * Returns null when sharing is off or the index has no asset. The stream URI is the asset path
   * appended to the app's file-provider authority, so the receiving app reads the image through
   * that provider, and the intent is wrapped in a chooser.
   */
  private Intent createShareIntent(int position) {
    Intent share = null;
    if (canShare) {
      share = new Intent(Intent.ACTION_SEND);
      share.setType("image/jpeg");
      String assetName = getPhotoAssetPath(position);
      if (assetName != "") {
        Uri localFileUri =
            Uri.parse("content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/" + assetName);
        share.putExtra(Intent.EXTRA_STREAM, localFileUri);
      } else {
        share = null;
      }
      if (share != null) {
        share = Intent.createChooser(share, getString(R.string.share_using));
      }
    }
    return share;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.photo_viewer_options_menu, menu);
    // Items hidden by the feature flags are removed after inflation; share is added in code with
    // an icon and always shown in the action bar.
    if (menu != null) {
      if (!captionsAvailable) {
        menu.removeItem(R.id.captions);
      }
      if (!canSetWallpaper) {
        menu.removeItem(R.id.set_as_wallpaper);
      }
    }
    if (canShare) {
      MenuItem shareButton =
      menu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (shareButton != null) {
        shareButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareButton.setIcon(R.drawable.ic_share_black_24dp);
      }
    }
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.setHeaderTitle(R.string.photo_context_menu_title);
    // Group 1: set as wallpaper, group 3: share.
    if (canSetWallpaper) {
      // All context items use id 0, so onContextItemSelected tells them apart by group id alone.
      menu.add(1, 0,
        0, R.string.photo_context_menu_wallpaper);
    }
    if (canShare) {
      menu.add(3, 0,
        0, R.string.photo_context_menu_share);
    }
  }

  /**
   * Three paths: permission already granted sets the wallpaper at once; otherwise either a
   * rationale dialog appears, whose OK button makes the request, or the request is made directly.
   * The grant is handled in onRequestPermissionsResult; Cancel does nothing.
   */
  private void checkPermissionAndSetWallpaper() {
    // Request code 2 must match case 2 in onRequestPermissionsResult. The direct request below
    // passes the same literal.
    permissionRequestCode = 2;
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        String message = getString(R.string.file_save_permission_request);
        DialogInterface.OnClickListener clickHandler = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            switch (which) {
              case DialogInterface.BUTTON_POSITIVE:
                ActivityCompat.requestPermissions(Gallery119560_Content.this,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                break;
              default:
                break;
            }
          }
        };
        new android.support.v7.app.AlertDialog.Builder(Gallery119560_Content.this)
          .setMessage(message)
          .setPositiveButton(android.R.string.ok, clickHandler)
          .setNegativeButton(android.R.string.cancel, clickHandler)
          .create()
          .show();
      } else {
        ActivityCompat.requestPermissions(this,
            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
      }
    } else {
      setWallpaperFromIndex(pager.getCurrentItem());
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean handled;
    int index = pager.getCurrentItem();
    // Group 2 is consumed with no action, and unknown groups go to the superclass.
    if (index != -1) {
      switch (item.getGroupId()) {
        case 1: // set as wallpaper
          if (canSetWallpaper) {
            checkPermissionAndSetWallpaper();
          }
          break;
        case 2:
          break;
        case 3: // share
          if (canShare) {
            Intent shareIntent = createShareIntent(index);
            if (shareIntent != null) {
              startActivity(shareIntent);
            }
          }
          break;
        default:
          return super.onContextItemSelected(item);
      }
      handled = true;
    } else {
      handled = super.onContextItemSelected(item);
    }
    return handled;
  }

  /**
   * On API 9 and later, or when WallpaperSupport allows its chooser, the asset is copied to a
   * public file and offered to other apps through an attach-data chooser. Otherwise the asset
   * stream goes straight to WallpaperManager.
   */
  private void setWallpaperFromIndex(int index) {
    if (canSetWallpaper) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.canUseChooser()) {
        if (canSetWallpaper) {
          String assetName = getPhotoAssetPath(index);
          if (assetName != "") {
            Uri wallpaperUri = buildWallpaperUri(index, canSetWallpaper);
            File wallpaperFileHandle = new File(wallpaperUri.getPath());
            String path = wallpaperFileHandle.getAbsolutePath();
            ContentResolver resolver = getContentResolver();
            // Looks up an existing MediaStore row whose DATA column equals the copied file's
            // absolute path, so repeated use reuses an indexed entry.
            Cursor cursorId =
                resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                    MediaStore.Images.Media._ID
                }, MediaStore.Images.Media.DATA + "=? ", new String[] {
                    path
                }, null);
            Uri imageUri = null;
            if (cursorId != null && cursorId.moveToFirst()) {
              int columnIndex = cursorId.getColumnIndex(MediaStore.Images.Media._ID);
              int id = cursorId.getInt(columnIndex);
              imageUri =
                  Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                      String.valueOf(id));
            } else if (wallpaperFileHandle.exists()) {
              ContentValues values = new ContentValues();
              values.put(MediaStore.Images.Media.DATA, path);
              imageUri =
                  resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (cursorId != null) {
              cursorId.close();
            }
            if (imageUri != null) {
              Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
              intent.setDataAndType(imageUri, "image/*");
              intent.putExtra("mimeType", "image/*");
      
              String title = getString(R.string.set_as_chooser_title);
              intent = Intent.createChooser(intent, title);
      
              // NEW_TASK makes the chooser open in its own task.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              try {
                startActivity(intent);
              } catch (ActivityNotFoundException e) {
                // No activity takes the image, so fall back.
                if (WallpaperSupport.hasWallpaperPicker()) {
                  WallpaperSupport.openWallpaperPicker(this);
                } else {
                  try {
                    if (assetName != "") {
                      try (InputStream is = getResources().getAssets().open(assetName)) {
                        // Set before setStream so the wallpaper-changed broadcast, whenever it
                        // arrives, finds the flag set and toasts; a failed read clears it again.
                        wallpaperPending = true;
                        WallpaperManager.getInstance(this).setStream(is);
                      } catch (IOException e2) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper,
                            Toast.LENGTH_LONG).show();
                      }
                    }
                  } catch (NullPointerException e2) {
                    // Ignored.
                  }
                }
              }
            }
          }
        }
      } else {
        // Set the wallpaper directly from the asset.
        String assetName = getPhotoAssetPath(index);
        if (assetName != "") {
          try (InputStream is = getResources().getAssets().open(assetName)) {
            wallpaperPending = true;
            WallpaperManager.getInstance(this).setStream(is);
          } catch (IOException e) {
            wallpaperPending = false;
            Toast.makeText(this, R.string.failed_to_set_wallpaper,
                Toast.LENGTH_LONG).show();
          }
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
      int[] grantResults) {
    switch (requestCode) {
      case 2:
        // An interrupted request delivers empty result arrays, so the length is checked before
        // reading the first grant.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          setWallpaperFromIndex(pager.getCurrentItem());
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Restores the same key that onCreate reads and onSaveInstanceState writes.
      captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
    }
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (outState != null) {
      outState.putBoolean("CaptionState", captionsVisible);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    
  }

  @Override
  protected void onPause() {
    super.onPause();
    
  }

  @Override
  protected void onStop() {
    super.onStop();
    
  }

  @Override
  protected boolean usesDefaultLayout() {
    return true;
  }

  /**
   * A state-saving pager adapter; the fragments map holds weak references so it never keeps
   * destroyed pages alive, and the caption toggle uses it to reach live pages.
   */
  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

    public PhotoPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Re-reads the files array on every call; the titles and captions arrays must be at least as
      // long, since getItem indexes all three with the same position.
      return getResources().getStringArray(R.array.Gallery119560_photo_files).length;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment returnValue = null;
      Resources res = getResources();
      if (res != null) {
        String[] photoFiles = res.getStringArray(R.array.Gallery119560_photo_files);
        String[] photoTitles = res.getStringArray(R.array.Gallery119560_photo_titles);
        String[] photoCaptions = res.getStringArray(R.array.Gallery119560_photo_captions);
        if (photoFiles != null && photoTitles != null && photoCaptions != null) {
          returnValue = PhotoViewerFragment.newInstance(
              "Gallery119560/gallery_722873_660523_119560/" + photoFiles[position], photoTitles[position], photoCaptions[position],
              captionsVisible, imageCache);
        }
      }
      return returnValue;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Object result = super.instantiateItem(container, position);
      if (result != null) {
        PhotoViewerFragment fragment = (PhotoViewerFragment)result;
        // Replacing a position clears the old reference first, so that key always refers to the
        // newest fragment.
        WeakReference<Fragment> oldReference = fragments.get(position);
        if (oldReference != null) {
          oldReference.clear();
        }
        fragments.put(position, new WeakReference<Fragment>(fragment));
      }
      return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      // The key stays in the map with a cleared reference, which the caption loop reads as null
      // and skips.
      WeakReference<Fragment> oldReference = fragments.get(position);
      if (oldReference != null) {
        oldReference.clear();
      }
    }

  }

  /**
   * Returns the folder-prefixed asset path for index, or an empty string when index is outside the
   * files array; callers compare the result against an empty string before using it.
   */
  private String getPhotoAssetPath(int index) {
    Resources r = this.getResources();
    String[] photoFiles = r.getStringArray(R.array.Gallery119560_photo_files);
    if (index >= 0 && index < photoFiles.length && photoFiles[index] != "") {
      return "Gallery119560/gallery_722873_660523_119560/" + photoFiles[index];
    }
    return "";
  }

  /**
   * Static, so one helper is shared by every instance of this activity.
   */
  private static MivorioActivity.AdHelper adHelper = new MivorioActivity.AdHelper();

  @Override
  protected boolean isAdEnabled() {
    return adHelper.isEnabled(this, "none");
  }

  @Override
  protected void applyLayout() {
    setContentView(R.layout.photo_main);
  }

  @Override
  protected String getTitleText() {
    return getString(R.string.Gallery119560_activity_title);
  }

  @Override
  protected String getScreenName() {
    return "Photo";
  }

  @Override
  public String[] getActivityClassNames() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public int getThemeResId() {
      // Swaps the two unpinned detail themes for their pinned counterparts; any other theme passes
      // through unchanged.
      int customTheme = super.getThemeResId();
      if (customTheme == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
        customTheme = R.style.DetailOverrides_PinnedWithBackgroundImage;
      } else if (customTheme == R.style.DetailOverrides_UnpinnedNoImage) {
        customTheme = R.style.DetailOverrides_PinnedNoImage;
      }
      return customTheme;
  }
}
