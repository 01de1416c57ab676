package com.mivorio.dev660523.app722873;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * A GlideModule implementation that sets our default configuration options for the Glide image
 * loading library.
 */

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
  }

  @Override
  public void registerComponents(Context context, Glide glide) {
  }
}
