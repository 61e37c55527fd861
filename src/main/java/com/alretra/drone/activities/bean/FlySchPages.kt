/*
 * Holds one page of data, settable only within the class, plus a page count.
 */
package com.alretra.drone.activities.bean

class FlySchPages<T> {
    var data: T? = null
        private set
    var pages = 0
}
