/*
 * Holds a session token string alongside a nested record of account fields, as a plain mutable
 * bean with no validation or logic. Callers fill it through setters and read it back through
 * getters. Nothing links the two parts, so a Usern can carry a token with a null userInfo, or the
 * reverse.
 */
package com.valrifen.cn.bean;

public class Usern {

    /**
     * Null until setJwt is called; it is stored and returned exactly as given, with no format
     * check.
     */
    private String jwt;
    private UserInfoDTO userInfo;

    public String getJwt() {
        return jwt;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Each Integer code here sits beside a String field of a similar name, but the setters store
     * them separately. Calling setStatus leaves statusStr unchanged, so the two can disagree until
     * both are set.
     */
    public static class UserInfoDTO {
        /**
         * Public primitive with no accessor, unlike the boxed fields below. It reads 0 rather than
         * null when never set, so an absent value looks the same as a real 0.
         */
        public int vipLevel;
        private String avatar;
        private String email;
        /**
         * Boxed, so it can be null when unknown; getMemberExpireTime then returns null, and
         * unboxing that into a long throws NullPointerException.
         */
        private Long memberExpireTime;
        private String memberExpireTimeStr;
        private Integer memberStatus;
        private String memberStatusStr;
        private String nickname;
        private String registerTime;
        private Integer remainNum;
        private Integer sex;
        private String sexStr;
        private Integer status;
        private String statusStr;
        private String userId;

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public Long getMemberExpireTime() {
            return memberExpireTime;
        }

        public String getMemberExpireTimeStr() {
            return memberExpireTimeStr;
        }

        public Integer getMemberStatus() {
            return memberStatus;
        }

        public String getMemberStatusStr() {
            return memberStatusStr;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public Integer getRemainNum() {
            return remainNum;
        }

        public Integer getSex() {
            return sex;
        }

        public String getSexStr() {
            return sexStr;
        }

        public Integer getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMemberExpireTime(Long memberExpireTime) {
            this.memberExpireTime = memberExpireTime;
        }

        public void setMemberExpireTimeStr(String memberExpireTimeStr) {
            this.memberExpireTimeStr = memberExpireTimeStr;
        }

        public void setMemberStatus(Integer memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMemberStatusStr(String memberStatusStr) {
            this.memberStatusStr = memberStatusStr;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public void setRemainNum(Integer remainNum) {
            this.remainNum = remainNum;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setSexStr(String sexStr) {
            this.sexStr = sexStr;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
