/*
 * Records the largest bitmap width and height the hardware-accelerated canvas can take into
 * BitmapDecoder's static limits during the first draw, then stops drawing.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {
  public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    // Layouts skip onDraw by default, so drawing is switched on for the one pass that reads the
    // canvas limits.
    setWillNotDraw(false);
  }

  public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      if (canvas.isHardwareAccelerated()) {
        BitmapDecoder.maxWidth = canvas.getMaximumBitmapWidth();
        BitmapDecoder.maxHeight = canvas.getMaximumBitmapHeight();
      }
    }
    // Turns drawing off again after the first pass, so later frames skip onDraw, including a first
    // pass that found no hardware canvas.
    setWillNotDraw(true);
  }
}
