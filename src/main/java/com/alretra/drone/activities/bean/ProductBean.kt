package com.alretra.drone.activities.bean

/**
 * One row of the product list: the model key (H817D, ...) and the name shown for it.
 */
class ProductBean(var name: String?, var showName: String?)
