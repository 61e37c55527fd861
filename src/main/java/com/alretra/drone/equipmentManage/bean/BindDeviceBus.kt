package com.alretra.drone.equipmentManage.bean

/**
 * Sticky event posted after a device is activated or bound: the model list reloads the bound devices.
 */
class BindDeviceBus
