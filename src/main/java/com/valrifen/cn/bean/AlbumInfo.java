/*
 * Holds one album's id, name, cover image URL and the cover's width and height as plain get and
 * set properties.
 */
package com.valrifen.cn.bean;

public class AlbumInfo {

    private String albumId;
    private String albumName;
    private String albumCoverUrl;
    /**
     * Width and height read 0 when never set, so code that derives an aspect ratio from them must
     * handle zero.
     */
    private int width;
    private int height;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumCoverUrl() {
        return albumCoverUrl;
    }

    public void setAlbumCoverUrl(String albumCoverUrl) {
        this.albumCoverUrl = albumCoverUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
