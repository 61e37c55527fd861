/*
 * Shows a fixed list of six sample aircraft and lets the user toggle each one in or out of a
 * working copy of the devices passed in. The constructor copies the caller's list into deviceList,
 * builds the sample entries, and marks each one as added when deviceList contains it. It then
 * binds the adapter. Tapping a row adds or removes that entry and recomputes every flag before
 * redrawing. The add button hands deviceList to the listener and dismisses the dialog.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogAddDeviceTestBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

/**
 * @className AdDeviceDialog
 * @describeContent : 添加裸机设备弹窗
 */
class AdDeviceDialog(activity: FragmentActivity, style: Int, deviceList: List<MyEquipment>, private val mListener: AdDeviceListener?) : BaseDialog<DialogAddDeviceTestBinding>(activity, style) {
    /**
     * Adapter over testDeviceList; it stays null until initAdapter runs.
     */
    private var mRvTestDevice: RvCommonAdapter<MyEquipment>? = null
    /**
     * Working selection: it starts as a copy of the constructor's list and changes on row taps.
     * The listener receives this same instance, not a snapshot.
     */
    val deviceList: ArrayList<MyEquipment> = ArrayList()
    /**
     * Sample rows shown in the list; taps change only their isAdd flags, never the list itself.
     */
    private val testDeviceList: ArrayList<MyEquipment> = ArrayList()
    /**
     * 方法描述：构造函数
     * @param [activity]  上下文参数
     * @param [deviceList] 已有绑定好的设备
     * @param [style] 弹窗样式
     */
    init {
        // Copying into a separate ArrayList means later toggles never touch the caller's own list
        // object.
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
        // initView must come after the copy, because initResetDevice reads deviceList to set the
        // initial flags.
        initView()
    }

    constructor(activity: FragmentActivity, deviceList: List<MyEquipment>, listener: AdDeviceListener?) : this(activity, R.style.dialog_style, deviceList, listener)


    /**
     * 方法描述：初始化界面信息
     */
    private fun initView() {
        initTestData()
        initAdapter()
        binding.imgTestDeviceClose.setOnClickListener { dismiss() }
        binding.tvAddTestDevice.setOnClickListener {
            // Passes the live selection: the original devices that were not removed, plus any
            // sample entries that were added.
            mListener?.onAdDevice(deviceList)
            dismiss()
        }
    }

    /**
     * 方法描述：初始化测试数据
     */
    private fun initTestData() {
        // Clearing keeps the list at exactly six entries if this runs again.
        testDeviceList.clear()
        // Each entry sets name and sku on both MyEquipment and its ProductBySku, with its own
        // serial number and an empty email. Two entries share each sku.
        var obj: MyEquipment = MyEquipment()
        obj.name = "EXO Mini Pro+Obstacle Avoidance"
        obj.sku = "AL"
        obj.serial_number = "ALA070FFFFFFF01"
        obj.email = ""
        var prodoct = ProductBySku()
        prodoct.name = "EXO Mini Pro+Obstacle Avoidance"
        prodoct.sku = "AL"
        obj.product = prodoct
        testDeviceList.add(obj)
        obj = MyEquipment()
        obj.name = "EXO Mini Pro+Obstacle Avoidance"
        obj.sku = "AL"
        obj.serial_number = "ALA070FFFFFFF02"
        obj.email = ""
        prodoct = ProductBySku()
        prodoct.name = "EXO Mini Pro+Obstacle Avoidance"
        prodoct.sku = "AL"
        obj.product = prodoct
        testDeviceList.add(obj)
        obj = MyEquipment()
        obj.name = "EXO Mini"
        obj.sku = "AK"
        obj.serial_number = "AKA070FFFFFFF01"
        obj.email = ""
        prodoct = ProductBySku()
        prodoct.name = "EXO Mini"
        prodoct.sku = "AK"
        obj.product = prodoct
        testDeviceList.add(obj)
        obj = MyEquipment()
        obj.name = "EXO Mini"
        obj.sku = "AK"
        obj.serial_number = "AKA070FFFFFFF02"
        obj.email = ""
        prodoct = ProductBySku()
        prodoct.name = "EXO Mini"
        prodoct.sku = "AK"
        obj.product = prodoct
        testDeviceList.add(obj)
        obj = MyEquipment()
        obj.name = "Blackhawk 2"
        obj.sku = "AO"
        obj.serial_number = "AOA070FFFFFFF01"
        obj.email = ""
        prodoct = ProductBySku()
        prodoct.name = "Blackhawk 2"
        prodoct.sku = "AO"
        obj.product = prodoct
        testDeviceList.add(obj)
        obj = MyEquipment()
        obj.name = "Blackhawk 2"
        obj.sku = "AO"
        obj.serial_number = "AOA070FFFFFFF02"
        obj.email = ""
        prodoct = ProductBySku()
        prodoct.name = "Blackhawk 2"
        prodoct.sku = "AO"
        obj.product = prodoct
        testDeviceList.add(obj)
        // Flags can only be set once all six entries exist.
        initResetDevice()
    }


