/*
 * Holds a float array with five float factors, a timestamp and a byte accuracy, all set at
 * construction.
 */
package location;

public final class SensorReading {
    /**
     * The caller's array itself, so writes to it later change this reading.
     */
    public final float[] values;
    public final float egViewAngle;
    public final float adViewAngle;
    public final long timestamp;
    public final byte accuracy;
    public final float bdViewAngle;
    public final float coeff;

    public SensorReading(float[] values, float egViewAngle, float adViewAngle, long timestamp, byte accuracy, float bdViewAngle, float coeff) {
        this.values = values;
        this.egViewAngle = egViewAngle;
        this.adViewAngle = adViewAngle;
        this.timestamp = timestamp;
        this.accuracy = accuracy;
        this.bdViewAngle = bdViewAngle;
        this.coeff = coeff;
    }
}
