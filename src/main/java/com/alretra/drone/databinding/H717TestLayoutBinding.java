/*
 * Holds typed references to every view in the h717_test_layout resource, so callers can reach them
 * as fields instead of repeating id lookups. Control enters through inflate or bind. inflate
 * builds the view tree and always hands it to bind. bind looks up each required child by id, stops
 * at the first one it cannot find and throws. Otherwise it passes every found view to the private
 * constructor. The result never changes after that: every field is final and set once, and the
 * root RelativeLayout also serves as testView. Ids come from both com.alretra.drone.R and
 * com.exo.flyblackhawk.R, and each must match a view inside the inflated tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * The only ViewBinding contract is getRoot. Instances come only from bind, because the constructor
 * is private. Each instance wraps exactly one inflated tree, so binding the layout twice gives two
 * unrelated objects holding separate views.
 */
public final class H717TestLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind stores the same RelativeLayout object in testView,
   * so the two references always point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and never null once construction succeeds, because bind
   * builds no object unless every lookup found its view. Each declared class must match the view
   * class used in the layout, because the lookup result is cast to it.
   */
  @NonNull
  public final AppCompatTextView airCurrentMode;

  @NonNull
  public final AppCompatTextView airFrequencyBand;

  /**
   * Container views are held by their concrete layout class, so callers can use layout-specific
   * methods without a cast.
   */
  @NonNull
  public final LinearLayout aircraftStatus;

  @NonNull
  public final AppCompatTextView airlog;

  @NonNull
  public final AppCompatTextView airlog2;

  /**
   * This class attaches no listeners and sets no state on any view, including this ImageView. It
   * only stores references, so all behaviour on interaction comes from the code that uses the
   * binding.
   */
  @NonNull
  public final ImageView allUpdate;

  @NonNull
  public final AppCompatTextView allUpdateText;

  @NonNull
  public final LinearLayout baseMessageControl;

  @NonNull
  public final AppCompatTextView batPowerStatus;

  /**
   * Declared as SeekBar, so the layout must place a SeekBar or a subclass at this id. A different
   * widget class there makes bind fail with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final SeekBar bgTrans;

  @NonNull
  public final LinearLayout bzLay;

  @NonNull
  public final AppCompatTextView bzOBSFInfo;

  @NonNull
  public final ImageView campicSet;

  @NonNull
  public final ImageView closeDC;

  /**
   * Spinner fields are stored exactly as inflated. This class sets no adapter or selection, so
   * whatever entries they show must come from the layout or from the caller.
   */
  @NonNull
  public final Spinner cpuSpinner;

  @NonNull
  public final AppCompatTextView currentSignal;

  @NonNull
  public final ImageView daikuanData;

  @NonNull
  public final LinearLayout detectLay1;

  @NonNull
  public final LinearLayout detectLay2;

  @NonNull
  public final AppCompatTextView detectLog;

  @NonNull
  public final AppCompatTextView detectLog2;

  /**
   * Typed as plain View, so any widget class in the layout satisfies the lookup. Callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View detectLog2Line;

  /**
   * Each numbered detectLog field has a text view, a Line view and a Root layout. bind checks them
   * in that order, so a missing Root is reported only after its text and Line views were found.
   */
  @NonNull
  public final RelativeLayout detectLog2Root;

  @NonNull
  public final AppCompatTextView detectLog3;

  @NonNull
  public final View detectLog3Line;

  @NonNull
  public final RelativeLayout detectLog3Root;

  @NonNull
  public final AppCompatTextView detectLog4;

  @NonNull
  public final View detectLog4Line;

  @NonNull
  public final RelativeLayout detectLog4Root;

  @NonNull
  public final AppCompatTextView detectLog5;

  @NonNull
  public final View detectLog5Line;

  @NonNull
  public final RelativeLayout detectLog5Root;

  @NonNull
  public final AppCompatTextView detectLog6;

  @NonNull
  public final View detectLog6Line;

  @NonNull
  public final RelativeLayout detectLog6Root;

  @NonNull
  public final AppCompatTextView detectLog7;

  @NonNull
  public final View detectLog7Line;

  @NonNull
  public final RelativeLayout detectLog7Root;

  @NonNull
  public final ImageView detectLogImg;

  @NonNull
  public final View detectLogLine;

  @NonNull
  public final RelativeLayout detectLogRoot;

  @NonNull
  public final ImageView detectTest;

  /**
   * The only EditText in the binding. This class neither reads nor checks its contents.
   */
  @NonNull
  public final EditText detetTime;

  @NonNull
  public final AppCompatTextView detetTimeBt;

  @NonNull
  public final LinearLayout diciLay;

  @NonNull
  public final AppCompatTextView fb23g;

  @NonNull
  public final AppCompatTextView fb24g;

  @NonNull
  public final AppCompatTextView fb58g;

  @NonNull
  public final LinearLayout fkLay;

  @NonNull
  public final ImageView flyLog;

  @NonNull
  public final LinearLayout flyLogLay;

  @NonNull
  public final ImageView focusUpdate;

  @NonNull
  public final AppCompatTextView focusUpdateTest;

  @NonNull
  public final AppCompatTextView fpv4GRateInfo;

  @NonNull
  public final AppCompatTextView fpvRateInfo;

  @NonNull
  public final ImageView frequencyTest;

  @NonNull
  public final AppCompatTextView g4Tnfo;

  @NonNull
  public final AppCompatTextView goDevMode;

  @NonNull
  public final AppCompatTextView goTestMode;

  @NonNull
  public final AppCompatTextView gpsLog;

  @NonNull
  public final AppCompatTextView h24g;

  @NonNull
  public final AppCompatTextView h58g;

  @NonNull
  public final AppCompatTextView hilstateAttiQuatLog;

  @NonNull
  public final AppCompatTextView itImageTnfo;

  @NonNull
  public final LinearLayout llSwitch23G24G;

  @NonNull
  public final View llSwitch23G24GLine;

  /**
   * Declared as HorizontalScrollView, so the element at this id must be that class or a subclass.
   * Otherwise the cast in bind fails.
   */
  @NonNull
  public final HorizontalScrollView logLay;

  @NonNull
  public final ImageView mainCameSet;

  @NonNull
  public final ImageView newITSurround;

  @NonNull
  public final ImageView newVSurroundDelay;

  @NonNull
  public final AppCompatTextView recordState;

  @NonNull
  public final AppCompatTextView relayFrequencyBand;

  @NonNull
  public final AppCompatTextView remoteLog;

  @NonNull
  public final AppCompatTextView rocketData;

  @NonNull
  public final View rocketDataLine;

  @NonNull
  public final AppCompatTextView rollData;

  @NonNull
  public final View rollDataLine;

  @NonNull
  public final AppCompatTextView saveStartBt;

  @NonNull
  public final AppCompatTextView saveStopBt;

  @NonNull
  public final AppCompatTextView send4gRocker;

  @NonNull
  public final ImageView showFPV;

  @NonNull
  public final ImageView showRocket;

  @NonNull
  public final ImageView showVerticalScreen;

  @NonNull
  public final AppCompatTextView smartDetectStatus;

  @NonNull
  public final AppCompatTextView sysTime;

  @NonNull
  public final LinearLayout tcLay;

  @NonNull
  public final LinearLayout testBtnRoot1;

  @NonNull
  public final AppCompatTextView testLog;

  /**
   * Not found by id. bind fills it with the root itself after a cast, so testView and getRoot()
   * return the identical RelativeLayout, and a change through one is a change through the other.
   */
  @NonNull
  public final RelativeLayout testView;

  @NonNull
  public final AppCompatTextView tofTestInfo;

  @NonNull
  public final AppCompatTextView tvAltitudeGPS;

  @NonNull
  public final AppCompatTextView tvBarometer;

  @NonNull
  public final AppCompatTextView tvEle1;

  @NonNull
  public final AppCompatTextView tvEle2;

  @NonNull
  public final AppCompatTextView tvEle3;

  @NonNull
  public final AppCompatTextView tvEle4;

  @NonNull
  public final AppCompatTextView tvLightFlow;

  @NonNull
  public final AppCompatTextView tvPitch;

  @NonNull
  public final AppCompatTextView tvRoll;

  @NonNull
  public final AppCompatTextView tvTOF;

  @NonNull
  public final AppCompatTextView tvVideoInfo;

  @NonNull
  public final AppCompatTextView tvYaw;

  @NonNull
  public final Spinner txSpinner;

  @NonNull
  public final AppCompatTextView usbReCon;

  @NonNull
  public final AppCompatTextView videoInfoAllSet;

  @NonNull
  public final ImageView videoInfoSet;

  @NonNull
  public final LinearLayout videoInfoSetRoot;

  @NonNull
  public final AppCompatTextView ytTemperatrue;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views. The
   * constructor just stores references and does no checks. Many parameters share a type, so two
   * swapped arguments in bind would still compile and would silently bind the wrong views.
   * Parameter order must therefore match the call in bind position for position.
   */
  private H717TestLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView airCurrentMode, @NonNull AppCompatTextView airFrequencyBand,
      @NonNull LinearLayout aircraftStatus, @NonNull AppCompatTextView airlog,
      @NonNull AppCompatTextView airlog2, @NonNull ImageView allUpdate,
      @NonNull AppCompatTextView allUpdateText, @NonNull LinearLayout baseMessageControl,
      @NonNull AppCompatTextView batPowerStatus, @NonNull SeekBar bgTrans,
      @NonNull LinearLayout bzLay, @NonNull AppCompatTextView bzOBSFInfo,
      @NonNull ImageView campicSet, @NonNull ImageView closeDC, @NonNull Spinner cpuSpinner,
      @NonNull AppCompatTextView currentSignal, @NonNull ImageView daikuanData,
      @NonNull LinearLayout detectLay1, @NonNull LinearLayout detectLay2,
      @NonNull AppCompatTextView detectLog, @NonNull AppCompatTextView detectLog2,
      @NonNull View detectLog2Line, @NonNull RelativeLayout detectLog2Root,
      @NonNull AppCompatTextView detectLog3, @NonNull View detectLog3Line,
      @NonNull RelativeLayout detectLog3Root, @NonNull AppCompatTextView detectLog4,
      @NonNull View detectLog4Line, @NonNull RelativeLayout detectLog4Root,
      @NonNull AppCompatTextView detectLog5, @NonNull View detectLog5Line,
      @NonNull RelativeLayout detectLog5Root, @NonNull AppCompatTextView detectLog6,
      @NonNull View detectLog6Line, @NonNull RelativeLayout detectLog6Root,
      @NonNull AppCompatTextView detectLog7, @NonNull View detectLog7Line,
      @NonNull RelativeLayout detectLog7Root, @NonNull ImageView detectLogImg,
      @NonNull View detectLogLine, @NonNull RelativeLayout detectLogRoot,
      @NonNull ImageView detectTest, @NonNull EditText detetTime,
      @NonNull AppCompatTextView detetTimeBt, @NonNull LinearLayout diciLay,
      @NonNull AppCompatTextView fb23g, @NonNull AppCompatTextView fb24g,
      @NonNull AppCompatTextView fb58g, @NonNull LinearLayout fkLay, @NonNull ImageView flyLog,
      @NonNull LinearLayout flyLogLay, @NonNull ImageView focusUpdate,
      @NonNull AppCompatTextView focusUpdateTest, @NonNull AppCompatTextView fpv4GRateInfo,
      @NonNull AppCompatTextView fpvRateInfo, @NonNull ImageView frequencyTest,
      @NonNull AppCompatTextView g4Tnfo, @NonNull AppCompatTextView goDevMode,
      @NonNull AppCompatTextView goTestMode, @NonNull AppCompatTextView gpsLog,
      @NonNull AppCompatTextView h24g, @NonNull AppCompatTextView h58g,
      @NonNull AppCompatTextView hilstateAttiQuatLog, @NonNull AppCompatTextView itImageTnfo,
      @NonNull LinearLayout llSwitch23G24G, @NonNull View llSwitch23G24GLine,
      @NonNull HorizontalScrollView logLay, @NonNull ImageView mainCameSet,
      @NonNull ImageView newITSurround, @NonNull ImageView newVSurroundDelay,
      @NonNull AppCompatTextView recordState, @NonNull AppCompatTextView relayFrequencyBand,
      @NonNull AppCompatTextView remoteLog, @NonNull AppCompatTextView rocketData,
      @NonNull View rocketDataLine, @NonNull AppCompatTextView rollData,
      @NonNull View rollDataLine, @NonNull AppCompatTextView saveStartBt,
      @NonNull AppCompatTextView saveStopBt, @NonNull AppCompatTextView send4gRocker,
      @NonNull ImageView showFPV, @NonNull ImageView showRocket,
      @NonNull ImageView showVerticalScreen, @NonNull AppCompatTextView smartDetectStatus,
      @NonNull AppCompatTextView sysTime, @NonNull LinearLayout tcLay,
      @NonNull LinearLayout testBtnRoot1, @NonNull AppCompatTextView testLog,
      @NonNull RelativeLayout testView, @NonNull AppCompatTextView tofTestInfo,
      @NonNull AppCompatTextView tvAltitudeGPS, @NonNull AppCompatTextView tvBarometer,
      @NonNull AppCompatTextView tvEle1, @NonNull AppCompatTextView tvEle2,
      @NonNull AppCompatTextView tvEle3, @NonNull AppCompatTextView tvEle4,
      @NonNull AppCompatTextView tvLightFlow, @NonNull AppCompatTextView tvPitch,
      @NonNull AppCompatTextView tvRoll, @NonNull AppCompatTextView tvTOF,
      @NonNull AppCompatTextView tvVideoInfo, @NonNull AppCompatTextView tvYaw,
      @NonNull Spinner txSpinner, @NonNull AppCompatTextView usbReCon,
      @NonNull AppCompatTextView videoInfoAllSet, @NonNull ImageView videoInfoSet,
      @NonNull LinearLayout videoInfoSetRoot, @NonNull AppCompatTextView ytTemperatrue) {
    // The assignments follow the parameter list. Each final field is written exactly once here and
    // never again, so a binding cannot be pointed at different views later.
    this.rootView = rootView;
    this.airCurrentMode = airCurrentMode;
    this.airFrequencyBand = airFrequencyBand;
    this.aircraftStatus = aircraftStatus;
    this.airlog = airlog;
    this.airlog2 = airlog2;
    this.allUpdate = allUpdate;
    this.allUpdateText = allUpdateText;
    this.baseMessageControl = baseMessageControl;
    this.batPowerStatus = batPowerStatus;
    this.bgTrans = bgTrans;
    this.bzLay = bzLay;
    this.bzOBSFInfo = bzOBSFInfo;
    this.campicSet = campicSet;
    this.closeDC = closeDC;
    this.cpuSpinner = cpuSpinner;
    this.currentSignal = currentSignal;
    this.daikuanData = daikuanData;
    this.detectLay1 = detectLay1;
    this.detectLay2 = detectLay2;
    this.detectLog = detectLog;
    this.detectLog2 = detectLog2;
    this.detectLog2Line = detectLog2Line;
    this.detectLog2Root = detectLog2Root;
    this.detectLog3 = detectLog3;
    this.detectLog3Line = detectLog3Line;
    this.detectLog3Root = detectLog3Root;
    this.detectLog4 = detectLog4;
    this.detectLog4Line = detectLog4Line;
    this.detectLog4Root = detectLog4Root;
    this.detectLog5 = detectLog5;
    this.detectLog5Line = detectLog5Line;
    this.detectLog5Root = detectLog5Root;
    this.detectLog6 = detectLog6;
    this.detectLog6Line = detectLog6Line;
    this.detectLog6Root = detectLog6Root;
    this.detectLog7 = detectLog7;
    this.detectLog7Line = detectLog7Line;
    this.detectLog7Root = detectLog7Root;
    this.detectLogImg = detectLogImg;
    this.detectLogLine = detectLogLine;
    this.detectLogRoot = detectLogRoot;
    this.detectTest = detectTest;
    this.detetTime = detetTime;
    this.detetTimeBt = detetTimeBt;
    this.diciLay = diciLay;
    this.fb23g = fb23g;
    this.fb24g = fb24g;
    this.fb58g = fb58g;
    this.fkLay = fkLay;
    this.flyLog = flyLog;
    this.flyLogLay = flyLogLay;
    this.focusUpdate = focusUpdate;
    this.focusUpdateTest = focusUpdateTest;
    this.fpv4GRateInfo = fpv4GRateInfo;
    this.fpvRateInfo = fpvRateInfo;
    this.frequencyTest = frequencyTest;
    this.g4Tnfo = g4Tnfo;
    this.goDevMode = goDevMode;
    this.goTestMode = goTestMode;
    this.gpsLog = gpsLog;
    this.h24g = h24g;
    this.h58g = h58g;
    this.hilstateAttiQuatLog = hilstateAttiQuatLog;
    this.itImageTnfo = itImageTnfo;
    this.llSwitch23G24G = llSwitch23G24G;
    this.llSwitch23G24GLine = llSwitch23G24GLine;
    this.logLay = logLay;
    this.mainCameSet = mainCameSet;
    this.newITSurround = newITSurround;
    this.newVSurroundDelay = newVSurroundDelay;
    this.recordState = recordState;
    this.relayFrequencyBand = relayFrequencyBand;
    this.remoteLog = remoteLog;
    this.rocketData = rocketData;
    this.rocketDataLine = rocketDataLine;
    this.rollData = rollData;
    this.rollDataLine = rollDataLine;
    this.saveStartBt = saveStartBt;
    this.saveStopBt = saveStopBt;
    this.send4gRocker = send4gRocker;
    this.showFPV = showFPV;
    this.showRocket = showRocket;
    this.showVerticalScreen = showVerticalScreen;
    this.smartDetectStatus = smartDetectStatus;
    this.sysTime = sysTime;
    this.tcLay = tcLay;
    this.testBtnRoot1 = testBtnRoot1;
    this.testLog = testLog;
    this.testView = testView;
    this.tofTestInfo = tofTestInfo;
    this.tvAltitudeGPS = tvAltitudeGPS;
    this.tvBarometer = tvBarometer;
    this.tvEle1 = tvEle1;
    this.tvEle2 = tvEle2;
    this.tvEle3 = tvEle3;
    this.tvEle4 = tvEle4;
    this.tvLightFlow = tvLightFlow;
    this.tvPitch = tvPitch;
    this.tvRoll = tvRoll;
    this.tvTOF = tvTOF;
    this.tvVideoInfo = tvVideoInfo;
    this.tvYaw = tvYaw;
    this.txSpinner = txSpinner;
    this.usbReCon = usbReCon;
    this.videoInfoAllSet = videoInfoAllSet;
    this.videoInfoSet = videoInfoSet;
    this.videoInfoSetRoot = videoInfoSetRoot;
    this.ytTemperatrue = ytTemperatrue;
  }

  /**
   * Returns the top-level RelativeLayout of the inflated tree. The return type is narrowed from
   * ViewBinding's View, so callers need no cast. The same object is returned on every call for the
   * life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The root's own layout_ attributes then have no
   * parent to turn them into layout parameters, so they take effect only once the root is added to
   * some container.
   */
  @NonNull
  public static H717TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. A non-null parent is used
    // here only to build the root's layout parameters. Attachment happens separately below, so
    // this call returns the layout's root, which is what bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.h717_test_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent and true, this throws NullPointerException before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown while
    // the root is already a child of the parent.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated h717_test_layout tree, and that root must be a
   * RelativeLayout. Every required view is checked before any object is built, so the caller gets
   * either a fully populated binding or an exception, never a partial one.
   */
  @NonNull
  public static H717TestLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break. After a failed
    // lookup it holds the id of the view that was not found.
    int id;
    // A labelled block replaces a chain of nested ifs. Any failed lookup breaks out of it, skips
    // the return and falls through to the error code after the block. Lookups run in field order
    // and stop at the first failure, so only one missing view is reported even when several are
    // absent.
    missingId: {
      // Every step sets id before its lookup, which is what lets the error path name the right
      // view. This id comes from com.exo.flyblackhawk.R, while some later ones, such as
      // aircraftStatus, use the package's own R. Each integer must match a view id in the inflated
      // tree.
      id = com.exo.flyblackhawk.R.id.airCurrentMode;
      // findChildViewById searches the views inside rootView for this id and returns null when
      // none matches. The result is cast to AppCompatTextView at this assignment, so a view of
      // another class with the same id raises ClassCastException instead of the missing-view
      // error.
      AppCompatTextView airCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (airCurrentMode == null) {
        break missingId;
      }

      // Every later block repeats the same three steps: record the id, look it up, break on null.
      // Adding a view to the binding means adding such a block, a field, a constructor parameter
      // and an argument in the return, all in matching positions.
      id = com.exo.flyblackhawk.R.id.airFrequencyBand;
      AppCompatTextView airFrequencyBand = ViewBindings.findChildViewById(rootView, id);
      if (airFrequencyBand == null) {
        break missingId;
      }

      // Read from the package's own R class rather than com.exo.flyblackhawk.R. The lookup
      // succeeds only if this integer equals the id of a view inside the inflated tree.
      id = R.id.aircraftStatus;
      LinearLayout aircraftStatus = ViewBindings.findChildViewById(rootView, id);
      if (aircraftStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airlog;
      AppCompatTextView airlog = ViewBindings.findChildViewById(rootView, id);
      if (airlog == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airlog2;
      AppCompatTextView airlog2 = ViewBindings.findChildViewById(rootView, id);
      if (airlog2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.allUpdate;
      ImageView allUpdate = ViewBindings.findChildViewById(rootView, id);
      if (allUpdate == null) {
        break missingId;
      }

      id = R.id.allUpdateText;
      AppCompatTextView allUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.baseMessageControl;
      LinearLayout baseMessageControl = ViewBindings.findChildViewById(rootView, id);
      if (baseMessageControl == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batPowerStatus;
      AppCompatTextView batPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (batPowerStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bgTrans;
      SeekBar bgTrans = ViewBindings.findChildViewById(rootView, id);
      if (bgTrans == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bzLay;
      LinearLayout bzLay = ViewBindings.findChildViewById(rootView, id);
      if (bzLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bzOBSFInfo;
      AppCompatTextView bzOBSFInfo = ViewBindings.findChildViewById(rootView, id);
      if (bzOBSFInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.campicSet;
      ImageView campicSet = ViewBindings.findChildViewById(rootView, id);
      if (campicSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.closeDC;
      ImageView closeDC = ViewBindings.findChildViewById(rootView, id);
      if (closeDC == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cpuSpinner;
      Spinner cpuSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cpuSpinner == null) {
        break missingId;
      }

      id = R.id.currentSignal;
      AppCompatTextView currentSignal = ViewBindings.findChildViewById(rootView, id);
      if (currentSignal == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.daikuanData;
      ImageView daikuanData = ViewBindings.findChildViewById(rootView, id);
      if (daikuanData == null) {
        break missingId;
      }

      id = R.id.detectLay1;
      LinearLayout detectLay1 = ViewBindings.findChildViewById(rootView, id);
      if (detectLay1 == null) {
        break missingId;
      }

      id = R.id.detectLay2;
      LinearLayout detectLay2 = ViewBindings.findChildViewById(rootView, id);
      if (detectLay2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog;
      AppCompatTextView detectLog = ViewBindings.findChildViewById(rootView, id);
      if (detectLog == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog2;
      AppCompatTextView detectLog2 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog2 == null) {
        break missingId;
      }

      // Line entries are looked up as plain View, so only the id has to match. Their widget class
      // in the layout can change without touching this code.
      id = com.exo.flyblackhawk.R.id.detectLog2Line;
      View detectLog2Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog2Line == null) {
        break missingId;
      }

      // Order matters only for error reporting. If detectLog2Root and a later view are both
      // absent, the message names detectLog2Root because it is checked first, and the later one is
      // never looked up.
      id = com.exo.flyblackhawk.R.id.detectLog2Root;
      RelativeLayout detectLog2Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog2Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog3;
      AppCompatTextView detectLog3 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog3Line;
      View detectLog3Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog3Line == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog3Root;
      RelativeLayout detectLog3Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog3Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog4;
      AppCompatTextView detectLog4 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog4Line;
      View detectLog4Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog4Line == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog4Root;
      RelativeLayout detectLog4Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog4Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog5;
      AppCompatTextView detectLog5 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog5 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog5Line;
      View detectLog5Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog5Line == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog5Root;
      RelativeLayout detectLog5Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog5Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog6;
      AppCompatTextView detectLog6 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog6 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog6Line;
      View detectLog6Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog6Line == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog6Root;
      RelativeLayout detectLog6Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog6Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog7;
      AppCompatTextView detectLog7 = ViewBindings.findChildViewById(rootView, id);
      if (detectLog7 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog7Line;
      View detectLog7Line = ViewBindings.findChildViewById(rootView, id);
      if (detectLog7Line == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLog7Root;
      RelativeLayout detectLog7Root = ViewBindings.findChildViewById(rootView, id);
      if (detectLog7Root == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLogImg;
      ImageView detectLogImg = ViewBindings.findChildViewById(rootView, id);
      if (detectLogImg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLogLine;
      View detectLogLine = ViewBindings.findChildViewById(rootView, id);
      if (detectLogLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectLogRoot;
      RelativeLayout detectLogRoot = ViewBindings.findChildViewById(rootView, id);
      if (detectLogRoot == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detectTest;
      ImageView detectTest = ViewBindings.findChildViewById(rootView, id);
      if (detectTest == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detetTime;
      EditText detetTime = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacked detetTime, id would still hold detetTime's id when the
      // break happens. The thrown message would then end with its resource name, in the form
      // package:id/detetTime, and every lookup after this one would be skipped.
      if (detetTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detetTimeBt;
      AppCompatTextView detetTimeBt = ViewBindings.findChildViewById(rootView, id);
      if (detetTimeBt == null) {
        break missingId;
      }

      id = R.id.diciLay;
      LinearLayout diciLay = ViewBindings.findChildViewById(rootView, id);
      if (diciLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fb23g;
      AppCompatTextView fb23g = ViewBindings.findChildViewById(rootView, id);
      if (fb23g == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fb24g;
      AppCompatTextView fb24g = ViewBindings.findChildViewById(rootView, id);
      if (fb24g == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fb58g;
      AppCompatTextView fb58g = ViewBindings.findChildViewById(rootView, id);
      if (fb58g == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fkLay;
      LinearLayout fkLay = ViewBindings.findChildViewById(rootView, id);
      if (fkLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flyLog;
      ImageView flyLog = ViewBindings.findChildViewById(rootView, id);
      if (flyLog == null) {
        break missingId;
      }

      id = R.id.flyLogLay;
      LinearLayout flyLogLay = ViewBindings.findChildViewById(rootView, id);
      if (flyLogLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.focusUpdate;
      ImageView focusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (focusUpdate == null) {
        break missingId;
      }

      id = R.id.focusUpdateTest;
      AppCompatTextView focusUpdateTest = ViewBindings.findChildViewById(rootView, id);
      if (focusUpdateTest == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fpv4GRateInfo;
      AppCompatTextView fpv4GRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpv4GRateInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fpvRateInfo;
      AppCompatTextView fpvRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpvRateInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.frequencyTest;
      ImageView frequencyTest = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTest == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.g4Tnfo;
      AppCompatTextView g4Tnfo = ViewBindings.findChildViewById(rootView, id);
      if (g4Tnfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.goDevMode;
      AppCompatTextView goDevMode = ViewBindings.findChildViewById(rootView, id);
      if (goDevMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.goTestMode;
      AppCompatTextView goTestMode = ViewBindings.findChildViewById(rootView, id);
      if (goTestMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.gpsLog;
      AppCompatTextView gpsLog = ViewBindings.findChildViewById(rootView, id);
      if (gpsLog == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h24g;
      AppCompatTextView h24g = ViewBindings.findChildViewById(rootView, id);
      if (h24g == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h58g;
      AppCompatTextView h58g = ViewBindings.findChildViewById(rootView, id);
      if (h58g == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hilstateAttiQuatLog;
      AppCompatTextView hilstateAttiQuatLog = ViewBindings.findChildViewById(rootView, id);
      if (hilstateAttiQuatLog == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.itImageTnfo;
      AppCompatTextView itImageTnfo = ViewBindings.findChildViewById(rootView, id);
      if (itImageTnfo == null) {
        break missingId;
      }

      // The resource entry llSwitch_23G_24G is held in the field llSwitch23G24G. Renaming the id
      // in the layout means changing this R reference, while the field name can stay as it is.
      id = R.id.llSwitch_23G_24G;
      LinearLayout llSwitch23G24G = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch23G24G == null) {
        break missingId;
      }

      id = R.id.llSwitch_23G_24G_Line;
      View llSwitch23G24GLine = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch23G24GLine == null) {
        break missingId;
      }

      id = R.id.logLay;
      HorizontalScrollView logLay = ViewBindings.findChildViewById(rootView, id);
      if (logLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mainCameSet;
      ImageView mainCameSet = ViewBindings.findChildViewById(rootView, id);
      if (mainCameSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.newITSurround;
      ImageView newITSurround = ViewBindings.findChildViewById(rootView, id);
      if (newITSurround == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.newVSurroundDelay;
      ImageView newVSurroundDelay = ViewBindings.findChildViewById(rootView, id);
      if (newVSurroundDelay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordState;
      AppCompatTextView recordState = ViewBindings.findChildViewById(rootView, id);
      if (recordState == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.relayFrequencyBand;
      AppCompatTextView relayFrequencyBand = ViewBindings.findChildViewById(rootView, id);
      if (relayFrequencyBand == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteLog;
      AppCompatTextView remoteLog = ViewBindings.findChildViewById(rootView, id);
      if (remoteLog == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rocketData;
      AppCompatTextView rocketData = ViewBindings.findChildViewById(rootView, id);
      if (rocketData == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rocketDataLine;
      View rocketDataLine = ViewBindings.findChildViewById(rootView, id);
      if (rocketDataLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rollData;
      AppCompatTextView rollData = ViewBindings.findChildViewById(rootView, id);
      if (rollData == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rollDataLine;
      View rollDataLine = ViewBindings.findChildViewById(rootView, id);
      if (rollDataLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.saveStartBt;
      AppCompatTextView saveStartBt = ViewBindings.findChildViewById(rootView, id);
      if (saveStartBt == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.saveStopBt;
      AppCompatTextView saveStopBt = ViewBindings.findChildViewById(rootView, id);
      if (saveStopBt == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.send4gRocker;
      AppCompatTextView send4gRocker = ViewBindings.findChildViewById(rootView, id);
      if (send4gRocker == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showFPV;
      ImageView showFPV = ViewBindings.findChildViewById(rootView, id);
      if (showFPV == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showRocket;
      ImageView showRocket = ViewBindings.findChildViewById(rootView, id);
      if (showRocket == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showVerticalScreen;
      ImageView showVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (showVerticalScreen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.smartDetectStatus;
      AppCompatTextView smartDetectStatus = ViewBindings.findChildViewById(rootView, id);
      if (smartDetectStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sysTime;
      AppCompatTextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tcLay;
      LinearLayout tcLay = ViewBindings.findChildViewById(rootView, id);
      if (tcLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.testBtnRoot1;
      LinearLayout testBtnRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (testBtnRoot1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.testLog;
      AppCompatTextView testLog = ViewBindings.findChildViewById(rootView, id);
      if (testLog == null) {
        break missingId;
      }

      // testView is not looked up. The root itself is cast and reused, so no id check happens. A
      // root that is not a RelativeLayout fails here with ClassCastException, after all earlier
      // lookups have already succeeded.
      RelativeLayout testView = (RelativeLayout) rootView;

      // Lookups resume after testView. Its place in the sequence mirrors its place in the field
      // list and the constructor's parameters.
      id = com.exo.flyblackhawk.R.id.tofTestInfo;
      AppCompatTextView tofTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tofTestInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvAltitudeGPS;
      AppCompatTextView tvAltitudeGPS = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeGPS == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvBarometer;
      AppCompatTextView tvBarometer = ViewBindings.findChildViewById(rootView, id);
      if (tvBarometer == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvEle1;
      AppCompatTextView tvEle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvEle2;
      AppCompatTextView tvEle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvEle3;
      AppCompatTextView tvEle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle3 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvEle4;
      AppCompatTextView tvEle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEle4 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvLightFlow;
      AppCompatTextView tvLightFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvLightFlow == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvPitch;
      AppCompatTextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvRoll;
      AppCompatTextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvTOF;
      AppCompatTextView tvTOF = ViewBindings.findChildViewById(rootView, id);
      if (tvTOF == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvVideoInfo;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvYaw;
      AppCompatTextView tvYaw = ViewBindings.findChildViewById(rootView, id);
      if (tvYaw == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.txSpinner;
      Spinner txSpinner = ViewBindings.findChildViewById(rootView, id);
      if (txSpinner == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.usbReCon;
      AppCompatTextView usbReCon = ViewBindings.findChildViewById(rootView, id);
      if (usbReCon == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoInfoAllSet;
      AppCompatTextView videoInfoAllSet = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoAllSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoInfoSet;
      ImageView videoInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoSet == null) {
        break missingId;
      }

      id = R.id.videoInfoSetRoot;
      LinearLayout videoInfoSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoSetRoot == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, control reaches the return and the error code
      // after the block never runs.
      id = com.exo.flyblackhawk.R.id.ytTemperatrue;
      AppCompatTextView ytTemperatrue = ViewBindings.findChildViewById(rootView, id);
      if (ytTemperatrue == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the constructor,
      // and it is the same object already held as testView. Arguments must line up with the
      // constructor's parameters position for position.
      return new H717TestLayoutBinding((RelativeLayout) rootView, airCurrentMode, airFrequencyBand,
          aircraftStatus, airlog, airlog2, allUpdate, allUpdateText, baseMessageControl, batPowerStatus,
          bgTrans, bzLay, bzOBSFInfo, campicSet, closeDC, cpuSpinner, currentSignal, daikuanData,
          detectLay1, detectLay2, detectLog, detectLog2, detectLog2Line, detectLog2Root, detectLog3,
          detectLog3Line, detectLog3Root, detectLog4, detectLog4Line, detectLog4Root, detectLog5,
          detectLog5Line, detectLog5Root, detectLog6, detectLog6Line, detectLog6Root, detectLog7,
          detectLog7Line, detectLog7Root, detectLogImg, detectLogLine, detectLogRoot, detectTest,
          detetTime, detetTimeBt, diciLay, fb23g, fb24g, fb58g, fkLay, flyLog, flyLogLay, focusUpdate,
          focusUpdateTest, fpv4GRateInfo, fpvRateInfo, frequencyTest, g4Tnfo, goDevMode, goTestMode,
          gpsLog, h24g, h58g, hilstateAttiQuatLog, itImageTnfo, llSwitch23G24G, llSwitch23G24GLine,
          logLay, mainCameSet, newITSurround, newVSurroundDelay, recordState, relayFrequencyBand,
          remoteLog, rocketData, rocketDataLine, rollData, rollDataLine, saveStartBt, saveStopBt,
          send4gRocker, showFPV, showRocket, showVerticalScreen, smartDetectStatus, sysTime, tcLay,
          testBtnRoot1, testLog, testView, tofTestInfo, tvAltitudeGPS, tvBarometer, tvEle1, tvEle2,
          tvEle3, tvEle4, tvLightFlow, tvPitch, tvRoll, tvTOF, tvVideoInfo, tvYaw, txSpinner,
          usbReCon, videoInfoAllSet, videoInfoSet, videoInfoSetRoot, ytTemperatrue);
    }
    // Reached only by a break out of the block, with id holding the failed lookup's id.
    // getResourceName turns it into a readable package:type/name string. If rootView's resources
    // do not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the view's resource name appended. It
    // surfaces at bind time rather than later as a null field access, and the caller receives no
    // binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
