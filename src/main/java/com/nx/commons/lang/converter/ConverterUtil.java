/*
 * Static shortcuts that hand beans, maps and arbitrary objects to the converters held by
 * ConverterType, so callers never pick a converter themselves. Each method only forwards its
 * arguments, and any target class or destination object travels as the single extra argument of
 * IConverter.convert.
 */
package com.nx.commons.lang.converter;

import java.util.Map;

public class ConverterUtil {
    public static Map<?,?> beanToMap(Object bean) {
        return beanToMap(bean, null);
    }

    @SuppressWarnings("unchecked")
    public static Map<?,?> beanToMap(Object bean, Class<?> mapClass) {
        return ConverterType.TYPE_MAP.convert(bean,
                                              mapClass);

    }

    public static <T> T mapToBean(Map<?,?> map, Class<T> beanClass) {
        return ConverterType.TYPE_BEAN.convert(map,
                                               beanClass);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String objectToString(Object obj) {
        // A null object yields the text "null"; otherwise the converter is chosen by the object's
        // runtime class, not its declared type.
        if (obj == null)
            return "null";
        return ConverterType.getConverter(obj.getClass()).toString(obj);
    }

    public static <T> T beanCopy(Object src, Class<T> destClass){
    	return ConverterType.TYPE_BEAN.convert(src, new Object[]{destClass});
    }

    public static <T> T beanCopy(Object src, Object dest){
    	return ConverterType.TYPE_BEAN.convert(src, dest);
    }
}
