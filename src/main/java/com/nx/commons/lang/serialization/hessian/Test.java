/*
 * Round-trips an Integer and a List of Long through SerializeUtil and prints the results, to check
 * that the values survive serialization.
 */
package com.nx.commons.lang.serialization.hessian;

import com.nx.commons.lang.serialization.SerializeUtil;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.List;

/**
 * 说明： 测试<br>
 * 
 */
public class Test {
    public static void main(String[] args) {
        Integer i = 123432;
        byte[] result = SerializeUtil.serialize(i);
        // The unboxing cast throws if deserialize returns anything other than an Integer.
        int b = (Integer) SerializeUtil.deserialize(result);
        System.out.println(b);

        List<Long> list = CollectionUtil.newArrayList();
        list.add(1000L);
        byte[] serialize = SerializeUtil.serialize(list);
        List<Long> list2 = (List<Long>) SerializeUtil.deserialize(serialize);
        System.out.println(list2.get(0));

    }

}
