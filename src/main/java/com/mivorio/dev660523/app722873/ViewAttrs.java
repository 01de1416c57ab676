/*
 * Holds the R.styleable arrays for SlidingPanel and TintableImageView, for reading custom view
 * attributes.
 */
package com.mivorio.dev660523.app722873;

/**
 * The styleable attribute arrays of the app's views, from res/values/attrs.xml.
 */
final class ViewAttrs {
    static final class Styleable {
        static final int[] SlidingPanel = R.styleable.SlidingPanel;
        static final int[] TintableImageView = R.styleable.TintableImageView;
    }
}
