/*
 * Fakes the media provider for Robolectric tests: install registers an instance under
 * MediaStore.AUTHORITY, insert appends the DATA path to files, and query looks a path up in the
 * same list. An id is a list position plus one, so the first file inserted gets id 1 and query
 * returns that id or no row. Nothing is ever removed: delete and update change nothing and return
 * 0.
 */
package com.mivorio.dev660523.app722873;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * The media provider as an app with legacy storage sees it (the manifest targets SDK 28): a row
 * names its file in _data. Robolectric's own fake models scoped storage, which refuses _data.
 */
final class LegacyMediaStore extends ContentProvider {

    final List<String> files = new ArrayList<>();

    static LegacyMediaStore install() {
        LegacyMediaStore store = new LegacyMediaStore();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Answers the lookup by file, "_data=? ".
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        // selectionArgs[0] is taken as the file path, so a query without selection args throws
        // here.
        int index = files.indexOf(selectionArgs[0]);
        if (index >= 0) {
            cursor.addRow(new Object[]{index + 1});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A duplicate path is appended again, so query, which uses indexOf, still returns the
        // first copy's id.
        files.add(values.getAsString(MediaStore.MediaColumns.DATA));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public String getType(Uri uri) {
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
