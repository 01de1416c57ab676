/*
 * Builds a rectangle drawable once and keeps it in a small LRU cache; its vertical gradient runs
 * from transparent at the top to translucent black at the bottom. Every later call returns that
 * same Drawable object, so its state is shared by all callers.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class GradientDrawables {
    private final static LruCache<Integer, Drawable> cache = new LruCache<>(10);

    public static Drawable getGradientDrawable() {
        // The key is a fixed constant, so the cache only ever holds this one entry.
        Drawable d = cache.get(0xA50001C4);
        if (d == null) {
            final int c1 = 0xE5000000;
            final int steps = 12;
            PaintDrawable shapeDrawable = new PaintDrawable();
            shapeDrawable.setShape(new RectShape());

            final int colors[] = new int[steps];
            final int red = Color.red(c1);
            final int green = Color.green(c1);
            final int blue = Color.blue(c1);
            final int alpha = Color.alpha(c1);
            // Cubic alpha ramp from transparent to the base color.
            for (int i = 0; i < steps; i++) {
                // With twelve steps x runs over i/11 and alpha 0xE5 is 229: step 0 gets alpha 0,
                // step 6 (x about 0.545, cube about 0.162) gets 37, and step 11 gets 229.
                float x = i * 1.0f / (steps - 1);
                int a = (int) (Math.max(0.0f, Math.min(1.0f, (float) Math.pow(x, 3.0))) * alpha);
                colors[i] = Color.argb(a, red, green, blue);
            }

            final float startX = 0.0f;
            final float startY = 0.0f;
            final float endX = 0.0f;
            final float endY = 1.0f;

            shapeDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // The shader is rebuilt for each new size and runs from the top edge to the
                    // bottom edge; CLAMP holds the end colours beyond that span.
                    return new LinearGradient(width * startX, height * startY, width * endX, height * endY, colors, null, Shader.TileMode.CLAMP);
                }
            });
            d = shapeDrawable;
            cache.put(0xA50001C4, d);
        }

        return d;
    }
}
