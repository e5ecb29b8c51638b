/*
 * A fragment that shows three drop-down filter panels and reports the chosen search conditions to
 * its host activity. The panels are store type, a two-level category list, and an area panel with
 * an "all" choice plus county, MRT and three-level marker lists. The four condition strings come
 * in through newInstance arguments and onCreate. Unless setTextMode ran first, onCreateView binds
 * the views and getData starts three POST requests, whose doInUI callbacks build the lists. Each
 * row keeps its highlight as an "isClick" flag inside its JSONObject, and an index field points at
 * the highlighted row. Every final pick rewrites the conditions, logs Firebase events and calls
 * onButtonPressed, which passes the conditions to the OnFragmentInteractionListener the host must
 * implement.
 */
package com.meldaro.payeasystore.ui.shop;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meldaro.payeasystore.BaseApplication;
import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.GoogleMapActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvevik.frame.adapter.BeanAdapter;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.net.NetTask;
import com.pelvevik.frame.net.Response;
import com.pelvevik.frame.util.ViewUtil;
import com.pelvevik.frame.view.NestRadioGroup;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three header buttons. onClick first calls dissLayout, so at
 * most one of the store, category and area panels is open at a time.
 */
public class Filter extends Fragment implements View.OnClickListener {

    /**
     * Current filter conditions, taken from the arguments and overwritten by each final pick. The
     * response handlers call equals on them to preselect rows, so they must be non-null by the
     * time a response arrives.
     */
    private String areaType;
    private String areaId;
    private String storeType;
    private String categoryId;

    /**
     * Display names sent only in the analytics "search" event. They are set by the final click
     * handlers or by getSelectionName and stay null until one of those runs.
     */
    private String areaName;
    private String categoryName;
    private String storeTypeName;
    /**
     * Store-type list inside storeLayout; its adapter is created once, when the getStoreTypes
     * response arrives.
     */
    ListView storeTypes;
    private BeanAdapter<JSONObject> storeTypesAdapter;
    RelativeLayout storeLayout;
    /**
     * Position of the highlighted store-type row, or -1 for none. The click handler clears that
     * row's isClick flag before flagging the new row.
     */
    private int storeTypesSelect = -1;

    /**
     * 商品分類
     */
    RelativeLayout categoryLayout;

    /**
     * Top-level category list. Clicking a row fills categorysRight with that row's children.
     */
    ListView categorysLeft;
    private BeanAdapter<JSONObject> categorysLeftAdapter;

    /**
     * Second-level category list. It gets a new adapter on every left-row click and is emptied
     * when the clicked parent has no children.
     */
    ListView categorysRight;
    private BeanAdapter<JSONObject> categorysRightAdapter;


    /**
     * Highlight positions for the two category lists, -1 for none. The left index names the parent
     * of the current categoryId, even when the match is a child.
     */
    private int categoryIdLeftSelect = -1;
    private int categoryIdRightSelect = -1;

    /**
     * 門市地點
     */
    RelativeLayout countyLayout;
    /**
     * County panel: the left list holds groups and the right list holds the areas of the clicked
     * group.
     */
    ListView countyLeft;
    private BeanAdapter<JSONObject> countyLeftAdapter;
    ListView countyRight;
    private BeanAdapter<JSONObject> countyRightAdapter;

    /**
     * MRT panel, built the same way as the county panel from the third entry of the area response.
     */
    RelativeLayout mrtLayout;
    ListView mrtLeft;
    private BeanAdapter<JSONObject> mrtLeftAdapter;
    ListView mrtRight;
    private BeanAdapter<JSONObject> mrtRightAdapter;

    /**
     * Marker panel, the second and third levels under the county chosen in counties.
     */
    RelativeLayout markerLayout;
    ListView markerLeft;
    private BeanAdapter<JSONObject> markerLeftAdapter;
    ListView markerRight;
    private BeanAdapter<JSONObject> markerRightAdapter;

    /**縣市*/
    RelativeLayout selectCounty;
    /**
     * First level of the marker panel. A click here rebuilds markerLeft and collapses this list;
     * selectText and selectCounty expand it again.
     */
    ListView counties;
    private BeanAdapter<JSONObject> makerCountyAdapter;
    Button selectText;

    /**
     * Highlight positions for the area lists, -1 for none. Each one is used to clear the
     * previously flagged row in its adapter before a new row is flagged.
     */
    private int countyLeftSelect = -1;
    private int countyRightSelect = -1;

    private int mrtLeftSelect = -1;
    private int mrtRightSelect = -1;

    private int countiesSelect = -1;
    private int markerLeftSelect = -1;
    private int markerRightSelect = -1;

    /**
     * Name of the last county clicked in counties. It is shown on selectText whenever the county
     * list is collapsed.
     */
    private String selectCountyCache = "";
    /**
     * When true, the fragment only shows a text path of the condition names. It must be set
     * through setTextMode before onCreateView runs.
     */
    private boolean isText = false;

    /**
     * Path label, bound only in text mode. getSelectionName writes the joined names into it.
     */
    TextView path;


    /**
     * Radio group for the area panel. Children 0 to 3 pick all, county, MRT and marker in that
     * order.
     */
    NestRadioGroup filterRg;
    /**
     * Header labels: nonFilter shows the category name, findPrivilege the store type name and
     * nearBy the area name.
     */
    TextView nonFilter;
    TextView findPrivilege;
    TextView nearBy;
    /**
     * Header buttons. Each one's selected state mirrors whether its panel (areaTypesLayout,
     * storeLayout, categoryLayout) is open.
     */
    View btn_near;
    View btn_shop;
    View btn_type;

    /**
     * Set in onAttach and cleared in onDetach; onButtonPressed skips the callback while it is
     * null.
     */
    private OnFragmentInteractionListener mListener;
    private BaseApplication app;


