/*
 * Builds the side menu from a server response: getMenu posts the device token, and on a success
 * code rebuilds the content container with one expandable section per menu category. Each section
 * gets a MenuListAdapter filled with MenuItem entries from that category's subCategorys, and
 * tapping an entry maps its type string through ItemType to a destination screen, logs two
 * Firebase events and closes the menu when hosted by MainActivity. The user and content fields are
 * set in onCreateView and read by getMenu, so the request must not run before the view is created.
 */
package com.meldaro.payeasystore.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.login.AuthenticatorActivity;
import com.meldaro.payeasystore.ui.login.LoginActivity;
import com.meldaro.payeasystore.ui.login.SettingActivity;
import com.meldaro.payeasystore.ui.shop.FindShopActivity;
import com.meldaro.payeasystore.ui.shop.productlist.ProductListActivity;
import com.meldaro.payeasystore.ui.webview.WebViewActivity;
import com.meldaro.payeasystore.util.userinfo.User;
import com.meldaro.payeasystore.util.userinfo.UserInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvevik.frame.dialog.DialogImpl;
import com.pelvevik.frame.dialog.IDialog;
import com.pelvevik.frame.net.DhNet;
import com.pelvevik.frame.net.NetTask;
import com.pelvevik.frame.net.Response;
import com.pelvevik.frame.util.ViewUtil;
import com.calvatra.BaseFragment;
import com.calvatra.comm.view.ListViewForScrollView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuListFragment extends BaseFragment {

    private LinearLayout content;
    User user;
    /**
     * One dialog helper per fragment, used only to show the authenticator alert for the OTP entry.
     */
    final private IDialog dialoger = new DialogImpl();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_list_fragment, container, false);
        // Cached once per view creation; getMenu reads the device token and the OTP branch reads
        // the account from this object.
        user = UserInfo.getUser();
        content = view.findViewById(R.id.content);

        return view;
    }

    @Override
    protected void initViews() {
        getMenu();
    }

    public void getMenu() {
        Map<String, Object> params = new HashMap<>();
        params.put("source", "2");
        params.put("deviceToken", user.getDeviceToken());
        DhNet net = new DhNet("https://api.shop.example/ThirdPartyWebServices/services/app/getAppCommonSetting", params);
        net.setType(DhNet.TYPE_JSON);
        // The NetTask receives content as its view argument; doInUI then runs the response
        // handling shown below.
        net.doPost(new NetTask(getActivity(), content) {
            @Override
            public void doInUI(Response response, Integer transfer) {
                // Only code "1" rebuilds the menu; any other code leaves content exactly as it
                // was.
                if ("1".equals(response.code)) {
                    try {
                        // Clearing first keeps repeated getMenu calls from stacking duplicate
                        // sections; if parsing fails part way, sections added before the failure
                        // stay visible.
                        content.removeAllViews();
                        JSONObject json = response.jSON();
                        JSONArray array = json.getJSONObject("body").getJSONArray("menuCategorys");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            JSONArray sub = object.getJSONArray("subCategorys");
                            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_menu, content, false);
                            ListViewForScrollView menulist = item.findViewById(R.id.menulist);
                            ImageView arrow = item.findViewById(R.id.arrow);
                            RelativeLayout r1 = item.findViewById(R.id.r1);

                            MenuListAdapter list;
                            menulist.setAdapter(list = new MenuListAdapter(getContext()));
                            ViewUtil.bindView(item.findViewById(R.id.name), object.getString("name"), getContext());
                            ViewUtil.bindView(item.findViewById(R.id.icon), object.getString("iconPath"), getContext());
                            // isOpen 0 starts the section collapsed with the down arrow; any other
                            // value starts it expanded with the up arrow.
                            if (object.getInt("isOpen") == 0) {
                                ViewUtil.bindView(item.findViewById(R.id.arrow), R.drawable.icon_left_item_arr_d, getContext());
                                menulist.setVisibility(View.GONE);
                            } else {
                                ViewUtil.bindView(item.findViewById(R.id.arrow), R.drawable.icon_left_item_arr_u, getContext());
                                menulist.setVisibility(View.VISIBLE);
                            }
                            // Only when haveOpenFunc is 1 can the header toggle the list;
                            // otherwise the arrow image is cleared and the section keeps the state
                            // isOpen gave it.
                            if (object.getInt("haveOpenFunc") == 1) {
                                r1.setOnClickListener(v -> {
                                    // The arrow is chosen from the visibility before it flips, so
                                    // the order of these two lines matters: a GONE list gets the
                                    // up arrow and then becomes VISIBLE.
                                    arrow.setImageResource(menulist.getVisibility() == View.GONE ? R.drawable.icon_left_item_arr_u : R.drawable.icon_left_item_arr_d);
                                    menulist.setVisibility(menulist.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                                });
                            } else {
                                arrow.setImageResource(0);
                            }
                            for (int index = 0; index < sub.length(); index++) {
                                JSONObject item1 = sub.getJSONObject(index);
                                // The constructor stores its third argument as iconUrl and its
                                // fifth as url, so iconPath feeds the row icon and urlPath the
                                // link; the category name is kept as parentName for analytics.
                                list.add(new MenuItem(item1.getString("name"), item1.getString("id"), item1.getString("iconPath"), item1.getString("type"), item1.getString("urlPath"), object.getString("name")));
                            }
                            menulist.setOnItemClickListener((parent, view, position, id) -> {
                                final MenuItem item1;
                                // A null item ends the handler before navigation, analytics or the
                                // menu toggle.
                                if ((item1 = list.getItem(position)) == null) return;
                                Bundle bundle = new Bundle();
                                final ItemType itemType = ItemType.valueOfType(item1.type);
                                // An unknown type string makes valueOfType return null, so no
                                // screen opens, but both analytics events are still logged and the
                                // menu still closes.
                                if (itemType != null) switch (itemType) {
                                    case SETTING:
                                        startActivity(SettingActivity.class);
                                        break;
                                    case SEARCH_SHOP:
                                        // findId is fixed at 0 here, and the category id and name
                                        // come from the tapped subcategory.
                                        bundle.putInt("findId", 0);
                                        bundle.putString("categoryId", item1.id);
                                        bundle.putString("categoryName", item1.name);
                                        startActivity(FindShopActivity.class, bundle);
                                        break;
                                    case WEB_VIEW:
                                        WebViewActivity.launch(mActivity, item1.url, 0, "exclusive_app");
                                        break;
                                    case PRODUCT_LIST:
                                        ProductListActivity.launch(getActivity(), item1.id, "category_app");
                                        break;
                                    case URL_SCHEME:
                                        // The entry's url goes to LoginActivity as the intent data
                                        // rather than being opened directly.
                                        Intent intent = new Intent(requireContext(), LoginActivity.class);
                                        intent.setData(Uri.parse(item1.url));
                                        startActivity(intent);
                                        break;
                                    case OTP:
                                        //判断会员登录账户是否是Payeasy账号登录
                                        String account = user.getAccount();
                                        // The login type is read from a fresh UserInfo.getUser()
                                        // call, while the account comes from the user cached in
                                        // onCreateView.
                                        User.LoginType log = UserInfo.getUser().getLoginType();
                                        if(account!=null&&!account.isEmpty()&& log ==  User.LoginType.PAYEASY){
                                            startActivity(AuthenticatorActivity.class);
                                        }else{
                                            dialoger.showDialog(getContext(), "", MenuListFragment.this.getString(R.string.authenticator_alert), null);
                                        }

                                        break;
                                }
                                // Two events per tap: one named Menu_ plus the parent category,
                                // and click_button with the same slot; a parent named Shops and an
                                // item named Food give Menu_Shops and slot_detail Food.
                                Bundle event = new Bundle();
                                event.putString("類型", item1.name);
                                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(requireContext());
                                analytics.logEvent("Menu_" + item1.parentName, event);
                                event = new Bundle();
                                event.putString("main_page", "App home");
                                event.putString("slot", "Menu_" + item1.parentName);
                                event.putString("slot_detail", item1.name);
                                analytics = FirebaseAnalytics.getInstance(requireContext());
                                analytics.logEvent("click_button", event);
                                // Closes the menu only when the host is MainActivity; in any other
                                // host the menu stays as it is.
                                if (getActivity() instanceof MainActivity) {
                                    ((MainActivity) getActivity()).toggleMenu();
                                }
                            });
                            content.addView(item);
                        }
                    } catch (JSONException e) {
                        ExceptionHandle.ThrowRuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Plain holder for one subcategory row; the adapter reads name and iconUrl, and the click
     * handler reads id, url, type, name and parentName.
     */
    private static class MenuItem {
        public String name;
        String iconUrl;
        public String id;
        public String url;
        public String type;

        public String parentName;

        MenuItem(String name, String id, String url, String type, String urlPath, String parentName) {
            this.name = name;
            this.iconUrl = url;
            this.id = id;
            this.type = type;
            this.url = urlPath;
            this.parentName = parentName;
        }
    }

    private class MenuListAdapter extends ArrayAdapter<MenuItem> {
        MenuListAdapter(Context context) {
            // The resource id is 0 because getView inflates menu_list_item itself and never uses
            // ArrayAdapter's default row.
            super(context, 0);
        }


        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Recycled rows are reused, and only new rows are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.menu_list_item, parent, false);
            }
            MenuItem item;
            if ((item = getItem(position)) != null) {
                // Glide.with(MenuListFragment.this) ties the load to the fragment's lifecycle, and
                // the cross-fade animates the icon when it arrives.
                Glide.with(MenuListFragment.this).load(item.iconUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) convertView.findViewById(R.id.row_icon));
                ViewUtil.bindView(convertView.findViewById(R.id.row_title), item.name, getContext());
            }
            return convertView;
        }
    }

    /**
     * Maps the server's type codes "1" to "6" to menu actions; for example "4" selects
     * PRODUCT_LIST, which opens ProductListActivity with the item's id.
     */
    enum ItemType {
        SEARCH_SHOP("1"),
        WEB_VIEW("2"),
        SETTING("3"),
        PRODUCT_LIST("4"),
        OTP("5"),
        URL_SCHEME("6");

        ItemType(String type) {
            this.type = type;
        }

        private final String type;

        /**
         * Filled once in the static block from values(), giving constant-time lookup by code; if
         * two constants shared a code, the later one would win.
         */
        private static final HashMap<String, ItemType> map = new HashMap<>();

        static {
            for (ItemType type : ItemType.values())
                map.put(type.type, type);
        }

        static ItemType valueOfType(String type) {
            return map.get(type);
        }
    }
}
