/*
 * Maps target boxes between detection-picture and screen coordinates by integer scaling. The
 * phone2Pic functions return a new TargetPositionV2 that carries over usec, isCustom and id. The
 * pic2Phone functions write the ph fields of the box they are given and return that same object.
 * The VS pair uses the fixed detection size from Constants and a video height derived from the
 * screen width and the playback ratio.
 */
package com.alretra.drone.detectionControl.v2

import com.alretra.drone.utils.Constants
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition

/**
 * 手机屏幕坐标与检测画面（picW x picH）坐标之间的换算；视频在屏幕中水平居中，offsetX 为左侧空白
 */
object DetectUtils {

    /** 手机坐标（x1..y2，已去掉左侧偏移）换算到检测画面 */
    @JvmStatic
    fun phone2PicPosition(tp: TargetPositionV2, phoneW: Int, phoneH: Int, picW: Int, picH: Int): TargetPositionV2 {
        // Multiplying before dividing keeps precision, and integer division truncates, e.g. x1 321
        // with phoneW 1280 and picW 640 gives 160.
        val out = TargetPositionV2(
            tp.x1 * picW / phoneW, tp.y1 * picH / phoneH,
            tp.x2 * picW / phoneW, tp.y2 * picH / phoneH, tp.usec
        )
        out.isCustom = tp.isCustom
        out.id = tp.id
        return out
    }

    /** 检测画面坐标换算到手机屏幕，结果写入 ph* */
    @JvmStatic
    fun pic2PhonePosition(tp: TargetPositionV2, phoneW: Int, phoneH: Int, picW: Int, picH: Int, offsetX: Int): TargetPositionV2 {
        // offsetX shifts the box onto the centred video, e.g. x1 160 with picW 640, phoneW 1280
        // and offsetX 100 gives 420.
        tp.phX1 = tp.x1 * phoneW / picW + offsetX
        tp.phY1 = tp.y1 * phoneH / picH
        tp.phX2 = tp.x2 * phoneW / picW + offsetX
        tp.phY2 = tp.y2 * phoneH / picH
        return tp
    }

    /** 降落标志（圆心 c_x, c_y，半径 radius）换算到手机屏幕上的外接框 */
    @JvmStatic
    fun pic2PhonePosition(park: ParkPosition, phoneW: Int, phoneH: Int, picW: Int, picH: Int, offsetX: Int): TargetPositionV2 =
        pic2PhonePosition(
            TargetPositionV2(park.c_x - park.radius, park.c_y - park.radius, park.c_x + park.radius, park.c_y + park.radius, 0),
            phoneW, phoneH, picW, picH, offsetX
        )

    /** 竖屏：视频铺满屏宽，高按 playW:playH，从 offsetY 起；检测画面坐标换算到屏幕，结果写入 ph* */
    @JvmStatic
    fun pic2PhonePositionVS(tp: TargetPositionV2, screenW: Int, screenH: Int, playW: Int, playH: Int, offsetY: Int): TargetPositionV2 {
        // A screen width of 1080 with playback 1920x1080 gives 607 (607.5 truncated).
        val videoH = screenW * playH / playW
        tp.phX1 = tp.x1 * screenW / Constants.DT_PIC_WIDTH_640_V2
        tp.phY1 = tp.y1 * videoH / Constants.DT_PIC_HEIGHT_360_V2 + offsetY
        tp.phX2 = tp.x2 * screenW / Constants.DT_PIC_WIDTH_640_V2
        tp.phY2 = tp.y2 * videoH / Constants.DT_PIC_HEIGHT_360_V2 + offsetY
        return tp
    }

    /** 竖屏：屏幕坐标（x1..y2）换算到检测画面 */
    @JvmStatic
    fun phone2PicPositionVS(tp: TargetPositionV2, screenW: Int, screenH: Int, playW: Int, playH: Int, offsetY: Int): TargetPositionV2 {
        val videoH = screenW * playH / playW
        // offsetY is removed before scaling, so points above the video give negative picture
        // coordinates, which are not clamped.
        val out = TargetPositionV2(
            tp.x1 * Constants.DT_PIC_WIDTH_640_V2 / screenW, (tp.y1 - offsetY) * Constants.DT_PIC_HEIGHT_360_V2 / videoH,
            tp.x2 * Constants.DT_PIC_WIDTH_640_V2 / screenW, (tp.y2 - offsetY) * Constants.DT_PIC_HEIGHT_360_V2 / videoH, tp.usec
        )
        out.isCustom = tp.isCustom
        out.id = tp.id
        return out
    }
}
