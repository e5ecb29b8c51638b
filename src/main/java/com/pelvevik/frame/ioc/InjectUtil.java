/*
 * Fills every @Inject field of an object, private ones and those of its own superclasses included,
 * with IocContainer.getShare().get(field type). Android and Java base classes are not scanned.
 * Activities call it once their content is set, when Const.auto_inject is on.
 */
package com.pelvevik.frame.ioc;

import com.pelvevik.frame.ioc.annotation.Inject;

import java.lang.reflect.Field;

public class InjectUtil {

    public static void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, IocContainer.getShare().get(field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("InjectUtil cannot set " + field, e);
                }
            }
        }
    }

    /** True for classes of the Android and Java libraries, where no @Inject field can stand. */
    public static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android") || name.startsWith("java") || name.startsWith("kotlin");
    }
}