    /**
     * The four values travel in the arguments Bundle, so they survive when the fragment is
     * recreated. onCreate reads them back under the same keys.
     */
    public static Filter newInstance(String areaType, String areaId, String storeType, String categoryId) {
        Filter fragment = new Filter();
        Bundle args = new Bundle();
        args.putString("areaType", areaType);
        args.putString("areaId", areaId);
        args.putString("storeType", storeType);
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the condition fields stay null.
        if (getArguments() != null) {
            areaType = getArguments().getString("areaType");
            areaId = getArguments().getString("areaId");
            storeType = getArguments().getString("storeType");
            categoryId = getArguments().getString("categoryId");
        }
        // The application object supplies the device token that every request below sends.
        app = (BaseApplication) requireActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // In text mode the filter area is made INVISIBLE, so it keeps its space, and no lists are
        // loaded. Every panel field stays null, and only path is used later.
        if (isText) {
            path = view.findViewById(R.id.path);
            view.findViewById(R.id.filter).setVisibility(View.INVISIBLE);
        } else {
            storeTypes = view.findViewById(R.id.storeType);

            // areaTypesLayout is declared near the end of the class but is bound here with the
            // other panel containers.
            areaTypesLayout = view.findViewById(R.id.areaTypesLayout);
            storeLayout = view.findViewById(R.id.storeLayout);
            categoryLayout = view.findViewById(R.id.categoryLayout);
            categorysLeft = view.findViewById(R.id.categorysLeft);
            categorysRight = view.findViewById(R.id.categorysRight);
            countyLayout = view.findViewById(R.id.county_layout);
            countyLeft = view.findViewById(R.id.countyLeft);
            countyRight = view.findViewById(R.id.countyRight);
            mrtLayout = view.findViewById(R.id.mrtLayout);

            mrtLeft = view.findViewById(R.id.mrtLeft);
            mrtRight = view.findViewById(R.id.mrtRight);

            markerLayout = view.findViewById(R.id.markerLayout);

            markerLeft = view.findViewById(R.id.markerLeft);
            markerRight = view.findViewById(R.id.markerRight);
            selectCounty = view.findViewById(R.id.select_county);
            counties = view.findViewById(R.id.counties);
            selectText = view.findViewById(R.id.selectText);
            filterRg = view.findViewById(R.id.filterRg);
            nonFilter = view.findViewById(R.id.non_filter);
            findPrivilege = view.findViewById(R.id.find_privilege);
            nearBy = view.findViewById(R.id.nearby);

            // All three header buttons route to onClick. Their selected flag doubles as the
            // open/closed state of their panel.
            btn_near = view.findViewById(R.id.near);
            btn_near.setOnClickListener(this);
            btn_shop = view.findViewById(R.id.shop);
            btn_shop.setOnClickListener(this);
            btn_type = view.findViewById(R.id.type);
            btn_type.setOnClickListener(this);
            // The requests start only after every view is bound, because their callbacks write
            // into these fields. Responses arrive later on the UI thread in any order.
            getData();
            // Both the button and the layout around it toggle the county list the same way.
            selectText.setOnClickListener(v -> setSelectListener());

            selectCounty.setOnClickListener(v -> setSelectListener());
        }

        return view;
    }

    /**
     * Only has an effect on layout if called before onCreateView. getSelectionName also reads the
     * flag to decide which labels to fill.
     */
    public void setTextMode() {
        isText = true;
    }

    /**
     * Three independent requests. Each fills only its own panel, so their completion order does
     * not matter.
     */
    private void getData() {
        getStoreTypes();

        getAllCategoryList();
        getAllAreaList();
    }

