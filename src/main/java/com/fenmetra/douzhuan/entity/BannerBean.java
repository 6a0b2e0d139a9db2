package com.fenmetra.douzhuan.entity;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * A banner or a home tool tile. androidUrl names the in-app target (e.g. "quanzhongfenxi",
 * "juben"); other banners go through CommonUtils.bannerTurn with bannerJumpType and bannerLink.
 */
public class BannerBean implements BaseBannerInfo {

    private String bannerImg;
    private String bannerName;
    private String bannerLink;
    private String androidUrl;
    private int bannerJumpType;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public int getBannerJumpType() {
        return bannerJumpType;
    }

    public void setBannerJumpType(int bannerJumpType) {
        this.bannerJumpType = bannerJumpType;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerImg;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
