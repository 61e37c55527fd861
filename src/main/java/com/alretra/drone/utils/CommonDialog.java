/*
 * The application's holder for its shared dialogs; created once in AlretraDroneApplication.initData.
 */
package com.alretra.drone.utils;

public class CommonDialog {
}
