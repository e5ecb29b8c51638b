/*
 * A list adapter whose rows are JSON objects loaded page by page through DhNet from one URL with
 * the parameters added (addParam / addparam) plus the page keys Const.netadapter_page_no and
 * Const.netadapter_step (pages count from 1; step defaults to Const.netadapter_step_default; no
 * page keys and no paging after setNextMode(false)). refresh loads page 1 and replaces the rows
 * when it arrives; showNext loads the page after the last one that arrived and appends it. A
 * reply becomes rows through the data builder (null: no rows, yet the page counts as loaded) or,
 * without one, the array under Const.response_data. A next page shorter than the step ends
 * hasMore and, while isShowNotMore is set, toasts Const.netadapter_no_more. Then the load-success
 * callback and the temporary one (dropped after one call unless set otherwise) get the Response.
 * A new load or cancel makes the reply of the one before it be ignored. Rows are drawn by the
 * FieldMaps, in the order added (see FieldMap). The first load shows a progress dialog unless
 * showProgressOnFrist(false).
 */
package com.pelvevik.frame.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelvevik.frame.Const;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.net.JSONUtil;
import com.pelvevik.frame.net.NetTask;
import com.pelvevik.frame.net.Response;
import com.pelvevik.frame.util.ViewUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetJSONAdapter extends BeanAdapter<Object> implements INetAdapter {

    /** Turns a reply into the rows to show, or null for none. */
    public interface DataBulider {
        JSONArray onDate(Response response);
    }

    private static final int FIRST_PAGE = 1;

    public boolean isShowNotMore = true;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<FieldMap> fields = new ArrayList<>();
    private String method = "GET";
    private int type;
    private int step = Const.netadapter_step_default;
    private int pageNo;
    private boolean hasMore = true;
    private boolean nextMode = true;
    private boolean progressOnFirst = true;
    private boolean loaded;
    private DataBulider dataBulider;
    private LoadSuccessCallBack loadSuccessCallBack;
    private LoadSuccessCallBack tempLoadSuccessCallBack;
    private boolean tempOnlyOne = true;
    private int requestId;

    public NetJSONAdapter(String url, Context context, int layoutId) {
        super(context, layoutId);
        this.url = url;
    }

    public NetJSONAdapter addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public NetJSONAdapter addparam(String key, Object value) {
        return addParam(key, value);
    }

    public void cleanParams() {
        params.clear();
    }

    public void addField(String key, int refId) {
        fields.add(new FieldMap(key, refId));
    }

    public void addField(FieldMap fieldMap) {
        fields.add(fieldMap);
    }

    public NetJSONAdapter setMethod(String method) {
        this.method = method;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /** Sets the last loaded page, so that showNext loads the one after it. */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setNextMode(boolean nextMode) {
        this.nextMode = nextMode;
    }

    public void showProgressOnFrist(boolean show) {
        progressOnFirst = show;
    }

    public void setDataBulider(DataBulider dataBulider) {
        this.dataBulider = dataBulider;
    }

    @Override
    public void setOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
        this.loadSuccessCallBack = loadSuccessCallBack;
    }

    public void setOnTempLoadSuccess(LoadSuccessCallBack loadSuccessCallBack) {
        tempLoadSuccessCallBack = loadSuccessCallBack;
    }

    public void setTempLoadSuccessCallBackOnlyOne(boolean onlyOne) {
        tempOnlyOne = onlyOne;
    }

    @Override
    public void refresh() {
        load(FIRST_PAGE);
    }

    @Override
    public void showNext() {
        if (nextMode) {
            load(pageNo + 1);
        }
    }

    @Override
    public boolean hasMore() {
        return nextMode && hasMore;
    }

    public void cancel(boolean mayInterruptIfRunning) {
        requestId++;
    }

    public int getTotal() {
        return getCount();
    }

    public Object getTItem(int position) {
        return getItem(position);
    }

    public void addAll(JSONArray rows) {
        if (rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                values.add(rows.opt(i));
            }
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        values.remove(position);
        notifyDataSetChanged();
    }

    public void insert(int position, Object row) {
        values.add(position, row);
        notifyDataSetChanged();
    }

    private void load(final int page) {
        final int id = ++requestId;
        DhNet net = new DhNet(url, params);
        net.setType(type);
        if (nextMode) {
            net.addParam(Const.netadapter_page_no, String.valueOf(page));
            net.addParam(Const.netadapter_step, String.valueOf(step));
        }
        net.doRequest(method, new NetTask(context, null) {
            @Override
            public void doInUI(Response response, Integer transfer) {
                if (id == requestId) {
                    onReply(response, page, id);
                }
            }
        }, progressOnFirst && !loaded);
    }

    private void onReply(Response response, int page, int id) {
        loaded = true;
        JSONArray rows = dataBulider != null ? dataBulider.onDate(response)
                : JSONUtil.getJSONArray(response.jSON(), Const.response_data);
        if (id != requestId) {
            return; // cancelled by the data builder
        }
        if (page == FIRST_PAGE) {
            values.clear();
        }
        pageNo = page;
        if (rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                values.add(rows.opt(i));
            }
            hasMore = rows.length() >= step;
            if (!hasMore && page != FIRST_PAGE && nextMode && isShowNotMore) {
                Toast.makeText(context, Const.netadapter_no_more, Toast.LENGTH_SHORT).show();
            }
        }
        notifyDataSetChanged();
        if (loadSuccessCallBack != null) {
            loadSuccessCallBack.callBack(response);
        }
        LoadSuccessCallBack temp = tempLoadSuccessCallBack;
        if (temp != null) {
            if (tempOnlyOne) {
                tempLoadSuccessCallBack = null;
            }
            temp.callBack(response);
        }
    }

    @Override
    public void bindView(View view, int position, Object bean) {
        JSONObject row = bean instanceof JSONObject ? (JSONObject) bean : null;
        for (FieldMap field : fields) {
            Object value = row != null && !row.isNull(field.getKey()) ? row.opt(field.getKey()) : "";
            value = field.fix(view, position, value, bean);
            if (field.getRefId() != 0 && value != null) {
                ViewUtil.bindView(view.findViewById(field.getRefId()), value, context);
            }
        }
    }
}
