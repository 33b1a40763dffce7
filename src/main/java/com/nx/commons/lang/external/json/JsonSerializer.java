/*
 * Contract for JSON conversion in both directions: text to typed objects or lists, objects to
 * text, and text to NxJson or NxJsonArray wrappers.
 */
package com.nx.commons.lang.external.json;

import com.nx.commons.lang.external.json.core.NxJson;
import com.nx.commons.lang.external.json.core.NxJsonArray;

import java.util.List;

public interface JsonSerializer {

    <T> T toJavaObject(String jsonString, Class<T> clazz);

    <T> List<T> toJavaArray(final String jsonString, Class<T> clazz);

    String toJsonString(Object obj);

    NxJson toJsonObject(String jsonString);

    NxJsonArray toJsonArray(String jsonString);
}
