package com.fenmetra.douzhuan.entity;

/**
 * Product promoted by a Douyin video and its order totals; an empty productId means no product.
 */
public class DyPromotionBean {

    private String productId;
    private String image;
    private String title;
    private String price;
    private int count;
    private String rate;
    private String alipayTotalPriceTotal;
    private String pubSharePreFeeTotal;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAlipayTotalPriceTotal() {
        return alipayTotalPriceTotal;
    }

    public void setAlipayTotalPriceTotal(String alipayTotalPriceTotal) {
        this.alipayTotalPriceTotal = alipayTotalPriceTotal;
    }

    public String getPubSharePreFeeTotal() {
        return pubSharePreFeeTotal;
    }

    public void setPubSharePreFeeTotal(String pubSharePreFeeTotal) {
        this.pubSharePreFeeTotal = pubSharePreFeeTotal;
    }
}
