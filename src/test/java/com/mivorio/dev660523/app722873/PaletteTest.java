/*
 * Tests the app's Palette pipeline: a decoder that turns a stream into a Palette, an encoder that
 * stores one, and a Glide request that uses both. assetLoader opens the model string as an asset
 * path, so no network or file system is involved. The first test runs a full Glide load and polls
 * the main looper until PaletteTarget delivers. The second stores a palette and reads it back
 * through the same decoder, which therefore accepts both photos and stored palettes. The third
 * feeds bytes the decoder cannot read.
 */
package com.mivorio.dev660523.app722873;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.module.ManifestParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {

    private static final String RED_SQUARE = "Gallery119560/gallery_722873_660523_119560/red_square.jpg";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Loads a model, an asset path, as its bytes.
     */
    private final StreamModelLoader<String> assetLoader = (model, width, height) -> new DataFetcher<InputStream>() {
        @Override
        public InputStream loadData(Priority priority) throws IOException {
            return context.getAssets().open(model);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public String getId() {
            // The id is the asset path, which Glide uses in its cache keys.
            return model;
        }

        @Override
        public void cancel() {
        }
    };

    private PaletteStreamDecoder decoder() {
        return new PaletteStreamDecoder(new SerializedPaletteDecoder(), new StreamBitmapDecoder(context));
    }

    private Palette fromImage() throws IOException {
        try (InputStream in = context.getAssets().open(RED_SQUARE)) {
            // Decodes the photo outside Glide; the round-trip test stores this palette.
            return decoder().decode(in, 640, 480).get();
        }
    }

    @Test
    public void glideRequestDeliversThePhotosPaletteWithTheAddedTargets() throws Exception {
        Palette[] delivered = new Palette[1];
        // cacheDecoder wraps the same decoder in FileToStreamDecoder, so a palette that encoder
        // wrote to Glide's disk cache is read back along the path the round-trip test checks.
        Glide.with(context).using(assetLoader, InputStream.class).load(RED_SQUARE).as(Palette.class)
                .decoder(decoder())
                .cacheDecoder(new FileToStreamDecoder<>(decoder()))
                .encoder(new PaletteResourceEncoder(new SerializedPaletteEncoder()))
                .into(new PaletteTarget(palette -> delivered[0] = palette));
        // Glide decodes on background threads; each round sleeps 10 ms and runs posted main-thread
        // work, up to 500 rounds (about 5 seconds), before the null check fails.
        for (int i = 0; i < 500 && delivered[0] == null; i++) {
            UserActions.idleFor(10);
        }
        assertNotNull(delivered[0]);
        // Glide found the app's module through its manifest entry.
        assertTrue(new ManifestParser(context).parse().get(0) instanceof GlideConfiguration);
        // Palette.Builder starts with six default targets, so this count also includes the targets
        // the app's decoder adds.
        assertEquals(14, delivered[0].getTargets().size());
        int red = delivered[0].getVibrantColor(0);
        // The photo is a red square, so the vibrant swatch must be strongly red: red above 150,
        // green and blue below 100. The fallback 0 is returned when no vibrant swatch exists, and
        // it fails this check.
        assertTrue(Color.red(red) > 150 && Color.green(red) < 100 && Color.blue(red) < 100);
    }

    @Test
    public void storedPaletteReadsBackWithTheSameSwatchForEveryTarget() throws Exception {
        Palette original = fromImage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(new PaletteResourceEncoder(new SerializedPaletteEncoder())
                .encode(new SimpleResource<>(original), out));

        Palette restored = decoder().decode(new ByteArrayInputStream(out.toByteArray()), 0, 0).get();
        // Swatches, targets and each target's chosen swatch are all compared, so the stored form
        // must keep per-target selections, not only the swatch list.
        assertEquals(original.getSwatches(), restored.getSwatches());
        assertEquals(original.getTargets(), restored.getTargets());
        for (Target target : original.getTargets()) {
            assertEquals(original.getSwatchForTarget(target), restored.getSwatchForTarget(target));
        }
    }

    @Test
    public void bytesAfterTheMarkerThatAreNoPaletteCannotBeRead() {
        IOException e = assertThrows(IOException.class,
                () -> decoder().decode(new ByteArrayInputStream(new byte[]{0, 1, 2, 3}), 0, 0));
        // The message is fixed and a cause must be attached, so the underlying read error is kept.
        assertEquals("Cannot read palette", e.getMessage());
        assertNotNull(e.getCause());
    }
}
