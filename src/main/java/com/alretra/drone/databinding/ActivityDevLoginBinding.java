/*
 * Binds the four views of the activity_dev_login layout under a LinearLayout root: two text views,
 * a password EditText and a Button. bind resolves them in order from the root's descendants. It
 * either returns the filled binding or throws with the resource name of the first missing ID. The
 * inflate overloads are shorthands that inflate the layout and then call bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityDevLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView driverID;

    @NonNull
    public final EditText lgpassword;

    @NonNull
    public final TextView lgtext;

    @NonNull
    public final Button loginBt;

    private ActivityDevLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView driverID,
            @NonNull EditText lgpassword, @NonNull TextView lgtext, @NonNull Button loginBt) {
        this.rootView = rootView;
        this.driverID = driverID;
        this.lgpassword = lgpassword;
        this.lgtext = lgtext;
        this.loginBt = loginBt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns this layout's root, which bind expects, even
        // when a parent is given.
        View root = inflater.inflate(R.layout.activity_dev_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Given a root whose children lack any of the four IDs, this throws NullPointerException
     * naming the first one in the order driverID, lgpassword, lgtext, loginBt.
     */
    @NonNull
    public static ActivityDevLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.driverID;
            TextView driverID = ViewBindings.findChildViewById(rootView, id);
            if (driverID == null) {
                break missingId;
            }
            id = R.id.lgpassword;
            EditText lgpassword = ViewBindings.findChildViewById(rootView, id);
            if (lgpassword == null) {
                break missingId;
            }
            id = R.id.lgtext;
            TextView lgtext = ViewBindings.findChildViewById(rootView, id);
            if (lgtext == null) {
                break missingId;
            }
            id = R.id.loginBt;
            Button loginBt = ViewBindings.findChildViewById(rootView, id);
            if (loginBt == null) {
                break missingId;
            }
            return new ActivityDevLoginBinding((LinearLayout) rootView, driverID, lgpassword, lgtext, loginBt);
        }
        // Reached only through a break, when id holds the ID just looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
