/*
 * Computes sunrise and sunset near a given instant for a latitude and longitude with the standard
 * sunrise equation, storing both times and a day or night flag.
 */
package app.core;

public final class SunTimesCalculator {
    public static SunTimesCalculator shared;
    public long sunsetMillis;
    public long sunriseMillis;
    public int state;

    // Computes sunrise and sunset around the given time; state is 0 for day and 1 for night.
    public final void calculate(long time, double latitude, double longitude) {
        // Days since the reference epoch, as a float; 8.64E07 is the number of milliseconds in a
        // day.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double centerSecond = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + centerSecond + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // Picks the whole day whose solar noon at this longitude lies nearest to time.
        double approxTransit = Math.round(daysSince2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transitCorrected = Math.sin(anomaly) * 0.0053 + approxTransit;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitCorrected;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At 1 or above the sun never reaches the target altitude, so it counts as night; at -1 or
        // below it never drops to it, so it is day; both cases store -1 for the two times.
        if (cosHourAngle >= 1.0) {
            state = 1;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            state = 0;
            sunsetMillis = -1L;
            sunriseMillis = -1L;
            return;
        }
        // Hour angle as a fraction of a day: acos(0) / 2π = 0.25 puts sunrise 6 hours before
        // transit and sunset 6 hours after.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // Day only when time lies strictly between the two computed times.
        if (sunriseMillis < time && sunsetMillis > time) {
            state = 0;
            return;
        }
        state = 1;
    }
}
