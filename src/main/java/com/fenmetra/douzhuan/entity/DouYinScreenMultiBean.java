/*
 * Wraps a DouYinScreenBean as a section row. The two-argument constructor makes a header that
 * holds only a title. The one-argument constructor makes a content row that also keeps the bean in
 * its own field, which stays null for headers.
 */
package com.fenmetra.douzhuan.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DouYinScreenMultiBean extends SectionEntity<DouYinScreenBean> {

    private DouYinScreenBean douYinScreenBean;

    public DouYinScreenMultiBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DouYinScreenMultiBean(DouYinScreenBean douYinScreenBean) {
        super(douYinScreenBean);
        this.douYinScreenBean = douYinScreenBean;
    }

    public DouYinScreenBean getDouYinScreenBean() {
        return douYinScreenBean;
    }

    public void setDouYinScreenBean(DouYinScreenBean douYinScreenBean) {
        this.douYinScreenBean = douYinScreenBean;
    }
}
