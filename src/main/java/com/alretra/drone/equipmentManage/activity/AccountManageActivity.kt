/*
 * Shows account details for the one device passed in the "AIRBEAN" extra, on one or two pages in a
 * ViewPager2: account info and value-added service. On first load, getDeviceData(false) asks the
 * presenter for details, getEquipmentDetails then calls postCanReplaceService, and
 * onCanReplaceService calls initTab, which decides whether the second page exists. Each DeviceBus
 * event fetches the details again with isRefresh true, and the fresh device is pushed into the
 * existing fragments instead of rebuilding the pages. The page callback and initTab share
 * currentPosition, and the tab buttons change pages because swiping is turned off.
 */
package com.alretra.drone.equipmentManage.activity

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityAccountManageBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.fragment.AccountInfoFragment
import com.alretra.drone.equipmentManage.fragment.ValueAddServiceFragment
import com.alretra.drone.equipmentManage.mvp.contract.AccountManageContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AccountManagePresenterImpl
import com.alretra.drone.utils.Constants
import com.bridalor.drone.AlretraDrone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class AccountManageActivity : BaseActivity<AccountManagePresenterImpl, ActivityAccountManageBinding>(), AccountManageContract.View {

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var device: MyEquipment = MyEquipment()
    private var mAccountInfo: AccountInfoFragment? = null
    private var mValueAddService: ValueAddServiceFragment? = null
    private val fragmentList = ArrayList<BaseFragment<*, *>>()
    /**
     * Last selected page index, written by onPageSelected and restored by initTab when it rebuilds
     * the adapter.
     */
    private var currentPosition = 0


    //适配器
    private lateinit var mAdapters: TabStateFragmentAdapter


    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Page 0 highlights the account button through setSelect(1), and page 1 highlights the
        // service button through setSelect(2).
        override fun onPageSelected(position: Int) {
            currentPosition = position
            when (position) {
                0 -> {
                    setSelect(1)
                }

                1 -> {
                    setSelect(2)
                }
            }
        }


    }

    override fun initPreData(): AccountManagePresenterImpl {
        return AccountManagePresenterImpl(this)
    }


    override fun initWidget() {
        val application = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        app = application
        drone = application?.drone
        val intent = intent
        // The activity needs a MyEquipment under "AIRBEAN"; without it the !! throws as soon as
        // the widget is set up.
        device = intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!

        initTitle()

        setLoadSir(mVBind.llAccountManageRoot)

        showLoading()
        // The value false marks this as the first load, so a successful reply goes on to the
        // replacement check and tab creation instead of refreshing fragments.
        getDeviceData(false)

        val subscription = RxBus.getDefault().toObservableSticky(DeviceBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Events that arrive after the activity starts finishing are ignored, so no
                // request is sent for a screen that is closing.
                if (!isFinishing) {
                    getDeviceData(true)
                }
            }

        addSubscription(subscription)
    }

    /**
     * Retry repeats the first-load path, including the loading state and the replacement check
     * that builds the tabs.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        getDeviceData(false)
    }

    private fun getDeviceData(isRefresh: Boolean) {
        val body = FormBodys.Builder()
        body.add("sn", device.serial_number)
        mPresenter.getEquipmentDetails(body.build(), isRefresh)
    }

    private fun postCanReplaceService() {
        val body = FormBodys.Builder()
        body.add("sn", device.serial_number)
        mPresenter?.onCanReplaceService(body.build())
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.equ_text1))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
    }

    /**
     * A type of 1 shows the account button as selected (black text on white) and the service
     * button as greyed out; any other value reverses the two.
     */
    private fun setSelect(type: Int) {
        if (type == 1) {
            mVBind.accountBt.setTextColor(ContextCompat.getColor(this, R.color.black))
            mVBind.accountBt.background = ContextCompat.getDrawable(this, R.color.white)

            mVBind.accountServiceBy.setTextColor(
                ContextCompat.getColor(this, R.color.v2_photo_editor_tags_background)
            )
            mVBind.accountServiceBy.background =
                ContextCompat.getDrawable(this, R.color.color_f0f0f0)

        } else {
            mVBind.accountBt.setTextColor(
                ContextCompat.getColor(this, R.color.v2_photo_editor_tags_background)
            )
            mVBind.accountBt.background = ContextCompat.getDrawable(this, R.color.color_f0f0f0)

            mVBind.accountServiceBy.setTextColor(ContextCompat.getColor(this, R.color.black))
            mVBind.accountServiceBy.background = ContextCompat.getDrawable(this, R.color.white)
        }
    }

    /**
     * Every call clears fragmentList and installs a new adapter, so the pages are rebuilt from the
     * current device each time. The service page and its button exist only when isShowAddSertvice
     * is true.
     */
    private fun initTab(isShowAddSertvice: Boolean) {
        mVBind.apply {
            accountBt.setOnClickListener {
                mVBind.vpAccountManage.currentItem = 0
            }

            if (isShowAddSertvice) {
                accountServiceBy.visibility = View.VISIBLE
                accountServiceBy.setOnClickListener {
                    mVBind.vpAccountManage.currentItem = 1
                }
            } else {
                accountServiceBy.visibility = View.GONE
            }

            fragmentList.clear()

            mAccountInfo = AccountInfoFragment.newInstance(device)
            fragmentList.add(mAccountInfo!!)


            if (isShowAddSertvice) {
                mValueAddService = ValueAddServiceFragment.newInstance(device)
                fragmentList.add(mValueAddService!!)
            }

            mAdapters = TabStateFragmentAdapter(
                supportFragmentManager,
                fragmentList,
                lifecycle
            )
            vpAccountManage.adapter = mAdapters
            // The offscreen limit equals the page count (one or two), so every page stays alive
            // and refreshes can reach both fragments.
            vpAccountManage.offscreenPageLimit = fragmentList.size
            vpAccountManage.isUserInputEnabled = false
            vpAccountManage.registerOnPageChangeCallback(onPageChangeListener)
            vpAccountManage.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vpAccountManage.currentItem = currentPosition
            setSelect(if (vpAccountManage.currentItem == 1) 2 else 1)
        }
    }

    /**
     * Only code 100 replaces the stored device; with any other code the old device is kept but the
     * same refresh or first-load step still runs. A null response on first load still runs the
     * replacement check while no tabs exist and the serial number is known. Otherwise the empty
     * view is shown, except when a refresh finds no tabs and a known serial, in which case nothing
     * happens.
     */
    override fun getEquipmentDetails(equipment: BaseResponseBean<MyEquipment>?, isRefresh: Boolean) {
        if (equipment != null) {
            showContent()
            if (equipment.code == 100) {
                device = equipment.data!!
            }

            if (isRefresh) {
                mAccountInfo?.setDeviceData(device)
                mValueAddService?.setDeviceData(device)
            } else {
                postCanReplaceService()
            }
        } else {
            showContent()
            if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                if (!isRefresh) {
                    postCanReplaceService()
                }
            } else {
                showEmptyDevice()
            }
        }
    }

    /**
     * Code 100 always builds both pages. Any other code, including a null result, builds both
     * unless Constants.isForeignTaiWan() is true, in which case only the account page is built.
     */
    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        when (result?.code) {
            100 -> {
                //允许换货
                initTab(true)
            }

            else -> {
                if (!Constants.isForeignTaiWan()) {
                    //不允许换货
                    initTab(true)
                } else {
                    initTab(false)
                }
            }
        }
    }

    override fun showMessage(message: String?, method: String?) {
        showShortToast(message)
        showContent()
        // method must not be null. A failed details request only shows a toast, while a failed
        // replacement check falls back to the same region rule as onCanReplaceService, but only
        // when no tabs exist yet and the serial number is known.
        when (method!!) {
            "getEquipmentDetails" -> {

            }

            "onCanReplaceService" -> {
                if (fragmentList.size == 0 && !TextUtils.isEmpty(device.serial_number)) {
                    when (Constants.isForeignTaiWan()) {
                        false -> {
                            initTab(true)
                        }

                        true -> {
                            initTab(false)
                        }
                    }
                } else {
                    showEmptyDevice()
                }
            }
        }
    }

    /**
     * Generic errors show a toast and the content layout without building any tabs.
     */
    override fun showErrorView(msg: String?) {
        showShortToast(msg)
        showContent()
    }
}
