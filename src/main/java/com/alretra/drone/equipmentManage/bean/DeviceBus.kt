package com.alretra.drone.equipmentManage.bean

/**
 * Sticky event posted after a device's account, remote or order changed: the device list and
 * account pages reload it from the server.
 */
class DeviceBus
