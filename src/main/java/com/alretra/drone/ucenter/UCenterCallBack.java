/*
 * Receives the user centre's reply text of an HttpThread.doPost request.
 */
package com.alretra.drone.ucenter;

public interface UCenterCallBack {
    void getResult(String result);
}
