/*
 * Holds one mutable Int option, default 0, which toString prints as SaveVideoBus(option=0).
 */
package com.alretra.drone.alretraDrone.bean

class SaveVideoBus {
    var option = 0
        get
        set

    override fun toString(): String {
        return "SaveVideoBus(option=$option)"
    }


}
