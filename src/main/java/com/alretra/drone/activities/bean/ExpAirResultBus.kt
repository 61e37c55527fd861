package com.alretra.drone.activities.bean

/**
 * Sticky event posted when the flight screen closes, so the home screen can refresh the trial
 * aircraft state.
 */
class ExpAirResultBus
