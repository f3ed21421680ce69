package com.valrifen.cn.bean;

/**
 * The answer of a photo tool (repair, enhance, colorize, age): the processed picture's URL.
 */
public class MoreResultInfo {
    public String resultUrl;
}
