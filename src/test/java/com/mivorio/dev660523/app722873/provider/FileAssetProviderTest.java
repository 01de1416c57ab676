/*
 * Reads an app asset through FileAssetProvider's content URI, as a receiving app would: the path
 * after the authority names the asset, the reported type must be image/jpeg, and the streamed
 * bytes must equal the asset opened directly. A path with no matching asset must surface as
 * FileNotFoundException from openInputStream.
 */
package com.mivorio.dev660523.app722873.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class FileAssetProviderTest {

    private static final String PHOTO = "Gallery119560/gallery_722873_660523_119560/blue_triangle.jpg";
    /**
     * Ends with a slash, so an asset path is appended directly to form the URI.
     */
    private static final String AUTHORITY =
            "content://com.mivorio.dev660523.app722873.provider.FileAssetProvider/";

    @Test
    public void receivingAppReadsTheSharedAssetAndUnknownPathsAreMissingFiles() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(AUTHORITY + PHOTO);
        assertEquals("image/jpeg", resolver.getType(uri));
        byte[] expected;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(PHOTO)) {
            expected = in.readAllBytes();
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            assertArrayEquals(expected, in.readAllBytes());
        }
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.parse(AUTHORITY + "Gallery119560/none.jpg")));
    }
}
