/*
 * Binds the new_select_models_activity layout, whose root is a PercentRelativeLayout, to
 * twenty-one final public view references. Twenty of them are looked up by id under the root, and
 * rlSselectModelsRoot is the root itself. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child in declaration order, and the first lookup that returns
 * null ends the search and raises a NullPointerException naming that id. Otherwise it hands every
 * reference to the private constructor in a single call. Because construction happens only inside
 * bind, every field of a binding is non-null once it exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.ScrollTextView;

public final class NewSelectModelsActivityBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView airName;

  @NonNull
  public final ImageView airNameBt;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout alretraDots;

  @NonNull
  public final FrameLayout alretraLandingWaitDialog;

  @NonNull
  public final ImageView alretraRecordEnter;

  @NonNull
  public final TextView alretraSelectSprinerSubmit;

  @NonNull
  public final LinearLayout llBindNowDevice;

  @NonNull
  public final LinearLayout llBuyNowDevice;

  @NonNull
  public final LinearLayout pllPromotingEvent;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final PercentRelativeLayout rlSselectModelsRoot;

  @NonNull
  public final ScrollTextView scrollTextView;

  @NonNull
  public final TextView tvBindNowDevice;

  @NonNull
  public final AppCompatTextView tvBindNowDeviceTip;

  @NonNull
  public final TextView tvBuyNowDevice;

  @NonNull
  public final AppCompatTextView tvBuyNowDeviceTip;

  @NonNull
  public final TextView tvOQCDetect;

  /**
   * Declared as plain View, so any widget carrying the untouch id satisfies the lookup with no
   * narrower type check.
   */
  @NonNull
  public final View untouch;

  @NonNull
  public final TextView userType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Performs no null checks of its own and relies on bind having verified every child first. Its
   * parameter order must stay in step with the argument list in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private NewSelectModelsActivityBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView airName, @NonNull ImageView airNameBt, @NonNull ImageView headImage,
      @NonNull LinearLayout alretraDots, @NonNull FrameLayout alretraLandingWaitDialog,
      @NonNull ImageView alretraRecordEnter, @NonNull TextView alretraSelectSprinerSubmit,
      @NonNull LinearLayout llBindNowDevice, @NonNull LinearLayout llBuyNowDevice,
      @NonNull LinearLayout pllPromotingEvent, @NonNull ProgressBar progressBar1,
      @NonNull PercentRelativeLayout rlSselectModelsRoot, @NonNull ScrollTextView scrollTextView,
      @NonNull TextView tvBindNowDevice, @NonNull AppCompatTextView tvBindNowDeviceTip,
      @NonNull TextView tvBuyNowDevice, @NonNull AppCompatTextView tvBuyNowDeviceTip,
      @NonNull TextView tvOQCDetect, @NonNull View untouch, @NonNull TextView userType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.airName = airName;
    this.airNameBt = airNameBt;
    this.headImage = headImage;
    this.alretraDots = alretraDots;
    this.alretraLandingWaitDialog = alretraLandingWaitDialog;
    this.alretraRecordEnter = alretraRecordEnter;
    this.alretraSelectSprinerSubmit = alretraSelectSprinerSubmit;
    this.llBindNowDevice = llBindNowDevice;
    this.llBuyNowDevice = llBuyNowDevice;
    this.pllPromotingEvent = pllPromotingEvent;
    this.progressBar1 = progressBar1;
    this.rlSselectModelsRoot = rlSselectModelsRoot;
    this.scrollTextView = scrollTextView;
    this.tvBindNowDevice = tvBindNowDevice;
    this.tvBindNowDeviceTip = tvBindNowDeviceTip;
    this.tvBuyNowDevice = tvBuyNowDevice;
    this.tvBuyNowDeviceTip = tvBuyNowDeviceTip;
    this.tvOQCDetect = tvOQCDetect;
    this.untouch = untouch;
    this.userType = userType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSelectModelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSelectModelsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below, and only
    // when attachToParent is true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.new_select_models_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSelectModelsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This id is read from the R class of com.exo.flyblackhawk instead of the one imported, so
      // the lookup succeeds only if the inflated layout carries a view under that id.
      id = com.exo.flyblackhawk.R.id.airName;
      TextView airName = ViewBindings.findChildViewById(rootView, id);
      // Everything after a failed lookup is skipped, so only the first missing view in this order
      // is reported.
      if (airName == null) {
        break missingId;
      }

      id = R.id.airNameBt;
      ImageView airNameBt = ViewBindings.findChildViewById(rootView, id);
      if (airNameBt == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.alretraDots;
      LinearLayout alretraDots = ViewBindings.findChildViewById(rootView, id);
      if (alretraDots == null) {
        break missingId;
      }

      id = R.id.alretraLandingWaitDialog;
      FrameLayout alretraLandingWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretraLandingWaitDialog == null) {
        break missingId;
      }

      id = R.id.alretraRecordEnter;
      ImageView alretraRecordEnter = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordEnter == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so a search for the
      // field name in the layout files will not find it.
      id = R.id.alretra_select_spriner_submit;
      TextView alretraSelectSprinerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectSprinerSubmit == null) {
        break missingId;
      }

      id = R.id.llBindNowDevice;
      LinearLayout llBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBindNowDevice == null) {
        break missingId;
      }

      id = R.id.llBuyNowDevice;
      LinearLayout llBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.pllPromotingEvent;
      LinearLayout pllPromotingEvent = ViewBindings.findChildViewById(rootView, id);
      if (pllPromotingEvent == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // The lookup is generic, so a view found under this id but of another class fails with
      // ClassCastException on assignment rather than yielding null.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // No lookup is needed because this reference is the root, so it can never be the view
      // reported as missing. The cast throws ClassCastException if the layout root is some other
      // class.
      PercentRelativeLayout rlSselectModelsRoot = (PercentRelativeLayout) rootView;

      id = R.id.scrollTextView;
      // ScrollTextView is the app's own widget type, so the layout must declare this id on that
      // class or a subclass for the assignment to succeed.
      ScrollTextView scrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextView == null) {
        break missingId;
      }

      id = R.id.tvBindNowDevice;
      TextView tvBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBindNowDeviceTip;
      AppCompatTextView tvBindNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDevice;
      TextView tvBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDeviceTip;
      AppCompatTextView tvBuyNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.untouch;
      // Because the target type is View, any view with this id passes, and only its absence can
      // fail here.
      View untouch = ViewBindings.findChildViewById(rootView, id);
      if (untouch == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last required lookup, so a binding reaching the return below has found all twenty
      // children.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as rlSselectModelsRoot, so
      // both fields hold the same instance.
      return new NewSelectModelsActivityBinding((PercentRelativeLayout) rootView, airName,
          airNameBt, headImage, alretraDots, alretraLandingWaitDialog, alretraRecordEnter,
          alretraSelectSprinerSubmit, llBindNowDevice, llBuyNowDevice, pllPromotingEvent,
          progressBar1, rlSselectModelsRoot, scrollTextView, tvBindNowDevice, tvBindNowDeviceTip,
          tvBuyNowDevice, tvBuyNowDeviceTip, tvOQCDetect, untouch, userType, viewPager);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
