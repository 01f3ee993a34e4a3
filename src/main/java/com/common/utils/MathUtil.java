/*
 * Static numeric helpers with no shared state: straight-line distance between planar points for
 * several numeric types, great-circle distance between two longitude/latitude pairs in meters, a
 * random integer drawn from a pre-filled pool, and rounding of a float to a set number of decimal
 * places.
 */
package com.common.utils;

public class MathUtil {

    public static float spacing(float x1, float y1, float x2, float y2) {
        float v1 = x2 - x1;
        float v2 = y2 - y1;

        return (float) Math.sqrt(v1 * v1 + v2 * v2);
    }

    public static double spacing(double x1, double y1, double x2, double y2) {
        double v1 = x2 - x1;
        double v2 = y2 - y1;

        return Math.sqrt(v1 * v1 + v2 * v2);
    }

    public static double spacing(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    public static float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float spacing(int x1, int y1, int x2, int y2) {
        int v1 = x2 - x1;
        int v2 = y2 - y1;

        // The sum of squares is computed in int, so it wraps once it exceeds Integer.MAX_VALUE,
        // for example when both coordinate differences exceed about 32767.
        return (float) Math.sqrt(v1 * v1 + v2 * v2);
    }

    /**
     * 返回距离，以米为单位
     *
     * @param lng1
     * @param lat1
     * @param lng2
     * @param lat2
     * @return
     */

    public static double getDistanceOfMeter(double lng1, double lat1, double lng2, double lat2) {

        // The radius is in meters, so the angular distance times this radius gives meters.
        double earthR = 6371004;//地球半径，单位米

        double rad = Math.PI / 180;

        // A zero in any coordinate returns the sentinel -1 instead of a distance, so a point
        // exactly on the equator or the prime meridian is also treated as missing.
        if (lng1 == 0 || lat1 == 0 || lng2 == 0 || lat2 == 0) {

            return -1;

        }

        // Only the latitudes are converted here; the longitude difference is converted to radians
        // inside the formula.
        double radLat1 = lat1 * rad;

        double radLat2 = lat2 * rad;

        // haversine formula
        double distance = Math.asin(Math.sqrt(Math.pow(Math.sin((radLat1 - radLat2) / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin((lng1 - lng2) * rad / 2), 2)))
                * 2 * earthR;

        return distance;

    }

    /**
     * Returns a value from 0 to box-1. Each pool entry rounds random*(box-1), so the two end
     * values get half the weight of the inner ones. For box=3 the pool has 15 entries, each 0, 1
     * or 2 with odds 1/4, 1/2 and 1/4. The pool has at least 10 entries.
     */
    public static int Random(int box) {
        int amount = box * 5;
        if (amount < 10) {
            amount = 10;
        }
        int[] iBox = new int[amount];
        for (int i = 0; i < amount; i++) {
            iBox[i] = (int) Math.round(Math.random() * (box - 1));
        }
        return iBox[(int) Math.round(Math.random() * (amount - 1))];
    }

    /**
     * For b=2, a=3.14159f: temp_s becomes 100, Math.round(314.159f) gives 314, and 314/100 gives
     * 3.14. A negative b skips the loop and rounds to a whole number, the same as b=0.
     */
    public static float round(float a, int b) {
        float s;
        if (b == 0) {
            s = Math.round(a);
        } else {
            int temp_s = 1;
            for (int i = 0; i < b; i++) {
                temp_s *= 10;
            }
            s = (float) Math.round(a * temp_s) / temp_s;
        }
        return s;
    }
}
