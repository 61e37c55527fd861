/*
 * Binds the camera options layout, whose views are inflated straight into a container the caller
 * supplies, and offers twenty-one typed references to image, text and layout views within it.
 * inflate adds the layout's views to that container and passes the container to bind, so the
 * container itself becomes the binding root. bind looks up each child in turn and either builds
 * the binding with all of them or throws, naming the first one it could not find. Because the root
 * is a caller-owned container of unknown type, it is held and returned as a plain View.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mOptionCameraBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView camType;

    @NonNull
    public final ImageView cameraDown;

    @NonNull
    public final TextView cameraISO;

    @NonNull
    public final PercentRelativeLayout cameraLeftTools;

    @NonNull
    public final ImageView cameraPhotosOrVideo;

    @NonNull
    public final ImageView cameraPreviewPic;

    @NonNull
    public final ImageView cameraToggleVideoPic;

    @NonNull
    public final ImageView cameraUp;

    @NonNull
    public final PercentRelativeLayout cav;

    @NonNull
    public final AppCompatTextView alretraCameraRecTime;

    @NonNull
    public final PercentLinearLayout alretraPhotoLay;

    @NonNull
    public final PercentFrameLayout alretraRecTimeLay;

    @NonNull
    public final TextView setCameraBall;

    @NonNull
    public final ImageView setCameraBg;

    @NonNull
    public final PercentRelativeLayout setCameraFocal;

    @NonNull
    public final RelativeLayout setCameraLay;

    @NonNull
    public final ImageView setCameraRightBall;

    @NonNull
    public final ImageView setCameraRightBg;

    @NonNull
    public final RelativeLayout setCameraRightLay;

    @NonNull
    public final PercentRelativeLayout setCoundLay;

    @NonNull
    public final TextView timerCamTime;

    /**
     * Private, so instances come only from bind after every view has been found; the constructor
     * just stores the references.
     */
    private H501mOptionCameraBinding(@NonNull View rootView, @NonNull ImageView camType,
            @NonNull ImageView cameraDown, @NonNull TextView cameraISO,
            @NonNull PercentRelativeLayout cameraLeftTools, @NonNull ImageView cameraPhotosOrVideo,
            @NonNull ImageView cameraPreviewPic, @NonNull ImageView cameraToggleVideoPic,
            @NonNull ImageView cameraUp, @NonNull PercentRelativeLayout cav,
            @NonNull AppCompatTextView alretraCameraRecTime, @NonNull PercentLinearLayout alretraPhotoLay,
            @NonNull PercentFrameLayout alretraRecTimeLay, @NonNull TextView setCameraBall,
            @NonNull ImageView setCameraBg, @NonNull PercentRelativeLayout setCameraFocal,
            @NonNull RelativeLayout setCameraLay, @NonNull ImageView setCameraRightBall,
            @NonNull ImageView setCameraRightBg, @NonNull RelativeLayout setCameraRightLay,
            @NonNull PercentRelativeLayout setCoundLay, @NonNull TextView timerCamTime) {
        this.rootView = rootView;
        this.camType = camType;
        this.cameraDown = cameraDown;
        this.cameraISO = cameraISO;
        this.cameraLeftTools = cameraLeftTools;
        this.cameraPhotosOrVideo = cameraPhotosOrVideo;
        this.cameraPreviewPic = cameraPreviewPic;
        this.cameraToggleVideoPic = cameraToggleVideoPic;
        this.cameraUp = cameraUp;
        this.cav = cav;
        this.alretraCameraRecTime = alretraCameraRecTime;
        this.alretraPhotoLay = alretraPhotoLay;
        this.alretraRecTimeLay = alretraRecTimeLay;
        this.setCameraBall = setCameraBall;
        this.setCameraBg = setCameraBg;
        this.setCameraFocal = setCameraFocal;
        this.setCameraLay = setCameraLay;
        this.setCameraRightBall = setCameraRightBall;
        this.setCameraRightBg = setCameraRightBg;
        this.setCameraRightLay = setCameraRightLay;
        this.setCoundLay = setCoundLay;
        this.timerCamTime = timerCamTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the container given to inflate or the view given to bind; this class never
        // creates a view of its own to serve as root.
        return rootView;
    }

    /**
     * Only this two-argument form exists because the layout's views have to go into an existing
     * container; there is no overload that takes a null parent or an attach flag.
     */
    @NonNull
    public static H501mOptionCameraBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Despite the annotation, a null parent is checked explicitly and fails at once with the
        // parameter's name, before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. Its return value is dropped
        // because bind searches parent for the views instead.
        inflater.inflate(R.layout.h501m_option_camera, parent);
        // bind receives parent, so the search walks all of parent's children in order. Views that
        // were already in parent and share these ids would be matched ahead of the newly added
        // ones.
        return bind(parent);
    }

    @NonNull
    public static H501mOptionCameraBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first absent view,
        // and later ids are never checked once one fails. For example, if cameraISO and
        // timerCamTime are both missing, only cameraISO reaches the error text.
        missingId: {
            id = com.exo.flyblackhawk.R.id.camType;
            // The search covers only the views below rootView and never matches rootView itself; a
            // root that is not a ViewGroup finds nothing and fails on camType.
            ImageView camType = ViewBindings.findChildViewById(rootView, id);
            if (camType == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraDown;
            ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
            if (cameraDown == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraISO;
            TextView cameraISO = ViewBindings.findChildViewById(rootView, id);
            if (cameraISO == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraLeftTools;
            PercentRelativeLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
            if (cameraLeftTools == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraPhotosOrVideo;
            ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
            if (cameraPhotosOrVideo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraPreviewPic;
            ImageView cameraPreviewPic = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewPic == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraToggleVideoPic;
            ImageView cameraToggleVideoPic = ViewBindings.findChildViewById(rootView, id);
            if (cameraToggleVideoPic == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.cameraUp;
            ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
            if (cameraUp == null) {
                break missingId;
            }

            id = R.id.cav;
            PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
            if (cav == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraCameraRecTime;
            // The result is assigned to AppCompatTextView, so a view of a different class under
            // this id fails with a ClassCastException instead of reaching the missing-view error.
            AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
            if (alretraCameraRecTime == null) {
                break missingId;
            }

            id = R.id.alretraPhotoLay;
            PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraPhotoLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraRecTimeLay;
            PercentFrameLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraRecTimeLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraBall;
            TextView setCameraBall = ViewBindings.findChildViewById(rootView, id);
            if (setCameraBall == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraBg;
            ImageView setCameraBg = ViewBindings.findChildViewById(rootView, id);
            if (setCameraBg == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraFocal;
            PercentRelativeLayout setCameraFocal = ViewBindings.findChildViewById(rootView, id);
            if (setCameraFocal == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraLay;
            RelativeLayout setCameraLay = ViewBindings.findChildViewById(rootView, id);
            if (setCameraLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraRightBall;
            ImageView setCameraRightBall = ViewBindings.findChildViewById(rootView, id);
            if (setCameraRightBall == null) {
                break missingId;
            }

            id = R.id.setCameraRightBg;
            ImageView setCameraRightBg = ViewBindings.findChildViewById(rootView, id);
            if (setCameraRightBg == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCameraRightLay;
            RelativeLayout setCameraRightLay = ViewBindings.findChildViewById(rootView, id);
            if (setCameraRightLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.setCoundLay;
            PercentRelativeLayout setCoundLay = ViewBindings.findChildViewById(rootView, id);
            if (setCoundLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.timerCamTime;
            TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
            if (timerCamTime == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned views; the root is passed through
            // without a cast, because the root field is typed as plain View.
            return new H501mOptionCameraBinding(rootView, camType, cameraDown, cameraISO,
                    cameraLeftTools, cameraPhotosOrVideo, cameraPreviewPic, cameraToggleVideoPic,
                    cameraUp, cav, alretraCameraRecTime, alretraPhotoLay, alretraRecTimeLay,
                    setCameraBall, setCameraBg, setCameraFocal, setCameraLay, setCameraRightBall,
                    setCameraRightBg, setCameraRightLay, setCoundLay, timerCamTime);
        }
        // id still holds the id of the failed lookup, so the package:type/entry name returned here
        // identifies exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps every public field non-null for callers; nothing is returned on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
