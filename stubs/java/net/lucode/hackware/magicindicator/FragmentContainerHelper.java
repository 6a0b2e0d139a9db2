/* Stand-in for MagicIndicator (not served): a small working replacement written from this app's call sites. */
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * Position of tab index; past either end, a tab of the same width as the end tab is imagined
     * next to it, so an indicator can move towards index -1 or count.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData end;
        int steps;
        if (index < 0) {
            end = positionDataList.get(0);
            steps = index;
        } else {
            end = positionDataList.get(positionDataList.size() - 1);
            steps = index - positionDataList.size() + 1;
        }
        int shift = steps * end.width();
        PositionData result = new PositionData();
        result.mLeft = end.mLeft + shift;
        result.mRight = end.mRight + shift;
        result.mContentLeft = end.mContentLeft + shift;
        result.mContentRight = end.mContentRight + shift;
        return result;
    }
}
