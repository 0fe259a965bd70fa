/*
 * Turns three functional handlers into one ViewPager2.OnPageChangeCallback, so the pager can be
 * wired up without a named subclass. Each override passes its arguments through unchanged and adds
 * no logic of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import java.util.Objects;
import java.util.function.IntConsumer;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Builds a ViewPager2.OnPageChangeCallback that forwards each pager event to one of three callbacks.
 */
public final class RadioPagerCallbackFactory {
    public static final RadioPagerCallbackFactory INSTANCE = new RadioPagerCallbackFactory();

    private RadioPagerCallbackFactory() {
    }

    public static ViewPager2.OnPageChangeCallback create(
            RadioPagerScrolledCallback onPageScrolledCallback,
            IntConsumer onPageSelectedCallback,
            IntConsumer onPageScrollStateChangedCallback
    ) {
        // Nulls are rejected when the callback is built, so a missing handler fails at setup
        // instead of on the first pager event.
        RadioPagerScrolledCallback scrolled = Objects.requireNonNull(
                onPageScrolledCallback,
                "onPageScrolledCallback"
        );
        IntConsumer selected = Objects.requireNonNull(
                onPageSelectedCallback,
                "onPageSelectedCallback"
        );
        IntConsumer scrollStateChanged = Objects.requireNonNull(
                onPageScrollStateChangedCallback,
                "onPageScrollStateChangedCallback"
        );
        // The anonymous callback keeps references to the three handlers checked above and calls
        // one of them per event.
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrolled.onScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                selected.accept(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // state is the ViewPager2 scroll-state constant, forwarded as a plain int.
                scrollStateChanged.accept(state);
            }
        };
    }
}
