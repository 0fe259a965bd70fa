package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.OneArgFunction;

/**
 * kinds 0 and 1 expect a RadioChipVisibilityDraft owner and a Boolean argument. Any other kind
 * expects a SectionPageViewHolder owner and a RecyclerView.ViewHolder argument. The called method's result is returned.
 */
public final class SectionPageCallbacks implements OneArgFunction {
    public final int kind;
    public final Object owner;

    public SectionPageCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SectionPageViewHolder.applyShowSubcategories((RadioChipVisibilityDraft) this.owner, (Boolean) obj);
            case 1:
                return SectionPageViewHolder.applyShowMoods((RadioChipVisibilityDraft) this.owner, (Boolean) obj);
            default:
                return SectionPageViewHolder.dragStart((SectionPageViewHolder) this.owner, (RecyclerView.ViewHolder) obj);
        }
    }
}
