/*
 * Mutable holder for one accelerometer reading: three axis values, a timestamp and an error code,
 * all set by the constructor and each readable and writable through a getter and setter pair. The
 * fields are public, so the accessors and direct field access reach the same values, and nothing
 * checks the values that are stored.
 */
package com.lorvodex.a.a.f;

public class AccelerometerData {
    public long timestamp;
    public float axisX;
    public float axisY;
    public float axisZ;
    public int errorCode;

    /**
     * The parameters put the three axes before the timestamp, which is a different order from the
     * field declarations.
     */
    public AccelerometerData(float axisX, float axisY, float axisZ, long timestamp, int errorCode) {
        this.axisX = axisX;
        this.axisY = axisY;
        this.axisZ = axisZ;
        this.timestamp = timestamp;
        this.errorCode = errorCode;
    }

    public float getAxisX() {
        return this.axisX;
    }

    public float getAxisY() {
        return this.axisY;
    }

    public float getAxisZ() {
        return this.axisZ;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public long getTimestamp() { return this.timestamp; }

    public void setAxisX(float axisX) {
        this.axisX = axisX;
    }

    public void setAxisY(float axisY) {
        this.axisY = axisY;
    }

    public void setAxisZ(float axisZ) {
        this.axisZ = axisZ;
    }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
