package com.fenmetra.douzhuan.entity;

import java.util.List;

/**
 * One page of wallet income details.
 */
public class WalletBean {

    private List<WalletDetailsBean> list;
    private int pageNum;
    private int pages;

    public List<WalletDetailsBean> getList() {
        return list;
    }

    public void setList(List<WalletDetailsBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * One income entry.
     */
    public static class WalletDetailsBean {

        private String createTime;
        private String money;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
