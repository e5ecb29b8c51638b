/*
 * Runtime marker annotation for fields; it has no members, so only its presence matters.
 */
package com.pelvevik.frame.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoColumn {
}
