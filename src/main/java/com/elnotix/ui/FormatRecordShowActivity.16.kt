/*
 * Turns one parsed flight record (a head, a list of items and a foot) into column-style lists, one
 * list per recorded value, for display in this activity. dealYuntaiStatu walks recordItems once,
 * in order, and appends each item's values to the matching lists, so index i of most lists
 * describes item i. Values that exist once per record, taken from recordHead and recordFoot, are
 * copied into every row so those columns have the same length as the rest. Before the method runs,
 * recordItems, recordHead, recordFoot and every list it appends to except isOVerchange must be
 * non-null, or the !! operators throw NullPointerException. Calling it twice without clearing the
 * lists appends every row a second time.
 */
package com.elnotix.ui

import android.text.TextUtils
import android.view.View
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.utils.Utils
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem

/**
 * Besides the listener and callback interfaces it declares, the activity keeps per-row data in
 * parallel lists that are all filled by dealYuntaiStatu.
 */
class FormatRecordShowActivity : CommActivity(), View.OnClickListener, LocationSource.OnLocationChangedListener, OnMapReadyCallback, LocationListener, LocationSource, View.OnLongClickListener,
    FileRecordShareFragment.OnShareTool {
    /**
     * Source rows for every list below; dealYuntaiStatu reads them in list order and does not
     * change them.
     */
    private var recordItems: List<RecordItem>? = null
    /**
     * Gets an entry only for items whose homeLAL is non-empty, so it can be shorter than
     * recordItems and its indexes need not match item indexes.
     */
    private var homeLatLng: MutableList<LatLng>? = null
    private var alternhomeLatLng: MutableList<LatLng>? = null
    private var tofStatus//stTOF
            : MutableList<String>? = null
    private var tofbottooms//disTOF
            : MutableList<String>? = null
    private var tofReflection: MutableList<String>? = null
    private var glStatus//stGL
            : MutableList<String>? = null
    private var glQualitys//quGL
            : MutableList<String>? = null
    private var batteryUseTimes//batTimes
            : MutableList<String>? = null
    private var usbConStatus: MutableList<String>? = null
    private var batteryV: MutableList<String>? = null
    private var returnBackClose: MutableList<String>? = null
    private var batteryCo: MutableList<String>? = null
    private var aspTimeDatas: MutableList<String>? = null
    private var FPVRateDatas: MutableList<String>? = null
    private var bigIntervalNumDatas: MutableList<String>? = null
    private var isUSBConnects: MutableList<String>? = null
    private var uRockType: MutableList<String>? = null
    private var isHeadMode: MutableList<String>? = null
    private var powAct: MutableList<String>? = null//电池激活状态
    private var batteryFunction//电池功能
            : MutableList<String>? = null
    private var isBatteryXundian//是否寻电
            : MutableList<String>? = null
    private var isBatteryOld: MutableList<String>? = null
    private var isOld: MutableList<String>? = null
    private var xudiancount: MutableList<String>? = null
    private var haodianfastcount: MutableList<String>? = null
    private var guofangCount: MutableList<String>? = null
    private var strongWind: MutableList<String>? = null
    private var volMathchMax: MutableList<String>? = null
    private var volMathchBigger: MutableList<String>? = null
    private var sensors_present: MutableList<String>? = null
    private var sensors_health: MutableList<String>? = null
    private var errors_count1: MutableList<String>? = null
    private var errors_count2: MutableList<String>? = null
    private var flyTime: MutableList<String>? = null
    private var batteryNoReady: MutableList<String>? = null
    private var userActions: MutableList<String>? = null
    private var remoteType: MutableList<String>? = null
    private var isOVerchange: MutableList<String>? = null

    /**
     * The rid_* lists gain exactly one entry per item, with the Int fields copied as they are.
     */
    private var rid_installedDatas: MutableList<Int>? = null
    private var rid_openDatas: MutableList<Int>? = null
    private var rid_checkedDatas: MutableList<Int>? = null
    private var rid_reginIDDatas: MutableList<Int>? = null
    private var brid_localReginIDDatas: MutableList<Int>? = null


    private var rid_modelNameDatas: MutableList<String>? = null
    private var rid_verDatas: MutableList<String>? = null
    private var rid_snDatas: MutableList<String>? = null
    private var rid_opeIdDatas: MutableList<String>? = null


    private var rid_errorDatas: MutableList<Int>? = null
    private var rid_stateDatas: MutableList<Int>? = null
    private var rid_gpsDatas: MutableList<Int>? = null
    private var rid_statusDatas: MutableList<Int>? = null
    /**
     * Per-record header whose planeMac, batteryType and verFCHW are repeated into airMac,
     * batteryType and fkFiremwareV once per item.
     */
    private var recordHead: RecordHead? = null
    private var airMac: MutableList<String>? = null
        private set
    private var batteryType: MutableList<String>? = null
    private var fkFiremwareV: MutableList<String>? = null
    private var imTemperature: MutableList<String>? = null
    /**
     * Per-record footer whose num is repeated into flyTime once per item.
     */
    private var recordFoot: RecordFoot? = null
    private var voltages: MutableList<String>? = null
    private var altitudeLocals: MutableList<String>? = null
    private var yuntaiStatusList: MutableList<String>? = null

    /**
     * Single pass over recordItems that appends to every list; the order of appends inside the
     * loop does not matter, because each list is touched at most once per item.
     */
    private fun dealYuntaiStatu() {
        for (item in recordItems!!) {
            yuntaiStatusList!!.add(item.isGimnor)
            voltages!!.add(item.pVoltage)
            altitudeLocals!!.add(item.qyjAlt)

            // homeLAL must hold at least two comma-separated numbers, for example "22.5,113.9"
            // becomes LatLng(22.5, 113.9); a non-numeric field makes Double.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(item.homeLAL)) {
                homeLatLng!!.add(LatLng(java.lang.Double.valueOf(item.homeLAL.split(",")[0]), java.lang.Double.valueOf(item.homeLAL.split(",")[1])))
            }
            // no alternate home point recorded: keep a 0,0 placeholder so rows stay aligned
            if (item.altpointLAL.equals("null")) {
                alternhomeLatLng!!.add(LatLng(0.0, 0.0))
            } else {
                // Any value other than the text "null" is parsed the same way as homeLAL: field 0
                // is the first coordinate, field 1 the second.
                alternhomeLatLng!!.add(
                    LatLng(
                        java.lang.Double.valueOf(item.altpointLAL.split(",")[0]),
                        java.lang.Double.valueOf(item.altpointLAL.split(",")[1])
                    )
                )
            }

            // usbConStatus (further down) keeps the raw isUSB value, while this list keeps the
            // converted string.
            this.isUSBConnects!!.add(Utils.int2BooleanStr(item.isUSB))
            this.uRockType!!.add(item.moJst)

            // Only the exact string "1" selects head mode; any other value, null included, gives
            // the no-head-mode text.
            if ("1" == item.isHead) {
                this.isHeadMode!!.add(getString(R.string.alretra_501_head_mode))
            } else {
                this.isHeadMode!!.add(getString(R.string.alretra_501_no_head_mode))
            }


            powAct!!.add(item.pPowAct)
            batteryFunction!!.add(item.pPowstatus)

            // The nine battery lists are filled only when batStatus has at least nine
            // comma-separated fields, so for other items they get no entry and can end up shorter
            // than recordItems.
            if (!TextUtils.isEmpty(item.batStatus) && item.batStatus.split(",").size >= 9){
                this.isBatteryXundian!!.add(item.batStatus.split(",").get(0))
                this.isBatteryOld!!.add(item.batStatus.split(",").get(1))
                // Field 2 is not stored; for "a,b,c,d,e,f,g,h,i" the lists receive a, b, d, e, f,
                // g, h and i in that order.
                this.isOld!!.add(item.batStatus.split(",").get(3))
                this.xudiancount!!.add(item.batStatus.split(",").get(4))
                this.haodianfastcount!!.add(item.batStatus.split(",").get(5))
                this.guofangCount!!.add(item.batStatus.split(",").get(6))
                this.volMathchMax!!.add(item.batStatus.split(",").get(7))
                this.volMathchBigger!!.add(item.batStatus.split(",").get(8))
            }



            // The three sensor lists gain an entry only when sens_FHC is non-empty, and that text
            // must then hold at least three comma-separated fields, or get(2) throws
            // IndexOutOfBoundsException.
            if(!TextUtils.isEmpty(item.sens_FHC)){
                this.sensors_present!!.add(item.sens_FHC.split(",").get(0))
                this.sensors_health!!.add(item.sens_FHC.split(",").get(1))
                this.errors_count1!!.add(item.sens_FHC.split(",").get(2))
            }
            // Unlike the two sensor lists above, errors_count2 gets an entry for every item.
            this.errors_count2!!.add(item.stMag)
            // Every row gets the same footer value, so all flyTime entries are equal.
            this.flyTime!!.add(recordFoot!!.num)

            tofStatus!!.add(item.stTOF);
            tofbottooms!!.add(item.disTOF);
            tofReflection!!.add(item.tofReflection);
            glStatus!!.add(item.stGL);
            glQualitys!!.add(item.quGL);
            batteryUseTimes!!.add(item.batTimes)
            // This pattern, repeated for the next fields, turns null or empty text into "", so
            // these lists never hold null and always gain one entry per item.
            if (!item.batComStatus.isNullOrEmpty()){
                this.batteryCo!!.add(item.batComStatus)
            }else{
                this.batteryCo!!.add("")
            }
            if (!item.apscaltime.isNullOrEmpty()){
                this.aspTimeDatas!!.add(item.apscaltime)
            }else{
                this.aspTimeDatas!!.add("")
            }
            if (!item.fpvRate.isNullOrEmpty()){
                FPVRateDatas!!.add(item.fpvRate)
            }else{
                FPVRateDatas!!.add("")
            }

            if (!item.bigIntervalNum.isNullOrEmpty()){
                bigIntervalNumDatas!!.add(item.bigIntervalNum)
            }else{
                bigIntervalNumDatas!!.add("")
            }





            rid_installedDatas!!.add(item.rid_installed)
            rid_openDatas!!.add(item.rid_open)
            rid_checkedDatas!!.add(item.rid_checked)
            rid_reginIDDatas!!.add(item.rid_reginID)
            brid_localReginIDDatas!!.add(item.rid_localReginID)
            rid_statusDatas!!.add(item.rid_status)
            rid_gpsDatas!!.add(item.rid_gps)
            rid_stateDatas!!.add(item.rid_state)
            rid_errorDatas!!.add(item.rid_error)
            // The four rid_* String lists follow the same null-or-empty-to-"" rule as batteryCo.
            if (!item.rid_modelName.isNullOrEmpty()){
                rid_modelNameDatas!!.add(item.rid_modelName)
            }else{
                rid_modelNameDatas!!.add("")
            }
            if (!item.rid_ver.isNullOrEmpty()){
                rid_verDatas!!.add(item.rid_ver)
            }else{
                rid_verDatas!!.add("")
            }
            if (!item.rid_sn.isNullOrEmpty()){
                rid_snDatas!!.add(item.rid_sn)
            }else{
                rid_snDatas!!.add("")
            }
            if (!item.rid_opeId.isNullOrEmpty()){
                rid_opeIdDatas!!.add(item.rid_opeId)
            }else{
                rid_opeIdDatas!!.add("")
            }


            // pVoltage also went into voltages at the start of the loop, so batteryV and voltages
            // hold the same values.
            usbConStatus!!.add(item.isUSB)
            batteryV!!.add(item.pVoltage)

            // Header values are copied once per item, so these three lists match recordItems in
            // length even though every entry is the same.
            airMac!!.add(recordHead!!.planeMac)
            // Gets an empty string for every item, keeping its length equal to the item count;
            // batteryNoReady below does the same.
            returnBackClose!!.add("")
            batteryType!!.add(recordHead!!.batteryType)
            fkFiremwareV!!.add(recordHead!!.verFCHW)
            imTemperature!!.add(item.temprate)
            batteryNoReady!!.add("")
            userActions!!.add(item.ua)
            remoteType!!.add(item.rmode)
            // The safe call means a null isOVerchange list is skipped instead of throwing, and a
            // null overDischarged adds nothing, so this list can be shorter than recordItems.
            if (item.overDischarged != null){
                this.isOVerchange?.add(item.overDischarged)
            }
            // A null strongWind value adds nothing, so strongWind can also be shorter than
            // recordItems, but a null strongWind list still throws.
            if (item.strongWind != null ){
                this.strongWind!!.add(item.strongWind)
            }

        }

    }

}
