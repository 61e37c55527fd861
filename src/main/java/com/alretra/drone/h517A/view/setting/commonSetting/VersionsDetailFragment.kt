/*
 * Shows firmware and module version strings for the connected drone, either for the remote-control
 * side or for the aircraft side, chosen by the "type" argument. onCreateView inflates the layout,
 * registers the fragment with the drone's event dispatcher, and shows or hides rows by argument
 * and aircraft type. It then calls mInit to fill the text from the drone's cached parameters and
 * relay heartbeat. Afterwards onDroneEvent refreshes the same views whenever version events
 * arrive, until onDestroy unregisters the listener.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.EXOUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType

/**
 * Implements OnDroneListener so version updates can be pushed in. Registration in onCreateView and
 * removal in onDestroy must stay paired, or the dispatcher keeps calling a dead fragment.
 */
class VersionsDetailFragment : SettingBaseFragment(), OnDroneListener {

    /**
     * Root of the inflated layout. Every lookup goes through it with safe calls, so while it is
     * null all updates do nothing.
     */
    private var mView: View? = null
    /**
     * Captured once at view creation and read by mInit. onDroneEvent uses its own drone parameter
     * instead.
     */
    private var drone: AlretraDrone? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: AlretraDroneApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h517a_setting_versions_detail, container, false)
        // Needs an attached activity: with no activity the cast of null to AlretraDroneApplication
        // throws.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // The listener is added before mInit fills the snapshot values, so any later event
        // overwrites them with fresher data.
        drone?.events?.addDroneListener(this)

        val bundle = arguments

        // With no arguments or no "type" key, toString() on null gives "null", which fails the
        // comparison, so the aircraft section is shown by default.
        if ("remote" == bundle?.get("type").toString()) {
            mView?.findViewById<LinearLayout>(R.id.remoteVersionLay)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.airVersionLay)?.visibility = View.GONE

        } else {
            mView?.findViewById<LinearLayout>(R.id.remoteVersionLay)?.visibility = View.GONE
            mView?.findViewById<LinearLayout>(R.id.airVersionLay)?.visibility = View.VISIBLE
        }

        // These three rows are fixed whatever the type. tofV is still filled below even though its
        // row stays hidden.
        mView?.findViewById<RelativeLayout>(R.id.ykqVersionLay)?.visibility = View.VISIBLE
        mView?.findViewById<RelativeLayout>(R.id.pwLay)?.visibility = View.GONE
        mView?.findViewById<RelativeLayout>(R.id.tofVersionLay)?.visibility = View.GONE
        // Shown only for aircraft types with a PW1002 version. mInit repeats this check so the
        // hidden row's text is also cleared.
        mView?.findViewById<RelativeLayout>(R.id.pw1002VersionLay)?.visibility =
            if (AirType.isCantainPW1002VerPlaneType(drone)) View.VISIBLE else View.GONE
        mView?.findViewById<RelativeLayout>(R.id.remoteRW1002VLay)?.visibility =
            if (AirType.isHT018FPlaneType(drone)) View.VISIBLE else View.GONE


        mInit()
        return mView
    }

    /**
     * Fills every field from the drone's current snapshot, with raw version values formatted by
     * EXOUtils. The software-version branch treats a null anywhere in the drone, relayHeartBeat
     * and softwareVer chain as empty. The stick-version branch likewise treats null as empty.
     */
    fun mInit(){
        mView?.findViewById<TextView>(R.id.fkV)?.let {
            it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.autopilotVer)
        }
        mView?.findViewById<TextView>(R.id.ytVersion)?.let {
            it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.cloudVersion)
        }
        mView?.findViewById<TextView>(R.id.planZJV)?.let {
            it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.airRemoteVersion)

        }
        mView?.findViewById<TextView>(R.id.tcV)?.let {
            it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.softwareVersion)
        }

        mView?.findViewById<TextView>(R.id.tofV)?.let {
            it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.tofVersion)
        }

        // Relay model codes are rewritten to their display names
        if(!TextUtils.isEmpty(drone?.relayHeartBeat?.softwareVer)){
            mView?.findViewById<TextView>(R.id.remoteSWIFIV)?.text =
                if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MF")){
                    // Only the first matching code in the chain is rewritten, with all of its
                    // occurrences replaced; for example "HT18MF_V1.0" becomes "HT018f_V1.0".
                    drone?.relayHeartBeat?.softwareVer!!.replace("HT18MF","HT018f")
                }else if(drone?.relayHeartBeat?.softwareVer!!.contains("HT18MAF")){
                    drone?.relayHeartBeat?.softwareVer!!.replace("HT18MAF","Ht018f")
                }else if(drone?.relayHeartBeat?.softwareVer!!.contains("HT018AF")){
                    drone?.relayHeartBeat?.softwareVer!!.replace("HT018AF","Ht018F")
                }else
                    if(drone?.relayHeartBeat?.softwareVer!!.contains("HT18MY")){
                    drone?.relayHeartBeat?.softwareVer!!.replace("HT18MY","HT018y")
                }else {
                    // A string that matches none of the codes is shown unchanged.
                    drone?.relayHeartBeat?.softwareVer!!
                }
        }else{
            // Blanks the field so no stale value stays from the layout.
            mView?.findViewById<TextView>(R.id.remoteSWIFIV)?.text = ""
        }

        // TextUtils.isEmpty returns true for null, so a missing stick version shows as blank text
        // rather than failing.
        if(!TextUtils.isEmpty(drone?.relayHeartBeat?.remotoStickVer)){
            mView?.findViewById<TextView>(R.id.remoteSTV)?.text =
                if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MF")){
                    drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MF","HT018f")
                }else if(drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MAF")){
                    drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MAF","Ht018f")
                }else if(drone?.relayHeartBeat?.remotoStickVer!!.contains("HT018AF")){
                    drone?.relayHeartBeat?.remotoStickVer!!.replace("HT018AF","Ht018F")
                }else
                    if(drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MY")){
                    drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MY","HT018y")
                }else {
                    drone?.relayHeartBeat?.remotoStickVer!!
                }
        }else{
            mView?.findViewById<TextView>(R.id.remoteSTV)?.text = ""
        }
        // Mirrors the row visibility set in onCreateView, so the text is set only when the row is
        // shown.
        if(AirType.isCantainPW1002VerPlaneType(drone)){
            mView?.findViewById<TextView>(R.id.pw1002V)?.let {
                it.text = EXOUtils.getEXOVersionsName(drone?.airBaseParameters?.pW1002Var)
            }
        }else{
            mView?.findViewById<TextView>(R.id.pw1002V)?.let {
                it.text = ""
            }
        }
        if(AirType.isHT018FPlaneType(drone)){
            mView?.findViewById<TextView>(R.id.remoteRW1002V)?.let {
                // The Wi-Fi version is shown as a raw string, not passed through EXOUtils.
                it.text = drone?.relayHeartBeat?.wifiVersion
            }
        }else{
            mView?.findViewById<TextView>(R.id.remoteRW1002V)?.let {
                it.text = ""
            }
        }
    }


    /**
     * Handles only the relay and aircraft version events and ignores all others. It reads from the
     * drone argument, not the drone field.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, `object`: Any) {
        when (event) {
            DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                // softwareVer has no empty check here; an empty string matches no code and passes
                // through, leaving the field blank.
                mView?.findViewById<TextView>(R.id.remoteSWIFIV)?.let {
                    it.text = if (drone.relayHeartBeat.softwareVer.contains("HT18MF")){
                        drone.relayHeartBeat.softwareVer.replace("HT18MF","HT018f")
                    }else if(drone.relayHeartBeat.softwareVer.contains("HT18MAF")){
                        drone.relayHeartBeat.softwareVer.replace("HT18MAF","Ht018f")
                    }
                    else if(drone.relayHeartBeat.softwareVer.contains("HT018AF")){
                        drone.relayHeartBeat.softwareVer.replace("HT018AF","Ht018F")
                    } else{
                        if(drone.relayHeartBeat.softwareVer.contains("HT18MY")){
                            drone.relayHeartBeat.softwareVer.replace("HT18MY","HT018y")
                        }else{
                            drone.relayHeartBeat.softwareVer
                        }
                    }
                }
                if(!TextUtils.isEmpty(drone.relayHeartBeat?.remotoStickVer)){
                    mView?.findViewById<TextView>(R.id.remoteSTV)?.let {
                        it.text = if (drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MF")){
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MF","HT018f")
                        }else if(drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MAF")){
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MAF","Ht018f")
                        }
                        else if(drone.relayHeartBeat?.remotoStickVer!!.contains("HT018AF")){
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT018AF","Ht018F")
                        }else{
                            if(drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MY")){
                                drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MY","HT018y")
                            }else{
                                drone.relayHeartBeat?.remotoStickVer!!
                            }
                        }
                    }
                }else{
                    mView?.findViewById<TextView>(R.id.remoteSTV)?.text = ""
                }
                // Unlike mInit there is no else branch, so for other aircraft types the field
                // keeps its earlier text.
                if(AirType.isHT018FPlaneType(drone)){
                    mView?.findViewById<TextView>(R.id.remoteRW1002V)?.let {
                        it.text = drone.relayHeartBeat?.wifiVersion
                    }
                }
            }
            // Refreshes every aircraft field, including tofV whose row is always hidden, using the
            // same formatting as mInit.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mView?.findViewById<TextView>(R.id.fkV)?.let {
                    it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.autopilotVer)
                }
                mView?.findViewById<TextView>(R.id.tcV)?.let {
                    it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.softwareVersion)
                }
                mView?.findViewById<TextView>(R.id.tofV)?.let {
                    it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.tofVersion)
                }
                mView?.findViewById<TextView>(R.id.ytVersion)?.let {
                    it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.cloudVersion)
                }
                mView?.findViewById<TextView>(R.id.planZJV)?.let {
                    it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.airRemoteVersion)
                }
                // With no else branch, a non-PW1002 aircraft leaves the earlier text in place.
                if(AirType.isCantainPW1002VerPlaneType(drone)){
                    mView?.findViewById<TextView>(R.id.pw1002V)?.let {
                        it.text = EXOUtils.getEXOVersionsName(drone.airBaseParameters?.pW1002Var)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown so the dispatcher stops holding and calling
        // this fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
