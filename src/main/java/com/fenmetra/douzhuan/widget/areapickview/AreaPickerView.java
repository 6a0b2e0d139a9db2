package com.fenmetra.douzhuan.widget.areapickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmetra.douzhuan.entity.PickAddressBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks province, city and district from three side-by-side lists. Picking a
 * district, or a city that has no districts, closes it and reports the indices (3 or 2 of them).
 */
public class AreaPickerView extends Dialog {

    private final List<PickAddressBean> addressBeans;
    private final ListView[] lists = new ListView[3];
    private AreaPickerViewCallback areaPickerViewCallback;
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int[] select;

    public AreaPickerView(Context context, int themeResId, List<PickAddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Opens the lists at an earlier pick; null opens them at the province list only.
     */
    public void setSelect(int[] select) {
        this.select = select;
        if (lists[0] != null) {
            showSelect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(0xff333333);
        title.setGravity(Gravity.CENTER);
        int padding = QMUIDisplayHelper.dp2px(context, 14);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        LinearLayout columns = new LinearLayout(context);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dp2px(context, 300)));
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns.addView(lists[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        lists[0].setOnItemClickListener((parent, view, position, id) -> pickProvince(position));
        lists[1].setOnItemClickListener((parent, view, position, id) -> pickCity(position, true));
        lists[2].setOnItemClickListener((parent, view, position, id) -> pickDone(provinceIndex, cityIndex, position));
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> provinces = new ArrayList<>();
        for (PickAddressBean bean : addressBeans) {
            provinces.add(bean.getLabel());
        }
        fill(0, provinces);
        showSelect();
    }

    private void showSelect() {
        lists[0].clearChoices();
        fill(1, new ArrayList<>());
        fill(2, new ArrayList<>());
        if (select != null && select.length >= 2) {
            pickProvince(select[0]);
            pickCity(select[1], false);
            if (select.length == 3) {
                lists[2].setItemChecked(select[2], true);
            }
        }
    }

    private void pickProvince(int position) {
        provinceIndex = position;
        lists[0].setItemChecked(position, true);
        List<String> cities = new ArrayList<>();
        for (PickAddressBean.CityBean city : addressBeans.get(position).getChildren()) {
            cities.add(city.getLabel());
        }
        fill(1, cities);
        fill(2, new ArrayList<>());
    }

    private void pickCity(int position, boolean byUser) {
        cityIndex = position;
        lists[1].setItemChecked(position, true);
        List<PickAddressBean.AreaBean> areas = addressBeans.get(provinceIndex).getChildren().get(position).getChildren();
        if (areas == null || areas.isEmpty()) {
            // A city without districts is a complete pick on its own.
            if (byUser) {
                pickDone(provinceIndex, position);
            }
            return;
        }
        List<String> labels = new ArrayList<>();
        for (PickAddressBean.AreaBean area : areas) {
            labels.add(area.getLabel());
        }
        fill(2, labels);
    }

    private void fill(int column, List<String> labels) {
        lists[column].clearChoices();
        lists[column].setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
    }

    private void pickDone(int... index) {
        if (areaPickerViewCallback != null) {
            areaPickerViewCallback.callback(index);
        }
        dismiss();
    }
}
