/*
 * Defines the fragment-argument keys for the radio screen and builds the argument Bundle in one of
 * three shapes. The shapes are title only, title plus a compact-host-chrome flag, or title plus an
 * embedded-single-tab flag and a pinned tab index. Every builder ends in the lambda overload of
 * addRadioBaseArgs. That overload writes the title before running an optional block that adds the
 * shape-specific entries.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.os.Bundle

/**
 * Hosting / tab-shape [Bundle] contract for [RadioFragment].
 *
 * These constants and helpers describe how the radio tab host and embedded single-tab cases pass state through fragment arguments.
 *
 * @see RadioFragment
 */
abstract class RadioFragmentBase : RadioFragmentBaseLegacy() {
    // ===== Entry =====

    companion object {
        const val ARG_PAGE_TITLE: String = "page_title"
        const val ARG_COMPACT_HOST_CHROME: String = "compact_host_chrome"

        /**
         * When true, [RadioFragment] is hosted as a **single-tab** child.
         */
        const val ARG_EMBEDDED_SINGLE_TAB: String = "embedded_single_tab"

        /**
         * Logical tab index pinned when [ARG_EMBEDDED_SINGLE_TAB] is set.
         */
        const val ARG_PINNED_LOGICAL_TAB: String = "pinned_logical_tab"

        /**
         * Each of these getters returns the matching constant unchanged.
         */
        @JvmStatic
        fun argPinnedLogicalTabKey(): String = ARG_PINNED_LOGICAL_TAB

        @JvmStatic
        fun argEmbeddedSingleTabKey(): String = ARG_EMBEDDED_SINGLE_TAB

        @JvmStatic
        fun argCompactHostChromeKey(): String = ARG_COMPACT_HOST_CHROME

        @JvmStatic
        fun addRadioBaseArgs(title: String, configure: (Bundle.() -> Unit)? = null): Bundle {
            val radioFragmentArgs: Bundle = Bundle()
            radioFragmentArgs.putString(ARG_PAGE_TITLE, title)
            // The block runs after the title is written, so it adds to the bundle and could also
            // overwrite page_title.
            if (configure != null) configure(radioFragmentArgs)
            return radioFragmentArgs
        }

        /** Marks [args] for the compact host chrome. */
        @JvmStatic
        fun applyCompactHostChromeArgs(args: Bundle) {
            // Unlike the builders, this changes a bundle the caller already holds and leaves its
            // other keys alone.
            args.putBoolean(ARG_COMPACT_HOST_CHROME, true)
        }

        @JvmStatic
        fun addRadioBaseArgsForCompactHostChrome(title: String): Bundle {
            return addRadioBaseArgs(title) {
                putBoolean(ARG_COMPACT_HOST_CHROME, true)
            }
        }

        /**
         * Arguments for a single-tab embedded host pinned to [pinnedLogicalTab].
         */
        @JvmStatic
        fun addRadioBaseArgsForEmbeddedTab(title: String, pinnedLogicalTab: Int): Bundle {
            return addRadioBaseArgs(title) {
                putBoolean(ARG_EMBEDDED_SINGLE_TAB, true)
                putInt(ARG_PINNED_LOGICAL_TAB, pinnedLogicalTab)
            }
        }

        @JvmStatic
        fun addRadioBaseArgs(title: String, compactHostChrome: Boolean, embeddedSingleTab: Boolean, pinnedLogicalTabWhenEmbedded: Int): Bundle {
            // Compact chrome wins over embedded: (title, true, true, 3) yields only page_title and
            // compact_host_chrome=true, and the pinned tab is dropped.
            if (compactHostChrome) {
                return addRadioBaseArgsForCompactHostChrome(title)
            }
            if (embeddedSingleTab) {
                // The tab index is stored only on this path, so it is ignored whenever
                // embeddedSingleTab is false.
                return addRadioBaseArgsForEmbeddedTab(title, pinnedLogicalTabWhenEmbedded)
            }
            return addRadioBaseArgs(title)
        }

        @JvmStatic
        fun addRadioBaseArgsForCompactHostChrome(title: String, compactHostChrome: Boolean): Bundle {
            // False falls back to a title-only bundle rather than writing
            // compact_host_chrome=false.
            if (compactHostChrome) {
                return addRadioBaseArgsForCompactHostChrome(title)
            }
            return addRadioBaseArgs(title)
        }

        @JvmStatic
        fun addRadioBaseArgsForEmbeddedTab(title: String, pinnedLogicalTabWhenEmbedded: Int, embeddedSingleTab: Boolean): Bundle {
            // As with the compact overload, false gives a title-only bundle and
            // pinnedLogicalTabWhenEmbedded is not stored.
            if (embeddedSingleTab) {
                return addRadioBaseArgsForEmbeddedTab(title, pinnedLogicalTabWhenEmbedded)
            }
            return addRadioBaseArgs(title)
        }
    }
}
