/*
 * The table mapping of an entity class, read once from its annotations and cached: the table is
 * @Entity's table (the class's simple name when empty); every instance field (own and inherited,
 * not static, transient or @NoColumn) is a column, named by @Column's name or else the field's
 * name, in getColumns' map from field name to column name. pk is the field marked @Column(pk =
 * true), and pkAuto its auto flag (a database-generated key that inserts leave out).
 */
package com.pelvevik.frame.db;

import com.pelvevik.frame.db.ann.Column;
import com.pelvevik.frame.db.ann.Entity;
import com.pelvevik.frame.db.ann.NoColumn;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityInfo {

    private static final Map<Class<?>, EntityInfo> CACHE = new HashMap<>();

    private String table;
    private final Map<String, String> columns = new LinkedHashMap<>();
    String pk;
    boolean pkAuto;

    public static synchronized EntityInfo build(Class<?> clazz) {
        EntityInfo info = CACHE.get(clazz);
        if (info != null) {
            return info;
        }
        info = new EntityInfo();
        Entity entity = clazz.getAnnotation(Entity.class);
        info.table = entity != null && !entity.table().isEmpty() ? entity.table() : clazz.getSimpleName();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(NoColumn.class) || info.columns.containsKey(field.getName())) {
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                info.columns.put(field.getName(),
                        column != null && !column.name().isEmpty() ? column.name() : field.getName());
                if (column != null && column.pk()) {
                    info.pk = field.getName();
                    info.pkAuto = column.auto();
                }
            }
        }
        CACHE.put(clazz, info);
        return info;
    }

    public String getTable() {
        return table;
    }

    public Map<String, String> getColumns() {
        return columns;
    }
}
