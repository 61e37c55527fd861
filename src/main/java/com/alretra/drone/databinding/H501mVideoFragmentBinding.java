/*
 * Binds the h501m_video_fragment layout: a FrameLayout root holding one TextureView. inflate
 * always passes through bind, which returns an instance only when that TextureView is found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mVideoFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextureView cameraTextureOne;

    private H501mVideoFragmentBinding(FrameLayout rootView, TextureView cameraTextureOne) {
        this.rootView = rootView;
        this.cameraTextureOne = cameraTextureOne;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static H501mVideoFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attaches to viewGroup only when asked, which then requires a non-null viewGroup.
     */
    public static H501mVideoFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.h501m_video_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * A single lookup. A missing cameraTextureOne throws NullPointerException naming its id, and a
     * root that is not a FrameLayout throws ClassCastException at the constructor call.
     */
    public static H501mVideoFragmentBinding bind(View view) {
        TextureView cameraTextureOne = (TextureView) ViewBindings.findChildViewById(view, R.id.cameraTextureOne);
        if (cameraTextureOne != null) {
            return new H501mVideoFragmentBinding((FrameLayout) view, cameraTextureOne);
        }
        String resourceName = view.getResources().getResourceName(R.id.cameraTextureOne);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
