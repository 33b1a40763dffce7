package com.nx.commons.lang.external.json.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * List-like wrapper around a fastjson JSONArray, in the manner of NxJson.
 */
public class NxJsonArray implements Serializable {

    /**
     * Package-private, so classes in this package can reach the wrapped array directly.
     */
    JSONArray jsonArray;
    private static final long serialVersionUID = 1L;

    public NxJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public int size() {
        return jsonArray.size();
    }

    public Object get(int index) {
        return jsonArray.get(index);
    }

    /**
     * A JSON object element gets a new wrapper on each call; null stays null.
     */
    public NxJson getNxJson(int index) {
        JSONObject ret = jsonArray.getJSONObject(index);
        return ret == null ? null : new NxJson(ret);
    }

    @Override
    public String toString() {
        return jsonArray.toString();
    }
}
