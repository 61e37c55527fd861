/*
 * Stand-in for Google Play services maps' MapView, the map's renderer: a plain view that fills
 * with one colour per map type and draws the polygons, circles, polylines, markers and the shown
 * info window at their projected places. A tap hits a marker or the map, a long press drags a
 * draggable marker or long-clicks the map, a move pans the camera. Placed in a layout it holds its
 * own GoogleMap, handed out by getMapAsync; the lifecycle calls have nothing to do.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * A plain View here, whereas the real MapView is a FrameLayout.
 */
public class MapView extends View {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private Marker dragging;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap();
        map.view = this;
        gestures = gestures(context);
    }

    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        gestures = gestures(context);
    }

    /**
     * Only tap, long press and one-finger pan are handled: there is no pinch or double-tap zoom,
     * rotation or tilt, and the UiSettings gesture switches are not read, unlike the real map.
     */
    private GestureDetector gestures(Context context) {
        return new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragging != null) return false;
                Point c = new Point(getWidth() / 2 + (int) dx, getHeight() / 2 + (int) dy);
                map.moveCamera(CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(c)));
                return true;
            }
        });
    }

    public GoogleMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Answers on the main thread with this view's map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private Marker markerAt(float x, float y) {
        List<Marker> ms = map.getMarkers();
        for (int i = ms.size() - 1; i >= 0; i--) {
            Marker m = ms.get(i);
            if (m.isVisible() && bounds(m).contains((int) x, (int) y)) return m;
        }
        return null;
    }

    void tap(float x, float y) {
        Marker m = markerAt(x, y);
        if (m != null) {
            // When no listener takes the click, the info window opens but the camera stays put;
            // the real map also moves the camera to the marker.
            if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(m)) {
                m.showInfoWindow();
            }
        } else {
            if (map.infoWindowMarker != null) map.infoWindowMarker.hideInfoWindow();
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
            }
        }
    }

    void longPress(float x, float y) {
        Marker m = markerAt(x, y);
        if (m != null && m.isDraggable()) {
            dragging = m;
            if (map.markerDragListener != null) map.markerDragListener.onMarkerDragStart(m);
        } else if (map.mapLongClickListener != null) {
            map.mapLongClickListener.onMapLongClick(map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragging != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                dragging.setPosition(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
                if (map.markerDragListener != null) {
                    if (action == MotionEvent.ACTION_MOVE) map.markerDragListener.onMarkerDrag(dragging);
                    else map.markerDragListener.onMarkerDragEnd(dragging);
                }
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) dragging = null;
            return true;
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private Bitmap bitmapOf(BitmapDescriptor d) {
        if (d == null) return null;
        if (d.getBitmap() != null) return d.getBitmap();
        Drawable dr = d.getResourceId() == 0 ? null : ContextCompat.getDrawable(getContext(), d.getResourceId());
        if (dr == null) return null;
        int w = Math.max(1, dr.getIntrinsicWidth() > 0 ? dr.getIntrinsicWidth() : 24);
        int h = Math.max(1, dr.getIntrinsicHeight() > 0 ? dr.getIntrinsicHeight() : 24);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        dr.setBounds(0, 0, w, h);
        dr.draw(new Canvas(b));
        return b;
    }

    /** Screen box of a marker's image (24 px square when it has none). */
    Rect bounds(Marker m) {
        Point p = map.getProjection().toScreenLocation(m.getPosition());
        Bitmap b = bitmapOf(m.getIcon());
        int w = b == null ? 24 : b.getWidth(), h = b == null ? 24 : b.getHeight();
        int left = (int) (p.x - m.getAnchorU() * w), top = (int) (p.y - m.getAnchorV() * h);
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_SATELLITE:
                canvas.drawColor(Color.rgb(40, 60, 40));
                break;
            case GoogleMap.MAP_TYPE_HYBRID:
                canvas.drawColor(Color.rgb(60, 80, 60));
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                canvas.drawColor(Color.rgb(220, 210, 180));
                break;
            default:
                canvas.drawColor(Color.rgb(230, 228, 220));
        }
        Projection pr = map.getProjection();
        // Shapes are drawn by kind, polygons then circles then polylines then markers, with none
        // of the z-index ordering the real map uses.
        for (Polygon pg : map.getPolygons()) {
            Path path = path(pr, pg.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pg.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(pg.getStrokeWidth());
            paint.setColor(pg.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Circle c : map.getCircles()) {
            Point p = pr.toScreenLocation(c.getCenter());
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(c.getCenter().latitude))
                    / Math.pow(2, map.getCameraPosition().zoom);
            float r = (float) (c.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.getStrokeWidth());
            paint.setColor(c.getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline pl : map.getPolylines()) {
            if (!pl.isVisible()) continue;
            paint.setStrokeWidth(pl.getWidth());
            paint.setColor(pl.getColor());
            canvas.drawPath(path(pr, pl.getPoints(), false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.getMarkers()) {
            if (!m.isVisible()) continue;
            Rect r = bounds(m);
            Bitmap b = bitmapOf(m.getIcon());
            canvas.save();
            canvas.rotate(m.getRotation(), r.exactCenterX(), r.exactCenterY());
            if (b != null) {
                paint.setAlpha(Math.round(m.getAlpha() * 255));
                canvas.drawBitmap(b, null, r, paint);
            } else {
                paint.setColor(Color.RED);
                paint.setAlpha(Math.round(m.getAlpha() * 255));
                canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 2f, paint);
            }
            paint.setAlpha(255);
            canvas.restore();
        }
        Marker shown = map.infoWindowMarker;
        // Without an adapter no info window is drawn, while the real map shows a default window
        // with the marker's title and snippet.
        if (shown != null && map.infoWindowAdapter != null) {
            View info = map.infoWindowAdapter.getInfoWindow(shown);
            if (info == null) info = map.infoWindowAdapter.getInfoContents(shown);
            if (info != null) {
                info.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                info.layout(0, 0, info.getMeasuredWidth(), info.getMeasuredHeight());
                Rect r = bounds(shown);
                canvas.save();
                canvas.translate(r.exactCenterX() - info.getMeasuredWidth() / 2f, r.top - info.getMeasuredHeight());
                info.draw(canvas);
                canvas.restore();
            }
        }
    }

    private static Path path(Projection pr, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = pr.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }
}
