/*
 * Filter panel for commodity listings: it inflates a layout holding a coupon radio group and
 * min/max text fields for sale, money and ratio, binds them with ButterKnife, and reports choices
 * through OnBeginListener. Pressing begin builds a fresh CommodityRequestBean from the current
 * inputs, stores it and passes it to the listener. The cancel button resets all inputs, and the
 * dismiss area clears the coupon choice before notifying the listener. initData fills the inputs
 * from the stored request bean when one is present.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityRequestBean;

public class HomepageScreenView extends FrameLayout {
    @BindView(R.id.rg_coupon)
    RadioGroup rgCoupon;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_have_coupon)
    RadioButton rbHaveCoupon;
    @BindView(R.id.rb_no_coupon)
    RadioButton rbNoCoupon;
    @BindView(R.id.et_min_sale)
    EditText etMinSale;
    @BindView(R.id.et_max_sale)
    EditText etMaxSale;
    @BindView(R.id.et_min_money)
    EditText etMinMoney;
    @BindView(R.id.et_max_money)
    EditText etMaxMoney;
    @BindView(R.id.et_min_ratio)
    EditText etMinRatio;
    @BindView(R.id.et_max_ratio)
    EditText etMaxRatio;
    @BindView(R.id.tv_all_cancel)
    TextView tvAllCancel;
    @BindView(R.id.tv_begin)
    TextView tvBegin;

    private Context mContext;

    /**
     * Holds the last request built by the begin button; initData reads from it to restore the
     * inputs.
     */
    private CommodityRequestBean mCommodityRequestBean;

    public HomepageScreenView(@NonNull Context context) {
        this(context, null);
    }

    public HomepageScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the layout is inflated and bound before initData, because
     * initData writes to the bound views.
     */
    public HomepageScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(mContext);
        initData();
    }

    private void initView(Context context) {
        // With attachToRoot true the layout becomes a child of this FrameLayout and the returned
        // view is this frame, which ButterKnife then binds against.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_screen_multiple, this, true);
        ButterKnife.bind(this, view);
    }

    private void initData() {
        if (mCommodityRequestBean != null) {
            // Discount codes map to the buttons in this order: "0" all, "1" with coupon, "2"
            // without coupon; any other value unchecks all three.
            switch (mCommodityRequestBean.getDiscounts()) {
                case "0":
                    rbAll.setChecked(true);
                    break;
                case "1":
                    rbHaveCoupon.setChecked(true);
                    break;
                case "2":
                    rbNoCoupon.setChecked(true);
                    break;
                default:
                    rbAll.setChecked(false);
                    rbHaveCoupon.setChecked(false);
                    rbNoCoupon.setChecked(false);
                    break;
            }
            // Both ends must be present to restore a range, and they must be integer text for
            // parseInt. The smaller number goes into the min field and the larger into the max
            // field, so min "50" and max "10" show as 10 and 50, and equal values show the same
            // number in both.
            if (mCommodityRequestBean.getMinSale() != null && mCommodityRequestBean.getMaxSale() != null) {
                etMinSale.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinSale()) > Integer.parseInt(mCommodityRequestBean.getMaxSale()) ?
                                mCommodityRequestBean.getMaxSale() : mCommodityRequestBean.getMinSale());
                etMaxSale.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinSale()) < Integer.parseInt(mCommodityRequestBean.getMaxSale()) ?
                                mCommodityRequestBean.getMaxSale() : mCommodityRequestBean.getMinSale());
            }
            // The money range uses the same ordering rule as the sales range.
            if (mCommodityRequestBean.getMinMoney() != null && mCommodityRequestBean.getMaxMoney() != null) {
                etMinMoney.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinMoney()) > Integer.parseInt(mCommodityRequestBean.getMaxMoney()) ?
                                mCommodityRequestBean.getMaxMoney() : mCommodityRequestBean.getMinMoney());
                etMaxMoney.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinMoney()) < Integer.parseInt(mCommodityRequestBean.getMaxMoney()) ?
                                mCommodityRequestBean.getMaxMoney() : mCommodityRequestBean.getMinMoney());
            }
            if (mCommodityRequestBean.getMinRatio() != null && mCommodityRequestBean.getMaxRatio() != null) {
                etMinSale.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinRatio()) > Integer.parseInt(mCommodityRequestBean.getMaxRatio()) ?
                                mCommodityRequestBean.getMaxRatio() : mCommodityRequestBean.getMinRatio());
                etMaxSale.setText(
                        Integer.parseInt(mCommodityRequestBean.getMinRatio()) < Integer.parseInt(mCommodityRequestBean.getMaxRatio()) ?
                                mCommodityRequestBean.getMaxRatio() : mCommodityRequestBean.getMinRatio());
            }
        }
    }

    /**
     * One handler serves all three clickable views; the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.tv_all_cancel, R.id.tv_begin, R.id.v_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_dismiss:
                //点击消失区域
                rgCoupon.clearCheck();
                if (mOnBeginListener != null) {
                    mOnBeginListener.disMiss();
                }
                break;
            case R.id.tv_all_cancel:
                // Resets every input but leaves the stored request bean untouched and does not
                // notify the listener.
                rgCoupon.clearCheck();
                etMinSale.setText("");
                etMaxSale.setText("");
                etMinMoney.setText("");
                etMaxMoney.setText("");
                etMinRatio.setText("");
                etMaxRatio.setText("");
                break;
            case R.id.tv_begin:
                CommodityRequestBean requestBean = new CommodityRequestBean();
                // No checked button gives a null discount. Otherwise the discount is the checked
                // button's position within the group, so it matches initData's codes as long as
                // the buttons sit in the group in the order all, with coupon, without coupon.
                if (rgCoupon.getCheckedRadioButtonId() == View.NO_ID) {
                    requestBean.setDiscounts(null);
                } else {
                    requestBean.setDiscounts(String.valueOf(rgCoupon.indexOfChild(rgCoupon.findViewById(rgCoupon.getCheckedRadioButtonId()))));
                }
                // Each field is trimmed, and blank text becomes null rather than an empty string,
                // which is the null that initData checks before restoring a range.
                requestBean.setMinSale(TextUtils.isEmpty(etMinSale.getText().toString().trim()) ? null : etMinSale.getText().toString().trim());
                requestBean.setMaxSale(TextUtils.isEmpty(etMaxSale.getText().toString().trim()) ? null : etMaxSale.getText().toString().trim());
                requestBean.setMinMoney(TextUtils.isEmpty(etMinMoney.getText().toString().trim()) ? null : etMinMoney.getText().toString().trim());
                requestBean.setMaxMoney(TextUtils.isEmpty(etMaxMoney.getText().toString().trim()) ? null : etMaxMoney.getText().toString().trim());
                requestBean.setMinRatio(TextUtils.isEmpty(etMinRatio.getText().toString().trim()) ? null : etMinRatio.getText().toString().trim());
                requestBean.setMaxRatio(TextUtils.isEmpty(etMaxRatio.getText().toString().trim()) ? null : etMaxRatio.getText().toString().trim());
                // Stored before notifying, so the listener receives the same request the view now
                // keeps.
                mCommodityRequestBean = requestBean;
                if (mOnBeginListener != null) {
                    mOnBeginListener.onBegin(requestBean);
                }
                break;
        }
    }

    private OnBeginListener mOnBeginListener;

    /**
     * Callback for the panel's owner: onBegin receives the filter request when begin is pressed,
     * and disMiss runs when the dismiss area is tapped.
     */
    public interface OnBeginListener {

        void onBegin(CommodityRequestBean requestBean);

        void disMiss();

    }

    public void setOnBeginListener(OnBeginListener onBeginListener) {
        mOnBeginListener = onBeginListener;
    }

    /**
     * 筛选
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_all:
                    rbAll.setChecked(true);
                    mCommodityRequestBean.setDiscounts("0");
                    break;
                case R.id.rb_have_coupon:
                    rbHaveCoupon.setChecked(true);
                    mCommodityRequestBean.setDiscounts("1");
                    break;
                case R.id.rb_no_coupon:
                    rbNoCoupon.setChecked(true);
                    mCommodityRequestBean.setDiscounts("2");
                    break;
            }
        }
    };
}
