// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): wraps the target view in a
// frame and shows a state page (a Callback's layout) over it, or the target alone on success.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final View target;
    private final Callback.OnReloadListener listener;
    private final FrameLayout loadLayout;
    private View stateView;

    LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showCallback(Class<? extends Callback> callback) {
        clearState();
        try {
            // Any Callback class with a no-argument constructor works here; the library throws
            // unless that class was first added to its builder.
            Callback cb = callback.getDeclaredConstructor().newInstance();
            stateView = cb.getRootView(loadLayout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        stateView.setOnClickListener(v -> {
            if (listener != null) listener.onReload(v);
        });
        target.setVisibility(View.INVISIBLE);
        loadLayout.addView(stateView);
    }

    public void showSuccess() {
        clearState();
        target.setVisibility(View.VISIBLE);
    }

    private void clearState() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
    }
}
