/*
 * A fly-school video category (course) with its marks, the tags its videos can be filtered by.
 * compareTo puts higher sortid first, then higher id.
 */
package com.alretra.drone.activities.bean

class FlySchVideoCategory : Comparable<FlySchVideoCategory> {
    var id: Long = 0
    var name: String? = null
    var marks: List<String>? = null
    var sortid = 0

    override fun compareTo(other: FlySchVideoCategory): Int {
        val sort = other.sortid - sortid
        return if (sort != 0) sort else other.id.compareTo(id)
    }
}
