package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.converter.ConverterType;
import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.BeanOperationFacade;
import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.util.ClassUtil;

import java.util.Map;

/**
 * Fills a bean's POJO fields from a map, or from another bean's fields of the same names.
 */
public class BeanConverter extends ConverterBase<Object> {

    /**
     * extensions[0] is the class to instantiate or the instance to fill. Each field the value
     * holds is converted to the field's type, so a nested bean field becomes a bean too.
     */
    @Override
    public Object convert(Object value, Object... extensions) {
        if (value == null) {
            return null;
        }
        Object ret = extensions[0] instanceof Class ? ClassUtil.newInstance((Class<?>) extensions[0]) : extensions[0];
        Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : ConverterType.TYPE_MAP.<Map<?, ?>> convert(value);
        BeanOperation bop = BeanOperationFacade.getPojoParser(ret.getClass());
        for (FieldOperation fop : bop.getFieldOperations()) {
            if (map.containsKey(fop.fieldName())) {
                fop.setValue(ret, ConverterType.getConverter(fop.type()).convert(map.get(fop.fieldName()), fop.type()));
            }
        }
        return ret;
    }

    @Override
    public String toString(Object value, Object... extensions) {
        return ConverterType.TYPE_MAP.convert(value).toString();
    }
}
