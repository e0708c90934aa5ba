package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's device-data switches; left alone, a switch allows. */
public abstract class VCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanPersonalRecommend();

    public boolean isCanUseImsi() {
        return true;
    }

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseIp();

    public boolean isCanUseApplist() {
        return true;
    }

    public abstract boolean isCanUseWriteExternal();

    public abstract String getOaid();
}
