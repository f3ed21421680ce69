package com.valrifen.cn.bean;

/**
 * Returned by getAlbumHomeList; no screen reads its fields.
 */
public class AlbumHomeInfo {
}
