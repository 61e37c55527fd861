/*
 * Shows the app's welcome screen, which plays a looping background video and offers login,
 * registration and a customer mode that skips sign-in. On a first launch it also opens
 * FirstOpenAppActivity on top of itself. The registration button asks for location permission
 * first and then opens RegisterActivity whatever the answer. The two clickable spans open
 * WebTermActivity on a terms page whose URL depends on the language setting. onDestroy stops the
 * video and closes the drone's GPS location in every case.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.FirstOpenAppActivity
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityWelcomeTwoBinding
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl

class WelcomeTwoActivity : BaseActivity<BasePresenter, ActivityWelcomeTwoBinding>() {
    override fun initPreData(): BasePresenter? {
        return null
    }


    /**
     * Builds the terms URL by appending "zh" or "en", chosen by Utils.isLunarSetting, to
     * CommonUrl.term_us. It hands the URL and a title to WebTermActivity under the keys termUrl
     * and termTitle.
     */
    internal var clickableSpan: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            val language = if (Utils.isLunarSetting()) "zh" else "en"
            val url = CommonUrl.term_us + language

            val bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termTitle", getString(R.string.h_terms5))
            startActivity(
                Intent(mBContext, WebTermActivity::class.java).putExtras(bundle)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // super runs first, so the signal_3 colour and the removed underline set below replace
            // the default link styling.
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.signal_3)
            ds.isUnderlineText = false
        }
    }
    /**
     * Works like clickableSpan, but uses CommonUrl.term_private as the base URL and h_terms6 as
     * the title.
     */
    internal var clickableSpan2: ClickableSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            val language = if (Utils.isLunarSetting()) "zh" else "en"
            val url = CommonUrl.term_private + language

            val bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termTitle", getString(R.string.h_terms6))
            startActivity(
                Intent(mBContext, WebTermActivity::class.java).putExtras(bundle)
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(
                AlretraDroneApplication.getApplication(),
                R.color.signal_3
            )
            ds.isUnderlineText = false
        }
    }


    override fun initWidget() {
        initView()
        setCustomerModeView()

        // The preference defaults to false, so a missing FIRST_OPEN_APP entry counts as a first
        // launch. This class never writes the flag.
        if (!PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
            val bundle = Bundle()
            bundle.putInt("type", 0)
            openActivity(FirstOpenAppActivity::class.java, bundle)
        }
    }


    private fun initView() {
        val portrait_only = resources.getBoolean(R.bool.portrait_only)
        if (portrait_only) {
            mVBind.videoview.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.video_coverver))
        } else {
            mVBind.videoview.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + R.raw.video_main))
        }

        mVBind.videoview.start()
        // The prepared listener starts playback again and sets looping on the MediaPlayer, which
        // only exists once preparation finishes.
        mVBind.videoview.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
        }

        mVBind.btnLogin.setOnClickListener {
            openActivity(LoginActivity::class.java)
        }
        mVBind.btnRegist.setOnClickListener {
            goRegitst()
        }
    }

    /**
     * RegisterActivity opens on both grant and denial. A grant only adds a call to the drone's
     * gpsManager.openLocation first.
     */
    private fun goRegitst() {
        PermissionReq.with(this).permissions(*locationPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    var application = AlretraApplication.getApplication() as AlretraDroneApplication
                    var drone = application.drone
                    drone.gpsManager.openLocation()
                    openActivity(RegisterActivity::class.java)

                }

                override fun onDenied() {
                    openActivity(RegisterActivity::class.java)
                }

            })
            .request()
    }


    fun jumpGoSetDialog() {
        // Passes this activity and 1 to PermissionUtil.showGoSetDialog.
        PermissionUtil.showGoSetDialog(this, 1)

    }

    /**
     * Stops the video before tearing down. closeLocation runs even if onGranted never opened
     * location.
     */
    override fun onDestroy() {
        if (null != mVBind.videoview) {
            mVBind.videoview.stopPlayback()
        }
        var application =
            AlretraApplication.getApplication() as AlretraDroneApplication
        var drone = application.drone
        drone.gpsManager.closeLocation()
        super.onDestroy()
    }

    private fun setCustomerModeView() {
        // Enables the customer mode entry, sets its text white and shows the normal arrow
        // drawable.
        mVBind.customerMode.isEnabled = true
        mVBind.customerMode.setTextColor(
            ContextCompat.getColor(
                AlretraDroneApplication.getApplication(),
                R.color.white
            )
        )
        //右侧箭头
        setDrawbleRight(false)
        mVBind.customerMode.setOnClickListener {
            jumpHome()
        }
    }

    private fun jumpHome() {
        // The IS_CUSTOMER_MODE flag is stored before navigating. This screen is then removed both
        // through AppManager and through finish, so back does not return to it.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
        openActivity(NewSelectTableActivity::class.java)
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        finish()
    }



    /**
     * action true selects the highlighted arrow and false the normal one. setBounds is required
     * because setCompoundDrawables draws a drawable only within bounds it already has.
     */
    private fun setDrawbleRight(action: Boolean) {
        val drawable = if (action) {
            ContextCompat.getDrawable(
                AlretraDroneApplication.getApplication(),
                R.drawable.login_right_action
            )
        } else {
            ContextCompat.getDrawable(
                AlretraDroneApplication.getApplication(),
                R.drawable.login_right_normal
            )
        }

        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mVBind.customerMode.setCompoundDrawables(null, null, drawable, null)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isOrHorMode(): Boolean {
        return false
    }

    override fun setStatusBar() {
        // Makes the status bar translucent, then calls changStatusIconCollor with false.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false)
    }
}