    /**
     * Posts the source and device token. A response with code "1" fills storeTypes from
     * body.storeTypes; any other code leaves the list empty without a message.
     */
    private void getStoreTypes() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("deviceToken", app.getDeviceToken());
        DhNet dhNet = new DhNet(
                "https://api.store.example/ThirdPartyWebServices/services/store/getStoreTypes", map);
        dhNet.setType(DhNet.TYPE_JSON);
        dhNet.doPost(new NetTask(getContext(), storeTypes) {
            @Override
            public void doInUI(Response val, Integer integer) {
                // Only code "1" is handled; other responses are dropped silently.
                if ("1".equals(val.code)) {
                    JSONObject jsonObject = val.jSONFrom("body");
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("storeTypes");
                        // The binder draws the highlight from the row's isClick flag. Because of
                        // that, notifyDataSetChanged after moving the flag redraws the old and new
                        // rows correctly.
                        storeTypesAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                            @Override
                            public void bindView(View view, int i, JSONObject jsonObject) {
                                TextView textView = view.findViewById(R.id.content);

                                textView.setSelected(jsonObject.optBoolean("isClick"));
                                if (textView.isSelected()) {
                                    textView.setBackgroundResource(R.drawable.filter_line_orange);
                                } else {
                                    textView.setBackgroundResource(R.drawable.select_background);
                                }
                                ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("storeTypeName"), getContext());
                            }
                        };
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Flags every row whose storeType equals the current condition and
                            // remembers its position. Example: storeType "3" with rows "1","3"
                            // flags row 1 and sets storeTypesSelect to 1. If several rows match,
                            // all are flagged but the index keeps the last.
                            jsonObject1.put("isClick", storeType.equals(jsonObject1.optString("storeType")));
                            if (storeType.equals(jsonObject1.optString("storeType"))) {
                                storeTypesSelect = i;
                            }

                            storeTypesAdapter.add(jsonObject1);
                        }

                        storeTypes.setAdapter(storeTypesAdapter);
                        // A click is always a final pick. It moves the flag, rewrites storeType
                        // and its name, closes the panel and reports.
                        storeTypes.setOnItemClickListener((parent, view, position, id) -> {
                            JSONObject item = null;
                            try {
                                item = storeTypesAdapter.getItem(position);
                                if (storeTypesSelect != -1) {
                                    // Clears the old flag first, so only one row is drawn selected
                                    // after notifyDataSetChanged.
                                    storeTypesAdapter.getItem(storeTypesSelect).put("isClick", false);
                                }

                                storeTypesSelect = position;
                                storeType = item.optString("storeType");
                                item.put("isClick", true);
                                storeTypesAdapter.notifyDataSetChanged();
                                findPrivilege.setText(item.optString("storeTypeName"));
                                storeTypeName = item.optString("storeTypeName");
                                // Must run after storeType and storeTypeName are updated, because
                                // onButtonPressed reads both fields.
                                onButtonPressed();
                                storeLayout.setVisibility(View.GONE);
                                btn_shop.setSelected(false);
                                // Two events per pick: a generic "click_button" event with
                                // slot_detail, and an event whose name depends on the host
                                // activity, carrying the same text.
                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", item.optString("storeTypeName"));

                                sentNewStoreTypeEvent(bundle);

                                Bundle params = new Bundle();
                                params.putString("文字", item.optString("storeTypeName"));
                                sentStoreTypeEvent(params);
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }

                        });
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Adds the page and slot keys to the caller's bundle, which already holds slot_detail, and
     * logs it as "click_button".
     */
    private void sentNewStoreTypeEvent(Bundle bundle) {
        bundle.putString("main_page", "App Store all");
        bundle.putString("slot", "搜尋店家下拉選單_優惠");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("click_button", bundle);
    }

    /**
     * The event name depends on the host activity type. Any other host logs nothing.
     */
    private void sentStoreTypeEvent(Bundle bundle) {
        if (getActivity() instanceof FindShopActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家列表_Filter_優惠", bundle);
        } else if (getActivity() instanceof GoogleMapActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家地圖列表_Filter_優惠", bundle);
        }
    }

    /**
     * Category counterpart of sentStoreTypeEvent; it logs nothing under any other host.
     */
    private void sentCategoryEvent(Bundle bundle) {
        if (getActivity() instanceof FindShopActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家列表_Filter_分類", bundle);
        } else if (getActivity() instanceof GoogleMapActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家地圖列表_Filter_分類", bundle);
        }
    }

    /**
     * Category counterpart of sentNewStoreTypeEvent, differing only in the slot value.
     */
    private void sentNewCategoryEvent(Bundle bundle) {
        bundle.putString("main_page", "App Store all");
        bundle.putString("slot", "搜尋店家下拉選單_分類");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("click_button", bundle);
    }

    /**
     * Area counterpart of sentStoreTypeEvent, used by every final area pick and by the "all" radio
     * choice.
     */
    private void sentAreaTypEvent(Bundle bundle) {
        if (getActivity() instanceof FindShopActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家列表_Filter_地點", bundle);
        } else if (getActivity() instanceof GoogleMapActivity) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("店家地圖列表_Filter_地點", bundle);
        }
    }

    /**
     * Area counterpart of sentNewStoreTypeEvent.
     */
    private void sentNewAreaTypEvent(Bundle bundle) {
        bundle.putString("main_page", "App Store all");
        bundle.putString("slot", "搜尋店家下拉選單_地點");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("click_button", bundle);
    }

