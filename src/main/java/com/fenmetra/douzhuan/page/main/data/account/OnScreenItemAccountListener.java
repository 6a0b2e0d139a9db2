/*
 * Callback for a picked account and its row position.
 */
package com.fenmetra.douzhuan.page.main.data.account;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;

public interface OnScreenItemAccountListener {
    void onSelectItem(DouYinScreenBean douYinScreenBean, int position);
}
