/*
 * ViewPager built from layout XML that adds only the activeView field, which the package can
 * reach.
 */
package com.mivorio.dev660523.app722873;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The detail screen's pager. Selecting another page clears activeView.
 */
public class PhotoViewPager extends ViewPager {

    View activeView;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
