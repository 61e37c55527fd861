/*
 * Camera screen that scans a QR code and returns its text to the activity that started it. onStart
 * starts the scanner view only when camera permission is already granted; otherwise it requests
 * the permission with request code 1000. A decoded, non-empty string goes back under the
 * "scanResult" extra with RESULT_OK, and the screen closes. The camera is stopped in onStop and
 * the view is released in onDestroy, which pairs with the start in onStart.
 */
package com.alretra.drone.activities

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityScanCodeBinding

/**
 * 二维码扫描界面
 */
class ScanCodeActivity :
    BaseActivity<BasePresenter?, ActivityScanCodeBinding>(),
    QRCodeView.Delegate {

    private val permissions = arrayOf(
        permission.CAMERA
    )

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initTitle()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(false)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.scan))
        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()

        if (ActivityCompat.checkSelfPermission(
                this,
                permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogX.e("已获取权限")
            initZBarView()
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1000)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            initZBarView()
        }
    }

    private fun initZBarView() {
        // The delegate is set before scanning starts so that scan results and brightness changes
        // reach this activity.
        mVBind.zbarview.setDelegate(this)
        mVBind.zbarview.startCamera()
        mVBind.zbarview.startSpotAndShowRect()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty result does not close the screen, but the vibration below still runs for
        // it.
        if (!TextUtils.isEmpty(result)) {
            val intent = Intent()
            intent.putExtra("scanResult", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        vibrate()
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText: String = mVBind.zbarview.getScanBoxView().getTipText()
        // trimIndent drops the blank first and last lines and empties the whitespace-only line,
        // which leaves a newline followed by the tip string. Appending it therefore puts the tip
        // on its own line.
        val ambientBrightnessTip: String = """
            
            ${resources.getString(R.string.strScanTips3)}
            """.trimIndent()
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mVBind.zbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Everything from the first occurrence of the tip onward is cut off, which
                // restores the text as it was before the tip was appended.
                val tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                mVBind.zbarview.getScanBoxView().setTipText(tip)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        LogX.e("打开相机出错")
    }

    override fun onStop() {
        // The camera is stopped on every onStop, and onStart starts it again when permission is
        // held.
        mVBind.zbarview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mVBind.zbarview.onDestroy()
        super.onDestroy()
    }
}