    /**
     * 获取所有商品分类列表
     */
    private void getAllCategoryList() {
        // Posts the source and device token. It expects body.allCategorys, where every top-level
        // row carries its own allCategorys array of children.
        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("deviceToken", app.getDeviceToken());
        DhNet dhNet = new DhNet(
                "https://api.store.example/ThirdPartyWebServices/services/store/getAllCategoryList", map);
        dhNet.setType(DhNet.TYPE_JSON);
        dhNet.doPost(new NetTask(getContext(), storeTypes) {
            @Override
            public void doInUI(Response val, Integer integer) {
                if ("1".equals(val.code)) {
                    JSONObject jsonObject = val.jSONFrom("body");
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("allCategorys");
                        // Left rows show the selection as bold text on the level-2 background.
                        // Unselected rows are drawn on a transparent background.
                        categorysLeftAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_categorys) {
                            @Override
                            public void bindView(View view, int i, JSONObject jsonObject) {
                                TextView textView = view.findViewById(R.id.content);
                                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                textView.setSelected(jsonObject.optBoolean("isClick"));
                                if (textView.isSelected()) {
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.storelist_filterlevel2_bg_selected));
                                } else {
                                    textView.setTypeface(null, Typeface.NORMAL);
                                    textView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
                                }
                                ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("categoryName"), getContext());
                            }
                        };
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // A top-level row is flagged when its own categoryId equals the
                            // current condition.
                            jsonObject1.put("isClick", categoryId.equals(jsonObject1.optString("categoryId")));

                            if (categoryId.equals(jsonObject1.optString("categoryId"))) {
                                categoryIdLeftSelect = i;
                            }

                            // Also flags the parent when one of its children matches, so the left
                            // highlight always points at the parent of the current category.
                            // Example: categoryId "12" under row 2 flags row 2 and sets
                            // categoryIdLeftSelect to 2. A row without an allCategorys array makes
                            // getJSONArray throw, and the whole response goes to ExceptionHandle.
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("allCategorys");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObjec2 = jsonArray1.getJSONObject(j);
                                if (categoryId.equals(jsonObjec2.optString("categoryId"))) {
                                    categoryIdLeftSelect = i;
                                    jsonObject1.put("isClick", true);
                                    break;
                                }
                            }
                            categorysLeftAdapter.add(jsonObject1);
                        }
                        categorysLeft.setAdapter(categorysLeftAdapter);
                        // A left click builds a fresh right adapter, moves the left flag, and then
                        // either finishes the pick or shows the children.
                        categorysLeft.setOnItemClickListener((parent, view, position, id) -> {
                            JSONObject item = categorysLeftAdapter.getItem(position);
                            categorysRightAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                                @Override
                                public void bindView(View view, int i, JSONObject jsonObject) {
                                    TextView textView = view.findViewById(R.id.content);
                                    textView.setSelected(jsonObject.optBoolean("isClick"));
                                    if (textView.isSelected()) {
                                        textView.setTypeface(null, Typeface.BOLD);
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.payeasy_orange_1));
                                        textView.setBackgroundResource(R.drawable.filter_line_orange);
                                    } else {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                        textView.setTypeface(null, Typeface.NORMAL);
                                        textView.setBackgroundResource(R.drawable.select_background);
                                    }
                                    ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("categoryName"), getContext());
                                }
                            };
                            try {
                                // Uses the stored index to clear the old left flag. The flag and
                                // the index then both move to the clicked row.
                                if (categoryIdLeftSelect != -1) {
                                    categorysLeftAdapter.getItem(categoryIdLeftSelect).put("isClick", false);
                                }
                                categoryIdLeftSelect = position;
                                item.put("isClick", true);
                                categorysLeftAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }
                            // A parent with an empty child array is itself the final category. The
                            // right list is cleared and its index reset, so a later right click
                            // cannot clear a row from an old list.
                            if (item.optJSONArray("allCategorys").length() == 0) {
                                categoryId = item.optString("categoryId");
                                nonFilter.setText(item.optString("categoryName"));
                                categoryName = item.optString("categoryName");
                                onButtonPressed();
                                categoryLayout.setVisibility(View.GONE);
                                btn_type.setSelected(false);
                                categoryIdRightSelect = -1;
                                categorysRight.setAdapter(null);
                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", item.optString("categoryName"));
                                sentNewCategoryEvent(bundle);
                                Bundle params = new Bundle();
                                params.putString("文字", item.optString("categoryName"));
                                sentCategoryEvent(params);
                                return;
                            }
                            // Otherwise the children fill the right list. The child equal to the
                            // current categoryId is flagged and its position stored.
                            JSONArray jsonArray1 = item.optJSONArray("allCategorys");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                try {
                                    JSONObject jsonObjec2 = jsonArray1.getJSONObject(j);
                                    jsonObjec2.put("isClick", categoryId.equals(jsonObjec2.optString("categoryId")));

                                    if (categoryId.equals(jsonObjec2.optString("categoryId"))) {
                                        categoryIdRightSelect = j;
                                    }

                                    categorysRightAdapter.add(jsonObjec2);
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                            }

                            categorysRight.setAdapter(categorysRightAdapter);
                            // The right click is the final category pick. The label shows only the
                            // child's name, while categoryName joins parent and child with "_",
                            // e.g. "A" and "B" give "A_B".
                            categorysRight.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                JSONObject item1 = categorysRightAdapter.getItem(position1);
                                try {
                                    // If no child matched when the list was built, the index can
                                    // still hold a position from an earlier list. The getCount
                                    // check keeps getItem inside the current adapter.
                                    if (categoryIdRightSelect != -1 && categoryIdRightSelect < categorysRightAdapter.getCount()) {
                                        categorysRightAdapter.getItem(categoryIdRightSelect).put("isClick", false);
                                    }
                                    item1.put("isClick", true);
                                    categorysRightAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                                categoryIdRightSelect = position1;

                                categoryId = item1.optString("categoryId");
                                nonFilter.setText(item1.optString("categoryName"));
                                categoryName = item.optString("categoryName") + "_" + item1.optString("categoryName");
                                onButtonPressed();
                                categoryLayout.setVisibility(View.GONE);
                                btn_type.setSelected(false);

                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", item.optString("categoryName") + "_"+item1.optString("categoryName"));
                                sentNewCategoryEvent(bundle);

                                Bundle params = new Bundle();
                                params.putString("文字", item.optString("categoryName") + "_"+item1.optString("categoryName"));
                                sentCategoryEvent(params);
                            });
                        });
                        // Replays a click on the preselected parent so its children are already
                        // listed when the panel opens. Positions -1 and 0 are skipped. If that
                        // parent has no children, the replay takes the leaf branch and reports and
                        // logs just like a real click.
                        if (categoryIdLeftSelect != -1 && categoryIdLeftSelect != 0) {
                            categorysLeft.performItemClick(categorysLeft.getChildAt(categoryIdLeftSelect), categoryIdLeftSelect, categorysLeft.getItemIdAtPosition(categoryIdLeftSelect));
                        }

                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * 获取所有地点分类列表
     */
    private void getAllAreaList() {
        // Posts the source and device token. body.allAreaTypes is read by position: 0 is the "all"
        // entry, 1 county groups, 2 MRT groups, 3 marker counties. Fewer than four entries make
        // getJSONObject throw before later panels are built.
        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");
        map.put("deviceToken", app.getDeviceToken());
        DhNet dhNet = new DhNet(
                "https://api.store.example/ThirdPartyWebServices/services/store/getAllAreaList", map);
        dhNet.setType(DhNet.TYPE_JSON);
        dhNet.doPost(new NetTask(getContext(), storeTypes) {
            @Override
            public void doInUI(Response val, Integer integer) {
                if ("1".equals(val.code)) {
                    JSONObject jsonObject = val.jSONFrom("body");
                    try {
                        JSONArray jsonArray = jsonObject.getJSONArray("allAreaTypes");

                        // Kept for the radio listener, which uses it as the final pick for the
                        // first radio child.
                        JSONObject allAreaObject = jsonArray.getJSONObject(0);
                        JSONArray areaTypes1 = jsonArray.getJSONObject(1).getJSONArray("allAreaTypes");
                        countyLeftAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_categorys) {
                            @Override
                            public void bindView(View view, int i, JSONObject jsonObject) {
                                TextView textView = view.findViewById(R.id.content);
                                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                textView.setSelected(jsonObject.optBoolean("isClick"));
                                if (textView.isSelected()) {
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.storelist_filterlevel2_bg_selected));
                                } else {
                                    textView.setTypeface(null, Typeface.NORMAL);
                                    textView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
                                }
                                ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                            }
                        };
                        for (int i = 0; i < areaTypes1.length(); i++) {
                            JSONObject jsonObject1 = areaTypes1.getJSONObject(i);
                            // A row is flagged only when both areaType and areaId equal the
                            // current condition.
                            jsonObject1.put("isClick", areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId")));

                            if (areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId"))) {
                                countyLeftSelect = i;
                            }
                            countyLeftAdapter.add(jsonObject1);
                        }
                        countyLeft.setAdapter(countyLeftAdapter);
                        // A county-group click moves the left flag and rebuilds the right list
                        // with the group's areas, flagging the one that matches the current
                        // condition.
                        countyLeft.setOnItemClickListener((parent, view, position, id) -> {
                            JSONObject item = countyLeftAdapter.getItem(position);
                            countyRightAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                                @Override
                                public void bindView(View view, int i, JSONObject jsonObject) {
                                    TextView textView = view.findViewById(R.id.content);
                                    textView.setSelected(jsonObject.optBoolean("isClick"));
                                    if (textView.isSelected()) {
                                        textView.setTypeface(null, Typeface.BOLD);
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.payeasy_orange_1));
                                        textView.setBackgroundResource(R.drawable.filter_line_orange);
                                    } else {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                        textView.setTypeface(null, Typeface.NORMAL);
                                        textView.setBackgroundResource(R.drawable.select_background);
                                    }
                                    ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                                }
                            };
                            try {
                                if (countyLeftSelect != -1) {
                                    countyLeftAdapter.getItem(countyLeftSelect).put("isClick", false);
                                }
                                countyLeftSelect = position;
                                item.put("isClick", true);
                                countyLeftAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }
                            // Each group must carry an allAreaTypes array; optJSONArray gives null
                            // otherwise.
                            JSONArray jsonArray1 = item.optJSONArray("allAreaTypes");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                try {
                                    JSONObject jsonObjec2 = jsonArray1.getJSONObject(j);
                                    jsonObjec2.put("isClick", areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId")));

                                    if (areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId"))) {
                                        countyRightSelect = j;
                                    }

                                    countyRightAdapter.add(jsonObjec2);
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                            }

                            countyRight.setAdapter(countyRightAdapter);
                            // Final county pick. areaName gets the fixed county prefix, then the
                            // group and area names joined by "_", e.g. prefix + "X_Y". The nearBy
                            // label shows only the area name.
                            countyRight.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                JSONObject item1 = countyRightAdapter.getItem(position1);
                                try {
                                    // Same bound check as the category list: the stored index may
                                    // come from a previous group's list.
                                    if (countyRightSelect != -1 && countyRightSelect < countyRightAdapter.getCount()) {
                                        countyRightAdapter.getItem(countyRightSelect).put("isClick", false);
                                    }
                                    item1.put("isClick", true);
                                    countyRightAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                                countyRightSelect = position1;

                                areaType = item1.optString("areaType");
                                areaId = item1.optString("areaId");

                                areaName = "縣市_"+item.optString("areaName") + "_" + item1.optString("areaName");
                                onButtonPressed();
                                nearBy.setText(item1.optString("areaName"));
                                // Closes the whole area panel. countyLayout itself stays visible
                                // until dismissTable runs on the next radio change.
                                areaTypesLayout.setVisibility(View.GONE);
                                btn_near.setSelected(false);
                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", "縣市_"+item.optString("areaName") + "_" + item1.optString("areaName"));

                                sentNewAreaTypEvent(bundle);
                                Bundle params = new Bundle();
                                params.putString("文字", "縣市_"+item.optString("areaName") + "_" + item1.optString("areaName"));
                                sentAreaTypEvent(params);
                            });
                        });
                        // Replays a click on row 0 so the right list is filled before the user
                        // opens the panel. This also moves countyLeftSelect and the left flag to
                        // row 0, whatever row was preselected.
                        countyLeft.performItemClick(countyLeft.getChildAt(0), 0, countyLeft.getItemIdAtPosition(0));

                        // MRT panel from entry 2, built exactly like the county panel but with its
                        // own adapters and indexes.
                        JSONArray areaTypes2 = jsonArray.getJSONObject(2).getJSONArray("allAreaTypes");
                        mrtLeftAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_categorys) {
                            @Override
                            public void bindView(View view, int i, JSONObject jsonObject) {
                                TextView textView = view.findViewById(R.id.content);
                                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                textView.setSelected(jsonObject.optBoolean("isClick"));
                                if (textView.isSelected()) {
                                    textView.setTypeface(null, Typeface.BOLD);
                                    textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.storelist_filterlevel2_bg_selected));
                                } else {
                                    textView.setTypeface(null, Typeface.NORMAL);
                                    textView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
                                }
                                ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                            }
                        };
                        for (int i = 0; i < areaTypes2.length(); i++) {
                            JSONObject jsonObject1 = areaTypes2.getJSONObject(i);
                            jsonObject1.put("isClick", areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId")));

                            if (areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId"))) {
                                mrtLeftSelect = i;
                            }

                            mrtLeftAdapter.add(jsonObject1);
                        }
                        mrtLeft.setAdapter(mrtLeftAdapter);

                        // MRT group click: same steps as the county group click, using the MRT
                        // fields.
                        mrtLeft.setOnItemClickListener((parent, view, position, id) -> {
                            JSONObject item = mrtLeftAdapter.getItem(position);
                            mrtRightAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                                @Override
                                public void bindView(View view, int i, JSONObject jsonObject) {
                                    TextView textView = view.findViewById(R.id.content);
                                    textView.setSelected(jsonObject.optBoolean("isClick"));
                                    if (textView.isSelected()) {
                                        textView.setTypeface(null, Typeface.BOLD);
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.payeasy_orange_1));
                                        textView.setBackgroundResource(R.drawable.filter_line_orange);
                                    } else {
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                        textView.setTypeface(null, Typeface.NORMAL);
                                        textView.setBackgroundResource(R.drawable.select_background);
                                    }
                                    ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                                }
                            };
                            try {
                                if (mrtLeftSelect != -1) {
                                    mrtLeftAdapter.getItem(mrtLeftSelect).put("isClick", false);
                                }
                                mrtLeftSelect = position;
                                item.put("isClick", true);
                                mrtLeftAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }
                            JSONArray jsonArray1 = item.optJSONArray("allAreaTypes");

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                try {
                                    JSONObject jsonObjec2 = jsonArray1.getJSONObject(j);
                                    jsonObjec2.put("isClick", areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId")));

                                    if (areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId"))) {
                                        mrtRightSelect = j;
                                    }
                                    mrtRightAdapter.add(jsonObjec2);

                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                            }

                            mrtRight.setAdapter(mrtRightAdapter);
                            // Final MRT pick, named with the MRT prefix followed by group and
                            // station names joined by "_".
                            mrtRight.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                JSONObject item1 = mrtRightAdapter.getItem(position1);
                                try {
                                    if (mrtRightSelect != -1 && mrtRightSelect < mrtRightAdapter.getCount()) {
                                        mrtRightAdapter.getItem(mrtRightSelect).put("isClick", false);
                                    }
                                    item1.put("isClick", true);
                                    mrtRightAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                                mrtRightSelect = position1;

                                areaType = item1.optString("areaType");
                                areaId = item1.optString("areaId");

                                areaName = "捷運_"+item.optString("areaName") + "_" + item1.optString("areaName");
                                onButtonPressed();
                                nearBy.setText(item1.optString("areaName"));
                                areaTypesLayout.setVisibility(View.GONE);
                                btn_near.setSelected(false);


                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", "捷運_"+item.optString("areaName") + "_" + item1.optString("areaName"));
                                sentNewAreaTypEvent(bundle);

                                Bundle params = new Bundle();
                                params.putString("文字", "捷運_"+item.optString("areaName") + "_" + item1.optString("areaName"));
                                sentAreaTypEvent(params);
                            });
                        });

                        // Same row-0 replay as the county panel, so the MRT right list is filled
                        // at startup.
                        mrtLeft.performItemClick(mrtLeft.getChildAt(0), 0, mrtLeft.getItemIdAtPosition(0));

                        // Marker panel from entry 3, three levels deep: counties, then markerLeft
                        // groups, then markerRight areas.
                        JSONArray areaTypes3 = jsonArray.getJSONObject(3).getJSONArray("allAreaTypes");
                        makerCountyAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                            @Override
                            public void bindView(View view, int i, JSONObject jsonObject) {
                                TextView textView = view.findViewById(R.id.content);
                                textView.setSelected(jsonObject.optBoolean("isClick"));
                                if (textView.isSelected()) {
                                    textView.setBackgroundResource(R.drawable.filter_line_orange);
                                } else {
                                    textView.setBackgroundResource(R.drawable.select_background);
                                }

                                ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                            }
                        };

                        // Rows of counties whose areaType and areaId match the condition are
                        // flagged, and countiesSelect keeps the position of the last match.
                        for (int i = 0; i < areaTypes3.length(); i++) {
                            JSONObject jsonObject1 = areaTypes3.getJSONObject(i);
                            jsonObject1.put("isClick", areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId")));
                            if (areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId"))) {
                                countiesSelect = i;
                            }
                            makerCountyAdapter.add(jsonObject1);
                        }
                        counties.setAdapter(makerCountyAdapter);
                        // A county click moves the county flag and stores the county name for
                        // selectText. It then rebuilds markerLeft from the county's children,
                        // replays a click on that list's first row, and collapses the county list.
                        counties.setOnItemClickListener((parent, view, position, id) -> {
                            JSONObject item = makerCountyAdapter.getItem(position);
                            try {
                                if (countiesSelect != -1) {
                                    makerCountyAdapter.getItem(countiesSelect).put("isClick", false);
                                }
                                item.put("isClick", true);
                                makerCountyAdapter.notifyDataSetChanged();
                                // Resets the group index because it points into the previous
                                // county's markerLeft list. The loop below sets it again if a
                                // group of the new county matches.
                                markerLeftSelect = -1;
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }
                            countiesSelect = position;
                            selectCountyCache = item.optString("areaName");
                            selectText.setText(selectCountyCache);
                            try {
                                // A county without an allAreaTypes array throws here. The catch
                                // hands it to ExceptionHandle, and markerLeft keeps its previous
                                // adapter.
                                JSONArray jsonArray1 = item.getJSONArray("allAreaTypes");
                                markerLeftAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_categorys) {
                                    @Override
                                    public void bindView(View view, int i, JSONObject jsonObject) {
                                        TextView textView = view.findViewById(R.id.content);
                                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                        textView.setSelected(jsonObject.optBoolean("isClick"));
                                        if (textView.isSelected()) {
                                            textView.setTypeface(null, Typeface.BOLD);
                                            textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.storelist_filterlevel2_bg_selected));
                                        } else {
                                            textView.setTypeface(null, Typeface.NORMAL);
                                            textView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
                                        }
                                        ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                                    }
                                };

                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                    jsonObject1.put("isClick", areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId")));

                                    if (areaType.equals(jsonObject1.optString("areaType")) && areaId.equals(jsonObject1.optString("areaId"))) {
                                        markerLeftSelect = i;
                                    }

                                    markerLeftAdapter.add(jsonObject1);
                                }
                                markerLeft.setAdapter(markerLeftAdapter);
                            } catch (JSONException e) {
                                ExceptionHandle.ThrowRuntimeException(e);
                            }

                            // Registered again on every county click, so the closure holds the
                            // current county item for the three-part name.
                            markerLeft.setOnItemClickListener((parent1, view1, position1, id1) -> {
                                JSONObject item1 = markerLeftAdapter.getItem(position1);
                                markerRightAdapter = new BeanAdapter<JSONObject>(getContext(), R.layout.item_store_types) {
                                    @Override
                                    public void bindView(View view, int i, JSONObject jsonObject) {
                                        TextView textView = view.findViewById(R.id.content);
                                        textView.setSelected(jsonObject.optBoolean("isClick"));
                                        if (textView.isSelected()) {
                                            textView.setTypeface(null, Typeface.BOLD);
                                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.payeasy_orange_1));
                                            textView.setBackgroundResource(R.drawable.filter_line_orange);
                                        } else {
                                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_2));

                                            textView.setTypeface(null, Typeface.NORMAL);
                                            textView.setBackgroundResource(R.drawable.select_background);
                                        }
                                        ViewUtil.bindView(view.findViewById(R.id.content), jsonObject.optString("areaName"), getContext());
                                    }
                                };
                                try {
                                    if (markerLeftSelect != -1) {
                                        markerLeftAdapter.getItem(markerLeftSelect).put("isClick", false);
                                    }
                                    markerLeftSelect = position1;
                                    item1.put("isClick", true);
                                    markerLeftAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    ExceptionHandle.ThrowRuntimeException(e);
                                }
                                JSONArray jsonArray2 = item1.optJSONArray("allAreaTypes");

                                // The third level is optional. A missing array is treated as
                                // empty, and the right list is then shown empty.
                                if (jsonArray2 == null){
                                    jsonArray2 = new JSONArray();
                                }
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    try {
                                        JSONObject jsonObjec2 = jsonArray2.getJSONObject(j);
                                        jsonObjec2.put("isClick", areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId")));

                                        if (areaType.equals(jsonObjec2.optString("areaType")) && areaId.equals(jsonObjec2.optString("areaId"))) {
                                            markerRightSelect = j;
                                        }
                                        markerRightAdapter.add(jsonObjec2);
                                    } catch (JSONException e) {
                                        ExceptionHandle.ThrowRuntimeException(e);
                                    }
                                }
                                markerRight.setAdapter(markerRightAdapter);

                                // Final marker pick. areaName and the analytics text join the
                                // marker prefix with the county, group and area names using "_";
                                // nearBy shows only the area.
                                markerRight.setOnItemClickListener((parent11, view11, position11, id11) -> {
                                    JSONObject item2 = markerRightAdapter.getItem(position11);

                                    try {
                                        // Same bound check: markerRightSelect may hold a position
                                        // from a list built for another group.
                                        if (markerRightSelect != -1 && markerRightSelect < markerRightAdapter.getCount()) {
                                            markerRightAdapter.getItem(markerRightSelect).put("isClick", false);
                                        }
                                        item2.put("isClick", true);
                                        markerRightAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        ExceptionHandle.ThrowRuntimeException(e);
                                    }
                                    markerRightSelect = position11;
                                    areaType = item2.optString("areaType");
                                    areaId = item2.optString("areaId");

                                    areaName = "地標_"+item.optString("areaName") + "_" + item1.optString("areaName")+"_"+ item2.optString("areaName");
                                    onButtonPressed();
                                    nearBy.setText(item2.optString("areaName"));
                                    areaTypesLayout.setVisibility(View.GONE);
                                    btn_near.setSelected(false);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("slot_detail", "地標_"+item.optString("areaName") + "_" + item1.optString("areaName")+"_"+ item2.optString("areaName"));
                                    sentNewAreaTypEvent(bundle);
                                    Bundle params = new Bundle();
                                    params.putString("文字", "地標_"+item.optString("areaName") + "_" + item1.optString("areaName")+"_"+ item2.optString("areaName"));
                                    sentAreaTypEvent(params);
                                });//markerRight.setOnItemClickListener
                            });//markerLeft.setOnItemClickListener
                            // Replays a click on the first group so the third level is filled,
                            // then collapses the county list. Clearing selectCounty means the next
                            // toggle reopens it.
                            markerLeft.performItemClick(markerLeft.getChildAt(0), 0, markerLeft.getItemIdAtPosition(0));
                            counties.setVisibility(View.GONE);
                            selectCounty.setSelected(false);
                        });//counties.setOnItemClickListener
                        // Starts the panel by replaying a click on county 0. That handler
                        // collapses the list, so the next three lines must run after it to leave
                        // the county list expanded with the prompt text.
                        counties.performItemClick(counties.getChildAt(0), 0, counties.getItemIdAtPosition(0));
                        counties.setVisibility(View.VISIBLE);
                        selectCounty.setSelected(true);
                        selectText.setText(getString(R.string.select_county));

                        // Registered only after the response arrives, so radio changes before then
                        // do nothing. dismissTable runs first so at most one sub-panel is visible.
                        filterRg.setOnCheckedChangeListener((group, checkedId) -> {
                            dismissTable();

                            // The first radio child is a final pick on its own. It copies the
                            // "all" entry into the conditions, reports, closes the panel and logs.
                            // The other children only reveal their sub-panel.
                            if (checkedId == group.getChildAt(0).getId()) {
                                areaId = allAreaObject.optString("areaId");
                                areaType = allAreaObject.optString("areaType");
                                nearBy.setText(allAreaObject.optString("areaName"));
                                areaName = allAreaObject.optString("areaName");
                                onButtonPressed();
                                areaTypesLayout.setVisibility(View.GONE);
                                btn_near.setSelected(false);
                                Bundle bundle = new Bundle();
                                bundle.putString("slot_detail", allAreaObject.optString("areaName"));
                                sentNewAreaTypEvent(bundle);
                                Bundle params = new Bundle();
                                params.putString("文字", allAreaObject.optString("areaName"));
                                sentAreaTypEvent(params);
                            } else if (checkedId == group.getChildAt(1).getId()) {
                                countyLayout.setVisibility(View.VISIBLE);
                            } else if (checkedId == group.getChildAt(2).getId()) {
                                mrtLayout.setVisibility(View.VISIBLE);
                            } else {
                                markerLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Closes every panel except the one owned by the clicked view. onClick calls it first, so the
     * clicked button keeps its own state and toggles it.
     */
    private void dissLayout(View view) {
        if (view != btn_type) {
            btn_type.setSelected(false);
            categoryLayout.setVisibility(View.GONE);
        }
        if (view != btn_shop) {
            btn_shop.setSelected(false);
            storeLayout.setVisibility(View.GONE);
        }
        if (view != btn_near) {
            btn_near.setSelected(false);
            areaTypesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a "search" event carrying the three display names, which may still be null. It then
     * sends the four conditions to the host if one is attached. Every final pick calls it only
     * after updating the fields it reads.
     */
    public void onButtonPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("slot_detail", "多層下拉選單");
        bundle.putString("main_page", "App Store all");
        bundle.putString("slot", "搜尋店家下拉選單");
        bundle.putString("search_term", areaName);
        bundle.putString("search_term2", categoryName);

        bundle.putString("search_term3", storeTypeName);

        FirebaseAnalytics.getInstance(requireContext()).logEvent("search", bundle);
        if (mListener != null) {
            mListener.onFragmentInteraction(areaType, areaId, storeType, categoryId);
        }
    }

    /**
     * Hosts that do not implement OnFragmentInteractionListener make attachment fail with a
     * RuntimeException, so mListener is non-null from attach until detach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Public entry the host calls to look up display names for the current conditions. It works in
     * both text and filter mode.
     */
    public void querySelectionName() {
        getSelectionName();
    }

    /**
     * Posts all four conditions. Code "1" stores the three names and shows them either as one path
     * "area/category/storeType" (e.g. "A/B/C") or in the three header labels. A missing name key
     * makes getString throw into ExceptionHandle.
     */
    private void getSelectionName() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceToken", app.getDeviceToken());
        map.put("storeType", storeType);
        map.put("areaType", areaType);
        map.put("areaId", areaId);
        map.put("categoryId", categoryId);
        map.put("source", "2");
        DhNet dhNet = new DhNet(
                "https://api.store.example/ThirdPartyWebServices/services/store/getQueryNameDatasForConditions", map);
        dhNet.setType(DhNet.TYPE_JSON);
        dhNet.doPost(new NetTask(getContext(), storeTypes) {
            @Override
            public void doInUI(Response val, Integer integer) {
                if ("1".equals(val.code)) {
                    JSONObject jsonObject = val.jSONFrom("body");

                    try {
                        areaName = jsonObject.getString("areaName");
                        categoryName = jsonObject.getString("categoryName");

                        storeTypeName = jsonObject.getString("storeTypeName");

                        // Text mode only bound path, and filter mode only bound the three labels,
                        // so this branch must match the mode used in onCreateView.
                        if (isText) {
                            path.setText(jsonObject.getString("areaName") + "/" + jsonObject.getString("categoryName") + "/" + jsonObject.getString("storeTypeName"));

                        } else {
                            nearBy.setText(jsonObject.getString("areaName"));
                            nonFilter.setText(jsonObject.getString("categoryName"));
                            findPrivilege.setText(jsonObject.getString("storeTypeName"));

                        }
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
            }
        });

    }

    /**
     * Toggles on selectCounty's selected flag. Collapsing restores the cached county name on the
     * button; expanding shows the prompt string. The flag is flipped last so the next call takes
     * the other branch.
     */
    private void setSelectListener() {
        if (selectCounty.isSelected()) {
            counties.setVisibility(View.GONE);
            selectText.setText(selectCountyCache);
        } else {
            counties.setVisibility(View.VISIBLE);
            selectText.setText(getString(R.string.select_county));
        }
        selectCounty.setSelected(!selectCounty.isSelected());
    }

    /**
     * Hides all three area sub-panels. The radio listener calls it before showing the one just
     * chosen.
     */
    private void dismissTable() {
        countyLayout.setVisibility(View.GONE);

        mrtLayout.setVisibility(View.GONE);
        markerLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the listener, so onButtonPressed stops calling into the activity after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Each header button opens or closes its own panel. Tapping the open panel's container also
     * closes it and clears the button; that close listener is set again on every open.
     */
    @Override
    public void onClick(View v) {
        dissLayout(v);
        int id = v.getId();
        if (id == R.id.near) {
            if (btn_near.isSelected()) {
                btn_near.setSelected(false);
                areaTypesLayout.setVisibility(View.GONE);
            } else {
                btn_near.setSelected(true);
                areaTypesLayout.setVisibility(View.VISIBLE);
                areaTypesLayout.setOnClickListener(v1 -> {
                    btn_near.setSelected(false);
                    areaTypesLayout.setVisibility(View.GONE);
                });
            }
        } else if (id == R.id.type) {
            if (btn_type.isSelected()) {
                btn_type.setSelected(false);
                categoryLayout.setVisibility(View.GONE);
            } else {
                btn_type.setSelected(true);
                categoryLayout.setVisibility(View.VISIBLE);
                categoryLayout.setOnClickListener(v1 -> {
                    btn_type.setSelected(false);
                    categoryLayout.setVisibility(View.GONE);
                });
            }
        } else if (id == R.id.shop) {
            if (btn_shop.isSelected()) {
                btn_shop.setSelected(false);
                storeLayout.setVisibility(View.GONE);
            } else {
                btn_shop.setSelected(true);
                storeLayout.setVisibility(View.VISIBLE);
                storeLayout.setOnClickListener(v1 -> {
                    btn_shop.setSelected(false);
                    storeLayout.setVisibility(View.GONE);
                });
            }
        }
    }


    /**
     * Container of the area radio group and its three sub-panels. Every final area pick and the
     * "all" radio choice hide it.
     */
    RelativeLayout areaTypesLayout;

    /**
     * Must be implemented by the activity that contains this fragment;
     * receives the selected filter conditions.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Arguments come in the same order as newInstance, so a host can pass them straight back
         * to create a fragment with the same conditions.
         */
        void onFragmentInteraction(String areaType, String areaId, String storeType, String categoryId);
    }
}
