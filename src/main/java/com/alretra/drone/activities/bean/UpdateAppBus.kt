package com.alretra.drone.activities.bean

/**
 * Sticky event posted when a model is picked to fly: the home screen checks for an app update
 * for that model, then goes on to the flight screen.
 */
class UpdateAppBus(var type: Int, var selectItemId: Int, var autoAirName: String)
