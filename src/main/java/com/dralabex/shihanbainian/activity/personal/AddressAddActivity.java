/*
 * Screen for entering a new delivery address: name, phone, a province/city/district chosen from a
 * three-level picker, a detail line and a toggle. onCreate binds the views, reads a
 * province/city/district tree from a JSON asset and flattens it into three parallel option lists
 * for the picker. A picker selection writes "province city district" into tvArea. Commit checks
 * the fields in order, splits tvArea back into three parts and sends them with the other fields
 * through getApiData. On success it posts Config.Address_Succeed on EventBus and finishes, and the
 * space-joined text in tvArea is the only link between the picker and the submission.
 */
package com.dralabex.shihanbainian.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.ProvinceCityDistrict;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.Validator;
import com.dralabex.shihanbainian.view.PersonalHead;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zcw.togglebutton.ToggleButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressAddActivity extends BaseActivity {


    @BindView(R.id.head)
    PersonalHead head;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    private OptionsPickerView                     optioncity;
    /**
     * These lists are parallel: options1Items[i] is a province, options2Items[i] holds its city
     * names and options3Items[i][j] holds the district names of city j. The picker and the
     * selection listener index all three with the same positions.
     */
    private ArrayList<String>                     options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>>          options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<ProvinceCityDistrict>           lispcd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        ButterKnife.bind(this);

        head.setPageName("收货地址");
        head.setTitle("新增收货地址");
        getSelectProvince();
        // che becomes "1" when the toggle is on and "0" when it is off.
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                che = on ? "1" : "0";
            }
        });

    }

    /**
     * This is the last value sent with the address; it stays "1" unless the toggle changes.
     */
    String che
            = "1";


    /**
     * 获取所在地区
     */
    public void getSelectProvince() {
        // lispcd is null when the asset could not be read or parsed, and in that case no picker is
        // built.
        lispcd = getReadObject();
        if (lispcd != null) {
            // 去除末尾三项
            lispcd.remove(lispcd.size() - 1);
            lispcd.remove(lispcd.size() - 1);
            lispcd.remove(lispcd.size() - 1);
            for (ProvinceCityDistrict pcc : lispcd) {
                options1Items.add(pcc.name);// 添加省名
                ArrayList<String> options2Items_1 = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Items_1 = new ArrayList<>();
                // A null subsetarea becomes an empty list so the loop and the size check below
                // both work.
                if (pcc.subsetarea == null) {
                    pcc.subsetarea = new ArrayList<>();
                }
                for (ProvinceCityDistrict.City cy : pcc.subsetarea) {
                    options2Items_1.add(cy.name);
                    ArrayList<String> options3Items_1_1 = new ArrayList<>();
                    if (cy.subsetarea == null) {
                        cy.subsetarea = new ArrayList<>();
                    }
                    for (ProvinceCityDistrict.District dc : cy.subsetarea) {
                        options3Items_1_1.add(dc.name);
                    }
                    // A city with no districts still gets a single "" entry, so every city index
                    // has a district column to select.
                    if (cy.subsetarea.size() == 0) {
                        options3Items_1_1.add("");// 可能存在没有区的数据
                    }
                    options3Items_1.add(options3Items_1_1);
                }
                // A province with no cities gets one "" city that has one "" district, which keeps
                // all three lists the same shape.
                if (pcc.subsetarea.size() == 0) {
                    options2Items_1.add("");// 可能存在没有市的数据
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("");
                    options3Items_1.add(arrayList);
                }
                options2Items.add(options2Items_1);
                options3Items.add(options3Items_1);
            }
            // 选项选择器
            optioncity = new OptionsPickerView<>(getActivity());
            // 三级选择器
            optioncity.setPicker(options1Items, options2Items, options3Items, true);
            optioncity.setTitle("选择省市区");
            // 是否循环滚动
            optioncity.setCyclic(false, false, false);
            // 设置选中项监听器
            optioncity.setOnoptionsSelectListener((options1, option2, options3) -> {
                try {

                    String tx =
                            options1Items.get(options1) + " " + options2Items.get(options1).get(option2) + " " +
                                    options3Items.get(options1).get(option2).get(options3);
                    tvArea.setText(tx);
                } catch (Exception e) {

                }
            });

        }
    }

    /**
     * Reads the asset line by line into one string, dropping line breaks, which JSON tolerates,
     * and parses it with Gson into a list. Any failure is logged and the method returns null.
     */
    private List<ProvinceCityDistrict> getReadObject() {

        List<ProvinceCityDistrict> lispcc = null;
        try {

            try (InputStream in = getActivity().getAssets().open("provincecitydistrict.json");
                 BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            String json = buffer.toString();
            Gson      mgson  = new Gson();
            lispcc = mgson.fromJson(json, new TypeToken<List<ProvinceCityDistrict>>() {}.getType());

            // Returning inside try-with-resources closes the reader and the stream first.
            return lispcc;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("printStackTrace", e.getMessage());
        }


        return lispcc;
    }

    /**
     * 添加收货地址
     */
    private void getAddressAdd() {
        getApiData().ShowDialog("正在添加地址...");
        // For example, a city with no districts gives tvArea the text "P C " with a trailing
        // space. Trimming and splitting that text gives ["P","C"], which the padding below turns
        // into ["P","C",""].
        String[] strsp = getText(tvArea)
                .trim()
                .split(" ");
        // 没有市或区时补齐为空字符串
        if (strsp.length < 3) {
            String[] padded = {"", "", ""};
            System.arraycopy(strsp, 0, padded, 0, strsp.length);
            strsp = padded;
        }
        // getAddressAdd receives the fields in this fixed order: name, phone, province, city,
        // district, detail, che.
        String[] action = {
                getText(etName),
                getText(etPhone),
                strsp[0],
                strsp[1],
                strsp[2],
                getText(etAddressDetail),
                che
        };

        getApiData().getAddressAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {}.getType());
                // On an error the server's message is shown and the screen stays open. On success
                // Config.Address_Succeed is posted to any EventBus subscribers before the activity
                // closes.
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    setToastShow("添加成功！");
                    EventBus.getDefault().post(Config.Address_Succeed);
                    finish();
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }, action);


    }


    @OnClick({
            R.id.tv_area,
            R.id.btn_commit
    })
    public void onClick(View view) {
        // The commit checks run in order, and the first one that fails shows its toast and stops.
        // The phone is checked for emptiness before its format, and getAddressAdd runs only when
        // all checks pass.
        switch (view.getId()) {
            case R.id.tv_area:
                optioncity.show();
                break;
            case R.id.btn_commit:
                if (etName.length() == 0) {
                    setToastShow("请输入姓名");
                } else if (etPhone.length() == 0) {
                    setToastShow("请输入手机号");
                } else if (!Validator.isMobile(getText(etPhone))) {
                    setToastShow("手机号格式有误");
                } else if (tvArea.length() == 0) {
                    setToastShow("请选择省市区");
                } else if (etAddressDetail.length() == 0) {
                    setToastShow("请输入详细地址");
                } else {
                    getAddressAdd();
                }
                break;
        }
    }
}
