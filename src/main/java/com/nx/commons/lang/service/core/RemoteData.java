/*
 * Calls an HTTP endpoint with parameters taken from a map and from the fields of given objects,
 * then parses the JSON reply into a DataValue. A non-zero code gives an error value carrying the
 * message. A missing data object gives a value holding null. Otherwise getData maps data to one
 * object, and getCollectionData maps data.items to a list. Both methods use parseHttpParams to
 * build the parameters.
 */
package com.nx.commons.lang.service.core;

import com.nx.commons.lang.beans.KeyValuePair;
import com.nx.commons.lang.configuration.core.ConfigConst;
import com.nx.commons.lang.configuration.function.Application;
import com.nx.commons.lang.external.json.JsonParser;
import com.nx.commons.lang.external.json.core.NxJson;
import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.BeanOperationFacade;
import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.HttpUtil;
import com.nx.commons.lang.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 说明： <br>
 * 远程调用相关<br>
 * 
 */
public class RemoteData {

    /**
     * The constructor is private because the class is used only through its static methods.
     */
    private RemoteData() {
    }

    public static <T> DataValue<T> getData(String url, Class<T> dataClass, Map<String, String> mapParam, Object[] params) {
        List<KeyValuePair<String, String>> lstParam = parseHttpParams(mapParam, params);
        String json = HttpUtil.getTextResponse(url, lstParam);
        NxJson jsonObj = JsonParser.toJsonObject(json);
        // 业务错误码，不为0都表示出错
        int code = jsonObj.getIntValue("code");
        // On this error path the code and message are returned and data is never read.
        if (code != 0) {
            return new DataValue<T>(code, jsonObj.getString("message"));
        }
        NxJson data = jsonObj.getNxJson("data");
        // A code of 0 with no data object gives a value holding null rather than an error.
        if (data == null) {
            return new DataValue<T>(null);
        }
        return new DataValue<T>(JsonParser.toJavaObject(data.toString(), dataClass));
    }

    public static <T> DataValue<CollectionVo<T>> getCollectionData(String url, Class<T> dataClass, Map<String, String> mapParam,
            Object[] params) {
        List<KeyValuePair<String, String>> lstParam = parseHttpParams(mapParam, params);
        String json = HttpUtil.getTextResponse(url, lstParam);
        NxJson jsonObj = JsonParser.toJsonObject(json);
        // 业务错误码，不为0都表示出错
        int code = jsonObj.getIntValue("code");
        if (code != 0) {
            return new DataValue<CollectionVo<T>>(code, jsonObj.getString("message"));
        }
        NxJson data = jsonObj.getNxJson("data");
        if (data == null) {
            return new DataValue<CollectionVo<T>>(null);
        }
        // Only the items entry of data is converted; any other keys in data are ignored.
        List<T> lstItem = JsonParser.toJavaArray(data.getString("items"), dataClass);
        return new DataValue<CollectionVo<T>>(new CollectionVo<T>(lstItem));
    }

    private static List<KeyValuePair<String, String>> parseHttpParams(Map<String, String> mapParam, Object[] params) {
        List<KeyValuePair<String, String>> ret = CollectionUtil.newArrayList();
        if (mapParam != null && mapParam.size() > 0) {
            for (Map.Entry<String, String> entry : mapParam.entrySet()) {
                ret.add(new KeyValuePair<String, String>(entry.getKey(), entry.getValue()));
            }
        }
        if (params != null && params.length > 0) {
            for (Object param : params) {
                // Null params are skipped. Each non-null param adds one pair per field its parser
                // reports, with the value converted to a string; for example, fields id and name
                // add an id pair and a name pair.
                if (param != null) {
                    BeanOperation bean = BeanOperationFacade.getPojoParser(param.getClass());
                    for (FieldOperation field : bean.getFieldOperations()) {
                        ret.add(new KeyValuePair<String, String>(field.fieldName(), StringUtil.getString(field.getValue(param))));
                    }
                }
            }
        }
        // These two pairs are added last on every call, after the map entries and the param
        // fields. A duplicate name coming from the map or a param is not removed.
        ret.add(new KeyValuePair<String, String>("sn01", ConfigConst.getServiceName()));
        ret.add(new KeyValuePair<String, String>("pk01", Application.getPk()));
        return ret;
    }

}
