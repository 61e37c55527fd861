/*
 * Builds a debug readout of the drone's obstacle-avoidance sensors and writes it into one text
 * view. The only method reads from the held drone: either per-direction avoidance data with
 * statuses and health flags, or five forward and five backward distances from the base parameters,
 * depending on the aircraft type. Each direction becomes a full-width-comma-separated string, and
 * the six strings are joined into a labelled multi-line text. The fragment's view and drone must
 * be set before the method is called for anything to appear.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Root view that holds the bzOBSFInfo text view; while it is null, the readout is built but
     * never shown.
     */
    private var view: View? = null

    /**
     * Drone whose avoidance data and parameters are read on each refresh.
     */
    private var drone: AlretraDrone? = null

    /**
     * Recomputes every direction's string from the current drone state, so each call fully
     * replaces the previous text rather than appending to it.
     */
    fun setUpdatOBSFInfo() {
        // Overall avoidance status, appended as the last field of every direction in the
        // avoidance-type branch.
        var bOBSFHealth = drone?.airMode?.avoidanceStatus
        // Each direction starts empty, so any direction the chosen branch does not fill still
        // prints its label with nothing after the colon.
        var bFDis = ""
        var bBDis = ""
        var bLDis = ""
        var bRDis = ""
        var bTDis = ""
        var bXDis = ""
        // Avoidance-capable aircraft yield six directions of eight fields each: status, five
        // distances, that direction's health flag and the overall status. For example, the forward
        // line reads "前向避障:" followed by smQStatus, dis[0] to dis[4], forward.isHealth and
        // bOBSFHealth. The guard only checks that the forward and back arrays hold at least five
        // entries; otherwise all six strings stay empty.
        if (AirType.isAvoidancePlaneType(drone)) {
            //本用例以避障传感器个数为 5个为例
            if (drone?.avoidanceData?.forward?.dis != null
                && drone?.avoidanceData?.forward!!.dis.size >= 5
                && drone?.avoidanceData?.back?.dis != null
                && drone?.avoidanceData?.back!!.dis.size >= 5
            ) {
                //0、1、2、3、4 分别表示各方向 5个避障传感器的距离

                //前向避障
                bFDis = drone?.airMode?.smQStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.forward!!.dis[4]) + "，" +
                        drone?.avoidanceData?.forward!!.isHealth + "，" +
                        bOBSFHealth

                //后向避障
                bBDis = drone?.airMode?.smHStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.back!!.dis[4]) + "，" +
                        drone?.avoidanceData?.back!!.isHealth + "，" +
                        bOBSFHealth

                //左向避障
                bLDis = drone?.airMode?.smLStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.left!!.dis[4]) + "，" +
                        drone?.avoidanceData?.left!!.isHealth + "，" +
                        bOBSFHealth

                //右向避障
                bRDis = drone?.airMode?.smRStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.right!!.dis[4]) + "，" +
                        drone?.avoidanceData?.right!!.isHealth + "，" +
                        bOBSFHealth

                //上向避障
                bTDis = drone?.airMode?.smSStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.top!!.dis[4]) + "，" +
                        drone?.avoidanceData?.top!!.isHealth + "，" +
                        bOBSFHealth

                //下向避障
                bXDis = drone?.airMode?.smXStatus.toString() + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[0]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[1]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[2]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[3]) + "，" +
                        Utils.formateFloat(drone?.avoidanceData?.bottom!!.dis[4]) + "，" +
                        drone?.avoidanceData?.bottom!!.isHealth + "，" +
                        bOBSFHealth
            }

        } else {
            // Other aircraft report only five forward distances, each passed through
            // Utils.formateFloat. Because of the force-unwraps, the drone and its base parameters
            // must be non-null on this path.
            bFDis = Utils.formateFloat(drone?.airBaseParameters?.getfDis1()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis2()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis3()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis4()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getfDis5()!!)

            // Backward distances are built in the same way; left, right, top and bottom stay empty
            // in this branch, so four lines show only their labels.
            bBDis = Utils.formateFloat(drone?.airBaseParameters?.getbDis1()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis2()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis3()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis4()!!) + "，" +
                    Utils.formateFloat(drone?.airBaseParameters?.getbDis5()!!)
        }

        // Writes the six labelled lines in a fixed order: forward, back, left, right, top, bottom.
        // If the view or the text view is missing, the safe calls skip the write without error.
        view?.findViewById<AppCompatTextView>(R.id.bzOBSFInfo)?.text =
            "前向避障:$bFDis\n" +
                    "后向避障:$bBDis\n" +
                    "左向避障:$bLDis\n" +
                    "右向避障:$bRDis\n" +
                    "上向避障:$bTDis\n" +
                    "下向避障:$bXDis"
    }
}
