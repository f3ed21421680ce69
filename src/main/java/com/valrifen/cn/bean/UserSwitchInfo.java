package com.valrifen.cn.bean;

/**
 * The user's app switches; isRemoveWaterMark is switch 15 (watermark off).
 */
public class UserSwitchInfo {
    public boolean isRemoveWaterMark;
}
