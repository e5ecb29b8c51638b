/*
 * Marks a method that EventInjectUtil.inject registers for the EventBus event of the given name.
 * The method takes up to three parameters (viewId, taskId, value) and may return a Boolean; true
 * stops the event from reaching the listeners registered after it.
 */
package com.pelvevik.frame.eventbus.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnEvent {
    String name();
}
