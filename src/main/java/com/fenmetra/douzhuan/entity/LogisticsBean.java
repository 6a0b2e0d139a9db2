package com.fenmetra.douzhuan.entity;

/**
 * Result of pri/commodity/entityLogistics (实物商品物流信息). Nothing reads its fields yet.
 */
public class LogisticsBean {

}
