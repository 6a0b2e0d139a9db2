/*
 * Draws a rounded underline under the navigator titles, sliding and stretching it as the ViewPager
 * scrolls. The navigator first hands over title positions through onPositionDataProvide. Each
 * onPageScrolled then interpolates the line's edges between the current and next title, according
 * to the mode, into mLineRect and invalidates. onDraw fills that rectangle with a gradient from
 * colorstart to colorend. Until positions arrive, scroll events are ignored and the rectangle
 * stays zero-sized.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MyLinePagerIndicator extends View implements IPagerIndicator {
    /**
     * MATCH_EDGE spans the whole title box, WRAP_CONTENT spans the title's content bounds, and
     * EXACTLY centres a line of mLineWidth; setMode accepts only these three.
     */
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    /**
     * One entry per title, supplied by the navigator; null until then.
     */
    private List<PositionData> mPositionDataList;
    private Paint mPaint;
    /**
     * Written by onPageScrolled and read by onDraw; one instance is reused for every frame.
     */
    private RectF mLineRect = new RectF();
    /**
     * Starts at 0, which is MODE_MATCH_EDGE, until setMode changes it.
     */
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    /**
     * mYOffset lifts the line from the bottom edge. mXOffset insets both ends in MATCH_EDGE and
     * WRAP_CONTENT, and EXACTLY ignores it.
     */
    private float mYOffset;
    private float mXOffset;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;


    /**
     * Both ends default to the same colour, so the gradient appears solid until one is changed.
     */
    private int colorstart =Color.parseColor("#F7474A");
    private int colorend =Color.parseColor("#F7474A");

    public MyLinePagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public int getColorstart() {
        return colorstart;
    }

    /**
     * Setters only store values; the change shows on the next draw, usually after the next scroll
     * event invalidates.
     */
    public void setColorstart(int colorstart) {
        this.colorstart = colorstart;
    }

    public int getColorend() {
        return colorend;
    }

    public void setColorend(int colorend) {
        this.colorend = colorend;
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are a 3dp tall and 10dp wide line, converted to pixels for this display.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingRight= getPaddingRight();
        int paddingBottom= getPaddingBottom();
        int paddingTop= getPaddingTop();
        // A new gradient is built on every draw from the current rectangle, so colour and position
        // changes are picked up; MIRROR repeats it reversed beyond the ends.
        LinearGradient linearGradient = new LinearGradient(mLineRect.left+paddingLeft,mLineRect.top+paddingTop,mLineRect.right-paddingRight,mLineRect.bottom+paddingBottom, colorstart, colorend, Shader.TileMode.MIRROR );
        mPaint.setShader(linearGradient);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data there is nothing to align to, so the line is left where it was.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        // getImitativePositionData returns the stored entry, or an extrapolated one when the index
        // is past either end, so position + 1 on the last page still has a value.
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft + mXOffset;
            nextLeftX = next.mLeft + mXOffset;
            rightX = current.mRight - mXOffset;
            nextRightX = next.mRight - mXOffset;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft + mXOffset;
            nextLeftX = next.mContentLeft + mXOffset;
            rightX = current.mContentRight - mXOffset;
            nextRightX = next.mContentRight - mXOffset;
        } else {
            // Centres mLineWidth in the title box: mLeft 100, width 80 and a 42px line give left
            // 119 and right 161.
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;

        }

        // Moves each edge from the current title toward the next by the interpolated offset; with
        // linear interpolation, offset 0.5, leftX 119 and nextLeftX 219 give 169, plus left
        // padding.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset) + getPaddingLeft();
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset) - getPaddingRight();
        // The line sits at the bottom of the view, raised by mYOffset and mLineHeight tall.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;

        // Requests onDraw so the new rectangle is painted.
        invalidate();
    }

    /**
     * Selection needs no handling because the position comes entirely from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            // Unknown modes are rejected at once rather than falling into the EXACTLY branch of
            // onPageScrolled.
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public Paint getPaint() {
        return mPaint;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        mColors = Arrays.asList(colors);
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
        // A null interpolator is replaced with a linear one so onPageScrolled can always call
        // getInterpolation.
        if (mStartInterpolator == null) {
            mStartInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
        if (mEndInterpolator == null) {
            mEndInterpolator = new LinearInterpolator();
        }
    }
}
