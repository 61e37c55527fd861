package com.alretra.drone.h517A.view.setting.cloud.bean

import com.google.gson.Gson

/**
 * 云台 PID 参数树（assets/cloudParameter.json 与导出的参数文件同一格式）：
 * 机型 {key: 机型名, dict: 轴, recommend: 推荐的轴} → 轴 {key: "Roll"/"Pitch"/"Yaw", dict: 参数} → 参数 {key: "P"/"I"/"D"/"Limit", real: 值}。
 */
class CloudParameterBean {
    var key: String? = null
    var real: Float = 0f
    var dict: MutableList<CloudParameterBean> = mutableListOf()
    var recommend: MutableList<CloudParameterBean>? = null

    companion object {
        /** 机型 modeName 的 axis 轴默认参数 */
        @JvmStatic
        fun getFindCloudParameter(datas: List<CloudParameterBean>, modeName: String?, axis: String): MutableList<CloudParameterBean> =
            getFindCloudParameter(datas.firstOrNull { it.key == modeName }?.dict ?: mutableListOf(), axis)

        /** 轴列表中 axis 轴的参数 */
        @JvmStatic
        fun getFindCloudParameter(axes: List<CloudParameterBean>, axis: String): MutableList<CloudParameterBean> =
            axes.firstOrNull { it.key == axis }?.dict ?: mutableListOf()

        /** 机型 modeName 的推荐参数（各轴），没有时返回 null */
        @JvmStatic
        fun getFindRecommendParameter(datas: List<CloudParameterBean>, modeName: String?): MutableList<CloudParameterBean>? =
            datas.firstOrNull { it.key == modeName }?.recommend

        /** 解析导出的参数文件（空内容得 null） */
        @JvmStatic
        fun getCloudParameterBean(content: String?) = Gson().fromJson(content, CloudParameterBean::class.java)
    }
}
