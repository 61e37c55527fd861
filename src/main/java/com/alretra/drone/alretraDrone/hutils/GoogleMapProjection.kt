/*
 * Converts screen points, in order, to map coordinates through the map's current projection; with
 * no map the result is an empty list.
 */
package com.alretra.drone.alretraDrone.hutils

import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * 屏幕上画出的路径换算成地图坐标
 */
object GoogleMapProjection {

    @JvmStatic
    fun projectPathIntoGoogleMap(path: List<Point>, map: GoogleMap?): List<LatLng> {
        val projection = map?.projection ?: return ArrayList()
        return path.map { projection.fromScreenLocation(it) }
    }
}
