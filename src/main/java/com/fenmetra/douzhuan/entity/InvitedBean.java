package com.fenmetra.douzhuan.entity;

/**
 * An entry of pri/user/invited (查询邀请), the users this user invited. Nothing reads its fields yet.
 */
public class InvitedBean {

}
