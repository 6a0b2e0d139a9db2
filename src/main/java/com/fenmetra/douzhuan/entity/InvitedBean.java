package com.fenmetra.douzhuan.entity;

/**
 * An entry of pri/user/invited (查询邀请): a user this user invited, sent to the share page
 * (FnGetShareList) with the user fields.
 */
public class InvitedBean extends UserDetailBean {

}
