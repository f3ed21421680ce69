package com.valrifen.cn.bean;

public class RFDetection {

    /**
     * An update offer: vintroduce is the text shown, cif 1 forces the update.
     */
    public static class VersionInfo {
        public String vintroduce;
        public int cif;
    }
}
