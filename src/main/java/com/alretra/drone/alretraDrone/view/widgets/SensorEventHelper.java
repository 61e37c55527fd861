/*
 * Combines accelerometer and magnetometer readings into the phone's azimuth and pitch in degrees
 * and passes them to the callback. The caller must call registerSensorListener to start and
 * unRegisterSensorListener to stop. Each event overwrites the latest vector for its sensor type. A
 * result is produced only after both kinds have arrived and the rotation matrix can be computed.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 手机方向传感器：由加速度计和磁力计算出方位角和俯仰角（度），回调 viewRotate
 */
public class SensorEventHelper implements SensorEventListener {
    public interface RotateCallBack {
        /**
         * x is the azimuth and y is the pitch, both converted from the radians that getOrientation
         * returns.
         */
        void viewRotate(float x, float y);
    }

    private final SensorManager sensorManager;
    private final RotateCallBack callBack;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Stay false until the first reading of each type, so no angle is computed from an unset zero
     * vector.
     */
    private boolean hasGravity, hasGeomagnetic;

    public SensorEventHelper(Context context, RotateCallBack callBack) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.callBack = callBack;
    }

    public void registerSensorListener() {
        // Registers for both sensor types with this one listener. onSensorChanged tells them apart
        // by sensor type.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void unRegisterSensorListener() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] r = new float[9];
        // getRotationMatrix returns false when it cannot build a matrix from the two vectors. That
        // reading then produces no callback.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(r, orientation);
            callBack.viewRotate((float) Math.toDegrees(orientation[0]), (float) Math.toDegrees(orientation[1]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
