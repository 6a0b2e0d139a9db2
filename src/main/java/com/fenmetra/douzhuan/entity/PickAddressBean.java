package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * A province of the area tree in assets/region.json: province, city and district, each with a
 * label and its children.
 */
public class PickAddressBean {

    private String label;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * A city with its districts.
     */
    public static class CityBean {

        private String label;
        private List<AreaBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }
    }

    /**
     * A district.
     */
    public static class AreaBean {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
