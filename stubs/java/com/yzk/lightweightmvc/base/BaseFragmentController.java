/* Stand-in for lightweightmvc's BaseFragmentController (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.yzk.lightweightmvc.config.ButterknifeConfigMode;

/**
 * Fragment half of a screen. onCreateView builds the view named by the type argument and binds
 * its root; onViewCreated runs view.initView() then initData().
 */
public abstract class BaseFragmentController<V extends BaseFragmentView> extends RxFragment {
    protected V view;

    protected abstract void initData();

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = (V) BaseController.newInstance(BaseController.findTypeArgument(getClass(), BaseFragmentView.class));
        view.mController = this;
        View root = view.setContentLayout(inflater, container);
        ButterknifeConfigMode.ButterknifeDefaultSetting binder = ButterknifeConfigMode.getDefaultSetting();
        if (binder != null) {
            binder.bindView(view, root);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        view.initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        ButterknifeConfigMode.ButterknifeDefaultSetting binder = ButterknifeConfigMode.getDefaultSetting();
        if (binder != null && view != null) {
            binder.unbindView(view.hashCode());
        }
        super.onDestroyView();
    }
}
