package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * An unread message in UserBean; only the number of them is used (the unread badge).
 */
public class UserMessagesBean implements Serializable {

}
