/* Stand-in for XBanner's BaseBannerInfo (not served): a small working replacement written from this app's call sites. */
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
