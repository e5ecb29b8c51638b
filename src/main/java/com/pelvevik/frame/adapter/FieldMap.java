/*
 * One field binding of a NetJSONAdapter row: the row JSON's value under key goes into the view
 * with id refId (0: into no view). A subclass may override fix to work on the row itself; fix gets
 * the row view, the position, the value ("" when the row lacks it) and the whole row object, and
 * returns what is bound to the refId view (null: nothing is bound).
 */
package com.pelvevik.frame.adapter;

import android.view.View;

public class FieldMap {

    private final String key;
    private final int refId;

    public FieldMap(String key, int refId) {
        this.key = key;
        this.refId = refId;
    }

    public Object fix(View itemV, Integer position, Object value, Object data) {
        return value;
    }

    public String getKey() {
        return key;
    }

    public int getRefId() {
        return refId;
    }
}
