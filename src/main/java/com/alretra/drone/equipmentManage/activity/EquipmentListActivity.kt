/*
 * Lists the user's registered devices and keeps the drone that is currently connected marked and
 * at the top. initWidget registers for drone events, builds the list, and requests the device list
 * through the presenter with the stored user's email. The reply arrives in
 * getEquipmentList(response), or in showErrorView on failure, and both then call initData to merge
 * in the connected drone. A DeviceBus event reloads the list, AIR_SN drone events re-run the
 * merge, and a disconnection event unmarks the drone once. All of these paths mutate the shared
 * datas list and must notify the adapter afterwards.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityEquipmentListBinding
import com.alretra.drone.equipmentManage.adapters.EquipmentListAdapter
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.dialog.AdDeviceDialog
import com.alretra.drone.equipmentManage.mvp.contract.EquipmentListContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.EquipmentListPresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EquipmentListActivity :
    BaseActivity<EquipmentListPresenterImpl, ActivityEquipmentListBinding>(),
    EquipmentListContract.View, OnDroneListener {

    /**
     * Shared by reference with EquipmentListAdapter and AdDeviceDialog; every change must be
     * followed by notifyDataSetChanged or the list shows stale rows.
     */
    private val datas = mutableListOf<MyEquipment>()

    private var adapter: EquipmentListAdapter? = null


    private var app: AlretraDroneApplication? = null
    /**
     * getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view that is not a bound
     * child, so the range check keeps datas[position] from being read out of bounds.
     */
    fun onItemClick(view: View) {
        val position: Int =
            mVBind.productList.getChildAdapterPosition(view)
        if (position in datas.indices) {
            val bundle = Bundle()

            bundle.putParcelable("AIRBEAN", datas[position])
            openActivity(AccountManageActivity::class.java, bundle)
        }
    }

    private var userInfo: UserInfoResponse? = null
    private var drone: AlretraDrone? = null

    /**
     * Guards the disconnection handling so it runs once per connection; initData resets it to
     * false whenever a connected drone reports an activation serial.
     */
    private var isDisconnection = false


    /**
     * Holds the entry that matches the connected drone, either an item from datas or one built by
     * initDevice.
     */
    private var device: MyEquipment = MyEquipment()

    fun initView() {
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this)
        mVBind.productList.setLayoutManager(layoutManager)
        adapter = EquipmentListAdapter(this, datas)
        mVBind.productList.setAdapter(adapter)


    }

    override fun initPreData(): EquipmentListPresenterImpl {
        return EquipmentListPresenterImpl(this)
    }

    override fun initWidget() {

        userInfo = PreferencesUtils.getInstance().prefUserInfo
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = if (app != null) app?.drone else null
        // Paired with removeDroneListener in onDestroy.
        drone?.events?.addDroneListener(this)

        initTitle()
        initView()
        setLoadSir(mVBind.productList)

        showLoading()
        getEquipmentList()
        // Each DeviceBus event triggers a fresh list request; the result is handled on the main
        // thread, where the list and views are updated.
        addSubscription(
            RxBus.getDefault().toObservableSticky(DeviceBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getEquipmentList()
                }
        )

    }

    override fun showMessage(message: String, method: String) {

    }

    private fun initTitle() {

        mVBind.ntbEquipment.setNtbWhiteBg(false)
        mVBind.ntbEquipment.setTitleText(getString(R.string.equ_text1))


        mVBind.ntbEquipment.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })

        mVBind.ntbEquipment.setRightTitleVisibility(false)
        mVBind.ntbEquipment.setRightTitle("添加设备")
        mVBind.ntbEquipment.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showAdDeviceDialog()
            }
        })
    }

    private fun showAdDeviceDialog() {
        // The dialog receives the current list and returns a full replacement, which is copied
        // into datas rather than assigned, so the adapter keeps the same list instance.
        AdDeviceDialog(this,datas,object : AdDeviceDialog.AdDeviceListener{
            override fun onAdDevice(deviceList: List<MyEquipment>) {
                datas.clear()
                datas.addAll(deviceList)
                adapter?.notifyDataSetChanged()
                if (datas.size > 0) {
                    showContent()
                } else {
                    showEmptyDevice()
                }
            }

        })
            .show()
    }

    /**
     * Returns true only when a drone is connected and reports a non-empty activation serial, and
     * in that case it has already notified the adapter. Every item is unselected, and the one
     * whose serial number matches is selected and moved to the front. For example, [A, B, C] with
     * C matching becomes [C, A, B]. If several items match, the last one wins.
     */
    private fun initData() : Boolean{

        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (!TextUtils.isEmpty(drone?.airBaseParameters?.activationSN)) {
                var isHave = false

                var position = -1
                isDisconnection = false
                for (equipment in datas) {
                    equipment.isSelect = false
                    if (drone?.airBaseParameters?.activationSN.equals(equipment.getSerial_number())) {
                        equipment.isSelect = true
                        device = equipment
                        position = datas.indexOf(equipment)
                        isHave = true
                    }
                }

                // No registered device matches, so an entry is synthesized from the drone itself.
                if(!isHave){
                    initDevice()
                }else{
                    if(position != -1){
                        datas.remove(datas[position])
                    }
                    datas.add(0,device)
                }

                adapter?.notifyDataSetChanged()
                return true
            }
        }

        return false

    }

    /**
     * The sku is taken as the first two characters of the activation serial, so a serial beginning
     * "XY" gives sku "XY", and the display name is looked up from that sku.
     */
    private fun initDevice() {

        device.setSerial_number(app?.drone?.airBaseParameters?.activationSN)
        device.setSku(app?.drone?.airBaseParameters?.activationSN?.substring(0, 2))

        val name = DevicInfoUtil.obtainDevicName(this, device.getSku()!!)
        if (!TextUtils.isEmpty(name)) {
            device.setName(name)
        } else {
            when (name) {
                "ZinoMiniProR" -> {
                    device.setName("EXO Mini Pro+")
                    device.setSku("BF")
                }
                "ZinoMiniSE" -> {
                    device.setName("EXO Mini")
                    device.setSku("AK")
                }
                "ACEPROR" -> {
                    device.setName("Blackhawk 3 Pro")
                    device.setSku("BC")
                }
                "ZinoMiniPro" -> {
                    device.setName("EXO Mini Pro+Obstacle Avoidance")
                    device.setSku("AL")
                }
                "ZinoMini" -> {
                    device.setName("EXO Mini Pro")
                    device.setSku("AU")
                }
                "ACESE" -> {
                    device.setName("Blackhawk 2")
                    device.setSku("AP")
                }
                "ACEPRO" -> {
                    device.setName("Blackhawk 2 Pro")
                    device.setSku("AQ")
                }
        }
        }
        // Fields the drone cannot supply are filled with empty values, and the remote is linked
        // only by the drone serial, with bind time "0".
        device.setEmail("")
        device.setUrl("")
        device.setSelect(true)
        val remote = DeviceRemote()
        remote.setRemote_sn("")
        remote.setDrone_sn(device.getSerial_number())
        remote.setBind_time("0")

        device.setRemote(remote)

        // Inserts the new entry at the index of the last selected item, or at the front if none is
        // selected.
        var isHave = false
        var position = -1
        for (equipment in datas.indices) {
            if (datas[equipment].isSelect!!) {
                position = equipment
                isHave = true
            }
        }
        if (isHave) {
            datas.add(position, device)
        } else {
            datas.add(0, device)
        }
    }

    private fun getEquipmentList() {
        val bodyParam = FormBodys.Builder()
        // The reply is delivered asynchronously to getEquipmentList(response) or showErrorView,
        // not returned here.
        bodyParam.add("email", userInfo?.getEmail())

        mPresenter.getEquipmentList(bodyParam.build())
    }

    /**
     * Even when the request fails, the connected drone is merged into whatever datas holds, so a
     * connected device can still appear. The empty view is shown only when nothing is left.
     */
    override fun showErrorView(msg: String) {


        // initData notifies the adapter itself when it succeeds, so a second notify is needed only
        // when it returns false.
        if(!initData()){
            adapter?.notifyDataSetChanged()
        }

        if (datas.size > 0) {
            showContent()
        } else {
            showEmptyDevice()
        }
    }

    override fun getEquipmentList(myEquipment: BaseResponseBean<MutableList<MyEquipment>>?) {
        // Code 998 rebuilds the list from the connected drone alone, code 100 uses the server
        // data, and any other code leaves datas untouched but still shows the content view.
        when (myEquipment?.code) {
            998 -> {
                datas.clear()
                if(!initData()){
                    adapter?.notifyDataSetChanged()
                }
                if (datas.size > 0) {
                    showContent()
                } else {
                    showEmptyDevice()
                }
            }

            100 -> {
                datas.clear()
                // Only server items whose sku resolves to a non-empty device name are kept, and
                // the connected drone is merged in afterwards.
                if (myEquipment.data?.size!! > 0) {
                    showContent()
                    for (item in myEquipment.data!!) {
                        val name = DevicInfoUtil.obtainDevicName(this,item.getSku()!!)
                        if(!TextUtils.isEmpty(name)){
                            datas.add(item)
                        }
                    }
                    if(!initData()){
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    if(!initData()){
                        adapter?.notifyDataSetChanged()
                    }
                    if (datas.size > 0) {
                        showContent()
                    } else {
                        showEmptyDevice()
                    }
                }
            }

            else -> {
                showContent()
            }
        }
    }

    /**
     * Shows the loader again and repeats the same request that initWidget made.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        getEquipmentList()
    }

    override fun onDroneEvent(event: DroneEventsType?, droneTemp: AlretraDrone?, obj: Any?) {
        when(event){

            DroneEventsType.AIR_SN ->{
                initData()
            }
            DroneEventsType.ALRETRA_AIR_DISCONNECTION ->{
                // Unmarks the entry whose serial matches the drone. It only redraws the list and
                // does not reorder or remove entries.
                if(!isDisconnection){
                    for (equipment in datas) {
                        if (drone?.airBaseParameters?.activationSN.equals(equipment.getSerial_number())) {
                            equipment.isSelect = false
                            device = equipment
                        }
                    }

                    adapter?.notifyDataSetChanged()
                    isDisconnection = true
                }
            }
            else -> {}
        }
    }

    /**
     * Detaches this activity from drone events before the base class finishes teardown.
     */
    override fun onDestroy() {
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }


}
