/*
 * Links one waypoint's height text to a record's id and date.
 */
package com.elnotix.bean

class StatisticsWaypoint {
    var recordID: Int = 0

    var recordDate: String = ""

    /**
     * 执行架次当中的航点的高度
     */
    var recordAirHeight: String = ""

}
