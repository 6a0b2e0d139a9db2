/*
 * Turns a response body into the target type after decrypting its "data" field with Constants.KEY.
 * The body is read fully as UTF-8 and parsed into a map. When "data" is present, its decrypted
 * text replaces it and the map is serialized again before the final parse. A response without
 * "data" is parsed as it is.
 */
package com.fenmetra.douzhuan.network;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.utils.SignUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

import timber.log.Timber;

/**
 * 解密响应中的data字段后转换为对象
 *
 * @param <T>
 */
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // This reads the whole body into memory and closes the source.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String jsonStr = bufferedSource.readUtf8();
        bufferedSource.close();
        Map map = JSON.parseObject(jsonStr, Map.class);
        if (map.containsKey("data")) {
            String result = null;
            try {
                String data = String.valueOf(map.get("data"));
                Timber.e("解密前:%s",jsonStr);
                // If decryption throws, the error is only printed and result stays null, and that
                // null is what gets parsed into "data".
                result = SignUtil.decryptByPublicKey(data, Constants.KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("data", JSON.parse(result));
            // The map is serialized back to a string so that fastjson can bind the decrypted data
            // into the target type together with the other fields.
            String str = JSON.toJSONString(map);
            Timber.e("解密后：%s" , str);
            return JSON.parseObject(str, type);
        } else {
            return JSON.parseObject(jsonStr, type);
        }
    }

}
