/*
 * Read-only content provider that maps a URI path to an asset and returns a file descriptor for
 * it, with the MIME type taken from the file extension. Query, insert, delete and update do
 * nothing, so the provider only serves file content.
 */
package com.mivorio.dev660523.app722873.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's assets to the apps that a photo is shared with:
 * content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/&lt;asset path&gt;.
 */
public class FileAssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // There is nothing to set up, and true reports a successful start.
        return true;
    }

    private static String assetPath(Uri uri) {
        // Drops the leading slash of the path: /Gallery119560/a.jpg becomes Gallery119560/a.jpg,
        // the relative form that AssetManager opens.
        return uri.getPath().substring(1);
    }

    /**
     * The assets are stored uncompressed, so each one opens as a range of the package file.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = assetPath(uri);
        try {
            return getContext().getAssets().openFd(path);
        } catch (IOException e) {
            // A missing asset, or one that cannot be opened as a descriptor, surfaces as the
            // FileNotFoundException that openAssetFile declares.
            throw new FileNotFoundException(path);
        }
    }

    @Override
    public String getType(Uri uri) {
        // For a URI ending in .jpg the extension is jpg, which maps to image/jpeg; an unknown
        // extension gives null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
