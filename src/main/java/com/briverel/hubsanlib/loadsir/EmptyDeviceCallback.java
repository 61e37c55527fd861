/*
 * Supplies the layout that LoadSir inflates when a page is shown in its empty-device state.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 页面状态：empty_device
 */
public class EmptyDeviceCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_device_callback;
    }
}
