package com.alretra.drone.detectionControl

import android.os.Handler

/**
 * H117A 的跟踪杆量计算（当前机型都走 DisSpeekControlH517A）
 */
class DisSpeekControlH117A(val mHandler: Handler)
