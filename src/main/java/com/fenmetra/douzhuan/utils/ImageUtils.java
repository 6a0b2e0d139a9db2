/*
 * Builds one set of Glide request options when the class loads and sets them as defaults on a
 * request manager for the application context. Images are center-cropped, cached on disk, and
 * shown as a fixed colour while loading or when loading fails.
 */
package com.fenmetra.douzhuan.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;

/**
 * Value: 图片加载工具
 * 全局获取,,
 */
public class ImageUtils {
    /**
     * 加载请求参数
     */
    static RequestOptions options = null;


    static {
        options = new RequestOptions();
        options.fitCenter().centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same colour resource is used for the placeholder and the error image.
        options.placeholder(R.color.color_f9f8f8).error(R.color.color_f9f8f8);
    }


    /**
     * 获取应用默认参数的图片加载器
     */
    public static RequestManager getDefaultImageLoader() {
        RequestManager glide = Glide.with(App.getAppContext());
        glide.applyDefaultRequestOptions(options);
        return glide;
    }


}
