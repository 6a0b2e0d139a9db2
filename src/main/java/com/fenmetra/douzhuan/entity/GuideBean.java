package com.fenmetra.douzhuan.entity;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * A page of the first-start guide banner; imgId is the drawable shown on that page.
 */
public class GuideBean implements BaseBannerInfo {

    private int imgId;

    public GuideBean(int imgId) {
        this.imgId = imgId;
    }

    public int getImgId() {
        return imgId;
    }

    @Override
    public Object getXBannerUrl() {
        return imgId;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
