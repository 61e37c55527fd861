/*
 * Binds the h501m_501_setting_ble_dialog_list layout to typed fields: a FrameLayout root holding a
 * list view, two buttons and a progress bar. inflate creates the tree and passes it to bind. bind
 * resolves the five children in order and builds a binding only when all are present; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501m501SettingBleDialogListBinding implements ViewBinding {
    public final FrameLayout alretraBleDialogLay;
    public final ListView alretraBleListView;
    public final Button alretraBleRefresh;
    public final Button alretraBleReset;
    public final ProgressBar progressBar1;
    private final FrameLayout rootView;

    private H501m501SettingBleDialogListBinding(FrameLayout rootView, FrameLayout alretraBleDialogLay, ListView alretraBleListView, Button alretraBleRefresh, Button alretraBleReset, ProgressBar progressBar1) {
        this.rootView = rootView;
        this.alretraBleDialogLay = alretraBleDialogLay;
        this.alretraBleListView = alretraBleListView;
        this.alretraBleRefresh = alretraBleRefresh;
        this.alretraBleReset = alretraBleReset;
        this.progressBar1 = progressBar1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static H501m501SettingBleDialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The root is inflated detached but with
     * the parent's LayoutParams and then added, so bind always receives the layout root.
     */
    public static H501m501SettingBleDialogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h501m_501_setting_ble_dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after a failed lookup it still holds the missing
     * view's id. For instance, if alretraBleReset is absent, the exception names that entry.
     * rootView must itself be a FrameLayout for the cast in the constructor call to succeed.
     */
    public static H501m501SettingBleDialogListBinding bind(View rootView) {
        int id = com.exo.flyblackhawk.R.id.alretraBleDialogLay;
        FrameLayout alretraBleDialogLay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (alretraBleDialogLay != null) {
            id = R.id.alretraBleListView;
            ListView alretraBleListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (alretraBleListView != null) {
                id = R.id.alretraBleRefresh;
                Button alretraBleRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
                if (alretraBleRefresh != null) {
                    id = R.id.alretraBleReset;
                    Button alretraBleReset = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (alretraBleReset != null) {
                        id = R.id.progressBar1;
                        ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar1 != null) {
                            return new H501m501SettingBleDialogListBinding((FrameLayout) rootView, alretraBleDialogLay, alretraBleListView, alretraBleRefresh, alretraBleReset, progressBar1);
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name so the exception message identifies which
        // layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
