/*
 * Holds one alternate point: an id, latitude and longitude as doubles, a title and a time as
 * strings, and a batch number, each with a plain getter and setter. No values are checked or
 * converted. The fields are package-private, so code in the same package can read and write them
 * directly without the accessors.
 */
package com.alretra.drone.drone.variables;

public class AlternatePoint {
    int alternate_id;
    /**
     * Coordinates are stored exactly as given, with no range check.
     */
    double alternate_lat;
    double alternate_lon;
    String alternate_title;
    /**
     * The time is kept as a raw string, and nothing here parses it.
     */
    String alternate_time;
    int alternate_batch;

    public int getAlternate_id() {
        return alternate_id;
    }

    public void setAlternate_id(int alternate_id) {
        this.alternate_id = alternate_id;
    }

    public double getAlternate_lat() {
        return alternate_lat;
    }

    public void setAlternate_lat(double alternate_lat) {
        this.alternate_lat = alternate_lat;
    }

    public double getAlternate_lon() {
        return alternate_lon;
    }

    public void setAlternate_lon(double alternate_lon) {
        this.alternate_lon = alternate_lon;
    }

    public String getAlternate_title() {
        return alternate_title;
    }

    public void setAlternate_title(String alternate_title) {
        this.alternate_title = alternate_title;
    }

    public String getAlternate_time() {
        return alternate_time;
    }

    public void setAlternate_time(String alternate_time) {
        this.alternate_time = alternate_time;
    }

    public int getAlternate_batch() {
        return alternate_batch;
    }

    public void setAlternate_batch(int alternate_batch) {
        this.alternate_batch = alternate_batch;
    }
}
