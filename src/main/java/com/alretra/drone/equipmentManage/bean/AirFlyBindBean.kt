package com.alretra.drone.equipmentManage.bean

/**
 * AIR_NO_FLY 事件的参数：飞机对禁飞/遥控器绑定指令的应答类型（4 禁飞，5 取消禁飞，7 绑定遥控器，8 取消绑定遥控器）
 */
class AirFlyBindBean(var type: Int = 0)
