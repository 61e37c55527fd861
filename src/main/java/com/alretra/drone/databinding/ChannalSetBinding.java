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
import com.alretra.drone.alretraDrone.view.widgets.MBarChart;

/**
 * Created only through bind by way of the private constructor, so a live instance always has all
 * twenty-three child references set.
 */
public final class ChannalSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The channel fields are declared in the order 1, 10 to 14, then 2 to 9, and bind and the
   * constructor follow the same order; code that gathers them into an array must order them by
   * name, not by declaration.
   */
  @NonNull
  public final AppCompatTextView channal1;

  @NonNull
  public final AppCompatTextView channal10;

  @NonNull
  public final AppCompatTextView channal11;

  @NonNull
  public final AppCompatTextView channal12;

  @NonNull
  public final AppCompatTextView channal13;

  @NonNull
  public final AppCompatTextView channal14;

  @NonNull
  public final AppCompatTextView channal2;

  @NonNull
  public final AppCompatTextView channal3;

  @NonNull
  public final AppCompatTextView channal4;

  @NonNull
  public final AppCompatTextView channal5;

  @NonNull
  public final AppCompatTextView channal6;

  @NonNull
  public final AppCompatTextView channal7;

  @NonNull
  public final AppCompatTextView channal8;

  @NonNull
  public final AppCompatTextView channal9;

  @NonNull
  public final TextView ctrType;

  /**
   * The chart class comes from the app's widgets package; the binding only stores the reference
   * found under this id.
   */
  @NonNull
  public final MBarChart mBarChart;

  @NonNull
  public final TextView signaGood;

  @NonNull
  public final View signaGoodColor;

  @NonNull
  public final TextView signalBad;

  @NonNull
  public final View signalBadColor;

  @NonNull
  public final TextView signalCurrent;

  @NonNull
  public final View signalCurrentColor;

  @NonNull
  public final TextView signalNubmer;

  /**
   * Argument order mirrors the field declarations and the final call in bind. Many parameters
   * share the type AppCompatTextView, so swapping two of them would still compile, which means
   * changes must keep the three lists aligned.
   */
  private ChannalSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView channal1, @NonNull AppCompatTextView channal10,
      @NonNull AppCompatTextView channal11, @NonNull AppCompatTextView channal12,
      @NonNull AppCompatTextView channal13, @NonNull AppCompatTextView channal14,
      @NonNull AppCompatTextView channal2, @NonNull AppCompatTextView channal3,
      @NonNull AppCompatTextView channal4, @NonNull AppCompatTextView channal5,
      @NonNull AppCompatTextView channal6, @NonNull AppCompatTextView channal7,
      @NonNull AppCompatTextView channal8, @NonNull AppCompatTextView channal9,
      @NonNull TextView ctrType, @NonNull MBarChart mBarChart, @NonNull TextView signaGood,
      @NonNull View signaGoodColor, @NonNull TextView signalBad, @NonNull View signalBadColor,
      @NonNull TextView signalCurrent, @NonNull View signalCurrentColor,
      @NonNull TextView signalNubmer) {
    this.rootView = rootView;
    this.channal1 = channal1;
    this.channal10 = channal10;
    this.channal11 = channal11;
    this.channal12 = channal12;
    this.channal13 = channal13;
    this.channal14 = channal14;
    this.channal2 = channal2;
    this.channal3 = channal3;
    this.channal4 = channal4;
    this.channal5 = channal5;
    this.channal6 = channal6;
    this.channal7 = channal7;
    this.channal8 = channal8;
    this.channal9 = channal9;
    this.ctrType = ctrType;
    this.mBarChart = mBarChart;
    this.signaGood = signaGood;
    this.signaGoodColor = signaGoodColor;
    this.signalBad = signalBad;
    this.signalBadColor = signalBadColor;
    this.signalCurrent = signalCurrent;
    this.signalCurrentColor = signalCurrentColor;
    this.signalNubmer = signalNubmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching, so the root gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ChannalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only to generate layout parameters; attaching is done by hand below, so
    // the returned View is always the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.channal_set, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; the cast happens only at construction, so a wrong root type
   * passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ChannalSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All twenty-three lookups sit in this labeled block; any null breaks out with id still set,
    // and the code after the block runs only on that path.
    missingId: {
      // channal_1 to channal_9 and mBarChart use ids from com.exo.flyblackhawk.R, while channal_10
      // to channal_14, ctrType and the signal views use com.alretra.drone.R; both sets must match
      // ids present in channal_set for binding to succeed.
      id = com.exo.flyblackhawk.R.id.channal_1;
      // The lookup searches the children of rootView and their descendants, not rootView itself.
      AppCompatTextView channal1 = ViewBindings.findChildViewById(rootView, id);
      if (channal1 == null) {
        break missingId;
      }

      // This lookup and the next four use ids from com.alretra.drone.R rather than the class used
      // for channal_1.
      id = R.id.channal_10;
      AppCompatTextView channal10 = ViewBindings.findChildViewById(rootView, id);
      if (channal10 == null) {
        break missingId;
      }

      id = R.id.channal_11;
      AppCompatTextView channal11 = ViewBindings.findChildViewById(rootView, id);
      if (channal11 == null) {
        break missingId;
      }

      id = R.id.channal_12;
      AppCompatTextView channal12 = ViewBindings.findChildViewById(rootView, id);
      if (channal12 == null) {
        break missingId;
      }

      id = R.id.channal_13;
      AppCompatTextView channal13 = ViewBindings.findChildViewById(rootView, id);
      if (channal13 == null) {
        break missingId;
      }

      id = R.id.channal_14;
      AppCompatTextView channal14 = ViewBindings.findChildViewById(rootView, id);
      if (channal14 == null) {
        break missingId;
      }

      // Example: if channal_10 exists but channal_2 is absent, the checks for channal_1 and
      // channal_10 to channal_14 pass, then id becomes channal_2's id here and the break reports
      // that name.
      id = com.exo.flyblackhawk.R.id.channal_2;
      AppCompatTextView channal2 = ViewBindings.findChildViewById(rootView, id);
      if (channal2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_3;
      AppCompatTextView channal3 = ViewBindings.findChildViewById(rootView, id);
      if (channal3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_4;
      AppCompatTextView channal4 = ViewBindings.findChildViewById(rootView, id);
      if (channal4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_5;
      AppCompatTextView channal5 = ViewBindings.findChildViewById(rootView, id);
      if (channal5 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_6;
      AppCompatTextView channal6 = ViewBindings.findChildViewById(rootView, id);
      if (channal6 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_7;
      AppCompatTextView channal7 = ViewBindings.findChildViewById(rootView, id);
      if (channal7 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_8;
      AppCompatTextView channal8 = ViewBindings.findChildViewById(rootView, id);
      if (channal8 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.channal_9;
      AppCompatTextView channal9 = ViewBindings.findChildViewById(rootView, id);
      if (channal9 == null) {
        break missingId;
      }

      // From here on, a missing view is reported only if all fourteen channel views were found,
      // since their checks come first.
      id = R.id.ctrType;
      TextView ctrType = ViewBindings.findChildViewById(rootView, id);
      if (ctrType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mBarChart;
      MBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.signaGood;
      TextView signaGood = ViewBindings.findChildViewById(rootView, id);
      if (signaGood == null) {
        break missingId;
      }

      id = R.id.signaGoodColor;
      View signaGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (signaGoodColor == null) {
        break missingId;
      }

      id = R.id.signalBad;
      TextView signalBad = ViewBindings.findChildViewById(rootView, id);
      if (signalBad == null) {
        break missingId;
      }

      id = R.id.signalBadColor;
      View signalBadColor = ViewBindings.findChildViewById(rootView, id);
      if (signalBadColor == null) {
        break missingId;
      }

      id = R.id.signalCurrent;
      TextView signalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrent == null) {
        break missingId;
      }

      id = R.id.signalCurrentColor;
      View signalCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrentColor == null) {
        break missingId;
      }

      id = R.id.signalNubmer;
      TextView signalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (signalNubmer == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, so each argument is non-null.
      return new ChannalSetBinding((LinearLayout) rootView, channal1, channal10, channal11,
          channal12, channal13, channal14, channal2, channal3, channal4, channal5, channal6,
          channal7, channal8, channal9, ctrType, mBarChart, signaGood, signaGoodColor, signalBad,
          signalBadColor, signalCurrent, signalCurrentColor, signalNubmer);
    }
    // getResourceName turns the stored id into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never see a holder with a missing view; the failure surfaces at
    // inflate or bind time, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
