/*
 * Fragment for one detail page; newInstance puts its asset path, texts and starting caption state
 * in the arguments. onCreate takes the caption state from saved state or the arguments and falls
 * back to the shared ImageCache. onCreateView loads the photo and sets the panel without
 * animation. setCaptionVisible records the state and applies it only while a view exists, and
 * onSaveInstanceState carries the state across recreation.
 */
package com.mivorio.dev660523.app722873;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the detail screen: the photo, with its title and caption in a sliding panel.
 */
public class PhotoViewerFragment extends Fragment {

    /**
     * These are the keys for the arguments and the saved state; CAPTION_VISIBLE is used in both
     * bundles.
     */
    private static final String ASSET_PATH = "asset_path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTION_VISIBLE = "caption_visible";

    private ImageCache imageCache;
    private boolean captionVisible;
    private SlidingPanel captionPanel;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean captionsVisible, ImageCache imageCache) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTION_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        // The cache is a plain field, not an argument, so a fragment that the system rebuilds
        // starts with it null.
        fragment.imageCache = imageCache;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page restored with its activity keeps the caption state it had, not the one it was
        // made with.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        captionVisible = state.getBoolean(CAPTION_VISIBLE);
        if (imageCache == null) {
            // A restored page gets the process-wide cache instead.
            imageCache = ImageCache.getInstance(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_viewer_fragment, container, false);
        String assetPath = getArguments().getString(ASSET_PATH);
        PhotoView photo = (PhotoView) view.findViewById(R.id.photo);
        // The long-press menu is the screen's, so the screen registers for it.
        getActivity().registerForContextMenu(photo);
        // The tag holds the path while a background load is pending; a cache hit clears it below.
        photo.setTag(assetPath);
        // The drawable comes back only on a cache hit; otherwise the callback gets it later.
        BitmapDrawable drawable = imageCache.loadDrawable(assetPath, new PhotoViewCallback(photo, assetPath));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(getArguments().getString(CAPTION));
        captionPanel = (SlidingPanel) view.findViewById(R.id.caption_panel);
        captionPanel.setBackgroundDrawable(GradientDrawables.getGradientDrawable());
        // False skips the animation, so a new page appears already in its caption state.
        captionPanel.setExpanded(captionVisible, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the panel dropped, setCaptionVisible still records the state for pages whose views
        // are gone.
        captionPanel = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current state, which may differ from the argument after a toggle.
        outState.putBoolean(CAPTION_VISIBLE, captionVisible);
    }

    /**
     * Shows or hides the caption panel; a page without its view yet takes the state when it is
     * made.
     */
    public void setCaptionVisible(boolean visible, boolean skipAnimation) {
        captionVisible = visible;
        if (captionPanel != null) {
            captionPanel.setExpanded(visible, !skipAnimation);
        }
    }
}
