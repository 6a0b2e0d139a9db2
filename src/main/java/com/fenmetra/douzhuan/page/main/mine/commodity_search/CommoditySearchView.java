/*
 * Builds the link list screen: a top bar with a VIP entry, a RecyclerView whose header holds the
 * input box and a count/limit line, and rows that can open an options overlay with copy and
 * delete. User actions call into mController, which answers through setData, deleteListItem,
 * showErrorDialog and messages. The view keeps its own beans list, which it shares with the
 * adapter, so each change edits beans and then notifies the adapter. The open overlay is tracked
 * through isShowChecked and checkPosition, and most touches elsewhere go through judgeAndDismiss
 * to close it first.
 */
package com.fenmetra.douzhuan.page.main.mine.commodity_search;

import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommoditySearchBean;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class CommoditySearchView extends BaseView<CommoditySearchActivity> {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    private TextView tvNotVip;
    private TextView tvResult;
    private CommoditySearchAdapter searchAdapter;
    private View emptyView;
    /**
     * This is the same list instance the adapter was built with. It is changed in place rather
     * than replaced, so the adapter keeps seeing it.
     */
    private List<CommoditySearchBean> beans = new ArrayList<>();
    /**
     * The count shown in the header, kept equal to beans.size() by setData and deleteListItem.
     */
    private int listNum = 0;

    /**
     * isShowChecked says whether an overlay is open. checkPosition is that row's data index and
     * changes only when an overlay is opened.
     */
    private boolean isShowChecked = false;
    private int checkPosition;

    @Override
    public int setContentLayout() {
        return R.layout.activity_commodity_search;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("链接检索");
        View view = View.inflate(mController, R.layout.topbar_right_view, null);
        RelativeLayout rlRight = view.findViewById(R.id.rl_right);
        // Closes any open overlay before leaving for the VIP page.
        rlRight.setOnClickListener(v -> {
            judgeAndDismiss();
              VipActivity.jumpTo2Me();
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_VERTICAL);//这里可以是 RelativeLayout 的任意位置：
        params.rightMargin = QMUIDisplayHelper.dp2px(mController, 16);
        topBar.addRightView(view, R.id.icon, params);

        searchAdapter = new CommoditySearchAdapter(beans);
        searchAdapter.addHeaderView(getHeaderView());
        // setHeaderAndEmpty(true) keeps the header and its input visible on an empty list, so the
        // empty view shows below the header instead of replacing it.
        searchAdapter.setHeaderAndEmpty(true);
        emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_user_record, null);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyImage.setImageResource(R.mipmap.no_search);
        emptyText.setText("暂无记录");
        rvSearchResult.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                judgeAndDismiss();
            }
        });
        searchAdapter.setEmptyView(emptyView);
        // Tapping a row body closes the overlay at checkPosition, whichever row was tapped.
        searchAdapter.setOnItemClickListener((adapter, view1, position) -> {
             setItemCheckedChange(checkPosition,false);
        });
        // position here is the data index into beans, which is why beans.get(position) needs no
        // header offset.
        searchAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()){
                case R.id.tv_video_attention_status:
                    setItemCheckedChange(checkPosition,false);
                    mController.goToDouYin(beans.get(position).getVideoUrl());
                    break;
                case R.id.iv_commodity_point:
                    // Closes the previous overlay before opening this one; for example, with row 2
                    // open, tapping the dots on row 5 clears row 2 and then opens row 5.
                    judgeAndDismiss();
                    setItemCheckedChange(position,true);
                    break;
                case R.id.rl_point_bg:
                    setItemCheckedChange(position,false);
                    break;
                case R.id.ll_delete:
                    // The row stays in place until the server confirms, and then deleteListItem
                    // removes it.
                    mController.delete(beans.get(position).getId(),position);
                    break;
                case R.id.ll_copy:
                    setItemCheckedChange(checkPosition,false);
                    // The message appears only when copy2cliped reports success.
                    if (CommonUtils.copy2cliped(beans.get(position).getVideoUrl())) {
                        showMessage("链接已拷贝~");
                    }
                    break;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        rvSearchResult.setLayoutManager(linearLayoutManager);
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setAdapter(searchAdapter);
    }

    private void dismissAllCheck() {
        isShowChecked = false;
        for (CommoditySearchBean bean : beans) {
            bean.setCheckMore(false);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvNotVip is assigned only in getHeaderView, so this null check skips the refresh until
        // the header exists. VIP status is read again on every resume, so the label and the limit
        // always match it.
        if (tvNotVip != null){
            tvNotVip.setVisibility(UserUtils.isVip() ? View.GONE : View.VISIBLE);
            setSearchResult();
        }
    }

    public void showErrorDialog(){
        // Both branches show a dialog with the same title, but only non-VIP users get the button
        // that opens the VIP page.
        if (UserUtils.isVip()){
            AlertDialogUtils.showDialogOneButtonCommon(
                    mController,
                    true,
                    "数量限制",
                    mController.getResources().getString(R.string.commodity_add_vip_denied),
                    "知道了",
                    (dialog,which) -> {
                        dialog.dismiss();
                    }
            );
        }else {
            AlertDialogUtils.showDialogCommon(
                    mController,
                    true,
                    "数量限制",
                    mController.getResources().getString(R.string.commodity_add_not_vip_denied),
                    "了解VIP",
                    "取消",
                    (dialog,which)->{
                        dialog.dismiss();
                        VipActivity.jumpTo2Me();
                    },
                    (dialog,which) -> dialog.dismiss()
            );
        }
    }

    private void setSearchResult(){
        // Builds "(count/limit)" with the limit shown in red through HTML. The limit is 10 for VIP
        // users and 1 otherwise, so a VIP user with 3 links sees (3/10).
        String num = "(" + this.listNum + "/<font color='#F7474A'>" + (UserUtils.isVip() ? 10 : 1) + "</font>)";
        tvResult.setText(Html.fromHtml(num));
    }

    private View getHeaderView() {
        // Inflates against the RecyclerView's parent with attach set to false, so the layout
        // params resolve but the view is not added there; the adapter attaches it as the header.
        View view = mController.getLayoutInflater().inflate(R.layout.header_commodity_search, (ViewGroup) rvSearchResult.getParent(), false);
        view.setOnClickListener(v -> {
            judgeAndDismiss();
        });
        EditText etInput = view.findViewById(R.id.et_input);
        TextView tvHowGetLink = view.findViewById(R.id.tv_how_get_link);
        tvNotVip = view.findViewById(R.id.tv_not_vip);
        tvResult = view.findViewById(R.id.tv_search_record);
        TextView tvAdd = view.findViewById(R.id.tv_head_add);
        tvHowGetLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvHowGetLink.getPaint().setAntiAlias(true);//抗锯齿
        tvHowGetLink.setOnClickListener(v -> {
            WebViewActivity.howToGetVideoUrl(mController);
        });
        // Focus changes can arrive while the RecyclerView is computing a layout, and notifying the
        // adapter at that moment throws IllegalStateException, so the dismiss is posted to run
        // afterwards.
        etInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (rvSearchResult.isComputingLayout()){
                rvSearchResult.post(() -> judgeAndDismiss());
            }else {
                judgeAndDismiss();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the add button between two background drawables, one for empty input
                // and one for non-empty input.
                if (TextUtils.isEmpty(s)){
                    tvAdd.setBackground(mController.getResources().getDrawable(R.drawable.bg_fa9192_radius30));
                }else {
                    tvAdd.setBackground(mController.getResources().getDrawable(R.drawable.bg_f7474a_radius30));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvAdd.setOnClickListener(v -> {
            judgeAndDismiss();
            // Empty input sends nothing, and other text is sent exactly as typed, without
            // trimming.
            if (!TextUtils.isEmpty(etInput.getText().toString())){
                mController.add(etInput.getText().toString());
            }
        });
        return view;
    }

    public void deleteListItem(int position) {
        // Removes by data index, and notifyDataSetChanged rebinds everything, so the header offset
        // does not matter here.
        beans.remove(position);
        this.listNum = beans.size();
        setSearchResult();
        searchAdapter.notifyDataSetChanged();
    }

    public void setData(List<CommoditySearchBean> data) {
        // data must be non-null because size() is called on it. beans is cleared and refilled
        // rather than reassigned, so the adapter keeps the same list.
        this.listNum = data.size();
        setSearchResult();
        beans.clear();
        beans.addAll(data);
        searchAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_out_click)
    public void onViewClicked() {
        judgeAndDismiss();
    }

    /**
     * Acts only when an overlay is open, so repeated calls do nothing extra.
     */
    private void judgeAndDismiss(){
        if (isShowChecked){
            setItemCheckedChange(checkPosition,false);
        }
    }
    /**
     * Closing leaves checkPosition unchanged, so a later close targets the same row. The size
     * check skips stale indexes, for example checkPosition 4 after the list has shrunk to 3 items.
     */
    private void setItemCheckedChange(int position,boolean isShow){
        if(isShow){
            checkPosition = position;
        }
        isShowChecked = isShow;
        if (position >= beans.size()){
            return;
        }
        beans.get(position).setCheckMore(isShow);
        // Adds 1 because the header occupies adapter position 0, so data index 0 is adapter item
        // 1.
        searchAdapter.notifyItemChanged(position + 1);
    }
}
