package com.alretra.drone.equipmentManage.bean

/**
 * Sticky event posted when the connected aircraft's service data has been synced with the server.
 */
class SynAirBus
