/*
 * Tester page opened from the test-mode login: the same page as ForTestActivity, whose test-mode
 * switch here turns the tester flag (DEV_DEVELOPER_TESTER) on or off.
 */
package com.alretra.drone.devMode

import com.alretra.drone.databinding.ForTestActivityBinding
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter

// BaseActivity reads the binding type from the direct superclass, so this page extends it itself.
class FortesterActivity : BaseActivity<BasePresenter, ForTestActivityBinding>() {
    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        initSwitches(this, mVBind, listOf(Triple(mVBind.openTestModeYes, mVBind.openTestModeNo, "DEV_DEVELOPER_TESTER")))
    }
}
