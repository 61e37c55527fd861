/*
 * Shows a stored flight record: version strings and IDs are copied from the RecordHead, crash and
 * power-off flags are shown in two text views, and per-sample fields are gathered into string
 * lists. showFallData looks up a saved crash entry keyed by the flight ID. It checks this phone's
 * own map first, then the downloaded map, and showCurrentFallData parses the entry it finds as
 * JSON. tuchuanVersion must run before showFallData, because the lookup key and the displayed
 * number come from fields it sets. Both need recordHead to be non-null. setGMapType switches the
 * Google map's display type.
 */
package com.elnotix.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import java.math.BigDecimal

class FormatRecordShowActivity:CommActivity(),
    LocationSource.OnLocationChangedListener,
    LocationSource,
    LocationListener,
    FileRecordShareFragment.OnShareTool,
    OnMapReadyCallback,View.OnClickListener,View.OnLongClickListener{
    /**
     * Per-sample rows of the record. dealBatterStatus walks this list once per target list, so it
     * must be set, or the !! calls throw.
     */
    private var recordItems: MutableList<RecordItem>? =null
    private var recordHead: RecordHead? = null
    /**
     * Summary line built by showCurrentFallData only when the saved crash entry's flyNumber
     * matches this record's.
     */
    private var currentFallDataStr:String?=null
    private var fallHisStr:String=""
    /**
     * Main-looper handler; hintInfoWindow clears every pending callback and message on it.
     */
    private val showWDialogHandler = object : Handler(Looper.getMainLooper()) {
    }
    /**
     * Last option code seen by addUserOptionMark. It starts at 0, so a first code of 0 counts as
     * no change.
     */
    private var preAction:Int=0
    private var gMap: GoogleMap? = null
    /**
     * This list and the four below it stay null until assigned; dealBatterStatus appends to them
     * with !!, so they must be created first.
     */
    private var fkFlyLog:MutableList<String>?=null
    private var fkFlyLog2:MutableList<String>?=null
    private var batteryRemain:MutableList<String>?=null
    private var batteryLongUnUsed:MutableList<String>?=null
    private var batteryStatus:MutableList<String>?=null
    /**
     * Both fields receive flyID. flyNumber is compared with the JSON entry, and flySerialNumbers
     * is the key into the preference maps.
     */
    private var flyNumber:String?= null
    private var flySerialNumbers:String?= null
    private var airBssids:String?= null
    private var fallInfo:String?= null
    private var pictureVer:String= ""
    private var userActions:MutableList<String>?=null
    private var airRemoteVersion:String= ""
    private var tofVersion:String= ""
    private var RSVersion:String= ""
    private var RWVersion:String= ""
    private var RW1002Version:String= ""
    private var PW1002Version:String= ""
    private var modelInfo:String= ""
    /**
     * 获取本次飞行对应的 遥控器、无人机、相机等，使用的飞控板
     */
    private fun tuchuanVersion() {
        // Every read dereferences recordHead with !!, so calling this before the header is loaded
        // throws. Versions passed through EXOUtils.getEXOVersionsName are converted, while verRS,
        // verRW and verRW1002 are copied as they are.
        pictureVer = EXOUtils.getEXOVersionsName(recordHead!!.verIT)
        flyNumber = recordHead!!.flyID
        flySerialNumbers = recordHead!!.flyID
        airBssids = recordHead!!.planeMac
        airRemoteVersion = EXOUtils.getEXOVersionsName(recordHead!!.verPW)
        tofVersion =EXOUtils.getEXOVersionsName(recordHead!!.verTOF)
        RSVersion =recordHead!!.verRS
        RWVersion =recordHead!!.verRW
        RW1002Version =recordHead!!.verRW1002
        PW1002Version =EXOUtils.getEXOVersionsName(recordHead!!.verPW1002)
        modelInfo =EXOUtils.getEXOVersionsName(recordHead!!.verFC)
        fallHisStr=recordHead!!.historyflyErrorMsg
    }

    /**
     * 显示摔机信息
     */
    private fun showFallData() {
        if (flyNumber!= null) {
            findViewById<AppCompatTextView>(R.id.flyNumberKt)!!.text = "" + flyNumber!!
        }
        // Both maps are read from preferences and every entry is logged. logs and downloadslogs
        // are dereferenced with !!, so a missing map throws.
        val logs = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")//此手机保存的摔机记录
        for (key in logs!!.keys) {
            LogX.e(key + "  value=  " + logs[key])
        }

        val downloadslogs = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD")//下载的摔机记录
        for (key in downloadslogs?.keys!!) {
            LogX.e("下载的 key:" + key + "  value=  " + downloadslogs[key])
        }
        // This phone's own record takes precedence over a downloaded one with the same flight ID.
        // With neither, both views fall back to the "no" string.
        if (logs!!.containsKey(flySerialNumbers)) {
            LogX.e("本机记录")
            showCurrentFallData(logs[flySerialNumbers]!!)
        } else if (downloadslogs!!.containsKey(flySerialNumbers)) {
            LogX.e("下载的记录")

            showCurrentFallData(downloadslogs[flySerialNumbers]!!)
        }else{//历史数据无摔机记录
            findViewById<AppCompatTextView>(R.id.isFallKt)!!.text = getString(R.string.setting_no)
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = getString(R.string.setting_no)
        }

        // These lines run on every path and overwrite what the branches above wrote, so the shown
        // crash and power-off state always comes from recordHead.isDrop and isPowOff. isDrop must
        // be non-null.
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.text = "" + getFallString(recordHead!!.isDrop!!)//新模式
        findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = "" + getStateString(recordHead!!.isPowOff)

        // The power-off text is white only for exactly "0"; any other value turns it red.
        if(recordHead!!.isPowOff.equals("0")) {
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.setTextColor(Color.parseColor("#FF0000"))
        }
    }

    /**
     * Rounds a decimal string half-up to two places, so "3.145" becomes "3.15" and "2" becomes
     * "2.00". Text BigDecimal cannot parse is returned unchanged, because the exception is caught.
     */
    private fun format2dian(`val`: String): String {
        var `val` = `val`
        try {
            `val` = BigDecimal(`val`).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {

        }

        return `val`
    }

    /**
     * Same as format2dian but with one place, so "3.25" becomes "3.3".
     */
    private fun format1dian(`val`: String): String {
        var `val` = `val`
        try {
            `val` = BigDecimal(`val`).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {

        }

        return `val`
    }
    /**
     *  是否摔机处理
     */
    private fun getFallString(codeString:String):String{
        // An empty code or "0" means no crash and colours the view white.
        if(TextUtils.isEmpty(codeString)|| codeString=="0"){
            findViewById<AppCompatTextView>(R.id.isFallKt)!!.setTextColor(Color.parseColor("#FFFFFF"))
            return getString(R.string.setting_no)
        }
        // Non-numeric input throws NumberFormatException here.
        val result = Integer.parseInt(codeString)
        var str= "$result "
        // The code is a bit set: bit 2 is collision, bit 1 is side rollover and bit 0 is rollover.
        // For example, 5 (binary 101) yields "5 " followed by the collision and rollover strings,
        // in that order, with no separator.
        if (result shr 2 and 1 > 0) {
            str += getString(R.string.flight_collision)// 碰撞
        }
        if (result shr 1 and 1 > 0) {
            str += getString(R.string.flight_sideRollover)// 侧向滚转
        }
        if (result and 1 > 0) {
            str += getString(R.string.flight_rollover)// 滚转
        }
        // Any nonzero code colours the view red.
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.setTextColor(Color.parseColor("#FF0000"))
        return str
    }
    @SuppressLint("SetTextI18n")
    private fun showCurrentFallData(datas: String) {
        // fastjson's getString returns null for absent keys, so isFall, isPowerOff, flyNumber and
        // the datatType value may be null.
        val json = JSON.parseObject(datas)
        var str=""
        val isFall=json.getString("isFall")
        str = if (json.containsKey("airName")) {
            json.getString("airName")
        } else ""

        val isPowerOff=json.getString("isPowerOff")
        val flyNumber = json.getString("flyNumber")
        val dataType= json.getString("datatType")

        var time = ""
        if (json.containsKey("time")) {
            time = json.getString("time")
        }
        var restartType = ""
        if (json.containsKey("restartType")) {
            restartType = json.getString("restartType")
        }

        // Compares the entry's flyNumber with the activity field through this. Only a match stores
        // the raw JSON in fallInfo and builds a line such as
        // "time,num:ID,isF:1,isP:0,tp:type,name,rT:type;".
        if (this.flyNumber == flyNumber) {
            fallInfo=datas
            val showStr = (time
                    + ",num:" + flyNumber + ",isF:" + isFall +
                    ",isP:" + isPowerOff + ",tp:" + dataType + "," + str+
                    "," + "rT:" + restartType +
                    ";")
            currentFallDataStr=showStr
            LogX.e("当前飞行记录 炸机数据：currentFallDataStr：$currentFallDataStr")
        }
        //新模式
        findViewById<AppCompatTextView>(R.id.isFallKt)!!.text  = "" + getFallString(recordHead!!.isDrop!!)


        findViewById<AppCompatTextView>(R.id.isPowerOffKt)!!.text = "" + getStateString(recordHead!!.isPowOff)
    }

    /**
     * 设置档位标志
     */
    private fun setSeekUserMark(index:Int){
        // Walks back from index over at most 12 earlier entries of userActions, copying each into
        // userActionTmp. It stops at the first entry that is not "0" or at the start of the list.
        // For example, index 3 visits positions 2, 1 and 0.
        var userActionTmp:MutableList<String> = mutableListOf() //存储之前的操作记录
        var i=1
        while(i<13){
            val index1=index-i//向前推
            if(index1<0){
                break
            }
            userActionTmp.add(userActions!![index1])
            if(userActions!![index1]!="0"){
                val strValid=userActions!![index1]
                break //直接退出
            }
            i++
        }
    }
    /**
     * 添加档位标志
     * @param option 操作码
     */
    private fun addUserOptionMark(option:String){

        // toInt throws on a non-numeric option.
        val tmpAction:Int=option.toInt()
        // preAction is updated on any change, whether or not H517Constant.getUserOptionStr has
        // text for the code.
        if(preAction!=tmpAction){//与上次操作不一致
            if(TextUtils.isEmpty( H517Constant.getUserOptionStr(this, tmpAction))){
                preAction = tmpAction

                return
            }
            preAction = tmpAction
        }
    }

    private fun hintInfoWindow(){
        showWDialogHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Five passes over recordItems, each appending one field per item. pPowstatus, hil_sen,
     * hil_state and rmtPower must be non-null, or the !! throws.
     */
    private fun dealBatterStatus() {//获取电池状态
        recordItems!!.forEach { recordItem ->
            LogX.e("pPowstatus:"+recordItem.pPowstatus)
            batteryStatus!!.add(recordItem.pPowstatus!!)
        }

        recordItems!!.forEach { recordItem ->
            fkFlyLog!!.add(recordItem.hil_sen!!)

        }
        recordItems!!.forEach { recordItem ->
            fkFlyLog2!!.add(recordItem.hil_state!!)

        }

        recordItems!!.forEach { recordItem ->
            batteryRemain!!.add(recordItem.rmtPower!!)

        }
        // batStatus is comma-separated. Only strings with at least seven fields add their third
        // field, index 2, so "a,b,c,d,e,f,g" adds "c".
        recordItems!!.forEach { recordItem ->
            if(!TextUtils.isEmpty(recordItem.batStatus)){
                if(recordItem.batStatus!!.split(",").size>=7){
                    batteryLongUnUsed!!.add(recordItem.batStatus!!.split(",")[2])
                }

            }

        }
    }

    private fun setMapShow(id: Int) {
        setGMapType(id)
    }

    fun setGMapType(layerName: Int) {
        // Only 1, 2 and 3 change the type; other values, or a null map, leave it as it is.
        when (layerName) {
            1 -> gMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            2 -> gMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            3 -> gMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    /**
     * Only exactly "1" gives yes; null, empty or any other text gives no.
     */
    private fun getStateString(state: String?) :String{
        return if(TextUtils.isEmpty(state)){
            getString(R.string.setting_no)
        }else {
            if (state == "1") {
                getString(R.string.setting_yes)
            } else {
                getString(R.string.setting_no)
            }
        }
    }
    /**
     * Only "1" maps to hover; null, empty or anything else maps to the return-mode string.
     */
    private fun getDisconnectionBehaviorString(type: String?) :String{
        return if(TextUtils.isEmpty(type)){
            getString(R.string.mode_status_return)
        }else {
            if (type == "1") {
                getString(R.string.disconnection_behavior_hover)
            } else {
                getString(R.string.mode_status_return)
            }
        }
    }

    private fun dealH117MDis(strDis:String):String{
        return strDis
    }

    /**
     * True only for non-empty text other than the literal "null", which is treated as absent.
     */
    private fun isStringNull(data: String?): Boolean {
        return if (TextUtils.isEmpty(data)) {
            false
        } else data != "null"
    }



    /**
     * Always returns false, so the long press is never consumed and normal click handling still
     * applies.
     */
    override fun onLongClick(view: View?) :Boolean{


        when (view?.id) {
            com.exo.flyblackhawk.R.id.recordShowShare                    -> {
                val isShowToast =
                    PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
            }
        }
        return false
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {

    }

    fun hideNavigationBar() {
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun deactivate() {
    }

    companion object {
        private fun setRecordProgressLambda11(e: Throwable) {
        }

        private fun setRecordProgressLambda12() {
        }

        private fun setRecordProgressLambda15(e: Throwable) {
        }

        private fun setRecordProgressLambda16() {
        }

        private fun setRecordProgressLambda19(e: Throwable) {
        }

        private fun setRecordProgressLambda20() {
        }
    }


}
