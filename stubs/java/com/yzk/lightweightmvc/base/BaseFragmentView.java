/* Stand-in for lightweightmvc's BaseFragmentView (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

/**
 * View half of a fragment screen: inflates its root and holds the bound widgets.
 */
public abstract class BaseFragmentView<C extends BaseFragmentController> {
    public C mController;

    protected abstract View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    public void showMessage(String msg) {
        Toast.makeText(mController.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showErrorMessage(String msg) {
        Toast.makeText(mController.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastShort(String msg) {
        Toast.makeText(mController.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
