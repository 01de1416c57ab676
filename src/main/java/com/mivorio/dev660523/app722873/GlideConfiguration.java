package com.mivorio.dev660523.app722873;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * A GlideModule implementation that sets our default configuration options for the Glide image
 * loading library.
 */

public class GlideConfiguration implements com.bumptech.glide.d.a {

  @Override
  public void a(GlideBuilder builder) {
    builder.g = DecodeFormat.PREFER_ARGB_8888;
  }
}
