/*
 * Immutable description of a fragment to create: its class, optional arguments and a tag.
 * BaseNavigationController uses one as its root.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import java.util.Objects;

import android.os.Bundle;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

public final class FragmentDestination {
    private final Class<? extends Fragment> fragmentClass;
    private final Bundle arguments;
    private final String tag;

    public FragmentDestination(Class<? extends Fragment> fragmentClass, Bundle arguments, String tag) {
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Creates the fragment by class name through the given factory. The arguments are copied into
     * a new Bundle, so the created fragment never shares the stored one.
     */
    public Fragment instantiate(FragmentFactory fragmentFactory, ClassLoader classLoader) {
        Fragment fragment = fragmentFactory.instantiate(classLoader, fragmentClass.getName());
        if (arguments != null) {
            fragment.setArguments(new Bundle(arguments));
        }
        return fragment;
    }

    @Override
    public String toString() {
        return "FragmentDestination{" +
                "fragmentClass=" + fragmentClass +
                ", arguments=" + arguments +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FragmentDestination)) return false;
        FragmentDestination that = (FragmentDestination) o;
        // Bundle does not override equals, so arguments match only when both are null or are the
        // same instance; tag must be non-null here.
        return fragmentClass.equals(that.fragmentClass) && Objects.equals(arguments, that.arguments) && tag.equals(that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fragmentClass, arguments, tag);
    }
}
