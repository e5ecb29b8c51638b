/*
 * Shows the member's store reviews as a paged list of stores, each row holding its own nested list
 * of reviews with counts and up to four picture slots. A NetJSONAdapter posts the list request
 * five rows at a time. Its data builder, its load-success callback and the XListView listener
 * share the preload flag so that, after each shown page, the next page is fetched early and held
 * in preloadData until the user pulls to load more. Tapping a review records its nested array and
 * row position in tmp and parentPosition. The detail screen's result then edits or removes entries
 * in those same JSON objects before the list is redrawn.
 */
package com.meldaro.payeasystore.ui.appraise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meldaro.payeasystore.BaseApplication;
import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.Util;
import com.meldaro.payeasystore.ui.shop.FindShopActivity;
import com.meldaro.payeasystore.ui.shop.storedetail.ShopDetailActivity;
import com.pelvevik.frame.adapter.BeanAdapter;
import com.pelvevik.frame.adapter.FieldMap;
import com.pelvevik.frame.adapter.NetJSONAdapter;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.util.ToolsUtil;
import com.pelvevik.frame.util.ViewUtil;
import com.calvatra.comm.view.ListViewForScrollView;
import com.calvatra.comm.view.xlist.XListView;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryListFragment extends Fragment {
    /**
     * Turns off load-more through a posted message instead of directly from the data builder; it
     * holds the fragment only weakly, so a message handled after the fragment is gone does
     * nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<CommentaryListFragment> commentaryListFragmentWeakReference;

        MyHandler(CommentaryListFragment fragment) {
            this.commentaryListFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommentaryListFragment commentaryListFragment = this.commentaryListFragmentWeakReference.get();
            if (commentaryListFragment != null) {
                commentaryListFragment.setNoMoreData();
            }

        }
    }
    private BaseApplication app;
    private XListView listView;
    private NetJSONAdapter adapter;
    /**
     * Cleared the first time any store row is bound; the empty-state image is shown only while
     * this is still true and a response has no rows.
     */
    private boolean isFirst = true;
    private String psgStatus;
    private JSONArray storeGrades;
    /**
     * The next page, fetched ahead while preload is true and appended to the list only when the
     * user loads more.
     */
    private JSONArray preloadData;
    /**
     * Adapter position of the store row whose nested review was last opened; used together with
     * tmp when the detail result arrives.
     */
    private int parentPosition;

    private int actionType;

    /**
     * When true, the next response is kept in preloadData and the builder returns null instead of
     * the page.
     */
    private boolean preload = false;

    private ImageView publishedImg, publishingImg;

    /**
     * The grades array of the last tapped row, taken from that row's JSON object, so changes made
     * here show when the row is bound again.
     */
    private JSONArray tmp;

    private final Handler disableLoadMore = new MyHandler(this);

    /**
     * Stops further load-more pulls once a preloaded page comes back empty.
     */
    private void setNoMoreData() {
        listView.setPullLoadEnable(false);
    }

    public CommentaryListFragment() {
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; it handles the result of the review detail screen.
     */
    private final ActivityResultLauncher<Intent> commentaryDetailLauncher=registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A deleted review is taken out of the nested array; if that leaves the array empty,
            // the whole store row at parentPosition is removed as well.
            if (result.getData().getBooleanExtra("isDelete",false)) {
                try {
                    Util.JSONArray_remove(result.getData().getIntExtra("position",-1),tmp);
                    if (tmp.length() == 0)
                        adapter.remove(parentPosition);
                } catch (Exception e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
                adapter.notifyDataSetChanged();
            } else {
                try {
                    // Otherwise the detail screen's counts and isPushGood are written back onto
                    // the same review object; any extra it did not send is stored as -1.
                    JSONObject dataItem = (JSONObject)tmp.get(result.getData().getIntExtra("position",-1));
                    dataItem.put("totalMsgRows",result.getData().getIntExtra("totalMsgRows",-1));
                    dataItem.put("totalGoodRows",result.getData().getIntExtra("totalGoodRows",-1));
                    dataItem.put("isPushGood",result.getData().getIntExtra("isPushGood",-1));
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getActivity().getApplication();
        if (getArguments() != null) {
            // Chooses which reviews are requested, since it is sent as psgStatus, and which
            // empty-state image appears.
            psgStatus = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentary_list, container, false);
        listView = view.findViewById(R.id.list);
        publishedImg = view.findViewById(R.id.published);
        publishingImg = view.findViewById(R.id.publishing);
        adapter = new NetJSONAdapter("https://api.store.example/ThirdPartyWebServices/services/storegrade/getMemStoreGradeList", getContext(), R.layout.item_commentary);
        adapter.addparam("deviceToken", app.getDeviceToken());
        adapter.addparam("memNum", app.getMemNum());
        adapter.addparam("source", "2");
        adapter.addparam("psgStatus",psgStatus);
        // Requests five store rows per page.
        adapter.setStep(5);
        adapter.addField("storeName",R.id.name);
        // This field mapping serves as a per-row hook: it makes the store name open
        // ShopDetailActivity with the row's psdId, builds the nested review list, and returns null
        // instead of a value for R.id.score.
        adapter.addField(new FieldMap("psgScoreImgPath",R.id.score) {
            @Override
            public Object fix(View view, Integer jsonPositon, Object bindData, Object fullData) {
                view.findViewById(R.id.name).setOnClickListener(v->{
                    try {
                        startActivity(new Intent(getContext(), ShopDetailActivity.class).putExtra("psdId", ((JSONObject)fullData).getString("psdId")));
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                });
                isFirst = false;
                setList(view, fullData,jsonPositon);
                return null;
            }
        });

        // Only responses with code "1" are used. In preload mode the storeGrades array is stored
        // and null returned, and an empty preloaded page posts the message that disables
        // load-more; otherwise the array is returned as the page. JSON errors go to
        // ExceptionHandle.
        adapter.setDataBulider(body -> {
            if ("1".equals(body.code)) {
                try {
                    if (preload) {
                        preloadData = body.jSONFrom("body").getJSONArray("storeGrades");
                        adapter.isShowNotMore = false;
                        if (preloadData.length()==0)
                            disableLoadMore.sendEmptyMessage(0);
                    } else {
                        storeGrades = body.jSONFrom("body").getJSONArray("storeGrades");
                        return storeGrades;
                    }
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
            return null;
        });
        adapter.setMethod("POST").setType(DhNet.TYPE_JSON);
        // Runs after each response, whether it was a normal page or a preload.
        adapter.setOnLoadSuccess(result -> {
            try {
                JSONArray storeGrades = result.jSONFrom("body").getJSONArray("storeGrades");
                // Example: a first load with psgStatus "2" and no rows hides the list and shows
                // publishedImg; any other psgStatus shows publishingImg instead. Both images open
                // FindShopActivity.
                if (storeGrades.length() == 0 && isFirst) {
                    listView.setVisibility(View.GONE);
                    if ("2".equals(psgStatus)) {
                        publishedImg.setVisibility(View.VISIBLE);
                        publishedImg.setOnClickListener(v->startActivity(new Intent(getActivity(), FindShopActivity.class).putExtra("findId", 99)));
                    } else {
                        publishingImg.setVisibility(View.VISIBLE);
                        publishingImg.setOnClickListener(v->startActivity(new Intent(getActivity(), FindShopActivity.class).putExtra("findId", 99)));
                    }
                }
                // After a normal page arrives, preload is switched on and the following page is
                // requested at once, so it is ready in preloadData before the user asks for it.
                if (!preload) {
                    preload = true;
                    adapter.showNext();
                }
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
            // 1 = load more, 0 = refresh
            if (actionType==1) {
                listView.stopLoadMore();
            } else {
                // A refresh also records the current time as the list's last refresh time before
                // stopping its animation.
                listView.setRefreshTime(ToolsUtil.getNowFormatTime(0));
                listView.stopRefresh();
            }
        });

        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                actionType = 0;
                adapter.refresh();
                // Cleared after starting the refresh so its response is handled as a normal page,
                // which then starts a new preload.
                preload = false;
            }

            @Override
            public void onLoadMore() {
                actionType = 1;
                // Load-more only uses the held page; if nothing is preloaded, the pull does
                // nothing here. The held rows are appended and preload is cleared. showNext then
                // fetches a further page, which is returned to the adapter and in turn starts the
                // next preload.
                if (preload && preloadData != null) {
                    preload = false;
                    listView.stopLoadMore();
                    adapter.addAll(preloadData);
                    preloadData = null;
                    adapter.notifyDataSetChanged();
                    adapter.showNext();
                }
            }
        });
        listView.setRefreshTime(ToolsUtil.getNowFormatTime(0));
        listView.setPullLoadEnable(true);
        // Pull-to-refresh starts disabled; pull-to-load-more starts enabled until setNoMoreData
        // turns it off.
        listView.setPullRefreshEnable(false);
        // Initial load, with preload false so the first response fills the list.
        adapter.refresh();
        preload = false;
        return view;
    }

    /**
     * Builds a fresh nested adapter for one store row each time the row is bound, fills it from
     * the row's grades array and sends item taps to the review detail screen; ints is the row view
     * and position its adapter position.
     */
    private void setList(View ints, Object storeGrade, int position) {
        ListViewForScrollView list = ints.findViewById(R.id.list);
        BeanAdapter<JSONObject> listAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_commentary_list) {
            @Override
            public void bindView(View view, int position, JSONObject jsonObject) {
                try {
                    JSONArray jo = jsonObject.getJSONArray("picImgDatas");
                    Glide.with(CommentaryListFragment.this).load(jsonObject.getString("psgScoreImgPath")).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) view.findViewById(R.id.score));
                    ViewUtil.bindView(view.findViewById(R.id.date), jsonObject.getString("saveDate"), getContext());
                    ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.getString("content"), getContext());
                    // A count of zero hides both the number and its label; the same rule applies
                    // to messages below.
                    if ( jsonObject.getInt("totalGoodRows")>0) {
                        view.findViewById(R.id.good_counts).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.good_label).setVisibility(View.VISIBLE);
                        ViewUtil.bindView(view.findViewById(R.id.good_counts), jsonObject.getString("totalGoodRows"), getContext());
                    } else {
                        view.findViewById(R.id.good_counts).setVisibility(View.GONE);
                        view.findViewById(R.id.good_label).setVisibility(View.GONE);
                    }

                    if (jsonObject.getInt("totalMsgRows")>0) {
                        view.findViewById(R.id.message).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.message_label).setVisibility(View.VISIBLE);
                        ViewUtil.bindView(view.findViewById(R.id.message), jsonObject.getString("totalMsgRows"), getContext());
                    } else {
                        view.findViewById(R.id.message).setVisibility(View.GONE);
                        view.findViewById(R.id.message_label).setVisibility(View.GONE);
                    }
                    // All four slots are hidden first so a reused item view does not keep pictures
                    // from an earlier review.
                    view.findViewById(R.id.im1).setVisibility(View.GONE);
                    view.findViewById(R.id.im2).setVisibility(View.GONE);
                    view.findViewById(R.id.im3).setVisibility(View.GONE);
                    view.findViewById(R.id.im4).setVisibility(View.GONE);
                    // Only the first four pictures get slots. Example: with 6 pictures, im1 to im3
                    // show pictures 0 to 2 and open PhotoPageActivity with the full array at that
                    // index, while im4 is shown and opens all six; with 2 pictures only im1 and
                    // im2 appear.
                    for (int i = 0, j = Math.min(jo.length(), 4); i < j; i++) {
                        switch (i) {
                            case 0:
                                view.findViewById(R.id.im1).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.im1).setOnClickListener(v->startActivity(new Intent(getContext(), PhotoPageActivity.class).putExtra("picImgDatas", jo.toString()).putExtra("position", 0)));
                                Glide.with(CommentaryListFragment.this).load(((JSONObject)jo.get(i)).getString("littlePicImgPath")).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView)view.findViewById(R.id.im1));
                                break;
                            case 1:
                                view.findViewById(R.id.im2).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.im2).setOnClickListener(v->startActivity(new Intent(getContext(), PhotoPageActivity.class).putExtra("picImgDatas", jo.toString()).putExtra("position", 1)));
                                Glide.with(CommentaryListFragment.this).load(((JSONObject)jo.get(i)).getString("littlePicImgPath")).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView)view.findViewById(R.id.im2));
                                break;
                            case 2:
                                view.findViewById(R.id.im3).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.im3).setOnClickListener(v->startActivity(new Intent(getContext(), PhotoPageActivity.class).putExtra("picImgDatas", jo.toString()).putExtra("position", 2)));
                                Glide.with(CommentaryListFragment.this).load(((JSONObject)jo.get(i)).getString("littlePicImgPath")).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView)view.findViewById(R.id.im3));
                                break;
                            case 3:
                                // fourth slot opens the album instead of a thumbnail
                                view.findViewById(R.id.im4).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.im4).setOnClickListener(v->{
                                    try {
                                        startActivity(new Intent(getContext(), AlbumsMoreActivity.class)
                                                .putExtra("picImgDatas", jo.toString())
                                                .putExtra("storeName",((JSONObject)storeGrade).getString("storeName"))
                                                .putExtra("page_type", "SINGLE"));
                                    } catch (JSONException e) {
                                        ExceptionHandle.ThrowRuntimeException(e);
                                    }
                                });
                                break;
                        }
                    }
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
        };
        JSONArray array = null;
        try {
            array = ((JSONObject) storeGrade).getJSONArray("grades");
        } catch (JSONException e) {
            ExceptionHandle.ThrowRuntimeException(e);
        }
        // If array is still null here, the nested list is simply left empty.
        int length = array != null ? array.length() : 0;
        for (int i = 0; i < length; i++)
            try {
                listAdapter.add(array.getJSONObject(i));
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        list.setAdapter(listAdapter);
        // Copied into an effectively final local so the click lambda can capture it.
        JSONArray finalArray = array;
        list.setOnItemClickListener((adapterView, view, i, l) -> {
            try {
                // Remembers which nested array and store row the opened review belongs to, for the
                // result handler.
                tmp = finalArray;
                parentPosition = position;
                // Sends the tapped review as a JSON string along with its index i, the value the
                // result handler reads back as position to find that review in tmp.
                commentaryDetailLauncher.launch(new Intent(getContext(), CommentaryDetailActivity.class).putExtra("data", finalArray!=null?finalArray.get(i).toString():null).putExtra("position", i).putExtra("storeName",((JSONObject) storeGrade).getString("storeName")).putExtra("psgStatus",psgStatus));
            } catch (JSONException e) {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        });
    }
}
