/*
 * A form for two date-time pairs (a verify time and an income end time), a user-or-fans type and
 * three text amounts, which it passes to AddDouPlusDataActivity. Dates and times are filled
 * through picker dialogs. Picked dates go through judgeTimeLimitAndSetTime, which rejects a pair
 * on the same day, in the wrong order, or further apart than 5; picked times are accepted as they
 * come. On save, sure checks that nothing is still a prompt or empty, builds full timestamp
 * strings and calls addDouPlusData.
 */
package com.fenmetra.douzhuan.page.main.data.add_dou_plus_data;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.text.SimpleDateFormat;

public class AddDouPlusDataView extends BaseView<AddDouPlusDataActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rb_fans)
    RadioButton rbFans;
    @BindView(R.id.tv_verify_date)
    TextView tvVerifyDate;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.tv_income_end_date)
    TextView tvIncomeEndDate;
    @BindView(R.id.tv_income_end_time)
    TextView tvIncomeEndTime;
    @BindView(R.id.et_income_money)
    EditText etIncomeMoney;
    @BindView(R.id.et_expect_play_num)
    EditText etExpectPlayNum;
    @BindView(R.id.et_warning_line)
    EditText etWarningLine;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Used both for the date picker's message and for formatting the chosen date, so stored dates
     * keep a single text form that can be compared as strings and parsed back.
     */
    private String dateFormat = "yyyy-MM-dd";


    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("添加DOU+信息");
    }

    @OnClick({R.id.tv_verify_date, R.id.tv_verify_time, R.id.tv_income_end_date, R.id.tv_income_end_time, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_date:
                showDatePickDialog(tvVerifyDate, DateType.TYPE_YMD);
                break;
            case R.id.tv_verify_time:
                showHourPickDialog(tvVerifyTime, DateType.TYPE_HM);
                break;
            case R.id.tv_income_end_date:
                showDatePickDialog(tvIncomeEndDate, DateType.TYPE_YMD);
                break;
            case R.id.tv_income_end_time:
                showHourPickDialog(tvIncomeEndTime, DateType.TYPE_HM);
                break;
            case R.id.tv_save:
                if (CommonUtils.isDoubleClick()) return;
                sure();
                break;
            default:
                break;
        }
    }

    private void sure() {
        // An unfilled picker field is recognised by its text still equalling the prompt literal,
        // and the three edit fields must not be empty; any gap shows a toast and stops.
        if (tvVerifyDate.getText().equals("请选择日期") || tvVerifyTime.getText().equals("请选择时间") || tvIncomeEndDate.getText().equals("请选择日期")
                || tvIncomeEndTime.getText().equals("请选择时间") || TextUtils.isEmpty(etIncomeMoney.getText().toString())
                || TextUtils.isEmpty(etExpectPlayNum.getText().toString()) || TextUtils.isEmpty(etWarningLine.getText().toString())) {
            Toast.makeText(mController, "请填写完整信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Seconds are appended because the picker only yields hours and minutes; for example, date
        // D and time 09:30 give "D 09:30:00".
        String verifyTime = tvVerifyDate.getText().toString() + " " + tvVerifyTime.getText().toString() + ":00";
        String incomeEndTime = tvIncomeEndDate.getText().toString() + " " + tvIncomeEndTime.getText().toString() + ":00";
        // Type is 0 when rbUser is checked and 1 otherwise, so an unchecked pair also sends 1.
        mController.addDouPlusData(verifyTime, incomeEndTime, rbUser.isChecked() ? 0 : 1,
                etIncomeMoney.getText().toString(), etExpectPlayNum.getText().toString(), etWarningLine.getText().toString());
    }

    /**
     * The chosen date is formatted with dateFormat, so the text matches what
     * judgeTimeLimitAndSetTime compares and parses.
     */
    private void showDatePickDialog(final TextView textView, DateType dateType) {
        DatePickDialog dialog = new DatePickDialog(mController);
        //设置上下年分限制
        dialog.setYearLimit(1);
        //设置类型
        dialog.setType(dateType);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(dateFormat);
        //设置选择回调
        dialog.setOnChangeListener(null);
        //设置点击屏幕外不消失
        dialog.setCanceledOnTouchOutside(false);
        //设置确定按钮回调
        dialog.setOnSureListener(date -> {
            judgeTimeLimitAndSetTime(textView, new SimpleDateFormat(dateFormat).format(date));
        });
        dialog.show();
    }

    /**
     * Checks a picked value against the other date and writes it only if no rule rejects it; a
     * rejection shows a toast and keeps the old text. Only the two date fields have cases, so
     * picked times skip every check. Each check applies only once the other date has been chosen.
     */
    private void judgeTimeLimitAndSetTime(final TextView textView, String time) {
        switch (textView.getId()) {
            case R.id.tv_verify_date:
                if (!tvIncomeEndDate.getText().toString().equals("请选择日期")) {
                    if (time.equals(tvIncomeEndDate.getText().toString())) {
                        Toast.makeText(mController, "开始时间和结束时间不能选择同一天！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any result from judgeDateBigSmall other than -1 is rejected, so the picked
                    // verify date must compare as -1 against the end date.
                    int judgeDate = CommonUtils.judgeDateBigSmall(CommonUtils.convertString2Date(time), CommonUtils.convertString2Date(tvIncomeEndDate.getText().toString()));
                    if (judgeDate != -1) {
                        Toast.makeText(mController, "投放结束时间不能小于审核通过时间！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The span runs from the verify date to the end date; a value above 5 is
                    // rejected, so exactly 5 still passes.
                    int distanceTime = CommonUtils.getDistanceTime(CommonUtils.convertString2Date(time), CommonUtils.convertString2Date(tvIncomeEndDate.getText().toString()));
                    if (distanceTime > 5) {
                        Toast.makeText(mController, "审核通过时间到投放结束时间不能超过5天！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            case R.id.tv_income_end_date:
                if (!tvVerifyDate.getText().toString().equals("请选择日期")) {
                    if (time.equals(tvVerifyDate.getText().toString())) {
                        Toast.makeText(mController, "开始时间和结束时间不能选择同一天！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The mirror rule: the picked end date must compare as 1 against the verify
                    // date.
                    int judgeDate = CommonUtils.judgeDateBigSmall(CommonUtils.convertString2Date(time), CommonUtils.convertString2Date(tvVerifyDate.getText().toString()));
                    if (judgeDate != 1) {
                        Toast.makeText(mController, "投放结束时间不能小于审核通过时间！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Arguments are ordered verify first and end second, as in the branch above,
                    // so both branches measure the same span.
                    int distanceTime = CommonUtils.getDistanceTime(CommonUtils.convertString2Date(tvVerifyDate.getText().toString()), CommonUtils.convertString2Date(time));
                    if (distanceTime > 5) {
                        Toast.makeText(mController, "审核通过时间到投放结束时间不能超过5天！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
        }
        // Reached when every check passes and for time fields; the colour change also drops the
        // prompt look.
        textView.setText(time);
        textView.setTextColor(mController.getResources().getColor(R.color.color_666666));
    }

    /**
     * Times are formatted as HH:mm and are always accepted, because judgeTimeLimitAndSetTime has
     * no case for the time fields.
     */
    private void showHourPickDialog(final TextView textView, DateType dateType) {
        DatePickDialog dialog = new DatePickDialog(mController);
        //设置上下年分限制
        dialog.setYearLimit(0);
        //设置类型
        dialog.setType(dateType);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(dateFormat);
        //设置选择回调
        dialog.setOnChangeListener(null);
        //设置点击屏幕外不消失
        dialog.setCanceledOnTouchOutside(false);
        //设置确定按钮回调
        dialog.setOnSureListener(date -> {
            judgeTimeLimitAndSetTime(textView, new SimpleDateFormat("HH:mm").format(date));
        });
        dialog.show();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_add_dou_plus_data;
    }
}
