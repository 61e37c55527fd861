/*
 * Pairs an arbitrary message payload with a string type tag, both reassignable, and renders them
 * for logging.
 */
package com.alretra.drone.h517A.picPre.bean

class MessageBus(message: Any, type: String) {
    var message: Any = message
    var type: String = type

    override fun toString(): String {
        return "MessageBus{" +
                "message=" + message +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }
}
