/*
 * Shows a permission prompt whose setting button asks for location plus storage or media
 * permissions, then hands control back through a shared JumpCallBack whatever the user answers.
 * newInstance must run first so that the static callback is set. The static instance reference is
 * cleared when the view or the fragment is destroyed.
 */
package com.alretra.drone.activities.fragment

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.DialogAuthorityBinding

class AuthorityFragment : BaseFragment<BasePresenter, DialogAuthorityBinding>() {

    companion object {
        /**
         * Holds the most recent instance made by newInstance; it is set there and reset to null in
         * onDestroyView and onDestroy.
         */
        private var mFragment: AuthorityFragment? = null
        /**
         * Static, so one callback is shared by every instance; it stays set after the fragment is
         * destroyed until the next newInstance replaces it.
         */
        internal var mCallBack: JumpCallBack? = null

        /**
         * Each call builds a fresh fragment and overwrites both static fields, so an earlier
         * instance will report to the newest callback.
         */
        fun newInstance(callback: JumpCallBack): AuthorityFragment {
            mFragment = AuthorityFragment()
            mCallBack = callback
            return mFragment!!
        }
    }


    /**
     * 需要的权限
     */
    protected var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * 需要的权限 Android 13
     */
    protected var permissionsup13 = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )




    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }
    /**
     * OnNoDoubleClickListener keeps repeated fast taps from starting several permission requests.
     */
    override fun initWidget() {

        mVBind.tvSetting.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // API level 33 is Android 13, where the per-media read permissions take the place
                // of the storage ones, so the list given to PermissionReq depends on the running
                // SDK version.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionReq.with(context as Activity?).permissions(*permissionsup13).result(object : ResultListener() {
                        // Granting and denying both call onJump, so the flow goes on either way;
                        // the null check skips the jump when no callback was set.
                        override fun onGranted() {
                            if (mCallBack != null) mCallBack!!.onJump()
                        }

                        override fun onDenied() {
                            if (mCallBack != null) mCallBack!!.onJump()
                        }
                    }).request()
                } else {
                    PermissionReq.with(context as Activity?).permissions(*permissions).result(object : ResultListener() {
                        override fun onGranted() {
                            if (mCallBack != null) mCallBack!!.onJump()
                        }

                        override fun onDenied() {
                            if (mCallBack != null) mCallBack!!.onJump()
                        }
                    }).request()
                }
            }

        })
    }


    /**
     * Returns no presenter; the fragment works without one.
     */
    override fun initPresenter() = null


}
