/*
 * Binding for act_fidou_certifica_notice: title bar, the notice text and the apply button.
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
 * Keeps three views of the notice layout as final fields; the title bar and apply ids match those
 * in ActFidouCertificaBinding, yet these lookups stay inside this root.
 */
public final class ActFidouCertificaNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbFidouCertifica;

    @NonNull
    public final TextView tvFidouCertifica;

    @NonNull
    public final TextView applyFidouCertifica;

    /**
     * Private: bind is the only caller, after all three views have been found.
     */
    private ActFidouCertificaNoticeBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbFidouCertifica, @NonNull TextView tvFidouCertifica, @NonNull TextView applyFidouCertifica) {
        this.rootView = rootView;
        this.ntbFidouCertifica = ntbFidouCertifica;
        this.tvFidouCertifica = tvFidouCertifica;
        this.applyFidouCertifica = applyFidouCertifica;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, narrower than the View return type that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller adds getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps inflate returning the layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.act_fidou_certifica_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActFidouCertificaNoticeBinding bind(@NonNull View rootView) {
        int id;
        // If tvFidouCertifica is absent, the first lookup passes and the second breaks out, so the
        // message names tvFidouCertifica.
        missingId: {
            id = R.id.ntbFidouCertifica;
            NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
            if (ntbFidouCertifica == null) {
                break missingId;
            }
            id = R.id.tvFidouCertifica;
            TextView tvFidouCertifica = ViewBindings.findChildViewById(rootView, id);
            if (tvFidouCertifica == null) {
                break missingId;
            }
            id = R.id.applyFidouCertifica;
            TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
            if (applyFidouCertifica == null) {
                break missingId;
            }
            // Reached only when all three views exist; the root cast needs a LinearLayout root.
            return new ActFidouCertificaNoticeBinding((LinearLayout) rootView, ntbFidouCertifica, tvFidouCertifica, applyFidouCertifica);
        }
        // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
