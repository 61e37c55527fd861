/*
 * Shows a panel for picking a target-following mode (follow, with a trailing or parallel sub-mode,
 * or surround with a speed bar) and turns taps into calls on an OnFollowModeClickListener. The
 * host feeds detection states through setDetectStatus, which sets which controls are visible and
 * whether start or pause is usable. Three pieces of state drive every redraw: selectMode,
 * followingMode and detectStatus. Two developer preference flags, or a drone type that supports
 * parallel follow, add the sub-mode row. Taps that change a mode are ignored while the status is
 * TRACKING or TOO_LOW2.
 */
package com.alretra.drone.h717A.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.drone.R;
import com.alretra.drone.databinding.ViewFollowModeSelectBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

public class FollowModeSelectView extends RelativeLayout {
    public static final String TAG = "FollowModeSelectView";

    /** 在 parent 上显示选择框（已有则复用，用 tag 找回） */
    public static FollowModeSelectView display(Context context, android.view.ViewGroup parent, Integer airMode, String tag, OnFollowModeClickListener listener) {
        FollowModeSelectView view = parent.findViewWithTag(tag);
        if (view == null) {
            view = new FollowModeSelectView(context);
            view.setTag(tag);
            parent.addView(view, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setOnModeListener(listener);
        view.setVisibility(VISIBLE);
        return view;
    }

    /** 按飞机当前模式刷新（17 为图像环绕） */
    public static void updateFollowModeSelect(int airCurrentMode, android.view.ViewGroup parent, String tag) {
        FollowModeSelectView view = parent.findViewWithTag(tag);
        if (view != null && view.drone != null) {
            view.setImageWrappingMode(view.drone, airCurrentMode == 17);
        }
    }

    /**
     * View binding for the inflated layout; every control below is reached through it, so it must
     * be bound before any listener is set.
     */
    private ViewFollowModeSelectBinding mViewBind;
    private Context mContext;
    private OnFollowModeClickListener onModeListener;
    private int followingMode = 1; // 1-尾随飞行 2-平行尾随
    /**
     * Last surround speed read from the seek bar, starting at 3; it is truncated to int when
     * passed to the listener, so -2.7 becomes -2.
     */
    private double mProgress = 3;

    /**
     * Host callbacks; the start callback fires only in SHOW_GO, the pause callback only in
     * TRACKING or TOO_LOW2, and setSurroundSpeed on each such status update while surround is
     * chosen.
     */
    public interface OnFollowModeClickListener {
        void startFollowMode();

        void startSurroundMode(int speed);

        void onFollowPause();

        void setSurroundSpeed(int speed);
    }

    public FollowModeSelectView(Context context) {
        this(context, null);
    }

    /**
     * 1 is follow and 2 is surround; every visibility branch below checks only these two values.
     */
    private int selectMode = 1;
    /**
     * Last status from setDetectStatus, compared against H517Constant.DeStatus values; 0 until the
     * host first reports one.
     */
    private int detectStatus = 0;
    private boolean isDeveloperMode, isDeveloperTest;

    public FollowModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = inflate(context, R.layout.view_follow_mode_select, this);
        mViewBind = ViewFollowModeSelectBinding.bind(view);

        // Both flags are read once here, so a later change to these preferences takes effect only
        // when the view is built again.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);

        // Mode taps are refused while tracking is running, so the mode cannot change under an
        // active follow; the drone passed on is the one stored by the last setImageWrappingMode or
        // setDetectStatus call, null before either.
        mViewBind.llFollowRoot.setOnClickListener(view1 -> {
            if (detectStatus != H517Constant.DeStatus.TRACKING.getValue() && detectStatus != H517Constant.DeStatus.TOO_LOW2.getValue()) {
                selectMode = 1;
                setSelectModeView(drone);
            }

        });

        mViewBind.llSurroundRoot.setOnClickListener(view1 -> {
            if (detectStatus != H517Constant.DeStatus.TRACKING.getValue() && detectStatus != H517Constant.DeStatus.TOO_LOW2.getValue()) {
                selectMode = 2;
                setSelectModeView(drone);
            }

        });

        // The start action needs both a listener and the SHOW_GO status; for surround it reads the
        // bar again so the speed sent matches the bar even if no change event arrived.
        mViewBind.startMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onModeListener == null) return;
                if (detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()) {
                    if (selectMode == 1) {
                        onModeListener.startFollowMode();
                    } else if (selectMode == 2) {
                        mProgress = mViewBind.pbSurroundSpeed.getProgress();
                        onModeListener.startSurroundMode((int) mProgress);
                    }
                }
            }
        });

        // Pause only reaches the host during an active track, the same two states in which the
        // pause button is shown.
        mViewBind.pauseMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (detectStatus == H517Constant.DeStatus.TRACKING.getValue() || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) {
                    if (null != onModeListener) {
                        onModeListener.onFollowPause();
                    }
                }
            }
        });

        // Sub-mode taps are locked during tracking the same way as mode taps and only relabel the
        // follow option.
        mViewBind.tvTrackingFollowing.setOnClickListener(view1 -> {
            if (detectStatus != H517Constant.DeStatus.TRACKING.getValue() && detectStatus != H517Constant.DeStatus.TOO_LOW2.getValue()) {
                followingMode = 1;
                setFollowingMode();
            }

        });

        mViewBind.tvParallelFollowing.setOnClickListener(view1 -> {
            if (detectStatus != H517Constant.DeStatus.TRACKING.getValue() && detectStatus != H517Constant.DeStatus.TOO_LOW2.getValue()) {
                followingMode = 2;
                setFollowingMode();
            }

        });

        // The bar's range is set before its starting value so that the value 3 falls inside the
        // configured range.
        mViewBind.pbSurroundSpeed.setRange(1, -10, 10);
        mViewBind.pbSurroundSpeed.setProgress(mProgress);
        // Both the live change and the release update mProgress, so a SHOW_GO or TRACKING update
        // that arrives mid-drag already sends the newer speed.
        mViewBind.pbSurroundSpeed.setOnSeekBarChangeListener(new CSeekbarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(CSeekbarView cSeekbarView, double progress) {
                mProgress = mViewBind.pbSurroundSpeed.getProgress();
            }

            @Override
            public void onProgressAfter() {
                mProgress = mViewBind.pbSurroundSpeed.getProgress();
            }
        });

        // Start stays disabled until setDetectStatus reports SHOW_GO.
        mViewBind.startMode.setSelected(false);
        mViewBind.startMode.setEnabled(false);
    }

    public void setOnModeListener(OnFollowModeClickListener onModeListener) {
        this.onModeListener = onModeListener;
    }

    // 获取当前的飞行模式
    public int getConductMode() {
        if (selectMode == 2) {
            return 1; // 环绕
        } else {
            return 0; // 尾随
        }
    }

    /**
     * followingMode 1 is reported as 0, so callers only ever see 0 or 2.
     */
    public int getFollowingMode() {
        //0代表尾随飞行，所以我们不考虑这个模式，设置为0
        if (followingMode == 2) {
            return 2;
        }
        return 0;
    }

    private AlretraDrone drone;

    /**
     * In wrapping mode both mode choosers and their background are hidden and surround is forced;
     * leaving wrapping mode shows them again but keeps whatever selectMode was last set, then the
     * highlight and rows are redrawn.
     */
    public void setImageWrappingMode(AlretraDrone drone, boolean isWrapping) {
        this.drone = drone;
        if (isWrapping) {
            mViewBind.llFollowRoot.setVisibility(GONE);
            mViewBind.rlFollowModeBg.setVisibility(GONE);
            mViewBind.llSurroundRoot.setVisibility(GONE);
            selectMode = 2;
        } else {
            mViewBind.llFollowRoot.setVisibility(VISIBLE);
            mViewBind.rlFollowModeBg.setVisibility(VISIBLE);
            mViewBind.llSurroundRoot.setVisibility(VISIBLE);
        }
        setSelectModeView(drone);

    }

    /**
     * Stores the drone and status, then picks one of four layouts; every branch repeats the same
     * rule for the speed bar and the sub-mode row, so a change to that rule must be made in all
     * four branches and in setSelectModeView.
     */
    public void setDetectStatus(AlretraDrone drone, int detectStatus) {
        this.drone = drone;
        this.detectStatus = detectStatus;

        // No target found: start is shown but disabled, pause is hidden.
        if (this.detectStatus == H517Constant.DeStatus.NO_TRACK.getValue()) { // 未检测到
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    mViewBind.llFollowingMode.setVisibility(VISIBLE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }

            } else {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(GONE);
            }

            mViewBind.startMode.setVisibility(VISIBLE);
            mViewBind.pauseMode.setVisibility(GONE);
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);
        } else if (this.detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()) { // 检测到绿灯
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    mViewBind.llFollowingMode.setVisibility(VISIBLE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            } else {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(GONE);
            }

            mViewBind.startMode.setVisibility(VISIBLE);
            mViewBind.pauseMode.setVisibility(GONE);
            mViewBind.startMode.setSelected(true);
            mViewBind.startMode.setEnabled(true);
            // For example, with surround chosen and the bar at 5.4, the host receives
            // setSurroundSpeed(5).
            if (selectMode == 2) {
                if (onModeListener != null) {
                    onModeListener.setSurroundSpeed((int) mProgress);
                }
            }

        } else if (this.detectStatus == H517Constant.DeStatus.TRACKING.getValue() || this.detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) { // 跟踪模式
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    mViewBind.llFollowingMode.setVisibility(VISIBLE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            } else {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(GONE);
            }

            mViewBind.pauseMode.setVisibility(VISIBLE);

            // Speed is pushed on every tracking update as well, so moving the bar during surround
            // reaches the host at the next status change.
            if (selectMode == 2) {
                if (onModeListener != null) {
                    onModeListener.setSurroundSpeed((int) mProgress);
                }
            }


            mViewBind.startMode.setVisibility(GONE);
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);
        } else {  // 其他状态
            mViewBind.pauseMode.setVisibility(GONE);

            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    mViewBind.llFollowingMode.setVisibility(VISIBLE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            } else {
                if (selectMode == 1) {
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                } else if (selectMode == 2) {
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }
                mViewBind.llFollowingMode.setVisibility(GONE);
            }

            mViewBind.startMode.setVisibility(VISIBLE);
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);
        }
    }


    /**
     * Redraws the highlight of the chosen mode; the sub-mode row is visible only for follow, and
     * only when a developer flag is set or the drone type allows parallel follow, otherwise it is
     * always hidden.
     */
    private void setSelectModeView(AlretraDrone drone) {

        if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
            if (selectMode == 1) {
                mViewBind.imgFollowLable.setSelected(true);
                mViewBind.tvFollowTitle.setSelected(true);
                mViewBind.imgSurroundLable.setSelected(false);
                mViewBind.tvSurroundTitle.setSelected(false);

                mViewBind.pbSurroundSpeed.setVisibility(GONE);
                mViewBind.llFollowingMode.setVisibility(VISIBLE);
                // Relabels the follow title with the current sub-mode, since choosing follow
                // should show which sub-mode is active.
                setFollowingMode();
            } else if (selectMode == 2) {
                mViewBind.imgFollowLable.setSelected(false);
                mViewBind.tvFollowTitle.setSelected(false);
                mViewBind.imgSurroundLable.setSelected(true);
                mViewBind.tvSurroundTitle.setSelected(true);

                mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                mViewBind.llFollowingMode.setVisibility(GONE);
            }
        } else {
            if (selectMode == 1) {
                mViewBind.imgFollowLable.setSelected(true);
                mViewBind.tvFollowTitle.setSelected(true);
                mViewBind.imgSurroundLable.setSelected(false);
                mViewBind.tvSurroundTitle.setSelected(false);

                mViewBind.pbSurroundSpeed.setVisibility(GONE);
            } else if (selectMode == 2) {
                mViewBind.imgFollowLable.setSelected(false);
                mViewBind.tvFollowTitle.setSelected(false);
                mViewBind.imgSurroundLable.setSelected(true);
                mViewBind.tvSurroundTitle.setSelected(true);

                mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
            }
            mViewBind.llFollowingMode.setVisibility(GONE);
        }
    }

    /**
     * Replaces the follow option's title with the sub-mode name and selects exactly one of the two
     * sub-mode tabs; any value other than 1 is shown as parallel.
     */
    private void setFollowingMode() {
        if (followingMode == 1) {
            mViewBind.tvFollowTitle.setText(mContext.getString(R.string.tracking_and_following));
        } else {
            mViewBind.tvFollowTitle.setText(mContext.getString(R.string.parallel_follow));
        }
        mViewBind.tvTrackingFollowing.setSelected(followingMode == 1);
        mViewBind.tvParallelFollowing.setSelected(followingMode == 2);
    }

    /**
     * Left empty on purpose, so calls to bringToFront leave this view's drawing order among its
     * siblings unchanged.
     */
    @Override
    public void bringToFront() {
    }
}
