package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import androidx.fragment.app.Fragment

/**
 * 717 视频设置页（视频设置、分辨率）的共同基类
 */
abstract class BaseCamVideoSet : Fragment()
