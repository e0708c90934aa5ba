package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's location value. */
public class VLocation {
    public final double longitude;
    public final double latitude;

    public VLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
