/*
 * Builds the bean operation for a plain Java class by pairing each eligible field with its setter
 * and getter. Operations configured in the optional bean struct are loaded first, then each field
 * that passes the modifier check and has both accessors replaces any entry of the same name.
 * Fields without a matching setter or getter are left out, unless the struct already supplied
 * them.
 */
package com.nx.commons.lang.parser.bean.filter;

import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.FieldOperation;
import com.nx.commons.lang.parser.bean.core.BeanStruct;
import com.nx.commons.lang.parser.bean.core.BeanUtil;
import com.nx.commons.lang.parser.bean.core.DefaultBeanOperation;
import com.nx.commons.lang.parser.bean.core.DefaultFieldOperation;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NameUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class PojoFilter extends BeanFilterBase {

    /**
     * A field is skipped if it carries any of these modifiers, so only non-public, non-static,
     * non-final, non-transient fields are matched to accessors.
     */
    private static final int FIELD_FILTER_MODIFIERS = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT | Modifier.NATIVE;

    /**
     * {@inheritDoc}
     */
    @Override
    public BeanOperation doFilter(Class<?> type, Map<String, Field> fields, Map<String, Method> methods, BeanStruct bs) {
        // Keyed by field name, so a later put for the same name replaces the earlier operation.
        Map<String, FieldOperation> mapFieldOperation = CollectionUtil.newHashMap();
        // With a null struct the result holds only the fields found by reflection.
        if (bs != null) {
            for (FieldOperation operation : bs.getOperation(this).getFieldOperations()) {
                mapFieldOperation.put(operation.fieldName(), operation);
            }
        }

        // Reflected operations go in after the configured ones, so they win when both name the
        // same field.
        for (Field field : fields.values()) {
            if (filterField(field)) {
                continue;
            }
            Method setMethod = findSetMethod(field, methods);
            if (setMethod == null) {
                continue;
            }
            // "get" is tried before "is", so when a field has both forms the get method is used.
            Method getMethod = findGetMethod(field, methods, "get", "is");
            if (getMethod == null) {
                continue;
            }
            mapFieldOperation.put(field.getName(), new DefaultFieldOperation(type, field, setMethod, getMethod));
        }

        return new DefaultBeanOperation(type, mapFieldOperation);
    }

    /**
     * 获取get相关方法
     */
    private Method findGetMethod(Field field, Map<String, Method> methodMap, String... methodNameHeaders) {
        for (String methodNameHeader : methodNameHeaders) {
            String methodName = NameUtil.fieldName2MethodName(methodNameHeader, field.getName());
            // A getter's descriptor has no parameters and returns exactly the field's type, so a
            // getter with a wider or narrower return type is not matched.
            String descriptor = BeanUtil.getMethodDescriptor(methodName, null, field.getType());
            if (methodMap.containsKey(descriptor)) {
                return methodMap.get(descriptor);
            }
        }
        return null;
    }

    /**
     * 获取set相关方法
     */
    private Method findSetMethod(Field field, Map<String, Method> methodMap) {
        String methodName = NameUtil.fieldName2MethodName("set", field.getName());
        // A setter must take exactly the field's type and return void; a fluent setter that
        // returns the bean does not match.
        String descriptor = BeanUtil.getMethodDescriptor(methodName, new Class[] {
            field.getType()
        }, void.class);
        return methodMap.get(descriptor);
    }

    /**
     * 依据修饰符过滤
     */
    private boolean filterField(Field field) {
        // Example: a private field has none of the bits, so the result is 0 and it is kept; a
        // public field gives a nonzero result and is skipped.
        return (field.getModifiers() & FIELD_FILTER_MODIFIERS) != 0;
    }

}
