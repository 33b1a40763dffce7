/*
 * Implements the JSON contract on top of fastjson's static JSON calls, and wraps untyped parse
 * results in NxJson or NxJsonArray.
 */
package com.nx.commons.lang.external.json.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.nx.commons.lang.external.json.JsonSerializer;

import java.util.List;

public class FastJsonSerializer implements JsonSerializer {

    @Override
    public <T> T toJavaObject(String jsonString, Class<T> clazz) {
        return JSON.parseObject(jsonString, clazz);
    }

    @Override
    public <T> List<T> toJavaArray(String jsonString, Class<T> clazz) {
        return JSON.parseArray(jsonString, clazz);
    }

    @Override
    public String toJsonString(Object obj) {
        // WriteDateUseDateFormat writes Date values as formatted date text instead of millisecond
        // numbers.
        return JSON.toJSONString(obj, SerializerFeature.WriteDateUseDateFormat);
    }

    @Override
    public NxJson toJsonObject(String jsonString) {
        // The parsed JSONObject is handed to NxJson's Map constructor.
        return new NxJson(JSON.parseObject(jsonString));
    }

    @Override
    public NxJsonArray toJsonArray(String jsonString) {
        return new NxJsonArray(JSON.parseArray(jsonString));
    }
}
