/*
 * Holds the code of the function the drone is currently running; it is 0 until set, and setting it
 * notifies no one.
 */
package com.bridalor.drone;

/** 航拍任务状态：飞机当前执行的功能（H517Constant.FuntionCode） */
public class AerialData {
    private int currentFunction;

    public int getCurrentFunction() {
        return currentFunction;
    }

    public void setCurrentFunction(int currentFunction) {
        this.currentFunction = currentFunction;
    }
}
