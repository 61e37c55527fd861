package com.alretra.drone.activities.bean

/**
 * Sticky event that tells the personal tab to reload the stored user (0 after login, 1 after an edit).
 */
class NewPersonalBus(var type: Int)
