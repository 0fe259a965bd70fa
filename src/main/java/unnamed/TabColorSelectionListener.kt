package unnamed

import com.google.android.material.tabs.TabLayout

/**
 * Recolours the radio pager's tab texts whenever another tab is selected, so that the selected
 * one stands out.
 */
class TabColorSelectionListener(private val updateTabTextColors: Runnable) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        updateTabTextColors.run()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
