/*
 * Implements RadioEngagementPromoCoordinator.Host by forwarding each call to a supplier or
 * runnable given at construction, so the coordinator can query and change the screen without
 * holding the fragment. Boolean queries are evaluated again on every call, and the promo container
 * is fetched anew each time it is shown or hidden.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Adapts the injected promo host dependencies to the coordinator Host contract.
 */
public final class RadioEngagementPromoHostAdapter implements RadioEngagementPromoCoordinator.Host {
    @NonNull private final BooleanSupplier isAddedProvider;
    @NonNull private final BooleanSupplier phoneLandscapeProvider;
    @NonNull private final BooleanSupplier themeStudioPreviewProvider;
    @NonNull private final Runnable hidePreviewAdSurfaces;
    /**
     * A supplier rather than a view, so the current container is picked up on every call even if
     * the view hierarchy has changed.
     */
    @NonNull private final Supplier<ViewGroup> promoContainerProvider;
    @NonNull private final Runnable promoSurfaceChanged;

    public RadioEngagementPromoHostAdapter(@NonNull BooleanSupplier isAddedProvider, @NonNull BooleanSupplier phoneLandscapeProvider, @NonNull BooleanSupplier themeStudioPreviewProvider, @NonNull Runnable hidePreviewAdSurfaces, @NonNull Supplier<ViewGroup> promoContainerProvider, @NonNull Runnable promoSurfaceChanged) {
        this.isAddedProvider = isAddedProvider;
        this.phoneLandscapeProvider = phoneLandscapeProvider;
        this.themeStudioPreviewProvider = themeStudioPreviewProvider;
        this.hidePreviewAdSurfaces = hidePreviewAdSurfaces;
        this.promoContainerProvider = promoContainerProvider;
        this.promoSurfaceChanged = promoSurfaceChanged;
    }

    @Override
    public boolean isAdded() {
        return isAddedProvider.getAsBoolean();
    }

    @Override
    public boolean isPhoneLandscape() {
        return phoneLandscapeProvider.getAsBoolean();
    }

    @Override
    public boolean isThemeStudioPreviewMode() {
        return themeStudioPreviewProvider.getAsBoolean();
    }

    @Override
    public void hideAdSurfacesForThemeStudioPreview() {
        hidePreviewAdSurfaces.run();
    }

    @Override
    public void showPromoContainer() {
        // A null container from the supplier makes this call do nothing.
        ViewGroup container = promoContainerProvider.get();
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePromoContainer() {
        // Tolerates a null container in the same way as showing. GONE also gives up the layout
        // space, unlike INVISIBLE.
        ViewGroup container = promoContainerProvider.get();
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPromoSurfaceChanged() {
        // The coordinator calls this after each container visibility change.
        promoSurfaceChanged.run();
    }
}
