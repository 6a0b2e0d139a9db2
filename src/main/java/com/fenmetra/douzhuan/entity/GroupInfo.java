package com.fenmetra.douzhuan.entity;

/**
 * Result of pri/group/apply/search (搜索团队). Nothing reads its fields yet.
 */
public class GroupInfo {

}
