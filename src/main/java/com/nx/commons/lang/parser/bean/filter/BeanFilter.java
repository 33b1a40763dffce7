package com.nx.commons.lang.parser.bean.filter;

import com.nx.commons.lang.parser.BeanOperation;
import com.nx.commons.lang.parser.bean.core.BeanStruct;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Builds the field operations for one bean class from its reflected fields and methods, plus
 * optional static configuration.
 */
public interface BeanFilter {

    /**
     * 整理操作信息
     * @param type 整理的类
     * @param fields 全部可用的字段反射
     * @param methods 全部可用的方法反射
     * @param bs 静态配置
     */
    BeanOperation doFilter(Class<?> type, Map<String, Field> fields, Map<String, Method> methods, BeanStruct bs);

}
