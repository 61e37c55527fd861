/*
 * The route type the user picked (-1: none).
 */
package com.alretra.drone.drone.variables;

public class AirLine {
    private int airline;

    public AirLine(int airline) {
        this.airline = airline;
    }

    public int getAirline() {
        return airline;
    }

    public void setAirline(int airline) {
        this.airline = airline;
    }
}
