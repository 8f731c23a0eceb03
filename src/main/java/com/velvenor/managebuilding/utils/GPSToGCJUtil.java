/*
 * Shifts a GPS longitude/latitude pair by an offset that depends on the position. Two
 * polynomial-plus-sine series, evaluated relative to lon 105 and lat 35, give raw offsets.
 * gpsToGcj scales them into degrees with the ellipsoid constants and adds them to the input. The
 * helpers are pure functions of their arguments and the static constants.
 */
package com.velvenor.managebuilding.utils;

public class GPSToGCJUtil {
    static double pi = 3.14159265358979324;
    static double earthRadius = 6378245.0;
    static double eccentricitySq = 0.00669342162296594323;// 偏心率平方
    /**
     * Takes longitude first and returns {longitude, latitude}. At lon 105, lat 35 both series get
     * x = y = 0, where transformLat gives -100 and transformLng gives 300 before scaling.
     */
    public static double[] gpsToGcj(double lon, double lat) {
        double[] retPointArray = new double[2];
        if (isOutOfChina(lat, lon)) {
            //国外坐标未作特殊处理，仍按同一算法转换
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLng = transformLng(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic1 = Math.sin(radLat);
        double magic = 1 - eccentricitySq * magic1 * magic1;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature a(1-e²)/(1-e² sin²φ)^1.5, which turns the
        // latitude offset into degrees.
        dLat = (dLat * 180.0) / ((earthRadius * (1 - eccentricitySq)) / (magic *sqrtMagic) * pi);
        double radDn = earthRadius / sqrtMagic;
        // Divides by the prime-vertical radius times cos φ, which is the radius of the parallel,
        // so the same longitude offset spans more degrees nearer the poles.
        dLng = (dLng * 180.0) / (radDn * Math.cos(radLat) * pi);
        double mdLat = lat + dLat;
        double mdLng = lon + dLng;
        retPointArray[0] = mdLng;
        retPointArray[1] = mdLat;
        return retPointArray;
    }
    static boolean isOutOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }
    static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y *y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }
    static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x *x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }
}
