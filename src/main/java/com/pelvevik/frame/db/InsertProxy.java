/*
 * Turns one entity object into the table name and column values for a row insert. EntityInfo.build
 * supplies the table and a map from property names to column names. Each property is read with
 * BeanUtil.getProperty and stored in a ContentValues under its mapped column. The returned proxy
 * only holds table and values; the actual insert uses them elsewhere.
 */
package com.pelvevik.frame.db;

import android.content.ContentValues;

import com.pelvevik.frame.util.BeanUtil;

import java.util.Date;
import java.util.Set;

public class InsertProxy {

    String table;
    ContentValues values;

    public static InsertProxy insert(Object entityInstance) {
        InsertProxy proxy = new InsertProxy();
        EntityInfo entityInfo = EntityInfo.build(entityInstance.getClass());
        proxy.table = entityInfo.getTable();

        Set<String> propertyNames = entityInfo.getColumns().keySet();
        ContentValues values = new ContentValues();
        proxy.values = values;

        for (String propertyName : propertyNames) {
            //如果是自增主键，则跳过
            if (propertyName.equals(entityInfo.pk) && entityInfo.pkAuto) {
                continue;
            }
            Object value = BeanUtil.getProperty(entityInstance, propertyName);
            // A null property is left out of the values entirely rather than written as an
            // explicit null.
            if (value == null) {
                continue;
            }
            // Only String, Integer, Long, Float, Double, Boolean and Date values are stored; a
            // property of any other type is silently dropped from the insert.
            if (value instanceof String) {
                String stringValue = (String) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }
            if (value.getClass() == Integer.class || value.getClass() == int.class) {
                Integer stringValue = (Integer) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }
            if (value.getClass() == Long.class || value.getClass() == long.class) {
                Long stringValue = (Long) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }
            if (value.getClass() == Float.class || value.getClass() == float.class) {
                Float stringValue = (Float) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }
            if (value.getClass() == Double.class || value.getClass() == double.class) {
                Double stringValue = (Double) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }

            if (value.getClass() == Boolean.class || value.getClass() == boolean.class) {
                Boolean stringValue = (Boolean) value;
                values.put(entityInfo.getColumns().get(propertyName), stringValue);
            }

            // Dates are stored as epoch milliseconds, so a column read back needs new Date(long).
            if (value.getClass() == Date.class) {
                Date date = (Date) value;
                values.put(entityInfo.getColumns().get(propertyName), date.getTime());
            }
        }
        return proxy;
    }
}
