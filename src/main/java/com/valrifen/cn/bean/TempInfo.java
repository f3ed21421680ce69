/*
 * The outer class holds no state and only encloses TemplateListBean, a template record that can
 * travel between screens because it is Serializable.
 */
package com.valrifen.cn.bean;

import java.io.Serializable;

public class TempInfo {

    /**
     * One face-swap template (video or photo). Passed between screens as an intent extra, hence
     * Serializable.
     */
    public static class TemplateListBean implements Serializable {
        /**
         * Every field here is a boolean, String or int, all serializable; adding a field of a
         * non-serializable type would make serializing an instance fail with
         * NotSerializableException.
         */
        public boolean isNew;
        /**
         * Public like isNew, and read or written directly with no accessor.
         */
        public String videoCoverUrl;

        /**
         * The private fields below are reached only through their accessors; each setter stores
         * its argument as given, null included.
         */
        private String id;
        private String videoName;
        private String videoUrl;
        private String videoGifUrl;
        private String imageName;
        private String imageUrl;
        /**
         * Width and height start at 0 until set, so anything dividing by them must allow for 0.
         */
        private int width;
        private int height;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoGifUrl() {
            return videoGifUrl;
        }

        public void setVideoGifUrl(String videoGifUrl) {
            this.videoGifUrl = videoGifUrl;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
}
