/*
 * Groups start-up configuration into one switches object and three tab lists that share the
 * AppTabsBean type. Four switches are public fields and three are reached through getters and
 * setters. Each tab bean carries just an id and a display name.
 */
package com.valrifen.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Start-up data: the channel switches and the tab lists (video, photo, album).
 */
public class AppConfig {

    /**
     * Null until set; check it before reading any switch.
     */
    private AppConfigBean appConfig;
    /**
     * The three lists share one element type, so which screen a list feeds depends only on which
     * getter is called.
     */
    private List<AppTabsBean> appTabs;
    private List<AppTabsBean> appTabs2;
    private List<AppTabsBean> appTabs3;

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public List<AppTabsBean> getAppTabs() {
        return appTabs;
    }

    public void setAppTabs(List<AppTabsBean> appTabs) {
        this.appTabs = appTabs;
    }

    public List<AppTabsBean> getAppTabs2() {
        return appTabs2;
    }

    public void setAppTabs2(List<AppTabsBean> appTabs2) {
        this.appTabs2 = appTabs2;
    }

    public List<AppTabsBean> getAppTabs3() {
        return appTabs3;
    }

    public void setAppTabs3(List<AppTabsBean> appTabs3) {
        this.appTabs3 = appTabs3;
    }

    public static class AppConfigBean {
        /**
         * All seven switches are primitive booleans, so each one reads false when absent.
         */
        public boolean wechatPaySwitch;
        public boolean idVerifySwitch;
        public boolean huaweiPaySwitch;
        public boolean forceUpdateSwitch;
        private boolean hasNewVersion;
        private boolean auditSwitch;
        private boolean advertiseSwitch;

        public boolean getHasNewVersion() {
            return hasNewVersion;
        }

        public void setHasNewVersion(boolean hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }

        public boolean getAuditSwitch() {
            return auditSwitch;
        }

        public void setAuditSwitch(boolean auditSwitch) {
            this.auditSwitch = auditSwitch;
        }

        public boolean getAdvertiseSwitch() {
            return advertiseSwitch;
        }

        public void setAdvertiseSwitch(boolean advertiseSwitch) {
            this.advertiseSwitch = advertiseSwitch;
        }
    }

    /**
     * Stored in the preferences as a serialized object, hence Serializable.
     */
    public static class AppTabsBean implements Serializable {
        /**
         * No serialVersionUID is declared, so adding or removing fields changes the computed one,
         * and tabs saved before the change will no longer deserialize.
         */
        private String tabId;
        private String tabName;

        public String getTabId() {
            return tabId;
        }

        public void setTabId(String tabId) {
            this.tabId = tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
