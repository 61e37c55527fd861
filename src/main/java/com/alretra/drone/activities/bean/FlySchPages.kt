/*
 * Holds one page of data, settable only within the class, plus a page count.
 */
package com.alretra.drone.activities.bean

class FlySchPages<T> {
    val data: T? = null
    var pages = 0
}
