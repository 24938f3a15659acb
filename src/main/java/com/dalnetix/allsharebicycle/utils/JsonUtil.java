/*
 * Wraps fastjson to parse text into one object, a list or a string map, and to write any object
 * back out as JSON text.
 */
package com.dalnetix.allsharebicycle.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * JSON 工具（fastjson）；getObj 与 getListObj 对无法解析的文本返回 null
 */
public class JsonUtil {

    /**
     * The cast to T is unchecked, so if the caller's T differs from cls, the ClassCastException
     * surfaces at the caller's assignment and not inside the try here.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObj(String json, Class<?> cls) {
        try {
            return (T) JSON.parseObject(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> getListObj(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * Unlike getObj and getListObj, this catches nothing, so malformed text throws to the caller.
     */
    public static Map<String, String> getMapStr(String json) {
        return JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }
}
