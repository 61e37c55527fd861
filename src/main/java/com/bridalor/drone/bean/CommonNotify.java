/*
 * Payload of drone events that carry no value of their own.
 */
package com.bridalor.drone.bean;

public enum CommonNotify {
    DEFAUL
}
