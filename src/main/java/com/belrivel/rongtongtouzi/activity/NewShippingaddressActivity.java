/*
 * Lets the user create a new shipping address or edit an existing one, chosen by the intent's
 * "tag" extra: 1 means new, while 2 or no extra means edit, using the serialized "address" extra.
 * Province, city and district come from three cascading spinners filled by AreaJson requests.
 * onCreate loads provinces, each province selection loads its cities, and each city selection
 * loads its districts. Submitting validates the text fields and sends either a NewShipaddressJson
 * or an EditShipaddressJson request. On success a dialog shows for one second, then the activity
 * finishes and sends the "demo.broadcast.action" broadcast.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.PerfectpersonalinfoAdapter;
import com.belrivel.rongtongtouzi.conn.AreaJson;
import com.belrivel.rongtongtouzi.conn.EditShipaddressJson;
import com.belrivel.rongtongtouzi.conn.NewShipaddressJson;
import com.belrivel.rongtongtouzi.entity.ShippingaddressBean;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.NewAddressDialog;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑/添加收货地址
 */

public class NewShippingaddressActivity extends BaseActivity {

    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.name_address)
    EditText nameAddress;
    @Bind(R.id.phone_address)
    EditText phoneAddress;
    @Bind(R.id.province_address)
    Spinner provinceAddress;
    @Bind(R.id.city_address)
    Spinner cityAddress;
    @Bind(R.id.area_address)
    Spinner areaAddress;
    @Bind(R.id.cb_address)
    CheckBox cbAddress;
    @Bind(R.id.address_address)
    EditText addressAddress;
    @Bind(R.id.btn_address)
    Button btn_address;
    /**
     * These hold the spinner texts captured at submit time. Each keeps its previous value when its
     * spinner has no selection.
     */
    private String province, city, county;
    /**
     * These are the last area lists received for provinces and cities, in the same order as the
     * spinner items. A spinner position therefore indexes the matching area id for the next
     * level's request.
     */
    private List<AreaJson.Info.Area> provinces, cities;
    /**
     * Set only in edit mode. Its province, city and county names are matched against the loaded
     * spinner items to preselect them.
     */
    private ShippingaddressBean.Info editingAddress;
    /**
     * True when the address being edited is already the default, in which case click keeps the
     * checkbox checked.
     */
    private boolean isDefaultAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shippingaddress);
        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(NewShippingaddressActivity.this, title);
        provinces = new ArrayList<>();
        cities = new ArrayList<>();

        // A missing tag falls back to 2, so the edit branch runs unless the caller passes 1. Any
        // value other than 1 or 2 leaves the title and checkbox untouched.
        if (2 == getIntent().getIntExtra("tag", 2)) {
            titleTitle.setText("编辑收货地址");
            editingAddress = (ShippingaddressBean.Info) getIntent().getSerializableExtra("address");
            nameAddress.setText(editingAddress.rec_name);
            phoneAddress.setText(editingAddress.phone);
            addressAddress.setText(editingAddress.road_address);
            cbAddress.setChecked(editingAddress.is_first.equals("1"));
            isDefaultAddress = editingAddress.is_first.equals("1");
            // Places the cursor after the prefilled name.
            nameAddress.setSelection(editingAddress.rec_name.length());
        } else if (1 == getIntent().getIntExtra("tag", 2)) {
            titleTitle.setText("新建收货地址");
            // New addresses start marked as default. The user can still untick it, because
            // isDefaultAddress stays false on this path.
            cbAddress.setChecked(true);
        }

        // Starts the cascade at level 1, which fills the province spinner. The selection listeners
        // below carry the chain on to cities and districts.
        loadAreas("1", 1);

        provinceAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Before the first province reply the list is empty, so a selection then has no id
                // to request and is ignored.
                if (provinces.size() == 0) {
                } else {
                    loadAreas(provinces.get(position).id, 2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cityAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (cities.size() == 0) {
                } else {
                    // Requests districts for the chosen city. The city list is replaced on every
                    // new city reply, so the position refers to the current list.
                    loadAreas(cities.get(position).id, 3);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * 加载地区信息
     * level 1->省 2->市 3->区
     */
    public void loadAreas(String superId, final int level) {
        // Each call fills name lists of its own, so an answer that comes late mixes into no other.
        final List<String> provinceNames = new ArrayList<>();
        final List<String> cityNames = new ArrayList<>();
        final List<String> areaNames = new ArrayList<>();
        // A reply is applied only when its success field is "1". Level picks which name list is
        // filled and which spinner gets a new adapter, and the new adapter replaces that spinner's
        // items.
        new AreaJson(superId, new ResultListener<AreaJson.Info>() {
            @Override
            public void onSuccess(String message, int flag, AreaJson.Info info) {
                super.onSuccess(message, flag, info);
                if ("1".equals(info.success)) {
                    // Copies each area's classname into this level's name list, so name index i
                    // matches info.area index i.
                    for (int i = 0; i < info.area.size(); i++) {
                        switch (level) {
                            case 1:
                                provinceNames.add(info.area.get(i).classname);
                                break;
                            case 2:
                                cityNames.add(info.area.get(i).classname);
                                break;
                            case 3:
                                areaNames.add(info.area.get(i).classname);
                                break;
                            default:
                                break;
                        }
                    }
                    switch (level) {
                        case 1:
                            // Stored together with the new adapter, so spinner position j and
                            // provinces.get(j) name the same area.
                            provinces = info.area;
                            provinceAddress.setAdapter(new PerfectpersonalinfoAdapter(provinceNames, NewShippingaddressActivity.this));
                            // In edit mode, the item whose name equals the saved province is
                            // selected. With duplicate names the last match wins, and with no
                            // match the spinner keeps its default selection. Example: if the saved
                            // province is the fourth name, setSelection(3) runs, and the selection
                            // listener then loads that province's cities.
                            for (int j = 0; j < provinceNames.size(); j++) {
                                if (2 == getIntent().getIntExtra("tag", 2)) {
                                    if (provinceNames.get(j).equals(editingAddress.province)) {
                                        provinceAddress.setSelection(j);
                                    }
                                }
                            }
                            break;
                        case 2:
                            cities = info.area;
                            cityAddress.setAdapter(new PerfectpersonalinfoAdapter(cityNames, NewShippingaddressActivity.this));
                            for (int j = 0; j < cityNames.size(); j++) {
                                if (2 == getIntent().getIntExtra("tag", 2)) {
                                    if (cityNames.get(j).equals(editingAddress.city)) {
                                        cityAddress.setSelection(j);
                                    }
                                }
                            }
                            break;
                        case 3:
                            // District areas are not stored, because no further level is loaded
                            // from them; only the selected name is read back at submit time.
                            areaAddress.setAdapter(new PerfectpersonalinfoAdapter(areaNames, NewShippingaddressActivity.this));
                            for (int j = 0; j < areaNames.size(); j++) {
                                if (2 == getIntent().getIntExtra("tag", 2)) {
                                    if (areaNames.get(j).equals(editingAddress.county)) {
                                        areaAddress.setSelection(j);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // A reply whose success value is not "1" leaves this level's spinner as it
                    // was.
                    ToastUtils.show(NewShippingaddressActivity.this, "加载失败,请重试!");
                }
            }

            @Override
            public void onFailure(String message, int error) {
                super.onFailure(message, error);
                // Request failures show the message passed to onFailure.
                ToastUtils.show(NewShippingaddressActivity.this, message);
            }
        }).execute(NewShippingaddressActivity.this, false);
    }

    @OnClick({R.id.rl_address, R.id.cb_address, R.id.btn_address})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // A row tap toggles the checkbox, except that an existing default address stays
                // checked.
                if (isDefaultAddress) {
                    cbAddress.setChecked(true);
                } else {
                    cbAddress.setChecked(!cbAddress.isChecked());
                }
                break;
            case R.id.cb_address:
                // The checkbox has already toggled itself before this runs. For an existing
                // default address it is set back to checked, so a default cannot be unset from
                // this screen.
                if (isDefaultAddress) {
                    cbAddress.setChecked(true);
                }
                break;
            case R.id.btn_address:
                String name = nameAddress.getText().toString().trim();
                String phone = phoneAddress.getText().toString().trim();
                String address = addressAddress.getText().toString().trim();

                // Each spinner value is read only when something is selected; otherwise the field
                // keeps whatever it held before.
                if (!(provinceAddress.getSelectedItem() == null)) {
                    province = provinceAddress.getSelectedItem().toString();
                }
                if (!(cityAddress.getSelectedItem() == null)) {
                    city = cityAddress.getSelectedItem().toString();
                }
                // Validation and the request run only when a district is selected. With no
                // district selection the button tap does nothing.
                if (!(areaAddress.getSelectedItem() == null)) {
                    county = areaAddress.getSelectedItem().toString();

                    // Checks run in the order name, phone (by ValidateUtil.isMobile), then
                    // detailed address, and only the first failure is shown.
                    if (name.length() == 0) {
                        ToastUtils.show(NewShippingaddressActivity.this, "请输入收货人姓名");
                    } else if (!ValidateUtil.isMobile(phone)) {
                        ToastUtils.show(NewShippingaddressActivity.this, "请输入正确的手机号码");
                    } else if (address.length() == 0) {
                        ToastUtils.show(NewShippingaddressActivity.this, "请输入详细地址");
                    } else {
                        // The default flag is sent as "1" when the checkbox is checked and as "0"
                        // otherwise.
                        if (2 == getIntent().getIntExtra("tag", 2)) {
                            editAddress(editingAddress.id, MyApplication.preferences.getUserId(), province, city, county, address, name
                                    , phone, cbAddress.isChecked() ? "1" : "0");
                        } else {
                            addAddress(MyApplication.preferences.getUserId(), province, city, county, address, name, phone, cbAddress.isChecked() ? "1"
                                    : "0");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * oid receives the current user's id from MyApplication.preferences, as passed by click.
     */
    public void addAddress(String oid, String province, String city, String county, String road_address, String name, String phone,
                           String is_first) {
        new NewShipaddressJson(oid, province, city, county, road_address, name, phone, is_first, new ResultListener<NewShipaddressJson
                .Info>() {
            @Override
            public void onStart(int flag) {
                super.onStart(flag);
                // The button stays disabled from request start until onComplete, so a second tap
                // in between cannot send a duplicate request.
                btn_address.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int flag, NewShipaddressJson.Info info) {
                super.onSuccess(message, flag, info);
                if ("1".equals(info.success)) {
                    final NewAddressDialog dialog = new NewAddressDialog(NewShippingaddressActivity.this, "新建成功");
                    dialog.show();
                    // After 1000 ms the dialog is dismissed, the activity finishes and the
                    // broadcast is sent, all in this one callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            finish();
                            sendBroadcast(new Intent("demo.broadcast.action"));
                        }
                    }, 1000);
                } else {
                    // When the reply's success value is not "1", the reply's message is shown and
                    // the form stays open for another try.
                    ToastUtils.show(NewShippingaddressActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String message, int error) {
                super.onFailure(message, error);
                ToastUtils.show(NewShippingaddressActivity.this, message);
            }

            @Override
            public void onComplete(String message, int flag) {
                super.onComplete(message, flag);
                // Re-enables submitting once the request has ended.
                btn_address.setClickable(true);
            }
        }).execute(NewShippingaddressActivity.this);
    }

    /**
     * Follows the same flow as addAddress, but sends the edited address's id first and shows its
     * own success text.
     */
    public void editAddress(String id, String oid, String province, String city, String county, String road_address, String name,
                            String phone, String is_first) {
        new EditShipaddressJson(id, oid, province, city, county, road_address, name, phone, is_first, new ResultListener<EditShipaddressJson.Info>() {

            @Override
            public void onStart(int flag) {
                super.onStart(flag);
                // Disabled for the same reason as in addAddress, to block duplicate submits while
                // this request is in flight.
                btn_address.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int flag, EditShipaddressJson.Info info) {
                super.onSuccess(message, flag, info);
                if ("1".equals(info.success)) {
                    final NewAddressDialog dialog = new NewAddressDialog(NewShippingaddressActivity.this, "编辑成功");
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            finish();
                            sendBroadcast(new Intent("demo.broadcast.action"));
                        }
                    }, 1000);
                } else {
                    ToastUtils.show(NewShippingaddressActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String message, int error) {
                super.onFailure(message, error);
                ToastUtils.show(NewShippingaddressActivity.this, message);
            }

            @Override
            public void onComplete(String message, int flag) {
                super.onComplete(message, flag);
                // Re-enables submitting once the edit request has ended.
                btn_address.setClickable(true);
            }
        }).execute(NewShippingaddressActivity.this);
    }

}
