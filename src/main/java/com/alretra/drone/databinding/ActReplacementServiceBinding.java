/*
 * Binding for act_replacement_service: title bar, price, contact fields, shipping region and address, the flight-record choice and the apply button.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;

/**
 * Holds the twelve views of act_replacement_service that bind found, plus the LinearLayout root.
 * Instances come only from inflate or bind, as the constructor is private.
 */
public final class ActReplacementServiceBinding implements ViewBinding {
    /**
     * Exactly the view passed to bind, cast to LinearLayout. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NormalTitleBar ntbReplacementService;

    @NonNull
    public final TextView tvReplacementServicePrice;

    @NonNull
    public final EditText edName;

    @NonNull
    public final EditText edEmail;

    @NonNull
    public final EditText etTelephone;

    @NonNull
    public final RelativeLayout rlShipAddressLayout;

    @NonNull
    public final TextView tvShipAddress;

    @NonNull
    public final ImageView imgShipAddress;

    /**
     * Declared as EditText despite its prefix. bind looks it up with that type, so the layout must
     * put an EditText under this id.
     */
    @NonNull
    public final EditText tvDetailAddress;

    @NonNull
    public final RelativeLayout rlFlyRecordLayout;

    @NonNull
    public final ImageView imgFlyRecordLable;

    @NonNull
    public final TextView applyReplacementService;

    /**
     * Takes the root and the twelve children in the order bind finds them. bind calls it only once
     * none of them is null.
     */
    private ActReplacementServiceBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbReplacementService, @NonNull TextView tvReplacementServicePrice, @NonNull EditText edName, @NonNull EditText edEmail, @NonNull EditText etTelephone, @NonNull RelativeLayout rlShipAddressLayout, @NonNull TextView tvShipAddress, @NonNull ImageView imgShipAddress, @NonNull EditText tvDetailAddress, @NonNull RelativeLayout rlFlyRecordLayout, @NonNull ImageView imgFlyRecordLable, @NonNull TextView applyReplacementService) {
        this.rootView = rootView;
        this.ntbReplacementService = ntbReplacementService;
        this.tvReplacementServicePrice = tvReplacementServicePrice;
        this.edName = edName;
        this.edEmail = edEmail;
        this.etTelephone = etTelephone;
        this.rlShipAddressLayout = rlShipAddressLayout;
        this.tvShipAddress = tvShipAddress;
        this.imgShipAddress = imgShipAddress;
        this.tvDetailAddress = tvDetailAddress;
        this.rlFlyRecordLayout = rlFlyRecordLayout;
        this.imgFlyRecordLable = imgFlyRecordLable;
        this.applyReplacementService = applyReplacementService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no container layout parameters and stays detached until the
     * caller adds it.
     */
    @NonNull
    public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActReplacementServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the new root rather than parent. A supplied parent is
        // still used for layout parameters.
        View root = inflater.inflate(R.layout.act_replacement_service, parent, false);
        // A true flag with a null parent fails at addView, which is called on parent without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActReplacementServiceBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup. After a break it therefore holds the id of the first
        // view that came back null.
        int id;
        // Each null lookup breaks out of this block, so the constructor runs only when all twelve
        // views exist.
        missingId: {
            id = R.id.ntbReplacementService;
            // Lookup order follows the field order. With edEmail and tvShipAddress both absent,
            // edEmail is reached first and is the one reported.
            NormalTitleBar ntbReplacementService = ViewBindings.findChildViewById(rootView, id);
            if (ntbReplacementService == null) {
                break missingId;
            }
            id = R.id.tvReplacementServicePrice;
            TextView tvReplacementServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvReplacementServicePrice == null) {
                break missingId;
            }
            id = R.id.edName;
            // The generic result is cast to EditText on assignment. A plain TextView or another
            // class under this id throws ClassCastException instead of the missing-id exception.
            EditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName == null) {
                break missingId;
            }
            id = R.id.edEmail;
            EditText edEmail = ViewBindings.findChildViewById(rootView, id);
            if (edEmail == null) {
                break missingId;
            }
            id = R.id.etTelephone;
            EditText etTelephone = ViewBindings.findChildViewById(rootView, id);
            if (etTelephone == null) {
                break missingId;
            }
            id = R.id.rlShipAddressLayout;
            // Only the layout container is bound here. Its children tvShipAddress and
            // imgShipAddress are looked up separately from rootView, not from this view.
            RelativeLayout rlShipAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlShipAddressLayout == null) {
                break missingId;
            }
            id = R.id.tvShipAddress;
            TextView tvShipAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvShipAddress == null) {
                break missingId;
            }
            id = R.id.imgShipAddress;
            ImageView imgShipAddress = ViewBindings.findChildViewById(rootView, id);
            if (imgShipAddress == null) {
                break missingId;
            }
            id = R.id.tvDetailAddress;
            // Cast to EditText, the field's declared type, whatever its tv prefix suggests.
            EditText tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAddress == null) {
                break missingId;
            }
            id = R.id.rlFlyRecordLayout;
            RelativeLayout rlFlyRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFlyRecordLayout == null) {
                break missingId;
            }
            id = R.id.imgFlyRecordLable;
            // The name is used exactly as the layout's id. A renamed id in the layout changes the
            // generated R.id field this line depends on.
            ImageView imgFlyRecordLable = ViewBindings.findChildViewById(rootView, id);
            if (imgFlyRecordLable == null) {
                break missingId;
            }
            id = R.id.applyReplacementService;
            // The last lookup. Reaching it means the eleven before it all succeeded.
            TextView applyReplacementService = ViewBindings.findChildViewById(rootView, id);
            if (applyReplacementService == null) {
                break missingId;
            }
            // The root cast happens only after every lookup passed. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActReplacementServiceBinding((LinearLayout) rootView, ntbReplacementService, tvReplacementServicePrice, edName, edEmail, etTelephone, rlShipAddressLayout, tvShipAddress, imgShipAddress, tvDetailAddress, rlFlyRecordLayout, imgFlyRecordLable, applyReplacementService);
        }
        // Only a break reaches this line. getResourceName turns the numeric id into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
