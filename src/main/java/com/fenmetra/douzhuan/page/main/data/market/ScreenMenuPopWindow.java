/*
 * A six-slot radio menu inflated into a FrameLayout. setMenuType relabels the slots, or hides
 * unused ones, for one of seven menu kinds. A check change moves a tick drawable onto the chosen
 * button and calls the matching listener method. Every constructor funnels into initView, which
 * binds the views and builds radioButtons, whose order (0 = rbToday through 5 = rbSix) is the
 * index shared by setIcon and the check listener. initView then starts the menu with the first
 * slot checked and ticked.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmetra.douzhuan.R;

public class ScreenMenuPopWindow extends FrameLayout {
	/**
	 * Menu kinds accepted by setMenuType are private, so callers pass the raw numbers; any value
	 * outside 0 to 6 falls to the final else and keeps only two slots.
	 */
	private static final int STATUS = 0;
	private static final int DATE = 1;
	private static final int COMPREHENSIVE = 2;
	private static final int LIST = 3;
	private static final int REWARD_TYPE = 4;
	private static final int ORDER = 5;
	private static final int REWARD_STATUS = 6;
	
	/**
	 * Callbacks fire by slot position, not by label: clickYesterday always means the second
	 * button, whatever text setMenuType gave it.
	 */
	public interface OnScreenMenuClickListener {
		void clickToDay();
		
		void clickYesterday();
		
		void clickThisWeek();
		
		void clickThisMonth();
		
		void clickFive();
		
		void clickSix();
	}
	
	@BindView(R.id.rg_screen_menu)
	RadioGroup rgMenu;
	
	@BindView(R.id.rb_today)
	RadioButton rbToday;
	@BindView(R.id.rb_yesterday)
	RadioButton rbYesterday;
	@BindView(R.id.rb_this_week)
	RadioButton rbThisWeek;
	@BindView(R.id.rb_this_month)
	RadioButton rbThisMonth;
	@BindView(R.id.rb_five)
	RadioButton rbFive;
	@BindView(R.id.rb_six)
	RadioButton rbSix;
	
	private OnScreenMenuClickListener mOnScreenMenuClickListener;
	private Context mContext;
	
	public ScreenMenuPopWindow(@NonNull Context context) {
		this(context, null);
	}
	
	public ScreenMenuPopWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ScreenMenuPopWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.pop_creen_menu, this, true);
		ButterKnife.bind(this);
		
		// This order must match the numbers passed to setIcon in the check listener; reordering
		// one without the other ticks the wrong button.
		radioButtons = new RadioButton[]{rbToday, rbYesterday, rbThisWeek, rbThisMonth, rbFive, rbSix};
		// onCheckedChangeListener is already non-null here even though it is declared further
		// down, because field initializers run before the constructor body.
		rgMenu.setOnCheckedChangeListener(onCheckedChangeListener);
		
		// This fires the check listener, but no client listener can be registered yet, so it
		// returns early; that is why setIcon(0) is called directly to show the first tick.
		rbToday.setChecked(true);
		setIcon(0);
	}
	
	/**
	 * Only text and GONE are set here, never VISIBLE, so a slot hidden by one call stays hidden if
	 * a later call picks a kind that uses it; the checked slot and tick are left as they were. For
	 * example, LIST (3) keeps three slots and hides rbThisMonth, rbFive and rbSix.
	 */
	public void setMenuType(int type){
		if(type == DATE){
			rbToday.setText(mContext.getResources().getString(R.string.today));
			rbYesterday.setText(mContext.getResources().getString(R.string.yesterday));
			rbThisWeek.setText(mContext.getResources().getString(R.string.this_week));
			rbThisMonth.setText(mContext.getResources().getString(R.string.this_month));
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		} else if(type == STATUS){
			rbToday.setText(mContext.getResources().getString(R.string.comprehensive));
			rbYesterday.setText(mContext.getResources().getString(R.string.paid));
			rbThisWeek.setText(mContext.getResources().getString(R.string.unpaid));
			rbThisMonth.setText(mContext.getResources().getString(R.string.settled));
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		} else if(type == COMPREHENSIVE){
			rbToday.setText(mContext.getResources().getString(R.string.month_high));
			rbYesterday.setText(mContext.getResources().getString(R.string.month_low));
			rbThisWeek.setText(mContext.getResources().getString(R.string.rate_high));
			rbThisMonth.setText(mContext.getResources().getString(R.string.rate_low));
			rbFive.setText(mContext.getResources().getString(R.string.video_high));
			rbSix.setText(mContext.getResources().getString(R.string.video_low));
		} else if(type == LIST){
			rbToday.setText(mContext.getResources().getString(R.string.day_list));
			rbYesterday.setText(mContext.getResources().getString(R.string.week_list));
			rbThisWeek.setText(mContext.getResources().getString(R.string.month_list));
			rbThisMonth.setVisibility(View.GONE);
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		} else if(type == REWARD_TYPE){
			rbToday.setText(mContext.getResources().getString(R.string.all));
			rbYesterday.setText(mContext.getResources().getString(R.string.cash_back));
			rbThisWeek.setText(mContext.getResources().getString(R.string.rate));
			rbThisMonth.setVisibility(View.GONE);
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		} else if(type == ORDER){
			rbToday.setText(mContext.getResources().getString(R.string.all));
			rbYesterday.setText(mContext.getResources().getString(R.string.paid));
			rbThisWeek.setText(mContext.getResources().getString(R.string.receipted));
			rbThisMonth.setText(mContext.getResources().getString(R.string.settled));
			rbFive.setText(mContext.getResources().getString(R.string.lapsed));
			rbSix.setVisibility(View.GONE);
		}  else if(type == REWARD_STATUS){
			rbToday.setText(mContext.getResources().getString(R.string.all));
			// These three labels are literals rather than string resources, so they do not follow
			// resource selection.
			rbYesterday.setText("可提现");
			rbThisWeek.setText("发放中");
			rbThisMonth.setText("不入账");
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		}else{
			rbToday.setText(mContext.getResources().getString(R.string.newest));
			rbYesterday.setText(mContext.getResources().getString(R.string.play_count));
			rbThisWeek.setVisibility(View.GONE);
			rbThisMonth.setVisibility(View.GONE);
			rbFive.setVisibility(View.GONE);
			rbSix.setVisibility(View.GONE);
		}
	}
	
	private RadioButton[] radioButtons;
	
	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Returning before setIcon means that, with no listener registered, the tick does not
			// follow the user's selection.
			if (null == mOnScreenMenuClickListener) {
				return;
			}
			
			switch (checkedId) {
				case R.id.rb_today:
					setIcon(0);
					mOnScreenMenuClickListener.clickToDay();
					break;
				case R.id.rb_yesterday:
					setIcon(1);
					mOnScreenMenuClickListener.clickYesterday();
					break;
				case R.id.rb_this_week:
					setIcon(2);
					mOnScreenMenuClickListener.clickThisWeek();
					break;
				case R.id.rb_this_month:
					setIcon(3);
					mOnScreenMenuClickListener.clickThisMonth();
					break;
				case R.id.rb_five:
					setIcon(4);
					mOnScreenMenuClickListener.clickFive();
					break;
				case R.id.rb_six:
					setIcon(5);
					mOnScreenMenuClickListener.clickSix();
					break;
			}
		}
	};
	
	private void setIcon(int checkedId) {
		// A new drawable is loaded on every call. setCompoundDrawables draws using the drawable's
		// own bounds, so they are first set to its minimum size; left at empty bounds it would not
		// show.
		Drawable tick = ContextCompat.getDrawable(this.mContext, R.mipmap.screen_select);
		int minimumWidth = tick.getMinimumWidth();
		int minimumHeight = tick.getMinimumHeight();
		tick.setBounds(0, 0, minimumWidth, minimumHeight);
		// checkedId must be 0 to 5, or this throws ArrayIndexOutOfBoundsException. For example,
		// setIcon(2) ticks rbThisWeek, and the loop clears indexes 0, 1, 3, 4 and 5.
		radioButtons[checkedId].setCompoundDrawables(null, null, tick, null);
		
		for (int i = 0; i < radioButtons.length; i++) {
			if (checkedId != i) {
				radioButtons[i].setCompoundDrawables(null, null, null, null);
			}
		}
	}
	
	public void setOnScreenMenuClickListener(OnScreenMenuClickListener mOnScreenMenuClickListener) {
		this.mOnScreenMenuClickListener = mOnScreenMenuClickListener;
	}
}
