/*
 * One fly-school FAQ entry. isopen is only kept on the phone: whether the answer is expanded.
 * compareTo puts higher sortid first, then lower id (the order they were asked).
 */
package com.alretra.drone.activities.bean

class FlySchoolFaqs : Comparable<FlySchoolFaqs> {
    var id: Long = 0
    var question: String? = null
    var answer: String? = null
    var sortid = 0
    var isopen: Boolean? = false

    override fun compareTo(other: FlySchoolFaqs): Int {
        val sort = other.sortid - sortid
        return if (sort != 0) sort else id.compareTo(other.id)
    }
}
