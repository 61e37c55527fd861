/*
 * Shows a full-screen dialog that lists the aircraft products and reports the chosen one to the
 * drone. initWidget reads two developer flags from preferences. initData then builds the name
 * array and the product list from those flags, and initList binds that list to a ListView that has
 * a header row. Tapping a product row sends its zero-based index as a drone event and closes the
 * dialog. initData must run before initList, because the adapter takes whatever list datas holds
 * at that moment.
 */
package com.alretra.drone.activities.home

import android.graphics.Typeface
import android.view.ViewGroup
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ProductBean
import com.alretra.drone.adapters.ProductsListAdapter
import com.alretra.drone.databinding.ActivityProductSelectDialogBinding
import com.alretra.drone.databinding.ActivityProductSelectHeadBinding
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName

@Suppress("CAST_NEVER_SUCCEEDS")
class ProductSelectDialogActivity : BaseActivity<BasePresenter, ActivityProductSelectDialogBinding>() {
    lateinit var adapter : ProductsListAdapter
    internal var datas       : ArrayList<ProductBean> = ArrayList()
    private var app : AlretraDroneApplication?   = null
    private var drone        : AlretraDrone?             = null

    private var isDeveloperMode = false
    private var isDeveloperTest = false

    private lateinit var productName : Array<String>

    override fun initWidget() {
        window.attributes.windowAnimations = R.style.DialogAnimation //修改动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The cast throws if the running application is not a AlretraDroneApplication, and drone is
        // left null if the application holds no drone.
        app   =  AlretraApplication.getApplication() as AlretraDroneApplication;
        drone = app!!.drone

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        initData()
        initList()
    }

    fun initData() {
        // True when either preference flag is set; both AirName calls get this same value, so the
        // names and the products are built with the same setting.
        val showDeveloper = if (isDeveloperMode) true else isDeveloperTest

        productName = AirName.optGetAirNameArray(mBContext, showDeveloper)

        datas = AirName.optGetAirProductArray(showDeveloper, productName)

    }

    fun initList() {
        adapter = ProductsListAdapter(this,datas)
        mVBind.productList.adapter = adapter

        val headerView = ActivityProductSelectHeadBinding.inflate(layoutInflater)
        mVBind.productList.addHeaderView(headerView.root)

        headerView.tipsOne.typeface = Typeface.createFromAsset(assets, "fonts/lan_ting_hei_jian.TTF")
        headerView.tipsTow.typeface = Typeface.createFromAsset(assets, "fonts/lan_ting_hei_jian.TTF")

        mVBind.closeSelect.setOnClickListener {
            finish()
        }

        mVBind.productList.isScrollbarFadingEnabled;
        // position 0 is the header view
        mVBind.productList.setOnItemClickListener { parent, view, position, id ->
            if (position > 0) {
                // The header takes row 0, so tapping the first product sends 0; with no drone or
                // no events object nothing is sent, but the dialog still closes.
                drone?.events?.notifyDroneEvent ( AlretraDroneInterfaces.DroneEventsType.ALRETRA_PRODUCT_SELECT_POSITION, position-1)
                finish()
            }
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
