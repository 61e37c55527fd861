/*
 * Declares the operations a host class must provide so another component can drive the VSF
 * surround and follow modes, target detection, camera, map and waypoint actions through a single
 * reference. The interface holds no state and sets no call order; each implementation decides what
 * a call does.
 */
package com.alretra.drone.h717A.vs

import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretraDrone.bean.Common

interface VSFOptionListener {
    fun removeVSFItemDetail()

    fun showCameraSet()
    fun cancelVSFSurround()
    fun centerVSFSurround()
    fun startVSFSurround()
    fun startVSFSurroundMode()
    fun stopMode(mode: Int)
    fun suspendVSFSurround()
    fun setSurroundType(mType: Int)
    fun hintLeftView(hint: Boolean)
    fun onTouchListener()
    fun startVSFFollow()
    fun startVSFFollowMode(detectMode: Int)
    fun cancelVSFFollow()
    fun onVSFFollowPause(detectMode: Int)
    fun videoDetectInit(Rotation: Int, mVideoVideoWidth: Int, mVideoViewHeight: Int, mVideoViewWidth_save: Int, mVideoViewHeight_save: Int)
    /**
     * There are two ways to report a detection: this one passes a TargetPositionV2 with the play
     * area size, while sendDetectPosition2 passes a box (x1, y1)-(x2, y2), the picture size and a
     * time instead.
     */
    fun sendDetectPosition(mTargetPositionV2: TargetPositionV2, mH717APlayWidth: Int, mH717APlayHeight: Int, SST_DETECT: Int)
    fun sendDetectPosition2(x1: Int, y1: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long)
    fun switchPlay()
    fun sendCloudPlatformClick(mType: Int)

    fun setVSFSpeedSurround(mSpeed: Float)
    fun setVSFSpeedFollow(mSpeed: Float)
    fun setVSFSwitchViewOpt()
    fun setVSFSurroundSpeed(mSpeed: Int)
    /**
     * detectVSFSpeedOption takes the same settings as this method except for the second search
     * parameter.
     */
    fun detectVSFOption(mDetectSensitive: Int, mDetectNotTrackCount: Short, mDetectSearchParam1: Float, mDetectSearchParam2: Float,tmpDetectOption:Int)
    fun detectVSFSpeedOption(mDetectSensitive: Int, mDetectNotTrackCount: Short, mDetectSearchParam1: Float,tmpDetectOption:Int)

    fun setCameraZoom(mCameraZoom: Float)
    fun backToAlternatePoint(backType: Int)
    fun showSurroundCircle(mBackRadius: Double)
    fun findAriLoction()
    fun setShowdSurroundnDialog(showSrroundDialog: Boolean)
    fun cleanSurroundCircle()
    fun setSurroundMapPoint(lat: Float, lon: Float)
    fun setMapType(mMapType: Int)
    fun setFollowType(followType: Int)
    /**
     * Both option and editToolChanged receive a Common.EditorTools value, and the interface does
     * not link the two calls to each other.
     */
    fun option(index: Common.EditorTools)
    fun findLocation(lat: Double, lon: Double)
    fun updateSDCamModeMap(mLat: Double, mLon: Double)
    fun editToolChanged(tool: Common.EditorTools)
    fun closeFullscreen(dis: Boolean)

    fun vsfCleanLineModeMap()
    fun vsfCleanMapPoint()
    fun deleteAllWaypoint()
    fun optVideoFragment(opt: Int)
    fun airToCenter()
    fun sendCloudPlatform(mCurrAngle: Int)
    fun onDisconnectionStatusView()
    fun stopAllMode()
}
