/*
 * Product list adapter with a merchant header. The constructor inflates the header layout, adds it
 * above the items and binds its views with ButterKnife. loadHeaderData fills in the logo, name and
 * sales count and builds two sort tags; loadTag turns each tag into a TextView carrying its
 * TagBean, with the first styled as selected. onClick keeps one tag selected and reports the new
 * tag through ClickShort.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MerchantDetailBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.page.main.homepage.commodity.CommodityNewAdapter;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailAdapter extends CommodityNewAdapter implements View.OnClickListener {
    public StoreDetailAdapter(Context context) {
        super(new ArrayList<>());
        View view = View.inflate(context, R.layout.store_detail_list_header, null);
        addHeaderView(view);
        // Binding comes after inflation so the header fields point at this header's views.
        ButterKnife.bind(this, view);
    }

    @BindView(R.id.store_icon)
    ImageView store_icon;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tag_content)
    LinearLayout tag_content;

    public void loadHeaderData(MerchantDetailBean info) {
        ImageUtils.getDefaultImageLoader()
                .load(info.getMerchantLogo())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(store_icon.getContext(), 5))))
                .into(store_icon);
        String merchantName = info.getMerchantName();
        store_name.setText(merchantName);
        // The count is wrapped in a red font tag and rendered through Html.fromHtml, so only the
        // number and unit are coloured.
        String s = "通过平台累计带货量：<font color='#F7474A'>"+info.getMerchantCargoNum()+"件</font>";
        count.setText(Html.fromHtml(s));
        ArrayList<TagBean> tagBeans = new ArrayList<>();
        // These tag ids become the sort type in the controller; id 1 is the one it loads first.
        tagBeans.add(new TagBean(1,"最新"));
        tagBeans.add(new TagBean(2,"佣金最高"));
        loadTag(tagBeans);

    }

    public void loadTag(List<TagBean> tagBeans) {
        // Clearing first stops repeated header loads from stacking duplicate tags.
        tag_content.removeAllViews();
        int size = tagBeans.size();
        int padding12 = QMUIDisplayHelper.dp2px(tag_content.getContext(), 12);
        int padding5 = QMUIDisplayHelper.dp2px(tag_content.getContext(), 5);
        for (int i = 0; i < size; i++) {
            TagBean TagBean = tagBeans.get(i);
            TextView textview = new TextView(tag_content.getContext());
            // Only the first tag starts selected; the rest keep the default TextView look until a
            // click restyles them.
            if (i == 0) {
                setSelectText(textview);
            }
            textview.setOnClickListener(this);
            textview.setTextSize(13);
            textview.setText(TagBean.getTagName());
            textview.setPadding(padding12, padding5, padding12, padding5);
            textview.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tag_content.addView(textview);
            // The TagBean is stored as the view tag so onClick can report it directly.
            textview.setTag(TagBean);
        }
    }

    private void setSelectText(TextView textview) {
        textview.setSelected(true);
        textview.setBackgroundResource(R.drawable.bg_f7474a_radius30);
        textview.setTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Clicking the already selected tag is ignored, so no reload is triggered.
        if (view.isSelected()) return;
        int childCount = tag_content.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childAt = tag_content.getChildAt(j);
            // Any other selected tag returns to black text on a transparent background.
            if (childAt.isSelected() && childAt != view) {
                childAt.setSelected(false);
                ((TextView) childAt).setTextColor(Color.BLACK);
                childAt.setBackgroundResource(R.color.color_transparent);
            }
        }
        StoreDetailAdapter.this.setSelectText((TextView) view);
        // No callback fires when no listener is set or the view tag is not a TagBean.
        if (clickShort!=null&&tag instanceof TagBean){
            clickShort.onTag((TagBean) tag);
        }
    }
    ClickShort clickShort;

    public void setClickShort(ClickShort clickShort) {
        this.clickShort = clickShort;
    }

    public interface ClickShort {
        void onTag( TagBean tag);
    }
}
