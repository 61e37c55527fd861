/*
 * Holds one no-fly area record: country, city, a mark string, a list of Airplane segments, runway
 * strings, an airport and two coordinate strings that start empty rather than null. Apart from
 * plain accessors, it can join the runway list into one "|"-separated string and parse such a
 * string back into Airplane objects, each made from two LatLng points.
 */
package com.lorlavel.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NoflyArea {
	private int id ;
	private String country; //地区，国家
	private String city; //城市名称

	private String mark; //时间，用星期
	private List<Airplane> area; //经纬度
	private List<String> runway; //跑道
	private String airport;
	private String latid = "" ;
	private String lonid = "";
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getMark() {
		return mark;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public List<Airplane> getArea() {
		return area;
	}
	public void setArea(List<Airplane> area) {
		this.area = area;
	}
	public List<String> getRunway() {
		return runway;
	}
	public void setRunway(List<String> runway) {
		this.runway = runway;
	}
	public String getAirport() {
		return airport;
	}
	public void setAirport(String airport) {
		this.airport = airport;
	}

	public String getLatid() {
		return latid;
	}
	public void setLatid(String latid) {
		this.latid = latid;
	}
	public String getLonid() {
		return lonid;
	}
	public void setLonid(String lonid) {
		this.lonid = lonid;
	}

	@Override
	public String toString() {
		// Only id, country, city, mark and runway are printed; country appears under the label
		// countryCode.
		return "NoflyArea{" +
				"id=" + id +
				";countryCode=" + country +
				";city=" + city +
				";mark=" + mark +
				";runway=" + runway +
				";}";
	}
	/**
	 * Appends each runway followed by "|" and then drops the last character, so ["a","b"] becomes
	 * "a|b|" and then "a|b".
	 */
	public String runwayToString(){
		StringBuffer sb = new StringBuffer();
		for(String run:runway){
			sb.append(run).append("|");
		}

		if(sb.length() == 0){
			return "";
		}
		return sb.toString().substring(0,sb.length()-1);
	}
	/**
	 * Each "|"-separated entry is read as two points split by ";", each point as "lat,lon". For
	 * example "[1.5,2.5;3.5,4.5]" gives LatLng(1.5,2.5) and LatLng(3.5,4.5). A value that is not a
	 * number makes Double.valueOf throw NumberFormatException.
	 */
	public List<Airplane> runwayStringToAirPlane(String str){
		List<Airplane> airplanes = new ArrayList<>();
		String[] airPlaneStr = str.split("\\|");
		for(String a:airPlaneStr){
			// Square brackets are removed wherever they appear, so "[a;b]" and "a;b" parse the
			// same way.
			a = a.replaceAll("\\[","").replaceAll("\\]","");
			String[] latlon = a.split(";");
			String[] startLatLon = latlon[0].split(",");
			LatLng start = new LatLng(Double.valueOf(startLatLon[0]),Double.valueOf(startLatLon[1]));
			String[] endLatLon = latlon[1].split(",");
			LatLng end = new LatLng(Double.valueOf(endLatLon[0]),Double.valueOf(endLatLon[1]));
			Airplane airplane = new Airplane(start,end);
			airplanes.add(airplane);
		}
		return airplanes;
	}
}
