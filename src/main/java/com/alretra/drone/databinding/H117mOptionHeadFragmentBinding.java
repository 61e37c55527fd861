/*
 * Connects the header layout h117m_option_head_fragment to typed references for its views. Callers
 * either inflate the layout through one of the two inflate methods, which hand the new root to
 * bind, or pass an already inflated root to bind directly. bind looks up every required child by
 * id in a fixed order and fails on the first one absent, so a successful binding holds a non-null
 * reference in every field. The root must be a PercentLinearLayout and serves as both getRoot and
 * editorTools. The object holds only view references and no other state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.SignalView;

/**
 * Every field is final and set once in the private constructor, so a new view tree needs a new
 * binding from bind or inflate rather than reuse of an old instance.
 */
public final class H117mOptionHeadFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object stored in editorTools.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  @NonNull
  public final PercentLinearLayout airConnectBtn;

  @NonNull
  public final AppCompatTextView airConnectionStatus;

  @NonNull
  public final FrameLayout airConnectionStatusFra;

  @NonNull
  public final AppCompatTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final PercentLinearLayout batteryBtn;

  @NonNull
  public final AppCompatTextView batteryV;

  /**
   * Not looked up by id: bind casts the root view into this field, so it refers to the very object
   * held in rootView, and changes made through either field affect one view.
   */
  @NonNull
  public final PercentLinearLayout editorTools;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final AppCompatTextView alretraBatteryLevel;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final ImageView alretraSeetingBtn;

  @NonNull
  public final ImageView img4GIT;

  @NonNull
  public final ImageView img4GSignal;

  @NonNull
  public final ImageView ivRID;

  @NonNull
  public final LinearLayout ll4GModule;

  @NonNull
  public final PercentLinearLayout pll4GModule;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout rllRID;

  @NonNull
  public final PercentLinearLayout settingBtn;

  @NonNull
  public final SignalView sv4GSignal;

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
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only copies references and does no checking of its own.
   */
  private H117mOptionHeadFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout airBackBtn, @NonNull PercentLinearLayout airConnectBtn,
      @NonNull AppCompatTextView airConnectionStatus, @NonNull FrameLayout airConnectionStatusFra,
      @NonNull AppCompatTextView airGPSSignal, @NonNull ImageView airGPSSignalImage,
      @NonNull ImageView airPicSingal, @NonNull ImageView airTitleRemoteSignalSignal,
      @NonNull PercentLinearLayout batteryBtn, @NonNull AppCompatTextView batteryV,
      @NonNull PercentLinearLayout editorTools, @NonNull ImageView alretraBatteryImg,
      @NonNull AppCompatTextView alretraBatteryLevel, @NonNull ImageView alretraPicSingalImg,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull ImageView alretraSeetingBtn,
      @NonNull ImageView img4GIT, @NonNull ImageView img4GSignal, @NonNull ImageView ivRID,
      @NonNull LinearLayout ll4GModule, @NonNull PercentLinearLayout pll4GModule,
      @NonNull ImageView remoteIcon, @NonNull PercentLinearLayout remoteLay,
      @NonNull PercentLinearLayout rllRID, @NonNull PercentLinearLayout settingBtn,
      @NonNull SignalView sv4GSignal, @NonNull PercentLinearLayout title,
      @NonNull ImageView topBackIcon, @NonNull PercentLinearLayout topBackLayout,
      @NonNull PercentLinearLayout topOne, @NonNull ImageView topRotateIcon,
      @NonNull PercentLinearLayout topRotateLayout, @NonNull PercentLinearLayout topThree,
      @NonNull PercentLinearLayout topTwo) {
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
    this.batteryV = batteryV;
    this.editorTools = editorTools;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraSeetingBtn = alretraSeetingBtn;
    this.img4GIT = img4GIT;
    this.img4GSignal = img4GSignal;
    this.ivRID = ivRID;
    this.ll4GModule = ll4GModule;
    this.pll4GModule = pll4GModule;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rllRID = rllRID;
    this.settingBtn = settingBtn;
    this.sv4GSignal = sv4GSignal;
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
   * Satisfies ViewBinding by returning the stored root, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is attached nowhere, so
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static H117mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H117mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from the root's layout
    // attributes, while false keeps the returned view the layout's own root rather than the
    // parent; that is what bind needs, because it expects the PercentLinearLayout root.
    View root = inflater.inflate(R.layout.h117m_option_head_fragment, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true, parent must not be
    // null, since addView is called on it directly and a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so the result is the same in both cases
    // apart from the root's parent.
    return bind(root);
  }

  /**
   * Looks up 33 required ids below rootView, then casts rootView itself to PercentLinearLayout for
   * the root and editorTools, so a root of any other type ends in ClassCastException. Each found
   * view is assigned to a variable of its declared type, so a view whose class doesn't match that
   * type throws ClassCastException at its lookup instead of producing null.
   */
  @NonNull
  public static H117mOptionHeadFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up; after a break it names the missing view, and
    // the code after the labeled block reads it for the error message.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control reaches the throw
    // below only on failure; the order of the checks decides which absent id is reported when
    // several are missing.
    missingId: {
      id = com.exo.flyblackhawk.R.id.airBackBtn;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup or no match exists;
      // a null here, as for every lookup below, means the tree lacks the id.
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
      AppCompatTextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airConnectionStatusFra;
      FrameLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airGPSSignal;
      AppCompatTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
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

      id = com.exo.flyblackhawk.R.id.batteryV;
      AppCompatTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, because the child search never examines the root,
      // so an id carried only by the root would never be found; if rootView is not a
      // PercentLinearLayout this cast throws ClassCastException before the remaining checks run.
      PercentLinearLayout editorTools = (PercentLinearLayout) rootView;

      id = com.exo.flyblackhawk.R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraBatteryLevel;
      AppCompatTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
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

      id = com.exo.flyblackhawk.R.id.img4GIT;
      ImageView img4GIT = ViewBindings.findChildViewById(rootView, id);
      if (img4GIT == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.img4GSignal;
      ImageView img4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (img4GSignal == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ivRID;
      ImageView ivRID = ViewBindings.findChildViewById(rootView, id);
      if (ivRID == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ll4GModule;
      LinearLayout ll4GModule = ViewBindings.findChildViewById(rootView, id);
      if (ll4GModule == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.pll4GModule;
      PercentLinearLayout pll4GModule = ViewBindings.findChildViewById(rootView, id);
      if (pll4GModule == null) {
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

      id = com.exo.flyblackhawk.R.id.rllRID;
      PercentLinearLayout rllRID = ViewBindings.findChildViewById(rootView, id);
      if (rllRID == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.settingBtn;
      PercentLinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sv4GSignal;
      SignalView sv4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (sv4GSignal == null) {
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

      // Reached only when every lookup succeeded; rootView is cast a second time for the root
      // field, so rootView and editorTools end up as one object.
      return new H117mOptionHeadFragmentBinding((PercentLinearLayout) rootView, airBackBtn,
          airConnectBtn, airConnectionStatus, airConnectionStatusFra, airGPSSignal,
          airGPSSignalImage, airPicSingal, airTitleRemoteSignalSignal, batteryBtn, batteryV,
          editorTools, alretraBatteryImg, alretraBatteryLevel, alretraPicSingalImg,
          alretraRemoteSignalImg, alretraSeetingBtn, img4GIT, img4GSignal, ivRID, ll4GModule,
          pll4GModule, remoteIcon, remoteLay, rllRID, settingBtn, sv4GSignal, title, topBackIcon,
          topBackLayout, topOne, topRotateIcon, topRotateLayout, topThree, topTwo);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry; for example, if
    // the airConnectBtn lookup returned null, id still holds R.id.airConnectBtn and the name ends
    // in id/airConnectBtn. getResourceName throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning null, so callers of
    // bind and inflate never receive a partial binding and must ensure the tree contains every id
    // checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
