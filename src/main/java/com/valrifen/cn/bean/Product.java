/*
 * Describes one purchasable product. Tier, purchase type and store product id are public fields.
 * Price, cycle and credit values are private properties with getters and setters. A select flag is
 * toggled by the screen. Prices are doubles, while firstPayPriceFormat and pricePerDay are already
 * strings.
 */
package com.valrifen.cn.bean;

/**
 * A VIP or points product. vipLevel 5 and above is SVIP; purchaseType 3 is an auto-renewing
 * subscription.
 */
public class Product {

    /**
     * Stored as an int, so an unset level reads 0, below the SVIP threshold.
     */
    public int vipLevel;
    /**
     * Reads 0 when unset, which is not 3, so the product is not treated as a subscription.
     */
    public int purchaseType;
    /**
     * A public field with no getter; it is null unless assigned.
     */
    public String huaweiProductId;

    private String productId;
    private String productName;
    /**
     * Prices are doubles and not exact decimals; for example, 0.1 + 0.2 gives 0.30000000000000004,
     * so round or format before showing or comparing them.
     */
    private double payPrice;
    private double marketingPrice;
    private double firstPayPrice;
    private String firstPayPriceFormat;
    private String pricePerDay;
    private String vipCycleStr;
    private int vipFreeDay;
    /**
     * Stored as an int, so a product without points reads 0.
     */
    private int credit;
    /**
     * Set on the screen only: the product the user has picked.
     */
    private boolean select;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getMarketingPrice() {
        return marketingPrice;
    }

    public void setMarketingPrice(double marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public double getFirstPayPrice() {
        return firstPayPrice;
    }

    public void setFirstPayPrice(double firstPayPrice) {
        this.firstPayPrice = firstPayPrice;
    }

    public String getFirstPayPriceFormat() {
        return firstPayPriceFormat;
    }

    public void setFirstPayPriceFormat(String firstPayPriceFormat) {
        this.firstPayPriceFormat = firstPayPriceFormat;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(String pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getVipCycleStr() {
        return vipCycleStr;
    }

    public void setVipCycleStr(String vipCycleStr) {
        this.vipCycleStr = vipCycleStr;
    }

    public int getVipFreeDay() {
        return vipFreeDay;
    }

    public void setVipFreeDay(int vipFreeDay) {
        this.vipFreeDay = vipFreeDay;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
