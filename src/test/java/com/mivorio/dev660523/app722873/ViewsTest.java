/*
 * Tests the app's custom views and bitmap decoding inside a Gallery119560 built fresh for each
 * test. SlidingPanel is checked for its show and hide paths, its slide duration (from
 * slideDuration or a 300 ms default) and its pinning to the bottom. TintableImageView is checked
 * for a tint given as a literal colour, a colour resource or a state list. BitmapDecoder is
 * checked for halving large images and for the size limits that MaxTextureSizeLinearLayout takes
 * from the first hardware-accelerated canvas it draws on.
 */
package com.mivorio.dev660523.app722873;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Gallery119560.class).setup().get();
    }

    private SlidingPanel panelOnScreen(AttributeSet attrs) {
        RelativeLayout parent = new RelativeLayout(activity);
        SlidingPanel panel = new SlidingPanel(activity, attrs);
        panel.setMinimumHeight(100);
        parent.addView(panel);
        // Making the parent the content view puts the panel on screen, which the animated-hide
        // case depends on.
        activity.setContentView(parent);
        return panel;
    }

    @Test
    public void slidingPanelShowsPinnedToTheBottomAndHidesAtOnceOrAfterItsSlide() {
        SlidingPanel panel = panelOnScreen(
                Robolectric.buildAttributeSet().addAttribute(R.attr.slideDuration, "500").build());
        // The second argument asks for the slide; showing must pin the panel to the parent's
        // bottom and slide for the 500 ms given in the attribute.
        panel.setExpanded(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(500, panel.getAnimation().getDuration());

        panel.setExpanded(false, false);
        assertEquals(View.GONE, panel.getVisibility());

        // On screen, an animated hide keeps the panel until its slide ends.
        panel.setExpanded(true, false);
        // Drains the main looper so that the work posted while showing has run before the animated
        // hide.
        shadowOf(Looper.getMainLooper()).idle();
        panel.setExpanded(false, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The end of the slide is simulated by calling the hide listener directly; only then does
        // the panel become GONE.
        panel.hideAnimationListener.onAnimationEnd(panel.getAnimation());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void slidingPanelOffScreenHidesAtOnceAndDefaultsTo300Ms() {
        SlidingPanel panel = new SlidingPanel(activity, null);
        // The parent is never set as content, so the panel stays off screen; once the show
        // animation is cleared, an animated hide must still go GONE at once and start no
        // animation.
        new RelativeLayout(activity).addView(panel);
        panel.setExpanded(true, true);
        assertEquals(300, panel.getAnimation().getDuration());
        panel.clearAnimation();
        panel.setExpanded(false, true);
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(panel.getAnimation());
    }

    private TintableImageView tinted(String tint) {
        return new TintableImageView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tint, tint).build());
    }

    @Test
    public void tintableImageViewTintsFromAColourOrAResourceAndFollowsItsStates() {
        // A literal ARGB colour becomes an SRC_IN filter of that colour; the assertion relies on
        // PorterDuffColorFilter comparing colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN),
                tinted("#FF00FF00").getColorFilter());
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.menu_icon_tint),
                PorterDuff.Mode.SRC_IN), tinted("@color/menu_icon_tint").getColorFilter());

        // abc_tint_default is a colour state list; disabling the view must change the filter, so
        // the tint follows the drawable state.
        TintableImageView stateful = tinted("@color/abc_tint_default");
        new RelativeLayout(activity).addView(stateful);
        Object normal = stateful.getColorFilter();
        stateful.setEnabled(false);
        assertNotEquals(normal, stateful.getColorFilter());
    }

    private static Bitmap decode3000x2000() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 3000x2000 image saved as JPEG at quality 90; only its size matters.
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return BitmapDecoder.decodeSampled(new ByteArrayInputStream(jpeg.toByteArray()));
    }

    @Test
    public void decoderHalvesUntil1024OrTheLimitsTheFirstAcceleratedDrawRecords() {
        // With no recorded limit, 3000 halves to 1500 and then to 750, the first width at or below
        // 1024, so the sample size is 4.
        assertEquals(750, decode3000x2000().getWidth());

        MaxTextureSizeLinearLayout root = new MaxTextureSizeLinearLayout(activity, null);
        Canvas accelerated = new Canvas() {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }

            @Override
            public int getMaximumBitmapWidth() {
                return 512;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 4096;
            }
        };
        try {
            // Drawing on an accelerated canvas must record its 512 by 4096 maximum bitmap size;
            // willNotDraw afterwards means later draws skip the layout.
            root.draw(accelerated);
            assertTrue(root.willNotDraw());
            Bitmap limited = decode3000x2000();
            // With a width limit of 512, 750 is still too wide, so 3000 halves once more to 375
            // (sample 8) and 2000 to 250.
            assertEquals(375, limited.getWidth());
            assertEquals(250, limited.getHeight());
        } finally {
            // The limits are static, so they are reset to 0 for later tests; the first check's 750
            // shows that 0 means only the 1024 rule applies.
            BitmapDecoder.maxWidth = 0;
            BitmapDecoder.maxHeight = 0;
        }
    }
}
