/* Stand-in for the FlycoTabLayout fork's CommonTabLayout (not served): only the nested interface this app's fragments implement. */
package com.flyco.tablayout;

public class CommonTabLayout {

    /**
     * A tab fragment told when its tab is shown or hidden.
     */
    public interface CommonTabLayoutSusupportFragment {
        void onFragmentResume();

        void onFragmentPause();
    }
}
