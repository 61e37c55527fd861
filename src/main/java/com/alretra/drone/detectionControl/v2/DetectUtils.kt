package com.alretra.drone.detectionControl.v2

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition

/**
 * 手机屏幕坐标与检测画面（picW x picH）坐标之间的换算；视频在屏幕中水平居中，offsetX 为左侧空白
 */
object DetectUtils {

    /** 手机坐标（x1..y2，已去掉左侧偏移）换算到检测画面 */
    @JvmStatic
    fun phone2PicPosition(tp: TargetPositionV2, phoneW: Int, phoneH: Int, picW: Int, picH: Int): TargetPositionV2 {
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
}
