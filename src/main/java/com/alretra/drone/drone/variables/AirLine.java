/*
 * The route type the user picked (-1: none).
 */
package com.alretra.drone.drone.variables;

/**
 * Holds the route type picked by the user, given at construction, together with the fields of one
 * saved route record. Those record fields start at zero until their setters run.
 */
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

    // 保存的航线记录（数据库 airline 表）
    private int airline_id;
    private long airling_date;
    private double airline_length;
    private int airline_num;

    /**
     * Each record accessor reads or writes its field directly, with no checks. The names keep the
     * field spellings, as in getAirling_date.
     */
    public int getAirline_id() { return airline_id; }
    public void setAirline_id(int airline_id) { this.airline_id = airline_id; }
    public long getAirling_date() { return airling_date; }
    public void setAirling_date(long airling_date) { this.airling_date = airling_date; }
    public double getAirline_length() { return airline_length; }
    public void setAirline_length(double airline_length) { this.airline_length = airline_length; }
    public int getAirline_num() { return airline_num; }
    public void setAirline_num(int airline_num) { this.airline_num = airline_num; }
}
