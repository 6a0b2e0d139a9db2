/* Stand-in for MagicIndicator (not served): a small working replacement written from this app's call sites. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title view. enterPercent/leavePercent go from 0 to 1 as the title becomes selected or
 * stops being selected.
 */
public interface IPagerTitleView {
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
