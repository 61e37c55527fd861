/*
 * Binding for act_bind_remote_control_des: title bar, the explanation text and the next button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Keeps three views of the layout as final fields after a single search in bind; each inflated
 * view tree needs its own binding.
 */
public final class ActBindRemoteControlDesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbBindControlDes;

    @NonNull
    public final TextView tvAssDesContent;

    @NonNull
    public final TextView tvBindControlNext;

    /**
     * Only bind calls this, after all three lookups have returned views.
     */
    private ActBindRemoteControlDesBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbBindControlDes, @NonNull TextView tvAssDesContent, @NonNull TextView tvBindControlNext) {
        this.rootView = rootView;
        this.ntbBindControlDes = ntbBindControlDes;
        this.tvAssDesContent = tvAssDesContent;
        this.tvBindControlNext = tvBindControlNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes get no container to turn them into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBindRemoteControlDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the result the layout root whatever attachToParent is;
        // any attaching is done by hand below.
        View root = inflater.inflate(R.layout.act_bind_remote_control_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBindRemoteControlDesBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tvAssDesContent is absent, the first check passes and the second breaks out,
        // with id still holding tvAssDesContent for the message.
        missingId: {
            id = R.id.ntbBindControlDes;
            NormalTitleBar ntbBindControlDes = ViewBindings.findChildViewById(rootView, id);
            if (ntbBindControlDes == null) {
                break missingId;
            }
            id = R.id.tvAssDesContent;
            TextView tvAssDesContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAssDesContent == null) {
                break missingId;
            }
            id = R.id.tvBindControlNext;
            TextView tvBindControlNext = ViewBindings.findChildViewById(rootView, id);
            if (tvBindControlNext == null) {
                break missingId;
            }
            // Reaching this line means all three views exist; the root cast requires a
            // LinearLayout root.
            return new ActBindRemoteControlDesBinding((LinearLayout) rootView, ntbBindControlDes, tvAssDesContent, tvBindControlNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view surfaces as a NullPointerException carrying its resource name, rather
        // than as an inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
