/*
 * Marks a field that InjectUtil.inject fills with the IocContainer's instance of the field's type.
 */
package com.pelvevik.frame.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
}
