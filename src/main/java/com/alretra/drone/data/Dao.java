/*
 * Access to the app's database of planned flights (DBHelper), made once by the application.
 */
package com.alretra.drone.data;

import android.content.Context;

import com.bridalor.drone.AlretraDrone;

public class Dao {
    private final AlretraDrone drone;
    private final DBHelper helper;

    public Dao(AlretraDrone drone, Context context) {
        this.drone = drone;
        this.helper = new DBHelper(context);
    }
}
