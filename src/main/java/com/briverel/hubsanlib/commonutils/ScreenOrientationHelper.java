/*
 * Wraps an OrientationEventListener that snaps raw sensor degrees to the nearest quarter turn. The
 * callback runs only when that snapped value differs from the last one reported.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.view.OrientationEventListener;

/**
 * 监听设备方向，方向（0/90/180/270）变化时回调
 */
public class ScreenOrientationHelper {
    private OrientationEventListener listener;
    /**
     * Starts at -1 so the first reading always fires. disable does not reset it.
     */
    private int lastOrientation = -1;

    public interface ScreenOrientationChangeListener {
        void onChange(int orientation);
    }

    public void init(Activity activity, final ScreenOrientationChangeListener changeListener) {
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                // Rounds to the nearest multiple of 90: 44 gives 0, 45 gives 90, 314 gives 270,
                // and 315 wraps to 0 through the modulo.
                int orientation = ((degrees + 45) / 90 % 4) * 90;
                if (orientation != lastOrientation) {
                    lastOrientation = orientation;
                    changeListener.onChange(orientation);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void disable() {
        if (listener != null) {
            listener.disable();
        }
    }
}
