package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.BeanOperationFacade;
import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.util.ClassUtil;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies a map's entries, or a bean's POJO fields by name, into a new map.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MapConverter extends ConverterBase<Map> {

    /**
     * extensions[0] is the map class to create. Null, an interface or an abstract class gives a
     * HashMap.
     */
    @Override
    public Map convert(Object value, Object... extensions) {
        if (value == null) {
            return null;
        }
        Class<?> mapClass = extensions.length > 0 ? (Class<?>) extensions[0] : null;
        Map ret = mapClass == null || Modifier.isAbstract(mapClass.getModifiers()) ? new HashMap()
                : (Map) ClassUtil.newInstance(mapClass);
        if (value instanceof Map) {
            ret.putAll((Map) value);
            return ret;
        }
        BeanOperation bop = BeanOperationFacade.getPojoParser(value.getClass());
        for (FieldOperation fop : bop.getFieldOperations()) {
            ret.put(fop.fieldName(), fop.getValue(value));
        }
        return ret;
    }
}
