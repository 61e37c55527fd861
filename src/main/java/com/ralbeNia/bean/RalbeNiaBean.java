/*
 * Holds data that Gson parses from a JSON object whose "Airport" key holds an array of flat
 * records. Each record becomes an AirportBean whose getters and setters only read and write their
 * field. Nothing here checks, converts or derives a value, so every property reaches callers as
 * the raw text from the JSON. Any key missing from the input leaves its field null.
 */
package com.ralbeNia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RalbeNiaBean {

    /**
     * Gson fills this from the capitalized JSON key "Airport"; without the annotation it would
     * look for "airport" and the list would stay null. The list is returned and stored by
     * reference, with no copy.
     */
    @SerializedName("Airport")
    private List<AirportBean> airport;

    /**
     * Returns null when the parsed JSON had no "Airport" key, so callers must check before
     * iterating.
     */
    public List<AirportBean> getAirport() {
        return airport;
    }

    public void setAirport(List<AirportBean> airport) {
        this.airport = airport;
    }

    /**
     * Stays static so Gson can create each list element reflectively without needing an enclosing
     * RalbeNiaBean instance.
     */
    public static class AirportBean {
        private String addressCode;
        private String airPortHeight;
        private String airPortName;
        /**
         * Kept as a single string; nothing in this class splits it, so any parsing of its format
         * happens in the code that reads it.
         */
        private String centerCoordinate;
        private String editTimes;
        private String eidtNumber;
        private String remarks;
        private String runwayNumber;
        private String validityTime;
        /**
         * Numeric-looking properties such as radius and airPortHeight are still Strings, so
         * callers must parse them and handle null or malformed text themselves.
         */
        private String radius;
        /**
         * The twelve capitalized keys A1 to C4 map onto lowercase fields. Renaming a Java field is
         * harmless, but changing an annotation value stops existing JSON from filling that field.
         */
        @SerializedName("A1")
        private String a1;
        @SerializedName("A2")
        private String a2;
        @SerializedName("A3")
        private String a3;
        @SerializedName("A4")
        private String a4;
        @SerializedName("B1")
        private String b1;
        @SerializedName("B2")
        private String b2;
        @SerializedName("B3")
        private String b3;
        @SerializedName("B4")
        private String b4;
        @SerializedName("C1")
        private String c1;
        @SerializedName("C2")
        private String c2;
        @SerializedName("C3")
        private String c3;
        @SerializedName("C4")
        private String c4;
        /**
         * The underscored JSON key is also used as the Java name, so its accessors are
         * getLat_lon_mark and setLat_lon_mark.
         */
        @SerializedName("Lat_lon_mark")
        private String lat_lon_mark;

        /**
         * The accessors below follow no particular order and do no validation; a setter accepts
         * null and any text.
         */
        public String getB1() {
            return b1;
        }

        public void setB1(String b1) {
            this.b1 = b1;
        }

        public String getA4() {
            return a4;
        }

        public void setA4(String a4) {
            this.a4 = a4;
        }

        public String getB2() {
            return b2;
        }

        public void setB2(String b2) {
            this.b2 = b2;
        }

        public String getEditTimes() {
            return editTimes;
        }

        public void setEditTimes(String editTimes) {
            this.editTimes = editTimes;
        }

        public String getAirPortHeight() {
            return airPortHeight;
        }

        public void setAirPortHeight(String airPortHeight) {
            this.airPortHeight = airPortHeight;
        }

        public String getAirPortName() {
            return airPortName;
        }

        public void setAirPortName(String airPortName) {
            this.airPortName = airPortName;
        }

        public String getB3() {
            return b3;
        }

        public void setB3(String b3) {
            this.b3 = b3;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }

        public String getC1() {
            return c1;
        }

        public void setC1(String c1) {
            this.c1 = c1;
        }

        public String getB4() {
            return b4;
        }

        public void setB4(String b4) {
            this.b4 = b4;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        public String getC2() {
            return c2;
        }

        public void setC2(String c2) {
            this.c2 = c2;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public String getCenterCoordinate() {
            return centerCoordinate;
        }

        public void setCenterCoordinate(String centerCoordinate) {
            this.centerCoordinate = centerCoordinate;
        }

        public String getC3() {
            return c3;
        }

        public void setC3(String c3) {
            this.c3 = c3;
        }

        public String getLat_lon_mark() {
            return lat_lon_mark;
        }

        public void setLat_lon_mark(String lat_lon_mark) {
            this.lat_lon_mark = lat_lon_mark;
        }

        public String getA1() {
            return a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }

        public String getC4() {
            return c4;
        }

        public void setC4(String c4) {
            this.c4 = c4;
        }

        public String getA2() {
            return a2;
        }

        public void setA2(String a2) {
            this.a2 = a2;
        }

        public String getRunwayNumber() {
            return runwayNumber;
        }

        public void setRunwayNumber(String runwayNumber) {
            this.runwayNumber = runwayNumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getA3() {
            return a3;
        }

        public void setA3(String a3) {
            this.a3 = a3;
        }

        public String getEidtNumber() {
            return eidtNumber;
        }

        public void setEidtNumber(String eidtNumber) {
            this.eidtNumber = eidtNumber;
        }
    }
}
