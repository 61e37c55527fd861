/*
 * Supplies the layout that LoadSir inflates when a page is shown in its load-error state.
 */
package com.briverel.hubsanlib.loadsir;

import com.briverel.hubsanlib.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir 页面状态：load_error
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error_callback;
    }
}
