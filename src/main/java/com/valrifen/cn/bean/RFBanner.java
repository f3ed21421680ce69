/*
 * Holds three strings for one banner entry; apic and atitle have getters and setters, while
 * awebUrl has only a getter.
 */
package com.valrifen.cn.bean;

public class RFBanner {

    private String apic;
    private String atitle;
    private String awebUrl;

    public String getApic() {
        return apic;
    }

    public void setApic(String apic) {
        this.apic = apic;
    }

    public String getAtitle() {
        return atitle;
    }

    public void setAtitle(String atitle) {
        this.atitle = atitle;
    }

    public String getAwebUrl() {
        return awebUrl;
    }
}
