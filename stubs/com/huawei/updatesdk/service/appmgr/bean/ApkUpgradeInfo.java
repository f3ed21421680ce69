// Stand-in for the Huawei update SDK (not served here): an available upgrade (never answered here).
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
