/*
 * Shows the member's store-grade entries, requested from a paged POST endpoint with psgStatus B,
 * as one flat list of store header rows and grade rows. Each grade can be opened for editing, and
 * a multi-select mode deletes the checked grades. After a page is shown, onLoadSuccess at once
 * fetches the next page into preloadData, and onLoadMore appends that buffer instead of waiting on
 * the network. The preload flag decides whether a response is shown or buffered, so every refresh
 * clears it. Edit mode lives in isEditing and in a radioChecked key written into each row's JSON,
 * which the row binder, the click listeners and queryDelete all read.
 */
package com.meldaro.payeasystore.ui.appraise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meldaro.payeasystore.BaseApplication;
import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.shop.FindShopActivity;
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity;
import com.pelvevik.frame.adapter.FieldMap;
import com.pelvevik.frame.adapter.NetJSONAdapter;
import com.pelvevik.frame.dialog.DialogImpl;
import com.pelvevik.frame.dialog.IDialog;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.net.NetTask;
import com.pelvevik.frame.net.Response;
import com.pelvevik.frame.util.ToolsUtil;
import com.pelvevik.frame.util.ViewUtil;
import com.calvatra.comm.transformer.BaseAnimation;
import com.calvatra.comm.view.xlist.XListView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftFragment extends Fragment {
    /**
     * Holds the page fetched ahead while preload is on; onLoadMore appends it to the adapter, and
     * every preload response replaces it.
     */
    private JSONArray preloadData;
    private android.widget.LinearLayout action;

    /**
     * Receives the message queued when a preloaded page comes back empty, and turns off
     * pull-to-load; the fragment is held weakly so a queued message cannot keep it alive, and the
     * message is ignored once it is gone.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DraftFragment> draftFragmentWeakReference;

        MyHandler(DraftFragment fragment) {
            draftFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DraftFragment fragment = draftFragmentWeakReference.get();
            if (fragment != null) fragment.setNoMoreData();
        }
    }

    private void setNoMoreData() {
        list.setPullLoadEnable(false);
    }

    private BaseApplication app;
    private XListView list;
    /**
     * True while the multi-select delete mode is on; the row binder shows checkbox state and
     * highlight only while it is set.
     */
    private boolean isEditing = false;
    private NetJSONAdapter adapter;
    /**
     * 0 after a refresh, 1 after a load-more; onLoadSuccess uses it to choose which list animation
     * to stop.
     */
    private int actionType;
    private final IDialog       dialoger               = new DialogImpl();
    /**
     * False means the next response is shown, true means it is buffered in preloadData; it is set
     * right after a shown page loads and cleared on each refresh and when the buffer is used.
     */
    private       boolean       preload                = false;
    private final Handler disableLoadMore = new MyHandler(this);
    /**
     * Normal row click, kept in a field so switchEditMode can restore it after edit mode has
     * swapped in its own listener.
     */
    private AdapterView.OnItemClickListener listClick;
    /**
     * Registered during construction, since the Activity Result API needs registration before the
     * fragment is created; a RESULT_OK return reloads the list and clears preload so preloading
     * starts over.
     */
    private final ActivityResultLauncher<Intent> appraiseLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                actionType = 0;
                adapter.refresh();
                preload = false;
            }
        });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_draft, container, false);

        listClick = (parent, view1, position, id) -> {
            try {
                // The list position runs one ahead of the adapter index, so position - 1 picks the
                // tapped row; the store name and psdId come from the parent store that
                // transformJsonArray attached to each grade row.
                JSONObject store = ((JSONObject) adapter.getItem(position - 1)).optJSONObject("store");
                if (store == null) return;
                appraiseLauncher.launch(new Intent(getContext(), AppraiseActivity.class)
                    .putExtra("storeName", store.getString("storeName"))
                    .putExtra("psdId", store.getString("psdId"))
                    .putExtra("psgNum", ((JSONObject) adapter.getItem(position - 1)).getString("psgNum")));
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        };
        app = ((BaseApplication) requireActivity().getApplication());
        list = root.findViewById(R.id.list);
        adapter = new NetJSONAdapter("https://api.example/ThirdPartyWebServices/services/storegrade/getMemStoreGradeList",
            getContext(), R.layout.item_draft_list);
        adapter.addparam("deviceToken", app.getDeviceToken());
        adapter.addparam("memNum", app.getMemNum());
        adapter.addparam("source", "2");
        adapter.addparam("psgStatus", "B");
        adapter.setStep(15);
        adapter.addField("storeName", R.id.name);
        // Used only for its fix callback, which lays out the whole row by hand and returns null.
        adapter.addField(new FieldMap("psgScoreImgPath", R.id.score) {
            @Override
            public Object fix(View convertView, Integer viewId, Object value, Object data) {
                JSONObject json = (JSONObject) data;
                // Rows without storeName are grade rows and show the kind2 panel; rows with one
                // are store headers that show only the store name, which opens the shop detail
                // page.
                if (json.isNull("storeName")) {
                    convertView.findViewById(R.id.shadow).setVisibility(View.GONE);
                    convertView.findViewById(R.id.kind2).setVisibility(View.VISIBLE);
                    CheckBox checker = convertView.findViewById(R.id.is_delete);
                    View kind2 = convertView.findViewById(R.id.kind2);
                    try {
                        ImageView status = convertView.findViewById(R.id.status_photo);
                        ImageView arrow = convertView.findViewById(R.id.arrow);
                        // A status message equal to the post-failure text gets the edit icon; any
                        // other status gets the publish icon.
                        if (getString(R.string.post_failure).equals(json.getString("psgStatusMsg")))
                            status.setImageResource(R.drawable.icon_mem_comment_edit);
                        else status.setImageResource(R.drawable.icon_mem_comment_publish);
                        // Row views are reused, so checkbox and highlight are reset on every bind
                        // from this row's radioChecked value rather than left from an earlier row.
                        if (isEditing) {
                            checker.setChecked("1".equals(json.optString("radioChecked")));
                            if (checker.isChecked())
                                kind2.setBackgroundResource(R.color.payeasy_item_draft);
                            else kind2.setBackgroundResource(android.R.color.transparent);
                        } else {
                            checker.setChecked(false);
                            kind2.setBackgroundResource(android.R.color.transparent);
                        }
                        // radioChecked exists only in edit mode, so without it the checkbox is
                        // hidden and the status icon and arrow show; INVISIBLE keeps their space
                        // so the row does not shift.
                        if (json.isNull("radioChecked")) {
                            checker.setVisibility(View.GONE);
                            status.setVisibility(View.VISIBLE);
                            arrow.setVisibility(View.VISIBLE);
                        } else {
                            checker.setVisibility(View.VISIBLE);
                            status.setVisibility(View.INVISIBLE);
                            arrow.setVisibility(View.INVISIBLE);
                        }
                        ViewUtil.bindView(convertView.findViewById(R.id.save_time),
                            json.getString("saveDate"), getContext());
                        ViewUtil.bindView(convertView.findViewById(R.id.status),
                            json.getString("psgStatusMsg"), getContext());
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                } else {
                    try {
                        convertView.findViewById(R.id.shadow).setVisibility(View.VISIBLE);
                        ViewUtil.bindView(convertView.findViewById(R.id.store),
                            json.getString("storeName"), getContext());
                        convertView.findViewById(R.id.kind2).setVisibility(View.GONE);
                        convertView.findViewById(R.id.store).setOnClickListener(v -> {
                            try {
                                startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("psdId", ((JSONObject) data).getString("psdId")));
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }
                        });
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
                return null;
            }
        });
        // Only code "1" is used. In preload mode the parsed page goes to preloadData and null is
        // returned, and an empty page queues the message that disables load-more; otherwise the
        // flattened rows are returned.
        adapter.setDataBulider(response -> {
            if ("1".equals(response.code)) {
                try {
                    if (preload) {
                        preloadData = transformJsonArray(response);
                        adapter.isShowNotMore = false;
                        if (preloadData.length() == 0) {
                            disableLoadMore.sendEmptyMessage(0);
                        }
                        return null;
                    } else {
                        return transformJsonArray(response);
                    }
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
            return null;
        });
        adapter.setMethod("POST")
            .setType(DhNet.TYPE_JSON);
        // Stops the animation that matches actionType; after a refresh with no rows the list is
        // swapped for the draft image, which opens FindShopActivity. If the page just shown was
        // not a preload, preload is turned on and the next page is fetched ahead.
        adapter.setOnLoadSuccess(loadResponse -> {
            if (actionType == 1) {
                list.stopLoadMore();
            } else {
                list.setRefreshTime(ToolsUtil.getNowFormatTime(0));
                list.stopRefresh();
                if (adapter.getCount() == 0) {
                    android.widget.ImageView draft = root.findViewById(R.id.draft);
                    list.setVisibility(View.GONE);
                    draft.setVisibility(View.VISIBLE);
                    draft.setOnClickListener(view -> startActivity(new Intent(getActivity(), FindShopActivity.class)
                        .putExtra("findId", 99)));
                }
            }
            if (!preload) {
                preloadData = null;
                preload = true;
                adapter.showNext();
            }
        });
        list.setAdapter(adapter);
        list.setOnItemClickListener(listClick);
        list.setPullRefreshEnable(false);
        list.setPullLoadEnable(true);
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                actionType = 0;
                adapter.refresh();
                // Cleared so the reloaded first page is shown and then starts a fresh preload.
                preload = false;
            }

            @Override
            public void onLoadMore() {
                actionType = 1;
                // Uses the buffered page at once; preload is cleared before showNext, so that
                // response is shown and its success starts the next preload. If the buffered page
                // has not arrived yet, clearing preload lets the pending response be shown.
                if (preload) {
                    preload = false;
                    if (preloadData != null) {
                        list.stopLoadMore();
                        adapter.addAll(preloadData);
                        adapter.notifyDataSetChanged();
                        adapter.showNext();
                    }
                }
                // Edit mode is turned off whenever more rows are loaded.
                if (isEditing) DraftFragment.this.switchEditMode();
            }
        });
        list.setRefreshTime(ToolsUtil.getNowFormatTime(0));
        adapter.refresh();
        preload = false;
        action = root.findViewById(R.id.action);
        // Select-all writes radioChecked 1 on every row, store headers included; queryDelete keeps
        // only rows that carry a psgNum.
        root.findViewById(R.id.all).setOnClickListener(v -> {
            for (int i = 0; i < adapter.getCount(); i++) {
                try {
                    ((JSONObject) adapter.getItem(i)).put("radioChecked", 1);
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
            adapter.notifyDataSetChanged();
        });
        root.findViewById(R.id.delete).setOnClickListener(v ->
            dialoger.showDialog(getContext(),
                null,
                getString(R.string.delete_select_post),
                i -> {
                    // queryDelete must run before switchEditMode, since leaving edit mode removes
                    // the radioChecked keys it reads.
                    if (i != DialogInterface.BUTTON_POSITIVE) return;
                    queryDelete();
                    DraftFragment.this.switchEditMode();
                }));
        return root;
    }

    /**
     * Flattens body.storeGrades: each store, then each of its grades with a store field pointing
     * back to it. Two stores with one and two grades give five rows: S1, G1, S2, G2a, G2b.
     */
    private JSONArray transformJsonArray(Response response) throws JSONException {
        JSONArray st = new JSONArray();
        JSONArray storeGrades = response.jSONFrom("body").getJSONArray("storeGrades");
        for (int i = 0; i < storeGrades.length(); i++) {
            JSONObject store = storeGrades.getJSONObject(i);
            st.put(store);
            JSONArray grades = store.getJSONArray("grades");
            for (int j = 0; j < grades.length(); j++) {
                st.put(grades.getJSONObject(j).put("store", store));
            }
        }
        return st;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Edit mode never survives a return to the fragment; switchEditMode turns it off.
        if (isEditing) switchEditMode();
    }

    /**
     * Leaving edit mode first calls setDefault on the host, which must be a MyCommentary. Entering
     * writes radioChecked 0 on every row and installs a listener that flips the tapped row's
     * checkbox, highlight and radioChecked; leaving removes the key and restores listClick. The
     * rows are then redrawn and the action bar is animated.
     */
    public void switchEditMode() {
        if (isEditing) {
            ((MyCommentary) requireActivity()).setDefault();
        }
        isEditing = !isEditing;
        for (int i = 0; i < adapter.getCount(); i++) {
            try {
                if (isEditing) {
                    ((JSONObject) adapter.getItem(i)).put("radioChecked", 0);
                    list.setOnItemClickListener((parent, view, position, id) -> {
                        CheckBox checker = view.findViewById(R.id.is_delete);
                        checker.setChecked(!checker.isChecked());
                        View kind2 = view.findViewById(R.id.kind2);
                        if (checker.isChecked())
                            kind2.setBackgroundResource(R.color.payeasy_item_draft);
                        else kind2.setBackgroundResource(android.R.color.transparent);
                        try {
                            ((JSONObject) adapter.getItem(position - 1))
                                .put("radioChecked", checker.isChecked() ? 1 : 0);
                        } catch (JSONException e) {
                            ExceptionHandle.ThrowRuntimeException(e);
                        }
                    });
                } else {
                    ((JSONObject) adapter.getItem(i)).remove("radioChecked");
                    list.setOnItemClickListener(listClick);
                }
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        }
        adapter.notifyDataSetChanged();
        BaseAnimation.startTranslate(action, 3, isEditing);
    }

    /**
     * Collects the psgNum of each row whose radioChecked reads "1" (getString turns the integer 1
     * into "1") and posts them as data [{psgNum}, ...]; nothing is sent when no row is picked.
     */
    private void queryDelete() {
        Map<String, Object> params = new HashMap<>();
        JSONArray nums = new JSONArray();
        for (int i = 0; i < adapter.getCount(); i++) {
            try {
                JSONObject o = (JSONObject) adapter.getItem(i);
                if ("1".equals(o.getString("radioChecked")) && o.has("psgNum")) {
                    JSONObject num = new JSONObject();
                    num.put("psgNum", o.getString("psgNum"));
                    nums.put(num);
                }
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        }
        if (nums.length() == 0) return;
        params.put("data", nums);
        params.put("source", "2");
        params.put("memNum", app.getMemNum());
        params.put("deviceToken", app.getDeviceToken());
        DhNet net = new DhNet("https://api.example/ThirdPartyWebServices/services/storegrade/removeStoreGrade", params);
        net.setType(DhNet.TYPE_JSON);
        net.doPostInDialog(new NetTask(getContext(), list) {
            @Override
            public void doInUI(Response response, Integer transfer) {
                // Reloads from the first page and clears preload so the next success preloads
                // again.
                actionType = 0;
                adapter.refresh();
                preload = false;
            }
        });
    }
}
