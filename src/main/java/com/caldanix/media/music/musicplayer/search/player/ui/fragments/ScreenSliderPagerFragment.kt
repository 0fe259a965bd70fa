/*
 * A ViewPager2 adapter over a fixed list of pages, each keyed by a logical tab number. The list
 * holds one page, tab 2, titled "Radio". Item ids are the tab numbers. Each page's supplier builds
 * its fragment, which is then held weakly by position. getFragment falls back to the child
 * fragment manager when that reference has been cleared.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.lang.ref.WeakReference
import unnamed.Browse3RadioFragment
import unnamed.PodcastDomainMapper

class ScreenSliderPagerFragment(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentManager = fragment.childFragmentManager
    data class PageEntry(
        val logicalTab: Int,
        val title: String,
        val fragmentSupplier: () -> Fragment,
    )

    /**
     * Logical tab numbers must be unique in this list, because they also serve as item ids.
     */
    private val pages: List<PageEntry> = listOf(
        PageEntry(2, "Radio", {
            createDefaultPage()
        }),
    )

    /**
     * The map is keyed by position. Weak references keep it from holding fragments alive after
     * they are released.
     */
    private val createdFragments = HashMap<Int, WeakReference<Fragment>>()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        pages[position].fragmentSupplier().also { createdFragments[position] = WeakReference(it) }

    /**
     * indexOfFirst returns -1 when no page has that tab.
     */
    fun getPositionForLogicalTab(logicalTab: Int): Int =
        pages.indexOfFirst { it.logicalTab == logicalTab }

    /**
     * Out-of-range positions map to tab 2, the tab of the only page.
     */
    fun getLogicalTabForPosition(position: Int): Int =
        pages.getOrNull(position)?.logicalTab ?: 2

    fun getPageTitle(position: Int): CharSequence =
        pages.getOrNull(position)?.title ?: "Stations"

    /**
     * The pages are browse screens, not stations, so no position holds a station.
     */
    fun getStationAt(position: Int): com.privelor.jukebox.model.Station? = null

    /**
     * The item id stays the same when pages are reordered. For example, position 0 gives 2, and
     * containsItem(2) is true.
     */
    override fun getItemId(position: Int): Long =
        pages[position].logicalTab.toLong()

    override fun containsItem(itemId: Long): Boolean =
        pages.any { it.logicalTab.toLong() == itemId }

    fun getFragment(position: Int): Fragment? {
        // This check must come before getItemId, which would throw on a bad index.
        if (position < 0 || position >= pages.size) return null
        // Fall back to the tag the adapter gives the fragments it adds.
        return createdFragments[position]?.get()
            ?: fragmentManager.findFragmentByTag("f${getItemId(position)}")
    }

    companion object {
        /**
         * Each call returns a new Browse3RadioFragment with a freshly built argument bundle.
         */
        fun createDefaultPage(): Fragment {
            return Browse3RadioFragment().apply {
                arguments = PodcastDomainMapper.buildSourceBundle(
                    "search_music",
                    "Radio",
                    null,
                    "global",
                    "music",
                    "",
                    null,
                    null,
                    null,
                    -1,
                    1920,
                )
            }
        }
    }
}
