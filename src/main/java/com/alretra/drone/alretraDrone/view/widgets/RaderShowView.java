/*
 * Draws a small radar dial: a translucent disc, a horizon line moved by pitch and rotated by roll,
 * a red "N" mark turned by the phone's heading, and a distance label. While attached to a window
 * it listens to the rotation-vector sensor. From each reading it derives the phone heading,
 * rotates the linked arrow view by yaw minus heading, and reports the heading and the signed
 * plane-to-phone angle to the callback. Yaw comes from outside through setYawAngle, and the
 * heading comes from the sensor. Both update the arrow, so either change keeps it current.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 雷达小窗：画出姿态球（俯仰/横滚）、正北刻度与距离，并用手机方向传感器算出手机朝向，
 * 经 CompassRotateCallBack 报给界面（手机朝向，飞机相对手机的夹角），同时转动上层飞机箭头。
 */
public class RaderShowView extends View implements SensorEventListener {

    public interface CompassRotateCallBack {
        /**
         * compassRotate is the phone heading in [0, 360). angel is the plane's yaw minus that
         * heading, folded into [-180, 180).
         */
        void currentCompassAngle(float compassRotate, float angel);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius = 0;
    private boolean isVerticalScreen;
    /**
     * pitch, roll and yaw come from the setters, in degrees. compass is written only by
     * onSensorChanged.
     */
    private float pitch, roll, yaw, compass;
    private String distance = "";
    private RadarSuperView superView;
    private CompassRotateCallBack listener;
    /**
     * Reused on every sensor event to avoid allocating new arrays on each reading.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    private final float[] remapped = new float[9];

    public RaderShowView(Context context) {
        this(context, null);
    }

    public RaderShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
    }

    private double planeLat, planeLon, homeLat, homeLon;

    /** 飞机位置 */
    public void setPlaneLocation(double lat, double lon) {
        planeLat = lat;
        planeLon = lon;
        invalidate();
    }

    /** 返航点位置 */
    public void setHomeLocation(double lat, double lon) {
        homeLat = lat;
        homeLon = lon;
        invalidate();
    }

    public void setListener(CompassRotateCallBack listener) {
        this.listener = listener;
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
    }

    /**
     * 小窗高度变化时按新高度重设宽高
     */
    public void resetSize(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = height;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /**
     * Applies the current rotation right away, so a newly linked arrow does not wait for the next
     * yaw or sensor update.
     */
    public void resetSuperView(RadarSuperView superView) {
        this.superView = superView;
        rotateSuperView();
    }

    public void setDistance(String distance) {
        this.distance = distance;
        invalidate();
    }

    public void setPitchAngle(float pitch) {
        this.pitch = pitch;
        invalidate();
    }

    public void setRollAngle(float roll) {
        this.roll = roll;
        invalidate();
    }

    public void setYawAngle(float yaw) {
        this.yaw = yaw;
        rotateSuperView();
        invalidate();
    }

    private void rotateSuperView() {
        // The arrow turns by yaw minus phone heading. For example, yaw 90 with heading 30 rotates
        // it by 60°.
        if (superView != null) superView.setRotation(yaw - compass);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens only while attached, and onDetachedFromWindow removes the listener. A device
        // without a rotation-vector sensor simply gets no heading updates.
        SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) sm.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        float[] matrix = rotation;
        // In landscape the matrix is remapped so the heading follows the device's landscape
        // orientation instead of its natural portrait axes.
        if (!isVerticalScreen) {
            SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
            matrix = remapped;
        }
        SensorManager.getOrientation(matrix, orientation);
        // getOrientation returns azimuth in radians in [-π, π]. Adding 360 and taking the
        // remainder maps it to [0, 360); for example, -90° becomes 270.
        compass = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        rotateSuperView();
        invalidate();
        if (listener != null) {
            // Java's % keeps the sign, so 540 is added before the second remainder. For example,
            // yaw 10 and compass 350 give -340 % 360 = -340, then +540 = 200, then 200 % 360 =
            // 200, then -180 = 20.
            float angel = ((yaw - compass) % 360 + 540) % 360 - 180;
            listener.currentCompassAngle(compass, angel);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Falls back to half the shorter side when no radius is set. A zero-size view returns
        // early without drawing.
        float r = mRadius > 0 ? mRadius : Math.min(cx, cy);
        if (r <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, r, paint);
        // 地平线：俯仰平移、横滚旋转
        canvas.save();
        // The canvas is rotated by -roll around the centre, so the horizon tilts opposite to the
        // roll. save/restore keeps that rotation from affecting later drawing.
        canvas.rotate(-roll, cx, cy);
        // Each degree of pitch moves the line by r/90, clamped to the disc. For example, r 100 and
        // pitch 45 give 50, and pitch 200 is clamped to 100.
        float offset = Math.max(-r, Math.min(r, pitch / 90f * r));
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawLine(cx - r, cy + offset, cx + r, cy + offset, paint);
        canvas.restore();
        // 正北刻度
        canvas.save();
        // Rotating by the negative heading keeps the N mark pointing at north as the phone turns.
        canvas.rotate(-compass, cx, cy);
        paint.setColor(Color.RED);
        canvas.drawText("N", cx - paint.measureText("N") / 2, cy - r + paint.getTextSize(), paint);
        canvas.restore();
        paint.setColor(Color.WHITE);
        // The distance text is centred horizontally and placed just inside the bottom of the disc.
        canvas.drawText(distance, cx - paint.measureText(distance) / 2, cy + r - paint.getTextSize() / 2, paint);
    }
}
