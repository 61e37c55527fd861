/*
 * Tester page opened from the test-mode login: the same page as ForTestActivity, whose test-mode
 * switch here turns the tester flag (DEV_DEVELOPER_TESTER) on or off.
 */
package com.alretra.drone.devMode

import android.widget.RadioButton

class FortesterActivity : ForTestActivity() {
    override fun switches(): List<Triple<RadioButton, RadioButton, String>> = listOf(
        Triple(mVBind.openTestModeYes, mVBind.openTestModeNo, "DEV_DEVELOPER_TESTER")
    )
}
