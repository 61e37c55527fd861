/*
 * Runs the first-run flow. It shows the terms explanation fragment, then, depending on the "type"
 * extra, either the permission explanation fragment or the next screen directly. Both fragments
 * share frameFirstOpenRoot: showFragment hides whichever exist and then shows or creates the
 * requested one, and each fragment advances the flow through its JumpCallBack. At start it may
 * also offer a dialog that opens the app settings page. It then marks FIRST_OPEN_APP in
 * preferences, before any fragment callback can run.
 */
package com.alretra.drone.activities.home

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.fragment.AuthorityFragment
import com.alretra.drone.activities.fragment.TermsExplainFragment
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.ActFirstOpenAppBinding
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * 第一次打开APP界面
 */
class FirstOpenAppActivity: BaseActivity<BasePresenter, ActFirstOpenAppBinding>() {

    /**
     * Reassigned on every showFragment call and committed at the end of that same call.
     */
    private var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null

    //type：0条款解释后显示权限说明，1条款解释后不显示权限说明，直接跳转下一界面
    private var type = 0

    /** 条款解释 */
    private var termsExplainFragment: TermsExplainFragment? = null
    /** 权限说明 */
    private var authorityFragment: AuthorityFragment? = null

    /**
     * Opens the app detail settings page. The callback only reads resultCode, so the result has no
     * effect. It is unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    override fun initWidget() {
        // A missing extra defaults to 0, so the permission fragment follows the terms.
        type = intent.getIntExtra("type", 0)

        fragmentManager = supportFragmentManager;
        showFragment(1)

        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result -> result.resultCode }

        // 弹出提示开启网络窗口
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(this)
            && !Constants.isTipNetworking) {
            runOnUiThread {
                val dialog = CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.TITLE_TIPS) //设置对话框的样式
                    .setTitle(R.string.permission_set_title) //设置对话框的标题
                    .setContent(
                        ("\n" +
                                "                    " + getString(R.string.permission_set_context11) + "\n" +
                                "                    " + getString(R.string.permission_set_context12) + "\n" +
                                "                    ").trimIndent()
                    ) //设置对话框的内容
                    .setLeftButton(
                        resources.getString(R.string.give_away_tips1)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    } //设置对话框的左边按钮文字
                    .setRightButton(
                        resources.getString(R.string.go_to_setting)
                    ) { dialog, _ ->
                        // 跳转应用详情设置页
                        registerActivity?.launch(PermissionUtil.getAppDetailSettingIntent(activity))
                        dialog.dismiss()
                    } //设置对话框的右边按钮文字
                    .setDisListener { } //对话框消失时的监听
                    .build()
                // The dialog is never shown on a finishing activity. The flag is set only when the
                // dialog actually shows, so a skipped dialog can still be offered later.
                if (!isFinishing) {
                    dialog.show()
                    Constants.isTipNetworking = true
                }
            }
        }

        // This is written during initWidget, so by the time the type 1 terms callback reads it, it
        // is already true. In practice that choice then depends only on whether USERBEAN is
        // non-empty.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true)
    }

    private fun showFragment(i:Int) {
        // All existing fragments are hidden before the target is shown or added. Each fragment is
        // created once and then reused by showing it again.
        fragmentTransaction = fragmentManager?.beginTransaction();

        hideFragment(fragmentTransaction!!);
        when (i) {
            1 -> {
                if (termsExplainFragment != null)
                    fragmentTransaction?.show(termsExplainFragment!!)
                else {
                    // With type 0 the callback moves on to the permission fragment. With type 1 it
                    // opens NewSelectTableActivity when a stored USERBEAN exists and
                    // FIRST_OPEN_APP is true, otherwise WelcomeTwoActivity, and then finishes.
                    termsExplainFragment = TermsExplainFragment.newInstance(object : JumpCallBack {
                        override fun onJump() {
                            if (type == 0) {
                                showFragment(2)
                            } else if (type == 1) {
                                if ("" != PreferencesUtils.getInstance().getString("USERBEAN", "")
                                    && PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) {
                                    openActivity(NewSelectTableActivity::class.java)
                                } else {
                                    openActivity(WelcomeTwoActivity::class.java)
                                }
                                finish()
                            }
                        }
                    })
                    fragmentTransaction?.add(R.id.frameFirstOpenRoot, termsExplainFragment!!)
                }
            }

            2 -> {
                if (authorityFragment != null) {
                    fragmentTransaction?.show(authorityFragment!!);
                } else {
                    // After the permission explanation the flow always goes to WelcomeTwoActivity,
                    // whatever user is stored.
                    authorityFragment = AuthorityFragment.newInstance(object : JumpCallBack {
                        override fun onJump() {
                            openActivity(WelcomeTwoActivity::class.java)
                            finish()
                        }
                    });
                    fragmentTransaction?.add(R.id.frameFirstOpenRoot, authorityFragment!!);
                }
            }
        }

        // commitAllowingStateLoss still commits after the state has been saved, at the cost of
        // possibly losing this change if the activity is restored.
        fragmentTransaction?.commitAllowingStateLoss();
    }

    /**
     * The null checks mean only fragments already created are hidden, so the first call hides
     * nothing.
     */
    private fun hideFragment(ft: FragmentTransaction) {
        if (termsExplainFragment != null)
            ft.hide(termsExplainFragment!!)
        if (authorityFragment != null)
            ft.hide(authorityFragment!!)
    }

    /**
     * The launcher is released before the base class tears down the activity.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        super.onDestroy()
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
