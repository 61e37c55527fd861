/*
 * Static number helpers for coordinates. Four arithmetic methods pass Double values through
 * BigDecimal, built from their string form, and convert the result back. Two methods give the
 * distance in meters between two latitude/longitude pairs: one uses Android's
 * Location.distanceBetween, the other a haversine formula on a sphere of radius EARTH_RADIUS.
 */
package com.lorlavel.util;

import android.location.Location;

import java.math.BigDecimal;

public class Util {
	/**
	 * Earth radius in meters, used only by distanceOfTwoPoints.
	 */
	static final double EARTH_RADIUS = 6371009;
	/**
	 * 提供精确的加法运算。
	 */
	public static Double addDouble(Double v1, Double v2)
	{
		// Building from toString() keeps the short decimal form, so 0.1 + 0.2 gives 0.3 rather
		// than 0.30000000000000004.
		BigDecimal d1 = new BigDecimal(v1.toString());
		BigDecimal d2 = new BigDecimal(v2.toString());
		return new Double(d1.add(d2).doubleValue());
	}
	/**
	 * 提供精确的减法运算。
	 */
	public static Double subDouble(Double v1, Double v2)
	{
		BigDecimal d1 = new BigDecimal(v1.toString());
		BigDecimal d2 = new BigDecimal(v2.toString());
		return new Double(d1.subtract(d2).doubleValue());
	}
	/**
	 * 提供精确的除法运算方法div
	 */
	public static Double divDouble(Double v1, Double v2)
	{
		BigDecimal d1 = new BigDecimal(v1.toString());
		BigDecimal d2 = new BigDecimal(v2.toString());
		// The quotient is rounded half-up to 10 decimals, so 1 / 3 gives 0.3333333333. A zero
		// divisor makes BigDecimal throw ArithmeticException.
		return new Double(d1.divide(d2, 10, BigDecimal.ROUND_HALF_UP).doubleValue());
	}
	/**
	 * 提供精确的乘法运算
	 */
	public static Double  mulDouble(Double v1, Double v2)
	{
		BigDecimal d1 = new BigDecimal(v1.toString());
		BigDecimal d2 = new BigDecimal(v2.toString());
		return new Double(d1.multiply(d2).doubleValue());
	}

	/**
	 * 计算两点之间的距离 (单位:米)
	 */
	public static double getDistance(double lat1, double lng1, double lat2, double lng2)
	{
		float[] result = new float[ 1 ];
		// The platform writes the distance in meters into result[0] as a float, so precision is
		// limited to float.
		Location.distanceBetween(lat1, lng1, lat2, lng2, result);
		return result[ 0 ];
	}

	/**
	 * 两点间的距离
	 *
	 * @return 米
	 */
	public static double distanceOfTwoPoints(double lat1, double lon1,
	                                   double lat2, double lon2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lon1) - rad(lon2);

		// Haversine central angle in radians, from the latitude difference a and the longitude
		// difference b.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
				Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
		s = s * EARTH_RADIUS;

		// Rounds to four decimals (0.1 mm); for example 1234.56789 becomes 1234.5679.
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}

	/**
	 * 角度转弧度
	 * @param d 角度
	 * @return 弧度
	 */
	private static double rad(double d)
	{
		return d * Math.PI / 180.0;
	}
}
