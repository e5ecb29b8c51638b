/*
 * Runtime field annotation, readable by reflection, carrying a column's name and its primary-key
 * and auto-generation flags.
 */
package com.pelvevik.frame.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    boolean pk() default false;
    String name() default "";
    boolean auto() default true;
}
