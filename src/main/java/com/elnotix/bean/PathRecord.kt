/*
 * Holds one recorded flight path as a plain mutable object: its id and date, start and end
 * coordinates kept in two separate pairs, distance, duration and speed summaries, and aircraft,
 * gimbal and motor status. Almost every value is a nullable String stored exactly as given, so
 * nothing here parses, validates or converts units. The getm/setm methods read and write the same
 * backing fields as the properties, so both routes see the same state. Those setters accept only
 * non-null values, while the getters may still return null. Only distance and duration appear in
 * toString.
 */
package com.elnotix.bean

import com.google.android.gms.maps.model.LatLng

class PathRecord {


    /**
     * Starts at 0 until a caller assigns it; nothing here generates it or checks that it is
     * unique.
     */
    var id = 0

    /**
     * 记录日期
     */
    var date: String? = null

    /**
     * These four values have no getm/setm pair and are reached only through the properties.
     */
    var cichang_x: String? = null
    var cichang_y: String? = null
    var cichang_z: String? = null
    var cichang_load: String? = null

    var filePath: String? = null
    /**
     * This pair is independent of mGoogleStartPoint and mGoogleEndPoint; no code here copies one
     * pair into the other.
     */
    var startpoint: LatLng? = null
    var endpoint: LatLng? = null


    var mGoogleStartPoint: LatLng? = null
    var mGoogleEndPoint: LatLng? = null


    /**
     * 各个参数相差的经纬度
     */
    var laglngDiff: String? = null
    var mFlyLineDistance: String? = null // 指令飞行距离

    /**
     * The only non-null String field: it defaults to empty, so getmAddress never returns null,
     * unlike the other getters.
     */
    var mAddress: String = ""
    var distance: String? = null// 估算总飞行距离
    /**
     * 运行时间
     */
    var duration: String? = null
    var averagespeed: String? = null
    var mMaxHeight: String? = null // 最大高度
    var mLeftXY: String? = null // 左边方向
    var mRightXY: String? = null // 右边方向
    var mHeight: String? = null // 下位机海拔
    var mLatLng: String? = null //当前执行到的坐标
    var mBattery: String? = null // 上位机电池

    var mGPSNumber: String? = null // 上位机GPS数目

    var mWifiSignal: String? = null // wifi信号强度

    var mSpeed: String? = null // 速度

    var mMaxSpeed: String? = null // 最大速度

    var mTakeoffAltitude: String? = null // 起飞高度

    var mJoystickLatLng: String? = null // 操作记录经纬度

    /**
     * Kept separate from mFlyLineDistance and distance; none of these values is derived from the
     * others here.
     */
    var mFlyLineAllDis: String? = null

    // -- 上位机的状态
    // 电压
    var airBatteryStatus: String? = null
    // GPS status
    var gpsStatus: String? = null
    // Sensor
    var sensorStatus: String? = null
    // 运行状态
    var airStatus: String? = null
    // 陀螺仪 导航仪
    var airAutopilotVer: String? = null
    // 云台版本 status
    var yuntaiVer: String? = null
    // 云台状态
    var yuntaiStatus: String? = null
    // 相机版本
    var pictureVer: String? = null
    // 上位机俯仰
    var airPitch: String? = null
    // 上位机横滚
    var airRoll: String? = null
    //上位机偏航
    var airYaw: String? = null

    //电机状态
    var motorA: String? = null
    var motorB: String? = null
    var motorC: String? = null
    var motorD: String? = null

    // 飞行姿态
    var mAirRotate: String? = null

    // 飞行器型号
    var mAirType: String? = null


    /**
     * Nullable, with a default of 0. setSelect can only store a non-null Int, but direct property
     * assignment can still set null, which isSelect1 then returns as is.
     */
    var isSelect: Int? = 0


    fun setSelect(select: Int) {
        isSelect = select
    }

    fun isSelect1(): Int? {
        return isSelect
    }

    fun getmAddress(): String {
        return mAddress
    }

    fun setmAddress(mAddress: String) {
        this.mAddress = mAddress
    }

    fun getmDistance(): String? {
        return distance
    }

    /**
     * The m-prefixed name maps onto the distance property; likewise getmDuration and setmDuration
     * use duration.
     */
    fun setmDistance(mDistance: String) {
        this.distance = mDistance
    }

