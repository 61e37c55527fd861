/*
 * One entry of a camera parameter wheel (ISO, shutter, super night): the camera value (index),
 * its text and its place in the list. Entries are equal when their camera values are.
 */
package com.bridalor.drone.bean;

public class ISOBean {
    public int index;
    public String value;
    public int position;

    public ISOBean(int index) {
        this.index = index;
    }

    public ISOBean(int index, String value, int position) {
        this.index = index;
        this.value = value;
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ISOBean && ((ISOBean) o).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