    /**
     * 方法描述：重置设备是否已经被添加过
     */
    fun initResetDevice() {
        // Flags come only from membership in deviceList, so the result depends on how MyEquipment
        // compares for equality.
        for (dev in testDeviceList) {
            dev.isAdd = deviceList.contains(dev)
        }
    }

    /**
     * 方法描述：创建外界传入适配器
     */
    private fun initAdapter() {
        binding.run {
            rvTestDevice.layoutManager = LinearLayoutManager(activity)
            mRvTestDevice = object : RvCommonAdapter<MyEquipment>(activity, testDeviceList, R.layout.item_add_device_test){
                /**
                 * 方法描述：赋值适配器
                 * @param [myEquipment] 适配器参数
                 * @param [position] 适配器条目的索引
                 */
                override fun convert(holder: RvViewHolder, myEquipment: MyEquipment, position: Int) {
                    // The name comes from the sku lookup and falls back to myEquipment.name when
                    // the lookup is empty or null. The sku must be non-null here.
                    val devicName = DevicInfoUtil.obtainDevicName(activity, myEquipment.sku!!)
                    if (!TextUtils.isEmpty(devicName))
                        holder.setText(R.id.tvAirName, devicName)
                    else
                        holder.setText(R.id.tvAirName, myEquipment.name)
                    holder.setText(R.id.tvAirSnName, myEquipment.serial_number)
                    // The selected state on the icon and the label drives how they look. The label
                    // reads 已添加 (added) or 未添加 (not added).
                    if (myEquipment.isAdd){
                        holder.setSelected(R.id.imgDeviceSelectState, true)
                        holder.setSelected(R.id.tvDeviceSelectState, true)
                        holder.setText(R.id.tvDeviceSelectState, "已添加")
                    }else{
                        holder.setSelected(R.id.imgDeviceSelectState, false)
                        holder.setSelected(R.id.tvDeviceSelectState, false)
                        holder.setText(R.id.tvDeviceSelectState, "未添加")
                    }

                    holder.setImageBitmap(R.id.imgDevicePic,DevicInfoUtil.obtainDevicImg(mContext, myEquipment.sku!!))
                    // An added entry is removed from deviceList; otherwise it is appended.
                    // Example: tapping the second AL row with an empty deviceList adds it,
                    // initResetDevice sets its isAdd to true, and the full redraw shows it as
                    // added.
                    holder.convertView.setOnClickListener {
                        if (myEquipment.isAdd)
                            deviceList.remove(myEquipment)
                        else
                            deviceList.add(myEquipment)
                        initResetDevice()
                        notifyDataSetChanged()
                    }
                }
            }
            rvTestDevice.adapter = mRvTestDevice
            mRvTestDevice?.notifyDataSetChanged()
        }
    }

    /**
     * Callback for the add button; it receives the dialog's deviceList.
     */
    interface AdDeviceListener {
        //主动绑定飞行器
        fun onAdDevice(deviceList: List<MyEquipment>)
    }

    override fun initViewBinding(): DialogAddDeviceTestBinding = DialogAddDeviceTestBinding.inflate(layoutInflater)

    override fun initWidget() {
    }
}