    fun getmDuration(): String? {
        return duration
    }

    fun setmDuration(mDuration: String) {
        this.duration = mDuration
    }

    fun getmMaxHeight(): String? {
        return mMaxHeight
    }

    fun setmMaxHeight(mMaxHeight: String
    ) {
        this.mMaxHeight = mMaxHeight
    }

    fun getmLeftXY(): String? {
        return mLeftXY
    }

    fun setmLeftXY(mLeftXY: String) {
        this.mLeftXY = mLeftXY
    }

    fun getmRightXY(): String? {
        return mRightXY
    }

    fun setmRightXY(mRightXY: String) {
        this.mRightXY = mRightXY
    }

    fun getmHeight(): String? {
        return mHeight
    }

    fun setmHeight(mHeight: String) {
        this.mHeight = mHeight
    }

    fun getmLatLng(): String? {
        return mLatLng
    }

    fun setmLatLng(mLatLng: String) {
        this.mLatLng = mLatLng
    }

    fun getmBattery(): String? {
        return mBattery
    }

    fun setmBattery(mBattery: String) {
        this.mBattery = mBattery
    }

    fun getmGPSNumber(): String? {
        return mGPSNumber
    }

    fun setmGPSNumber(mGPSNumber: String) {
        this.mGPSNumber = mGPSNumber
    }

    fun getmWifiSignal(): String? {
        return mWifiSignal
    }

    fun setmWifiSignal(mWifiSignal: String) {
        this.mWifiSignal = mWifiSignal
    }

    fun getmSpeed(): String? {
        return mSpeed
    }

    fun setmSpeed(mSpeed: String) {
        this.mSpeed = mSpeed
    }

    fun getmFlyLineDistance(): String? {
        return mFlyLineDistance
    }

    fun setmFlyLineDistance(mFlyLineDistance: String) {
        this.mFlyLineDistance = mFlyLineDistance
    }

    fun getmMaxSpeed(): String? {
        return mMaxSpeed
    }

    fun setmMaxSpeed(mMaxSpeed: String) {
        this.mMaxSpeed = mMaxSpeed
    }

    fun getmTakeoffAltitude(): String? {
        return mTakeoffAltitude
    }

    fun setmTakeoffAltitude(mTakeoffAltitude: String) {
        this.mTakeoffAltitude = mTakeoffAltitude
    }

    fun getmJoystickLatLng(): String? {
        return mJoystickLatLng
    }

    fun setmJoystickLatLng(mJoystickLatLng: String) {
        this.mJoystickLatLng = mJoystickLatLng
    }

    fun getmFlyLineAllDis(): String? {
        return mFlyLineAllDis
    }

    fun setmFlyLineAllDis(mFlyLineAllDis: String) {
        this.mFlyLineAllDis = mFlyLineAllDis
    }

    fun getmAirRotate(): String? {
        return mAirRotate
    }

    fun setmAirRotate(mAirRotate: String) {
        this.mAirRotate = mAirRotate
    }

    /**
     * Reads the same backing field as the mGoogleStartPoint property; the paired setter cannot
     * clear it back to null.
     */
    fun getmGoogleStartPoint(): LatLng? {
        return mGoogleStartPoint
    }

    fun setmGoogleStartPoint(mGoogleStartPoint: LatLng) {
        this.mGoogleStartPoint = mGoogleStartPoint
    }

    fun getmGoogleEndPoint(): LatLng? {
        return mGoogleEndPoint
    }

    fun setmGoogleEndPoint(mGoogleEndPoint: LatLng) {
        this.mGoogleEndPoint = mGoogleEndPoint
    }

    fun getmAirType(): String? {
        return mAirType
    }

    fun setmAirType(mAirType: String) {
        this.mAirType = mAirType
    }

    /**
     * Builds the text by concatenation, so a null field prints as "null". With distance "120" and
     * duration "35" the result is "distance:120m, duration:35s". The m and s suffixes are literal
     * text; the stored values are not converted.
     */
    override fun toString(): String {
        val result: String
        val s = "distance:" + distance + "m, "
        val s1 = "duration:" + duration + "s"
        result = s + s1
        return result
    }

}
