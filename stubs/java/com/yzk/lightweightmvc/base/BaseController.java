/* Stand-in for lightweightmvc's BaseController (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.yzk.lightweightmvc.config.ActivityConfigMode;
import com.yzk.lightweightmvc.config.ButterknifeConfigMode;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity half of a screen. onCreate builds the view named by the type argument, sets its
 * layout, binds it, configures the toolbar and orientation, then runs view.onCreated() and
 * initData(). A raw subclass has no view.
 */
public abstract class BaseController<V extends BaseView> extends RxAppCompatActivity {
    protected V view;

    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SuperApp.getActivities().add(this);
        Class<?> viewClass = findTypeArgument(getClass(), BaseView.class);
        if (viewClass != null) {
            view = (V) newInstance(viewClass);
            view.mController = this;
            setContentView(view.setContentLayout());
            ViewGroup content = findViewById(android.R.id.content);
            View rootView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
            ButterknifeConfigMode.ButterknifeDefaultSetting binder = ButterknifeConfigMode.getDefaultSetting();
            if (binder != null) {
                binder.bindView(view, rootView);
            }
            ActivityConfigMode.DefaultToolBarSetting toolBarSetting = ActivityConfigMode.getDefaultToolBarSetting();
            if (view.isConfigToolbar() && toolBarSetting != null) {
                toolBarSetting.configToolbar(rootView, this);
            }
            setRequestedOrientation(view.setRequestedOrientation());
            view.onCreated();
        }
        initData();
    }

    /**
     * Whether the screen is between onResume and onPause.
     */
    public boolean isResume() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        SuperApp.getActivities().remove(this);
        super.onDestroy();
    }

    /**
     * First type argument of a generic superclass of cls (walking up) that is a subclass of
     * bound, or null for raw subclasses.
     */
    static Class<?> findTypeArgument(Class<?> cls, Class<?> bound) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + cls.getName(), e);
        }
    }
}
