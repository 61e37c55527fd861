package com.alretra.drone.equipmentManage.bean

/**
 * Sticky event posted after a device's service data changed, so its account page fetches it again.
 */
class DeviceBus
