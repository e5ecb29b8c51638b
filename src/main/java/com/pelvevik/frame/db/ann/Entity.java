/*
 * Runtime class annotation naming an entity's table; @Inherited lets subclasses of an annotated
 * class see it too.
 */
package com.pelvevik.frame.db.ann;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Entity {
    String table() default "";
}
