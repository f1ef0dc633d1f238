/*
 * Runtime-visible type annotation carrying the authority string that
 * BaseContentProvider.registerTable reads when it registers table paths.
 */
package com.caldenex.component.datarequest.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义annotation对具体实现ContentProvider的class  体进行类型声明
 * annotation不支持继承,不能使用extends关键字
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ContentAuthority {
    String authorities();
}
