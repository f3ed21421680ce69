/*
 * Gathers what a login request carries: a phone number, two codes, an anonymous device id and a
 * nested set of device identifiers. Every field starts null and is filled by setters, with no
 * check on format or on which fields must appear together.
 */
package com.valrifen.cn.bean.req;

public class LoginReq {

    private String anonymousDeviceId;
    private String code;
    private String phone;
    private String smsCode;
    /**
     * Null by default; a caller must build and set a UniqueDeviceInfoDTO for any device identifier
     * to be carried.
     */
    private UniqueDeviceInfoDTO uniqueDeviceInfo;

    public String getAnonymousDeviceId() {
        return anonymousDeviceId;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public UniqueDeviceInfoDTO getUniqueDeviceInfo() {
        return uniqueDeviceInfo;
    }

    public void setAnonymousDeviceId(String anonymousDeviceId) {
        this.anonymousDeviceId = anonymousDeviceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUniqueDeviceInfo(UniqueDeviceInfoDTO uniqueDeviceInfo) {
        this.uniqueDeviceInfo = uniqueDeviceInfo;
    }

    /**
     * Groups several device identifier strings. ProductReq reuses this type for its own device
     * info, so changing it changes both requests.
     */
    public static class UniqueDeviceInfoDTO {
        /**
         * Public and without accessors, unlike the five private identifiers that follow; it stays
         * null unless assigned directly.
         */
        public String bdId;

        private String androidId;
        private String idfa;
        private String imei;
        private String oaid;
        private String ua;

        public String getAndroidId() {
            return androidId;
        }

        public String getIdfa() {
            return idfa;
        }

        public String getImei() {
            return imei;
        }

        public String getOaid() {
            return oaid;
        }

        public String getUa() {
            return ua;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }
    }

}
