/* Stand-in for XBanner's SimpleBannerInfo (not served): a small working replacement written from this app's call sites. */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
