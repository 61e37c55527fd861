/*
 * Binds the alternate_infowindow layout to typed references to its views. inflate builds the view
 * tree from the layout resource and passes the root to bind, which finds the addr, call_LL and
 * navigation_LL children once and keeps them in final fields. Callers then use these fields and
 * getRoot instead of looking views up again. An instance exists only when all three views were
 * found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlternateInfowindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView addr;

    @NonNull
    public final TextView callLL;

    @NonNull
    public final TextView navigationLL;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup returned a non-null view.
     */
    private AlternateInfowindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addr,
            @NonNull TextView callLL, @NonNull TextView navigationLL) {
        this.rootView = rootView;
        this.addr = addr;
        this.callLL = callLL;
        this.navigationLL = navigationLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlternateInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlternateInfowindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the inflater still builds LayoutParams from parent
        // but returns the new root rather than parent. Attaching is then done by hand, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.alternate_infowindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlternateInfowindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup and left alone on failure, so the exception below names
            // the first missing view and later ids are never checked.
            id = R.id.addr;
            AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
            if (addr != null) {
                id = R.id.call_LL;
                TextView callLL = ViewBindings.findChildViewById(rootView, id);
                if (callLL != null) {
                    id = R.id.navigation_LL;
                    TextView navigationLL = ViewBindings.findChildViewById(rootView, id);
                    if (navigationLL != null) {
                        // The root itself must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        return new AlternateInfowindowBinding((LinearLayout) rootView, addr, callLL, navigationLL);
                    }
                }
            }
            break missingId;
        }
        // Example: if call_LL is missing, id still holds R.id.call_LL, and the message is the
        // fixed prefix plus that id's name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
