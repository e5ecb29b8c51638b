/*
 * Reads an object's field by name by reflection, private fields and inherited ones included;
 * null when there is no such field.
 */
package com.pelvevik.frame.util;

import java.lang.reflect.Field;

public class BeanUtil {

    public static Object getProperty(Object bean, String name) {
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
