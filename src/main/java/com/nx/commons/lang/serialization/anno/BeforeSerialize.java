package com.nx.commons.lang.serialization.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明： <br>
 * 自定义序列化前回调<br>
 * 
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface BeforeSerialize {
    
    /**
     * 说明： 优先级<br>
     * @return
     */
    int order() default 0;
}
