// Stand-in for LoadSir (com.kingja.loadsir, not on Maven Central): a page state shown over a
// registered view. Only what the app calls.
package com.kingja.loadsir.callback;

public abstract class Callback {
    /** Layout of this state's page. */
    protected abstract int onCreateView();

    /** Inflates this state's page for the given frame. */
    public android.view.View getRootView(android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(android.view.View v);
    }
}
