/*
 * Outer adapter with one page per BrowseSection.SECTIONS entry. Each page holder is a vertical
 * LinearLayout with a RecyclerView that fills the spare height and a hidden options container
 * below it. onBindViewHolder looks up the page's item list in drafts and passes it, the shared
 * RadioChipVisibilityDraft and onLastVisible to SectionPageViewHolder.bind. onViewRecycled calls
 * recycle, so detached pages drop their adapter and drag helper. The map and the draft are held
 * without copying, so edits made on pages land in the caller's objects.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import unnamed.CoroutineErrors;
import unnamed.SectionItem;
import unnamed.BrowseSection;
import unnamed.ZeroArgAction;

// 所有浏览页共用的总 adapter：按 BrowseSection 枚举顺序生成页面，并在原位 rebind。
final class SectionPagesAdapter extends RecyclerView.Adapter<SectionPageViewHolder> {
    /**
     * The wildcard map from the constructor is held under a plain List type. The lists are still
     * the caller's.
     */
    private final Map<BrowseSection, List<SectionItem>> drafts;
    private final RadioChipVisibilityDraft radioChipVisibility;
    private final ZeroArgAction onLastVisible;

    @Override
    public int getItemCount() {
        // One page for each BrowseSection entry; position indexes the same entries on bind.
        return BrowseSection.SECTIONS.size();
    }

    public SectionPagesAdapter(Map<BrowseSection, ? extends List<SectionItem>> drafts, RadioChipVisibilityDraft radioChipVisibility, ZeroArgAction onLastVisible) {
        super();
        drafts.getClass();
        radioChipVisibility.getClass();
        onLastVisible.getClass();
        this.drafts = (Map<BrowseSection, List<SectionItem>>) (Map) drafts;
        this.radioChipVisibility = radioChipVisibility;
        this.onLastVisible = onLastVisible;
    }

    @Override
    public SectionPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        Context context = parent.getContext();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 by -1 is MATCH_PARENT in both directions, so each page fills the pager.
        linearLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        // Height 0 with weight 1 lets the list take the height left over once the options
        // container below it is measured.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        Context it = parent.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(it));
        Context optionsContext = parent.getContext();
        // 广播页的额外开关默认隐藏，只有当前页确实需要时才展开。
        LinearLayout linearLayout2 = new LinearLayout(optionsContext);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // bindRadioOptions shows it only on the RADIO page.
        linearLayout2.setVisibility(View.GONE);
        // The list goes first and the options sit beneath it.
        linearLayout.addView(recyclerView);
        linearLayout.addView(linearLayout2);
        return new SectionPageViewHolder(linearLayout, recyclerView, linearLayout2, this.onLastVisible);
    }

    @Override
    public void onBindViewHolder(final SectionPageViewHolder holder, int position) {
        holder.getClass();
        // Positions index SECTIONS directly, in the same order that getItemCount counts.
        final BrowseSection page = (BrowseSection) BrowseSection.SECTIONS.get(position);
        List<SectionItem> s = drafts.get(page);
        // Every BrowseSection needs a list in drafts. A missing one goes to CoroutineErrors.fail and
        // the holder is not bound.
        if (s == null) {
            CoroutineErrors.fail("Required value was null.");
        } else {
            holder.bind(page, s, radioChipVisibility);
        }
    }

    @Override
    public void onViewRecycled(SectionPageViewHolder holder) {
        holder.getClass();
        // Releases the page's drag helper and adapter when the pager recycles this holder.
        holder.recycle();
    }
}
