/*
 * Request parameters for a product query, starting at 3 and 1, with a false grouping flag and null
 * device info.
 */
package com.valrifen.cn.bean.req;

public class ProductReq {
    public int showPlaceType=3;
    public int productType=1;
    public boolean isGroupBy;

    public LoginReq.UniqueDeviceInfoDTO deviceInfo;

    public int getShowPlaceType() {
        return showPlaceType;
    }

    public void setShowPlaceType(int showPlaceType) {
        this.showPlaceType = showPlaceType;
    }
}
