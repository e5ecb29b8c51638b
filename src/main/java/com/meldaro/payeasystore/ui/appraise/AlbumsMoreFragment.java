/*
 * Shows store grade images in a list whose rows hold up to three thumbnails each. The images come
 * page by page from a NetJSONAdapter or, in SINGLE mode, from a JSON array passed in the
 * arguments. Each visible server page is appended to the flat picImgDatas array and then regrouped
 * into rows by formatImageJson. Tapping a thumbnail opens PhotoPageActivity with that flat array
 * and the image's index. After each page loads, the next page is fetched ahead into preloadData
 * and shown only when the user pulls to load more.
 */
package com.meldaro.payeasystore.ui.appraise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meldaro.payeasystore.BaseApplication;
import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.pelvevik.frame.adapter.FieldMap;
import com.pelvevik.frame.adapter.NetJSONAdapter;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.util.ToolsUtil;
import com.calvatra.comm.view.xlist.XListView;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumsMoreFragment extends Fragment {

    private XListView grid;
    private NetJSONAdapter adapter;
    private String pageType,imgCategory,psdId;
    /**
     * 0 for the first load or a refresh, 1 for load-more; onLoadSuccess uses it to choose which
     * list indicator to stop.
     */
    private int actionType;
    /**
     * picImgDatas keeps shown images ungrouped, so row p's images are expected at 3p, 3p+1 and
     * 3p+2; preloadData holds the next page already grouped into rows.
     */
    private JSONArray picImgDatas = new JSONArray(),preloadData;
    /**
     * True while preloadData holds a fetched page not yet shown; the data builder also reads it to
     * tell a preload response from a visible one.
     */
    private boolean preload = false;
    /**
     * Pull-to-load is turned off through this handler rather than directly from the data builder.
     */
    private final MyHandler disableLoadMore = new MyHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_albums_more,container,false);
        grid = inflate.findViewById(R.id.grid);
        final BaseApplication baseApplication = (BaseApplication) getActivity().getApplication();
        adapter =  new NetJSONAdapter("https://store.example/ThirdPartyWebServices/services/storegrade/getStoreGradeImgList", getContext(), R.layout.item_images);
        //获取
        if (getArguments()!=null){
            pageType = getArguments().getString("page_type");
            psdId = getArguments().getString("psdId");
            imgCategory = getArguments().getString("imgCategory");
            // SINGLE shows only the passed images, grouped into rows here, and never starts a
            // network load for them.
            if (pageType.equals("SINGLE")){
                //只显示分享图片
                try {
                    picImgDatas = new JSONArray(getArguments().getString("picImgDatas"));
                    adapter.addAll(formatImageJson(picImgDatas));
                }catch (JSONException error){
                    ExceptionHandle.ThrowRuntimeException(error);
                }
            }
        }

        adapter.addparam("deviceToken", baseApplication.getDeviceToken());
        adapter.addparam("memNum", baseApplication.getMemNum());
        adapter.addparam("psdId", psdId);
        adapter.addparam("imgCategory", imgCategory);
        adapter.addparam("source","2");
        // Binds one grouped row: data always has im1 and may have im2 and im3, and each present
        // thumbnail is loaded and given a click handler, while empty slots are cleared.
        adapter.addField(new FieldMap("littlePicImgPath", R.id.image) {
            @Override
            public Object fix(final View convertView, final Integer position, final Object value, Object data) {
                try {
                    Glide.with(AlbumsMoreFragment.this)
                            .load(((JSONObject) data).getJSONObject("im1").getString("littlePicImgPath"))
                            .apply(RequestOptions.centerCropTransform())
                            .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) convertView.findViewById(R.id.image1));
                    // Row position maps back to the flat list, e.g. row 2's first image is index 6
                    // and its third is index 8.
                    convertView.findViewById(R.id.image1).setOnClickListener(view -> startActivity(new Intent(getContext(),
                            PhotoPageActivity.class).putExtra("picImgDatas", picImgDatas.toString())
                            .putExtra("position",position*3)));
                    if (!((JSONObject) data).isNull("im2")) {
                        Glide.with(AlbumsMoreFragment.this)
                                .load(((JSONObject) data).getJSONObject("im2").getString("littlePicImgPath"))
                                .apply(RequestOptions.centerCropTransform())
                                .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) convertView.findViewById(R.id.image2));
                        convertView.findViewById(R.id.image2).setOnClickListener(view -> startActivity(new Intent(getContext(),
                                PhotoPageActivity.class).putExtra("picImgDatas", picImgDatas.toString())
                                .putExtra("position",position*3+1)));
                    } else {
                        // A row without im2 also lacks im3, because formatImageJson fills the
                        // slots in order.
                        clearSlot(convertView.findViewById(R.id.image2));
                        clearSlot(convertView.findViewById(R.id.image3));
                        return null;
                    }
                    if (!((JSONObject) data).isNull("im3")) {
                        Glide.with(AlbumsMoreFragment.this)
                                .load(((JSONObject) data).getJSONObject("im3").getString("littlePicImgPath"))
                                .apply(RequestOptions.centerCropTransform())
                                .transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) convertView.findViewById(R.id.image3));
                        convertView.findViewById(R.id.image3).setOnClickListener(view -> startActivity(new Intent(getContext(),
                                PhotoPageActivity.class).putExtra("picImgDatas", picImgDatas.toString())
                                .putExtra("position",position*3+2)));
                        return null;
                    } else {
                        clearSlot(convertView.findViewById(R.id.image3));
                        return null;
                    }
                } catch (JSONException e) {
                    ExceptionHandle.ThrowRuntimeException(e);
                }
                return null;
            }
        });
        adapter.setMethod("POST").setType(DhNet.TYPE_JSON);
        adapter.setStep(12);
        // Runs after each response. On the first load, actionType 0 stops the refresh; preload was
        // false, so it becomes true and showNext fetches the following page into preloadData.
        adapter.setOnLoadSuccess(response -> {
            if (actionType ==1){
                grid.stopLoadMore();
            }else {
                grid.setRefreshTime(ToolsUtil.getNowFormatTime(0));
                grid.stopRefresh();
                // An empty first page shows the no-images placeholder.
                if (adapter.getCount()==0){
                  inflate.findViewById(R.id.no_img).setVisibility(View.VISIBLE);
                }
            }
            if (!preload){
                preload = true;
                adapter.showNext();
            }
        });
        // A visible page is appended to picImgDatas and returned grouped; a preloaded page is
        // grouped into preloadData, and body stays null so formatImageJson returns null for it.
        adapter.setDataBulider(response -> {
            if ("1".equals(response.code)) {
                try {
                    JSONArray body;
                    if (preload) {
                        preloadData = formatImageJson(response.jSONFrom("body").getJSONArray("picImgDatas"));
                        adapter.isShowNotMore = false;
                        if (preloadData == null || preloadData.length() == 0) {
                            // An empty preloaded page means there is nothing more to load, so
                            // pull-to-load is disabled through the handler.
                            disableLoadMore.sendEmptyMessage(0);
                        }
                        body =  null;
                    } else {
                        //将返回list加入picImgDatas集合
                        body = response.jSONFrom("body").getJSONArray("picImgDatas");
                        for (int i = 0;i<body.length();i++){
                            picImgDatas.put(body.getJSONObject(i));
                        }
                    }
                    return formatImageJson(body);
                }catch (JSONException e){
                    ExceptionHandle.ThrowRuntimeException(e);
                }
            }
            // Any response code other than "1", or a parse failure that does not throw, yields
            // null.
            return null;
        });
        grid.setAdapter(adapter);
        // preload is cleared first so that the first response counts as a visible page.
        if (!pageType.equals("SINGLE")){
            preload = false;
            adapter.refresh();
            grid.setPullLoadEnable(true);
        }else {
            grid.setPullLoadEnable(false);
        }
        grid.setPullRefreshEnable(false);
        grid.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                actionType = 0;
                adapter.refresh();
                preload = false;
            }

            @Override
            public void onLoadMore() {
                actionType = 1;
                // If no page is preloaded yet, load-more does nothing. Otherwise the preloaded
                // rows are shown at once, and showNext requests another page, which the builder
                // treats as visible because preload is now false.
                if (preload && preloadData != null){
                    preload = false;
                    grid.stopLoadMore();
                    appendRows(preloadData);
                    adapter.addAll(preloadData);
                    preloadData = null;
                    adapter.notifyDataSetChanged();
                    adapter.showNext();
                }
            }
        });
        return inflate;
    }

    /**
     * 根据 分组排序规则 返回正确的格式（每三张图片为一组）
     */
    private JSONArray formatImageJson(JSONArray oldData) throws JSONException{
        if (oldData ==null)return null;
        JSONArray _data  = new JSONArray();
        JSONObject object = new JSONObject();
        for (int i= 0;i<oldData.length();i++){
            switch (i%3){
                case 0:
                    object.put("im1",oldData.getJSONObject(i));
                    // A partial last row is emitted when the final index lands in slot 1 or 2.
                    if (i == oldData.length()-1){
                        _data.put(object);
                    }
                    break;
                case 1:
                    object.put("im2",oldData.getJSONObject(i));
                    if (i == oldData.length()-1){
                        _data.put(object);
                    }
                    break;
                case 2:
                    object.put("im3",oldData.getJSONObject(i));
                    _data.put(object);
                    // A full row is emitted and a new object is started, so rows never share
                    // slots.
                    object = new JSONObject();
                    break;
            }
        }
        return _data;
    }

    /**
     * Reloads from the first page and clears preload, so the next successful response is treated
     * as visible and starts a fresh preload.
     */
    public void refresh(){
        picImgDatas = new JSONArray();
        actionType = 0;
        adapter.refresh();
        preload = false;
    }

    private void clearSlot(View slot){
        Glide.with(this).clear(slot);
        ((ImageView) slot).setImageDrawable(null);
        slot.setOnClickListener(null);
    }

    private void appendRows(JSONArray rows){
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                for (String key : new String[]{"im1", "im2", "im3"}) {
                    if (!row.isNull(key)) {
                        picImgDatas.put(row.getJSONObject(key));
                    }
                }
            }
        } catch (JSONException e) {
            ExceptionHandle.ThrowRuntimeException(e);
        }
    }

    /**
     * 禁用上拉加载
     */
    private void setNoMoreData(){
        grid.setPullLoadEnable(false);
    }

    /**
     * Holds the fragment weakly, so a queued message does not keep it alive; if the fragment has
     * been collected, the message is ignored. Messages run on the looper of the thread that
     * created the fragment.
     */
    private static class MyHandler extends Handler {

        final private WeakReference<AlbumsMoreFragment> albumsMoreFragmentWeakReference;
        MyHandler(AlbumsMoreFragment mActivity){
            albumsMoreFragmentWeakReference = new WeakReference<>(mActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlbumsMoreFragment activity = albumsMoreFragmentWeakReference.get();
            if (activity != null) {
                activity.setNoMoreData();
            }
        }
    }
}
