/*
 * Process-wide singleton that serves decoded asset photos from a memory-bounded LRU cache. A hit
 * returns at once. A miss queues a decode on one background thread, stores the result and posts it
 * to the caller's callback on the main thread. The instance is never released, so the cache and
 * executor last as long as the process. It holds only the application context, so it keeps no
 * screen alive.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads asset photos off the main thread and keeps the decoded drawables in memory, shared by the
 * grid and the detail screen.
 */
public final class ImageCache {

    /**
     * Receives a drawable that was not cached yet, on the main thread.
     */
    public interface Callback {
        void onBitmapLoaded(BitmapDrawable drawable);
    }

    /**
     * Set once, under the class lock, in getInstance.
     */
    private static ImageCache instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker decodes one photo at a time, in the order the photos were requested.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Sized in kilobytes: an eighth of the memory the VM may use.
    private final LruCache<String, BitmapDrawable> cache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    // Each entry weighs its bitmap in kilobytes, the same unit as the limit; a
                    // 1000x1000 ARGB_8888 bitmap counts 3906.
                    return value.getBitmap().getByteCount() / 1024;
                }
            };

    private ImageCache(Context context) {
        // The application context outlives whichever screen first asks for the cache.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads asking first cannot build two caches; later calls ignore
     * their context.
     */
    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    /**
     * Returns the cached drawable, or null after starting a load whose result goes to the
     * callback. A photo that cannot be read is not delivered.
     */
    public BitmapDrawable loadDrawable(final String assetPath, final Callback callback) {
        BitmapDrawable cached = cache.get(assetPath);
        if (cached != null) {
            return cached;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final BitmapDrawable drawable = decode(assetPath);
                if (drawable != null) {
                    // LruCache methods are synchronized, so the worker can store while the main
                    // thread reads.
                    cache.put(assetPath, drawable);
                    // The callback is posted so that views are touched only on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapLoaded(drawable);
                        }
                    });
                }
            }
        });
        return null;
    }

    private BitmapDrawable decode(String assetPath) {
        // AssetManager's streams support reset to their start, which decodeSampled needs.
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapDecoder.decodeSampled(in);
            // A stream that decodeSampled cannot decode yields null rather than an empty drawable.
            return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
