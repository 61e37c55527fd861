/*
 * Tracks Google Map markers together with the source objects that build and refresh them.
 * updateMarkers walks the sources and updates the marker of any already-shown source through
 * g_update. Unseen sources get a new marker from g_build. Removal collects the affected sources
 * first and then drops each one from both the map and g_hashMap, so the two stay in step.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class H501MMarkerManager {
    /**
     * g_build supplies options for the first showing; g_update refreshes a marker that is already
     * shown.
     */
    public interface MarkerSource {

        // Build the marker
        MarkerOptions g_build(Context context);

        // Update the marker info
        void g_update(Marker marker, Context context);
    }

    public GoogleMap googleMap;

    /**
     * Keyed by marker, so finding a source's marker means scanning every entry.
     */
    public HashMap<Marker, MarkerSource> g_hashMap = new HashMap<Marker, MarkerSource>();

    /*************************************************
     * Constructor
     *************************************************/

    public H501MMarkerManager(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /*************************************************
     * Public Operation
     *************************************************/

    /**
     * Clear all markers
     */
    public void clean() {
        // An empty keep-list makes every tracked source count as old, so all markers are removed.
        List<MarkerSource> newMarkers = new ArrayList<MarkerSource>();

        g_removeOldMarkers(newMarkers);
    }

    /**
     * Update or add the markers for the given sources
     */
    public <T extends MarkerSource> void updateMarkers(List<T> sources,
            boolean isDraggable, Context context) {
        for (T source : sources) {
            g_updateMarker(source, isDraggable, context);
        }
    }

    /**
     * Update marker, adding it if it is not shown yet
     */
    public void g_updateMarker(MarkerSource markerSource, boolean isDraggable,
            Context context) {

        // containsValue and g_getMarkerFromSource each scan all entries, so one update costs time
        // linear in the number of markers.
        if (g_hashMap.containsValue(markerSource)) {
            Marker marker = g_getMarkerFromSource(markerSource);

            markerSource.g_update(marker, context);
            marker.setDraggable(isDraggable);
        } else {
            g_addMarker(markerSource, isDraggable, context);
        }
    }

    /*************************************************
     * Private Operation
     *************************************************/

    private <T> void g_removeOldMarkers(List<T> newMarkers) {

        // Sources are gathered first because removing from g_hashMap while iterating its keySet
        // would throw ConcurrentModificationException.
        List<MarkerSource> oldMarkerSources = new ArrayList<MarkerSource>();

        Iterator<Marker> oldMarkers = g_hashMap.keySet().iterator();
        while (oldMarkers.hasNext()) {
            Marker nextOldMarker = oldMarkers.next();
            MarkerSource nextSource = g_getSourceFromMarker(nextOldMarker);
            if (!newMarkers.contains(nextSource)) {
                oldMarkerSources.add(nextSource);
            }
        }

        Iterator<MarkerSource> oldMarkerIterator = oldMarkerSources.iterator();
        while (oldMarkerIterator.hasNext()) {
            MarkerSource source = oldMarkerIterator.next();

            g_removeMarker(source);
        }
    }

    private boolean g_removeMarker(MarkerSource source) {

        // Returns false, with nothing changed, when the source has no marker.
        if (g_hashMap.containsValue(source)) {
            Marker marker = g_getMarkerFromSource(source);
            // The entry is dropped from the hash map and the marker from the GoogleMap, keeping
            // the two in step.
            g_hashMap.remove(marker);
            marker.remove();

            return true;
        }

        return false;
    }

    private void g_addMarker(MarkerSource source, boolean isDraggable,
            Context context) {

        Marker marker = googleMap.addMarker(source.g_build(context));
        marker.setDraggable(isDraggable);
        // Recorded only after the marker exists on the map, with its draggable flag already set.
        g_hashMap.put(marker, source);
    }

    public Marker g_getMarkerFromSource(MarkerSource source) {

        Iterator<Marker> marker = g_hashMap.keySet().iterator();
        while (marker.hasNext()) {
            Marker nextMarker = marker.next();
            MarkerSource nextSource = g_getSourceFromMarker(nextMarker);
            // Matches by reference identity, not equals.
            if (nextSource == source) {
                return nextMarker;
            }
        }

        // Null when the source has no marker shown.
        return null;
    }

    public MarkerSource g_getSourceFromMarker(Marker marker) {
        // Null for a marker this manager did not add.
        return g_hashMap.get(marker);
    }

}
