/*
 * Gives typed, final references to every view in the head bar of an option screen, so callers
 * reach them without repeated lookups. Callers either use inflate, which builds the layout and
 * passes its root to bind, or call bind on a view tree that already exists. bind resolves a fixed
 * list of ids in order into local variables and calls the private constructor only when all of
 * them resolved. The first id that fails ends the walk with an exception that names it. The fields
 * are set once, so a binding holds exactly the views found at bind time.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class H501mOptionHeadFragmentBinding implements ViewBinding {
   /**
    * This is the root of the bound tree and is what getRoot returns. bind casts it to
    * PercentLinearLayout, so a root of any other type fails with ClassCastException.
    */
   @NonNull
   private final PercentLinearLayout rootView;

   @NonNull
   public final PercentLinearLayout airBackBtn;

   @NonNull
   public final PercentLinearLayout airConnectBtn;

   @NonNull
   public final TextView airConnectionStatus;

   @NonNull
   public final FrameLayout airConnectionStatusFra;

   @NonNull
   public final TextView airGPSSignal;

   @NonNull
   public final ImageView airGPSSignalImage;

   @NonNull
   public final ImageView airPicSingal;

   @NonNull
   public final ImageView airTitleRemoteSignalSignal;

   @NonNull
   public final PercentLinearLayout batteryBtn;

   /**
    * This is not a separate child: bind assigns the root view itself here, so it is always the
    * same object as getRoot().
    */
   @NonNull
   public final PercentLinearLayout editorTools;

   @NonNull
   public final ImageView alretraBatteryImg;

   @NonNull
   public final TextView alretraBatteryLevel;

   @NonNull
   public final ImageView alretraPicSingalImg;

   @NonNull
   public final ImageView alretraRemoteSignalImg;

   @NonNull
   public final ImageView alretraSeetingBtn;

   @NonNull
   public final ImageView remoteIcon;

   @NonNull
   public final PercentLinearLayout remoteLay;

   @NonNull
   public final PercentLinearLayout settingBtn;

   @NonNull
   public final PercentLinearLayout title;

   @NonNull
   public final ImageView topBackIcon;

   @NonNull
   public final PercentLinearLayout topBackLayout;

   @NonNull
   public final PercentLinearLayout topOne;

   @NonNull
   public final ImageView topRotateIcon;

   @NonNull
   public final PercentLinearLayout topRotateLayout;

   @NonNull
   public final PercentLinearLayout topThree;

   @NonNull
   public final PercentLinearLayout topTwo;

   /**
    * Only bind calls this constructor, after every lookup has returned a view, so none of the
    * arguments is null. The constructor does nothing but store them.
    */
   private H501mOptionHeadFragmentBinding(@NonNull PercentLinearLayout rootView,
         @NonNull PercentLinearLayout airBackBtn, @NonNull PercentLinearLayout airConnectBtn,
         @NonNull TextView airConnectionStatus, @NonNull FrameLayout airConnectionStatusFra,
         @NonNull TextView airGPSSignal, @NonNull ImageView airGPSSignalImage,
         @NonNull ImageView airPicSingal, @NonNull ImageView airTitleRemoteSignalSignal,
         @NonNull PercentLinearLayout batteryBtn, @NonNull PercentLinearLayout editorTools,
         @NonNull ImageView alretraBatteryImg, @NonNull TextView alretraBatteryLevel,
         @NonNull ImageView alretraPicSingalImg, @NonNull ImageView alretraRemoteSignalImg,
         @NonNull ImageView alretraSeetingBtn, @NonNull ImageView remoteIcon,
         @NonNull PercentLinearLayout remoteLay, @NonNull PercentLinearLayout settingBtn,
         @NonNull PercentLinearLayout title, @NonNull ImageView topBackIcon,
         @NonNull PercentLinearLayout topBackLayout, @NonNull PercentLinearLayout topOne,
         @NonNull ImageView topRotateIcon, @NonNull PercentLinearLayout topRotateLayout,
         @NonNull PercentLinearLayout topThree, @NonNull PercentLinearLayout topTwo) {
      this.rootView = rootView;
      this.airBackBtn = airBackBtn;
      this.airConnectBtn = airConnectBtn;
      this.airConnectionStatus = airConnectionStatus;
      this.airConnectionStatusFra = airConnectionStatusFra;
      this.airGPSSignal = airGPSSignal;
      this.airGPSSignalImage = airGPSSignalImage;
      this.airPicSingal = airPicSingal;
      this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
      this.batteryBtn = batteryBtn;
      this.editorTools = editorTools;
      this.alretraBatteryImg = alretraBatteryImg;
      this.alretraBatteryLevel = alretraBatteryLevel;
      this.alretraPicSingalImg = alretraPicSingalImg;
      this.alretraRemoteSignalImg = alretraRemoteSignalImg;
      this.alretraSeetingBtn = alretraSeetingBtn;
      this.remoteIcon = remoteIcon;
      this.remoteLay = remoteLay;
      this.settingBtn = settingBtn;
      this.title = title;
      this.topBackIcon = topBackIcon;
      this.topBackLayout = topBackLayout;
      this.topOne = topOne;
      this.topRotateIcon = topRotateIcon;
      this.topRotateLayout = topRotateLayout;
      this.topThree = topThree;
      this.topTwo = topTwo;
   }

   /**
    * Returns the same instance as editorTools.
    */
   @NonNull
   @Override
   public PercentLinearLayout getRoot() {
      return rootView;
   }

   /**
    * With no parent, the inflated root gets no layout params from a container and is not attached.
    * The caller must add getRoot() to a view tree itself.
    */
   @NonNull
   public static H501mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static H501mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so it can supply layout params, and attach is always false.
      // Inflating with attach true would return the parent instead of the layout root, and bind
      // would then cast and search the wrong view.
      View root = inflater.inflate(R.layout.h501m_option_head_fragment, parent, false);
      // When attachToParent is true, parent must be non-null; with a null parent, addView throws
      // NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   /**
    * Worked case: if every child is present except alretraBatteryLevel, the lookups succeed from
    * airBackBtn through alretraBatteryImg. id is then set to alretraBatteryLevel's id, the lookup
    * returns null, and the walk stops. The exception names that id, and the ids after it are never
    * checked.
    */
   @NonNull
   public static H501mOptionHeadFragmentBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one is reported by its id.
      int id;
      // A break jumps past the return at the end of this block to the code that throws. At that
      // point id still holds the value that failed, which is why id is declared outside the block.
      missingId: {
        // The ids come from two R classes, com.exo.flyblackhawk.R and com.alretra.drone.R. Each one
        // must also be known to rootView's resources for the error path to report its name.
        id = com.exo.flyblackhawk.R.id.airBackBtn;
        PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
        if (airBackBtn == null) {
          break missingId;
        }

        id = R.id.airConnectBtn;
        PercentLinearLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
        if (airConnectBtn == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airConnectionStatus;
        TextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
        if (airConnectionStatus == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airConnectionStatusFra;
        FrameLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
        if (airConnectionStatusFra == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airGPSSignal;
        TextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
        if (airGPSSignal == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airGPSSignalImage;
        ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
        if (airGPSSignalImage == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airPicSingal;
        ImageView airPicSingal = ViewBindings.findChildViewById(rootView, id);
        if (airPicSingal == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.airTitleRemoteSignalSignal;
        ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
        if (airTitleRemoteSignalSignal == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.batteryBtn;
        PercentLinearLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
        if (batteryBtn == null) {
          break missingId;
        }

        // The root is cast here with no lookup and no null check. It cannot trigger the
        // missing-view path, but a root of the wrong type throws ClassCastException at this point.
        PercentLinearLayout editorTools = (PercentLinearLayout) rootView;

        id = com.exo.flyblackhawk.R.id.alretraBatteryImg;
        ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
        if (alretraBatteryImg == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.alretraBatteryLevel;
        TextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
        if (alretraBatteryLevel == null) {
          break missingId;
        }

        id = R.id.alretraPicSingalImg;
        ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
        if (alretraPicSingalImg == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.alretraRemoteSignalImg;
        ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
        if (alretraRemoteSignalImg == null) {
          break missingId;
        }

        id = R.id.alretraSeetingBtn;
        ImageView alretraSeetingBtn = ViewBindings.findChildViewById(rootView, id);
        if (alretraSeetingBtn == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.remoteIcon;
        ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
        if (remoteIcon == null) {
          break missingId;
        }

        id = R.id.remoteLay;
        PercentLinearLayout remoteLay = ViewBindings.findChildViewById(rootView, id);
        if (remoteLay == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.settingBtn;
        PercentLinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
        if (settingBtn == null) {
          break missingId;
        }

        id = R.id.title;
        PercentLinearLayout title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.topBackIcon;
        ImageView topBackIcon = ViewBindings.findChildViewById(rootView, id);
        if (topBackIcon == null) {
          break missingId;
        }

        id = R.id.topBackLayout;
        PercentLinearLayout topBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (topBackLayout == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.topOne;
        PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
        if (topOne == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.topRotateIcon;
        ImageView topRotateIcon = ViewBindings.findChildViewById(rootView, id);
        if (topRotateIcon == null) {
          break missingId;
        }

        id = R.id.topRotateLayout;
        PercentLinearLayout topRotateLayout = ViewBindings.findChildViewById(rootView, id);
        if (topRotateLayout == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.topThree;
        PercentLinearLayout topThree = ViewBindings.findChildViewById(rootView, id);
        if (topThree == null) {
          break missingId;
        }

        id = com.exo.flyblackhawk.R.id.topTwo;
        PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
        if (topTwo == null) {
          break missingId;
        }

        // This line is reached only when all 26 lookups returned views. The root is cast again so
        // it can be stored as the typed root.
        return new H501mOptionHeadFragmentBinding((PercentLinearLayout) rootView, airBackBtn,
            airConnectBtn, airConnectionStatus, airConnectionStatusFra, airGPSSignal,
            airGPSSignalImage, airPicSingal, airTitleRemoteSignalSignal, batteryBtn, editorTools,
            alretraBatteryImg, alretraBatteryLevel, alretraPicSingalImg, alretraRemoteSignalImg,
            alretraSeetingBtn, remoteIcon, remoteLay, settingBtn, title, topBackIcon, topBackLayout,
            topOne, topRotateIcon, topRotateLayout, topThree, topTwo);
      }
      // getResourceName returns the name in the form package:type/entry. If the id is unknown to
      // these resources, it throws Resources.NotFoundException instead of this method reaching its
      // own exception.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported as NullPointerException rather than a checked exception, so
      // callers get no compile-time signal and must make sure the layout contains every id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
