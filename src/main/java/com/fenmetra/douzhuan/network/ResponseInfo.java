package com.fenmetra.douzhuan.network;

/**
 * 接口返回的统一结构 {code, msg, data}，data 由 FastJsonResponseBodyConverter 解密后绑定
 *
 * @param <T> data 的类型
 */
public class ResponseInfo<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
