/*
 * Runtime-retained, class-level annotation whose int value BaseActivity and BaseFragment read by
 * reflection as the layout resource to inflate.
 */
package com.dalnetix.allsharebicycle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ContentView 注解实现
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();
}
