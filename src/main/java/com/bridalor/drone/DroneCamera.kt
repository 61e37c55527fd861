/*
 * Camera requests and local camera tool state for one drone. The two request methods check the
 * link flag first: offline they call only the error callback, and online they send a photo action
 * with value 1 and report success without waiting for any reply. The map-tool methods only record
 * the tool and call back. Focus mode is cached locally and sent on every set.
 */
package com.bridalor.drone

import com.briverel.hubsanlib.commonutils.LogX

/** 相机操作：录像中拍照、对焦模式、相机画面上的航线工具（画线 / 删线 / 引导） */
class DroneCamera(private val drone: AlretraDrone) {
    private var focusMode = 0

    /** 相机画面上当前的航线工具 */
    var mapTool = MAP_TOOL_NONE
        private set

    /** 录像中拍照：飞机在线时发出并回调开始，否则回调失败 */
    fun photoInRecodeMode(startListener: () -> Unit, errorListener: () -> Unit) {
        if (!drone.airConnectionStatus.isAirConnection) {
            errorListener()
            return
        }
        drone.sendMsgAPIH517A.photoAction(ACTION_PHOTO_IN_RECORD, 1)
        startListener()
    }

    /** 请求把相机画面作为地图预览 */
    fun cameraToMapPreview(successCallBack: () -> Unit, errorCallBack: () -> Unit) {
        if (!drone.airConnectionStatus.isAirConnection) {
            errorCallBack()
            return
        }
        drone.sendMsgAPIH517A.photoAction(ACTION_MAP_PREVIEW, 1)
        successCallBack()
    }

    fun cameraToMapDraw(callBack: () -> Unit) = setMapTool(MAP_TOOL_DRAW, callBack)

    fun cameraToMapDelete(callBack: () -> Unit) = setMapTool(MAP_TOOL_DELETE, callBack)

    fun cameraToMapGuide(callBack: () -> Unit) = setMapTool(MAP_TOOL_GUIDE, callBack)

    private fun setMapTool(tool: Int, callBack: () -> Unit) {
        LogX.e("DroneCamera mapTool $tool")
        // Setting the same tool twice still logs and calls back again.
        mapTool = tool
        callBack()
    }

    fun getFocusMode(): Int = focusMode

    fun setFocusMode(focusMode: Int) {
        this.focusMode = focusMode
        // The cached value is updated before sending, so getFocusMode reports the new mode
        // whatever happens to the send.
        drone.sendMsgAPIH517A.sendCamFocusLock(FOCUS_TYPE_MODE, focusMode, 0)
    }

    companion object {
        const val ACTION_PHOTO_IN_RECORD = 5
        const val ACTION_MAP_PREVIEW = 6
        const val FOCUS_TYPE_MODE = 2
        const val MAP_TOOL_NONE = 0
        const val MAP_TOOL_DRAW = 1
        const val MAP_TOOL_DELETE = 2
        const val MAP_TOOL_GUIDE = 3
    }
}
