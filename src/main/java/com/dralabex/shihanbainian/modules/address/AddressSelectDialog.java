package com.dralabex.shihanbainian.modules.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.shihanbainian.modules.address.bean.City;
import com.dralabex.shihanbainian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker, one level at a time. The host fills each level through setCities; every City
 * carries its grade: "3" province, "4" city, "5" district. Picking a province or a city calls
 * onSelect with the next grade so the host can load the children; picking a district calls
 * onSelected.
 */
public class AddressSelectDialog extends Dialog {
    private List<City> cities = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvTitle;
    private String path = "";
    private OnSelectListener onSelectListener;

    public AddressSelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("请选择所在地区");
        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            City city = cities.get(position);
            if (onSelectListener == null) return;
            if ("3".equals(city.getGrade()) || "4".equals(city.getGrade())) {
                path = path + city.getName() + " ";
                tvTitle.setText(path);
                onSelectListener.onSelect(String.valueOf(Integer.valueOf(city.getGrade()) + 1), city.getId(), city.getName());
            } else {
                onSelectListener.onSelected(city.getId(), city.getName());
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the next level. A list arriving before the dialog is created is kept and shown then.
     */
    public void setCities(ArrayList<City> list) {
        cities = list;
        names.clear();
        for (City city : list) {
            names.add(city.getName());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        /**
         * @param position the grade of the level to load next
         * @param id       the picked region, parent of the next level
         */
        void onSelect(String position, String id, String name);

        void onSelected(String cityId, String address);
    }
}
