/*
 * Turns a list of browse items into eight kinds of RecyclerView rows: a home intro, home cards,
 * section headers, folder play and shuffle actions, a detail hero, a breadcrumb trail, and media
 * items shown either as list rows or as grid cards. getItemViewType picks a type number from the
 * item's class, and for media also from its view mode. onCreateViewHolder inflates the matching
 * layout and hands each holder the callbacks it needs. onBindViewHolder then fills that holder
 * from the item and the current theme palette. Grid holders keep a bind counter that both binding
 * and recycling advance, and palette artwork callbacks are created with the counter's value at
 * bind time.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/*
 * Recycler adapter for the local music browser: home intro, home cards, section headers,
 * detail hero, breadcrumbs, folder actions and track rows or grid cards.
 */
public final class LocalMusicAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public static final Object LOCK = new Object();
    public PodcastBrowseFunction listener;
    /**
     * The callbacks are stored once and passed into holders in onCreateViewHolder, not called
     * here. playAction goes to home cards, the hero, grid cards and rows. shuffleAction,
     * rowClickAction and rowMenuAction go only to grid cards and rows. folderAction and
     * headerAction go to home cards, the hero and folder actions. breadcrumbAction goes only to
     * breadcrumb holders.
     */
    public final PodcastBrowseFunction playAction;
    public final PodcastBrowseFunction shuffleAction;
    public final LocalMusicListener rowClickAction;
    public final LocalMusicListener rowMenuAction;
    public final ValueConsumer breadcrumbAction;
    public final ValueConsumer folderAction;
    public final ValueConsumer headerAction;
    public long lastTapTime;

    /**
     * Every submitted list is compared against the previous one through the shared diff callback.
     * Only changed items are rebound, instead of the whole list being redrawn.
     */
    public LocalMusicAdapter(PodcastBrowseFunction playAction, PodcastBrowseFunction shuffleAction, LocalMusicListener rowClickAction, LocalMusicListener rowMenuAction, ValueConsumer breadcrumbAction, ValueConsumer folderAction, ValueConsumer headerAction) {
        super(ItemDiffCallbacks.DIFF_CALLBACK);
        this.playAction = playAction;
        this.shuffleAction = shuffleAction;
        this.rowClickAction = rowClickAction;
        this.rowMenuAction = rowMenuAction;
        this.breadcrumbAction = breadcrumbAction;
        this.folderAction = folderAction;
        this.headerAction = headerAction;
        this.lastTapTime = Long.MIN_VALUE;
        // RecyclerView.Adapter throws IllegalStateException if stable ids are switched on after
        // observers register, so this must happen here, before any RecyclerView attaches. It also
        // makes getItemId the identity RecyclerView uses to keep views across list changes.
        setHasStableIds(true);
    }

    /** Returns the media row's badge value when that row is draggable, otherwise null. */
    public final Integer getSelectedIndex(int index) {
        List<Object> currentList = getCurrentList();
        // getOrNull returns null for any position outside the current list, negative ones
        // included. For example, with five items, index 7 falls through to a null result instead
        // of throwing.
        Object originalIndicesItem = CollectionsKt.getOrNull(currentList, index);
        Media p;
        if (originalIndicesItem instanceof Media) {
            p = (Media) originalIndicesItem;
        } else {
            p = null;
        }
        if (p != null) {
            Integer index2 = p.playlistSongIndex;
            // Only draggable media report their playlist position. A non-draggable media item
            // returns null even when playlistSongIndex is set, and a draggable one can still
            // return null if that field is null.
            if (p.draggable) {
                return index2;
            }
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the hash of the item's stable id, so an item keeps the same id across
        // submitted lists while its stable id stays equal. Every list entry must implement
        // PlaybackActionSpec, or this cast throws ClassCastException.
        return ((PlaybackActionSpec) getItem(position)).getStableId().hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // These numbers must agree with the cases in onCreateViewHolder: 1 home card, 2 header, 3
        // list row, 4 home intro, 5 detail hero, 6 breadcrumbs, 7 folder actions, 8 grid card. The
        // intro is matched by equality with its single instance rather than by class, and it is
        // tested first.
        PlaybackActionSpec item = (PlaybackActionSpec) getItem(position);
        if (ObjectUtils.areEqual(item, HomeIntroDestination.INSTANCE)) {
            return 4;
        }
        if (item instanceof Category) {
            return 1;
        }
        if (item instanceof HeaderItem) {
            return 2;
        }
        if (item instanceof PlaybackActions) {
            return 7;
        }
        if (item instanceof DetailHeroState) {
            return 5;
        }
        if (item instanceof BreadcrumbList) {
            return 6;
        }
        if (item instanceof Media) {
            ViewMode viewMode = ((Media) item).viewMode;
            // Media in LIST or COMPACT_LIST mode become type 3 rows. Every other view mode,
            // PALETTE included, becomes a type 8 grid card, which is where the palette artwork
            // path in onBindViewHolder runs.
            if (viewMode != ViewMode.LIST && viewMode != ViewMode.COMPACT_LIST) {
                return 8;
            }
            return 3;
        }
        // Reached only by an item of none of the classes above. The 0 after it is returned only if
        // that helper returns normally.
        Assertions.throwNoWhenBranchMatched();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by the holder class that onCreateViewHolder built for the view type. Each
        // branch casts getItem(position) to the item class getItemViewType paired with that
        // holder, and returns at its end, so exactly one branch fills the holder.
        if (holder instanceof HomeIntroViewHolder) {
            MultiRoleHolder binding = ((HomeIntroViewHolder) holder).binding;
            // The intro branch reads no item fields, because its item is one fixed instance; only
            // theme colors are applied on each bind.
            Context context = ((LinearLayout) binding.first).getContext();
            TextView labelView = (TextView) binding.second;
            labelView.setTextColor(PlaybackUiHelper.getOnSurfaceColor(context));
            ((TextView) binding.third).setTextColor(PlaybackUiHelper.getBackgroundTextColor(context));
            return;
        }
        if (holder instanceof SwatchViewHolder) {
            SwatchViewHolder cardHolder = (SwatchViewHolder) holder;
            Category item = (Category) getItem(position);
            SwatchRowBinding binding = cardHolder.binding;
            LinearLayout root = (LinearLayout) binding.root;
            TextView actionView = (TextView) binding.action;
            TextView subtitleView = (TextView) binding.subtitle;
            Context context = root.getContext();
            ThemeColors swatch = PlaybackUiHelper.buildThemePalette(context);
            // The title and subtitle colors are derived from the same opaque background that later
            // becomes the card fill, so the text contrast is computed against what is actually
            // drawn.
            int background = PlaybackUiHelper.ensureOpaqueColor(swatch.backgroundColor, context);
            int titleColor = PlaybackUiHelper.getContrastTextColor(background, context);
            int subtitleColor = PlaybackUiHelper.getSecondaryTextColor(background, context);
            TextView titleView = (TextView) binding.title;
            titleView.setText(LazyUtils.resolveText(item.title, root.getContext()));
            // Sizes for a compact card: title 15sp, subtitle 11sp on one line, minimum height
            // 96dp, padding 10dp horizontal by 12dp vertical. For a regular card: 20sp, 13sp on
            // two lines, 112dp, 16dp on all sides. setTextSize with a plain float is in sp.
            boolean compact = item.dense;
            titleView.setTextSize(compact ? 15.0F : 20.0F);
            titleView.setTextColor(titleColor);
            subtitleView.setText(LazyUtils.resolveText(item.subtitle, root.getContext()));
            subtitleView.setTextSize(compact ? 11.0F : 13.0F);
            subtitleView.setMaxLines(compact ? 1 : 2);
            subtitleView.setTextColor(subtitleColor);
            actionView.setTextColor(titleColor);
            // The same listener class is built with 0 for the text action and with 1 for the whole
            // card further down. Both are recreated on every bind, so each always carries the item
            // currently shown.
            actionView.setOnClickListener(new HomeCardClickListener(cardHolder, item, 0));
            root.setMinimumHeight(LazyUtils.dpToPx(context, compact ? 96 : 112));
            int horizontalPadding = LazyUtils.dpToPx(context, compact ? 10 : 16);
            int verticalPadding = LazyUtils.dpToPx(context, compact ? 12 : 16);
            root.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            root.setBackground(RadioStationUtils.createFilledCardBackground(background, context));
            int accent = swatch.accentColor;
            MediaTarget quickTarget = item.quickPlaybackTarget;
            LinearLayout quickActions = (LinearLayout) binding.quickActions;
            ImageButton quickPlay = (ImageButton) binding.quickPlay;
            ImageButton quickShuffle = (ImageButton) binding.quickShuffle;
            quickActions.setGravity(compact ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            // The text action is hidden only on a compact
            // card with a quick target, where the quick buttons are shown instead.
            actionView.setVisibility(quickTarget != null && compact ? View.GONE : View.VISIBLE);
            // Both quick buttons appear whenever a quick target exists, in compact and regular
            // cards alike. For example, a regular card with a target shows the text action and
            // both buttons together.
            quickPlay.setVisibility(quickTarget != null ? View.VISIBLE : View.GONE);
            quickShuffle.setVisibility(quickTarget != null ? View.VISIBLE : View.GONE);
            if (quickTarget == null) {
                // Clearing the listeners when there is no target keeps a recycled card from firing
                // the quick action of the item it showed before.
                quickPlay.setOnClickListener(null);
                quickShuffle.setOnClickListener(null);
            } else {
                // Quick buttons are sized 36 for compact cards and 56 otherwise. The play button
                // gets padding 7 or 8, and the shuffle button 7 or 9, compact first. Both are
                // tinted with the palette accent.
                SwatchViewHolder.applyButtonSizeAndPadding(quickPlay, compact ? 36 : 56, compact ? 7 : 8);
                SwatchViewHolder.applyButtonSizeAndPadding(quickShuffle, compact ? 36 : 56, !compact ? 9 : 7);
                ColorStateList accentTint = ColorStateList.valueOf(accent);
                quickPlay.setImageTintList(accentTint);
                quickShuffle.setImageTintList(accentTint);
                // Both buttons use one listener class, built with the same target and with 0 for
                // play and 1 for shuffle.
                quickPlay.setOnClickListener(new HomeCardQuickActionListener(cardHolder, quickTarget, 0));
                quickShuffle.setOnClickListener(new HomeCardQuickActionListener(cardHolder, quickTarget, 1));
            }
            root.setOnClickListener(new HomeCardClickListener(cardHolder, item, 1));
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderItem it = (HeaderItem) getItem(position);
            // headerView and labelView are the same TextView, because onCreateViewHolder built
            // this binding from one view twice. The context taken from one and the text set on the
            // other therefore act on a single view.
            GlContextHolder binding2 = ((HeaderViewHolder) holder).binding;
            TextView headerView = (TextView) binding2.headerView;
            TextView labelView = (TextView) binding2.labelView;
            Context context = headerView.getContext();
            labelView.setText(LazyUtils.resolveText(it.title, context));
            labelView.setTextColor(PlaybackUiHelper.getOnSurfaceColor(context));
            return;
        }
        if (holder instanceof FolderActionsViewHolder) {
            FolderActionsViewHolder folderHolder = (FolderActionsViewHolder) holder;
            PlaybackActions actions = (PlaybackActions) getItem(position);
            FolderActionsBinding binding6 = folderHolder.binding;
            Context context = ((FrameLayout) binding6.root).getContext();
            // The palette is built twice in this branch: its accent tints the two icons, and its
            // background becomes the card fill.
            int accent = PlaybackUiHelper.buildThemePalette(context).accentColor;
            int textColor = PlaybackUiHelper.getSurfaceTextColor(context);
            int background = PlaybackUiHelper.buildThemePalette(context).backgroundColor;
            ((TextView) binding6.playTitle).setTextColor(textColor);
            ((TextView) binding6.shuffleTitle).setTextColor(textColor);
            ((ImageView) binding6.playIcon).setImageTintList(ColorStateList.valueOf(accent));
            ((ImageView) binding6.shuffleIcon).setImageTintList(ColorStateList.valueOf(accent));
            View root = (FrameLayout) binding6.root;
            // In the soft image-card style the filled background is removed (set to null).
            // Otherwise a filled card in the palette background color is set. applyCardStyle then
            // runs in both cases.
            root.setBackground(!RadioStationUtils.isImageCardStyleSoft(context) ? RadioStationUtils.createFilledCardBackground(background, context) : null);
            RadioStationUtils.applyCardStyle(root, context);
            ((LinearLayout) binding6.playAction).setOnClickListener(new FolderActionClickListener(folderHolder, actions, 0));
            ((LinearLayout) binding6.shuffleAction).setOnClickListener(new FolderActionClickListener(folderHolder, actions, 1));
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder heroHolder = (ItemViewHolder) holder;
            DetailHeroState edtPhotoDescription2 = (DetailHeroState) getItem(position);
            BrowseTarget item6 = edtPhotoDescription2.subtitleDestination;
            DetailHeroBinding binding7 = heroHolder.binding;
            View root2 = binding7.root;
            FloatingActionButton shuffleButton = binding7.shuffleButton;
            FloatingActionButton playButton = binding7.playButton;
            TextView subtitleView = binding7.subtitle;
            Context context = root2.getContext();
            String title = LazyUtils.resolveText(edtPhotoDescription2.title, context);
            ImageView container = binding7.artwork;
            // Artwork is requested on every bind in HERO style, with the resolved title passed
            // alongside it.
            LocalMusicArtworkLoader.INSTANCE.loadArtwork(container, edtPhotoDescription2.artwork, title.toString(), ArtworkStyle.HERO, null);
            // The holder's label remembers the stable id it last showed. The entrance animation
            // runs only when that id changes, so rebinding the same hero after a list update does
            // not replay it.
            String label = heroHolder.label;
            String stableId = edtPhotoDescription2.stableId;
            if (!ObjectUtils.areEqual(label, stableId)) {
                heroHolder.label = stableId;
                // Any running animation is cancelled before the start values are set, so a
                // previous hero's animation cannot keep moving the view. The artwork then eases
                // from alpha 0.55 and scale 1.08 back to 1.0 over 420 ms.
                container.animate().cancel();
                container.setAlpha(0.55F);
                container.setScaleX(1.08F);
                container.setScaleY(1.08F);
                container.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(420L).start();
            }
            binding7.title.setText(title);
            subtitleView.setText(LazyUtils.resolveText(edtPhotoDescription2.subtitle, context));
            // The subtitle acts as a link only when subtitleDestination is non-null: it is then
            // underlined, focusable and clickable. Otherwise its listener is set to null, so a
            // recycled hero drops the previous link.
            subtitleView.getPaint().setUnderlineText(item6 != null);
            subtitleView.setFocusable(item6 != null);
            subtitleView.setOnClickListener(item6 != null ? new DetailHeroClickListener(heroHolder, edtPhotoDescription2, 0) : null);
            // Both floating buttons take the palette accent as their fill and a readable text
            // color for their icons.
            ColorStateList accent = ColorStateList.valueOf(PlaybackUiHelper.buildThemePalette(root2.getContext()).accentColor);
            ColorStateList textColor = ColorStateList.valueOf(PlaybackUiHelper.getReadableTextColor(root2.getContext()));
            playButton.setBackgroundTintList(accent);
            playButton.setImageTintList(textColor);
            shuffleButton.setBackgroundTintList(accent);
            shuffleButton.setImageTintList(textColor);
            // One listener class serves all three hero controls: selector 0 for the subtitle link,
            // 1 for play and 2 for shuffle.
            playButton.setOnClickListener(new DetailHeroClickListener(heroHolder, edtPhotoDescription2, 1));
            shuffleButton.setOnClickListener(new DetailHeroClickListener(heroHolder, edtPhotoDescription2, 2));
            return;
        }
        if (holder instanceof BreadcrumbViewHolder) {
            BreadcrumbViewHolder breadcrumbHolder = (BreadcrumbViewHolder) holder;
            BreadcrumbList pagePayload = (BreadcrumbList) getItem(position);
            MultiRoleHolder binding8 = breadcrumbHolder.binding;
            View actionCopy = (HorizontalScrollView) binding8.first;
            Context context = actionCopy.getContext();
            ThemeColors colorSwatch9 = PlaybackUiHelper.buildThemePalette(context);
            int textColor = PlaybackUiHelper.getOnSurfaceColor(context);
            int arrowColor = PlaybackUiHelper.getBackgroundTextColor(context);
            actionCopy.setBackgroundColor(colorSwatch9.surfaceColor);
            ViewGroup pageCount = (LinearLayout) binding8.second;
            // The crumb views are rebuilt from scratch on every bind. Without removeAllViews, a
            // recycled holder would add the new trail after the old one.
            pageCount.removeAllViews();
            ArrayList items = pagePayload.items;
            // Example: three crumbs A, B and C, with C current, yield five children: A, arrow, B,
            // arrow, C. A and B are clickable, and C is accent colored, bold and disabled.
            int size = items.size();
            int index = 0;
            int i2 = 0;
            while (i2 < size) {
                Object element = items.get(i2);
                i2++;
                int next = index + 1;
                // index counts up from 0 and can only turn negative after int overflow, which the
                // Kotlin helper reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Breadcrumb item8 = (Breadcrumb) element;
                // An arrow goes before every crumb except the first, so n crumbs produce n minus 1
                // arrows.
                if (index > 0) {
                    ImageView ivArrow = new ImageView(actionCopy.getContext());
                    ivArrow.setImageResource(R.drawable.ic_arrow_right_24dp);
                    ivArrow.setImageTintList(ColorStateList.valueOf(arrowColor));
                    // The arrow is 20dp wide, converted through display density; for example,
                    // density 2.0 gives 40px. A height of -1 is MATCH_PARENT, and the null content
                    // description means the arrow carries no spoken label.
                    int width = (int) (actionCopy.getContext().getResources().getDisplayMetrics().density * 20.0F);
                    ivArrow.setLayoutParams(new ViewGroup.LayoutParams(width, -1));
                    ivArrow.setContentDescription(null);
                    pageCount.addView(ivArrow);
                }
                TextView currentPage = new TextView(context);
                // 1 doubles as Typeface.BOLD for the current crumb
                int current = item8.current ? 1 : 0;
                currentPage.setText(LazyUtils.resolveText(item8.text, context));
                currentPage.setTextSize(14.0F);
                currentPage.setGravity(Gravity.CENTER);
                currentPage.setTextColor(current != 0 ? colorSwatch9.accentColor : textColor);
                currentPage.setTypeface(currentPage.getTypeface(), current);
                // Horizontal padding is 10dp, for example 30px at density 3.0. The layout is
                // WRAP_CONTENT wide (-2) and MATCH_PARENT tall (-1).
                int width2 = (int) (context.getResources().getDisplayMetrics().density * 10.0F);
                currentPage.setPadding(width2, 0, width2, 0);
                currentPage.setLayoutParams(new ViewGroup.LayoutParams(-2, -1));
                // Only crumbs that are not current are enabled. Only those get the theme's
                // selectableItemBackground and a click listener, built with this crumb and
                // selector 5.
                currentPage.setEnabled((current ^ 1) != 0);
                if (current == 0) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    currentPage.setBackgroundResource(typedValue.resourceId);
                    currentPage.setOnClickListener(new HolderItemListener(breadcrumbHolder, item8, 5));
                }
                pageCount.addView(currentPage);
                index = next;
            }
            ((HorizontalScrollView) binding8.third).post(new IndexedRunnable(18, binding8));
            return;
        }
        boolean isRow = holder instanceof RowViewHolder;
        // Both enum values are fetched once, ahead of the row and grid branches, which test each
        // item's inline action set against them.
        LibraryAction shuffle = LibraryAction.SHUFFLE;
        LibraryAction play = LibraryAction.PLAY;
        if (isRow) {
            RowViewHolder rowHolder = (RowViewHolder) holder;
            Media item10 = (Media) getItem(position);
            boolean draggable = item10.draggable;
            TextSpec trailing = item10.trailing;
            boolean selected = item10.selected;
            LocalMusicRowActionSet itemActions = item10.actions;
            LocalMusicRowBinding binding9 = rowHolder.binding;
            View root3 = (ConstraintLayout) binding9.root;
            ImageButton dragHandle = (ImageButton) binding9.dragHandle;
            ImageButton shuffleButton2 = (ImageButton) binding9.shuffleButton;
            ImageButton playButton2 = (ImageButton) binding9.playButton;
            TextView trailingView = (TextView) binding9.trailingView;
            ImageButton moreButton = (ImageButton) binding9.overflowButton;
            Context context = root3.getContext();
            TextSpec titleText = item10.title;
            String title = LazyUtils.resolveText(titleText, context);
            TextView titleView = (TextView) binding9.titleView;
            titleView.setText(title);
            TextView subtitleView = (TextView) binding9.subtitleView;
            TextSpec subtitle = item10.subtitle;
            String subtitleString;
            // A null subtitle or trailing text hides its view and also sets its text to null, so a
            // recycled row shows no leftover text.
            if (subtitle != null) {
                subtitleString = LazyUtils.resolveText(subtitle, context);
            } else {
                subtitleString = null;
            }
            subtitleView.setText(subtitleString);
            subtitleView.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
            trailingView.setText(trailing != null ? LazyUtils.resolveText(trailing, context) : null);
            trailingView.setVisibility(trailing != null ? View.VISIBLE : View.GONE);
            ImageView artworkView = (ImageView) binding9.artwork;
            LocalMusicArtworkLoader.INSTANCE.loadArtwork(artworkView, item10.artwork, title.toString(), ArtworkStyle.LIST, null);
            // Play and shuffle buttons show only when the item's inline actions contain PLAY or
            // SHUFFLE. The overflow button shows when the menu list is non-empty. For example,
            // inline {PLAY} with an empty menu leaves only the play button visible.
            playButton2.setVisibility(itemActions.inline.contains(play) ? View.VISIBLE : View.GONE);
            shuffleButton2.setVisibility(itemActions.inline.contains(shuffle) ? View.VISIBLE : View.GONE);
            moreButton.setVisibility(!((Collection) itemActions.menu).isEmpty() ? View.VISIBLE : View.GONE);
            ThemeColors swatch = PlaybackUiHelper.buildThemePalette(root3.getContext());
            int accent = swatch.accentColor;
            int titleColor = PlaybackUiHelper.getOnSurfaceColor(root3.getContext());
            int secondaryColor = PlaybackUiHelper.getBackgroundTextColor(root3.getContext());
            titleView.setTextColor(titleColor);
            subtitleView.setTextColor(secondaryColor);
            trailingView.setTextColor(secondaryColor);
            ColorStateList accentTint = ColorStateList.valueOf(accent);
            ColorStateList secondaryTint = ColorStateList.valueOf(secondaryColor);
            playButton2.setImageTintList(accentTint);
            shuffleButton2.setImageTintList(accentTint);
            moreButton.setImageTintList(secondaryTint);
            dragHandle.setImageTintList(secondaryTint);
            // Listener selectors are 0 for play, 1 for shuffle, 2 for overflow and 3 for the whole
            // row. All are recreated on each bind, so they carry the current item.
            playButton2.setOnClickListener(new RowClickListener(rowHolder, item10, 0));
            shuffleButton2.setOnClickListener(new RowClickListener(rowHolder, item10, 1));
            // The overflow button's spoken label is the btn_options string formatted with the
            // resolved title.
            moreButton.setContentDescription(root3.getContext().getString(R.string.btn_options, LazyUtils.resolveText(titleText, root3.getContext())));
            moreButton.setOnClickListener(new RowClickListener(rowHolder, item10, 2));
            // The drag handle and its touch listener exist only for draggable items. The listener
            // is set to null otherwise, so a recycled non-draggable row keeps no touch handler.
            dragHandle.setVisibility(draggable ? View.VISIBLE : View.GONE);
            dragHandle.setOnTouchListener(draggable ? new HolderTouchListener(1, rowHolder) : null);
            // Activated and selected both follow the item's selected flag. Alpha is reset to 1 on
            // each bind, so a recycled view never keeps an alpha set on it earlier.
            root3.setActivated(selected);
            root3.setSelected(selected);
            root3.setAlpha(1.0F);
            Context s4 = root3.getContext();
            int surface = PlaybackUiHelper.ensureOpaqueColor(swatch.surfaceColor, s4);
            GradientDrawable selectionDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE, here with 8dp rounded corners.
            selectionDrawable.setShape(0);
            selectionDrawable.setCornerRadius(LazyUtils.dpToPx(s4, 8));
            // A selected row is filled with the opaque surface blended with the accent at 0.22 and
            // gets a 2dp accent outline. An unselected row gets color 0, which is fully
            // transparent, and no outline.
            selectionDrawable.setColor(selected ? ColorMath.blend(surface, 0.22F, accent) : 0);
            if (selected) {
                selectionDrawable.setStroke(LazyUtils.dpToPx(s4, 2), accent);
            }
            GradientDrawable fillDrawable = new GradientDrawable();
            fillDrawable.setShape(0);
            fillDrawable.setCornerRadius(LazyUtils.dpToPx(s4, 8));
            // The mask color -1 is opaque white. A ripple mask contributes only its alpha, so the
            // ripple is clipped to the rounded rectangle rather than painted white.
            fillDrawable.setColor(-1);
            // The ripple uses the accent at alpha 48 out of 255, roughly 19 percent opacity,
            // layered over the selection drawable.
            ColorStateList rippleColor = ColorStateList.valueOf(ColorMath.withAlpha(accent, 48));
            root3.setBackground(new RippleDrawable(rippleColor, selectionDrawable, fillDrawable));
            root3.setOnClickListener(new RowClickListener(rowHolder, item10, 3));
            // Rows build the long-click listener with selector 2, while grid cards below use 1.
            root3.setOnLongClickListener(new ItemLongClickListener(rowHolder, item10, 2));
            return;
        }
        if (holder instanceof LocalMusicGridViewHolder) {
            LocalMusicGridViewHolder gridHolder = (LocalMusicGridViewHolder) holder;
            Media item12 = (Media) getItem(position);
            boolean selected = item12.selected;
            LocalMusicRowActionSet itemActions = item12.actions;
            GridBinding binding = gridHolder.binding;
            // bumped on every bind so stale palette callbacks can be ignored
            int generation = ++gridHolder.bindCount;
            CardView card = (CardView) binding.root;
            View shuffleButton = (ImageButton) binding.shuffleButton;
            View playButton = (ImageButton) binding.playButton;
            TextView subtitleView = (TextView) binding.subtitleView;
            View overflowButton = (ImageButton) binding.overflowButton;
            Context context = card.getContext();
            ThemeColors colorSwatch4 = PlaybackUiHelper.buildThemePalette(context);
            int background = PlaybackUiHelper.ensureOpaqueColor(colorSwatch4.backgroundColor, context);
            TextView titleView = (TextView) binding.titleView;
            TextSpec titleText = item12.title;
            titleView.setText(LazyUtils.resolveText(titleText, context));
            TextSpec subtitle = item12.subtitle;
            String subtitleText;
            String subtitleString;
            // The subtitle is dropped when it is absent, resolves to null, or is blank. The
            // trailing text below follows the same rule, so whitespace-only text never produces a
            // separator.
            if (subtitle == null || (subtitleText = LazyUtils.resolveText(subtitle, context)) == null || (subtitleString = subtitleText.toString()) == null || StringsKt.isBlank(subtitleString)) {
                subtitleString = null;
            }
            TextSpec trailing = item12.trailing;
            String trailingText;
            String trailingString;
            if (trailing == null || (trailingText = LazyUtils.resolveText(trailing, context)) == null || (trailingString = trailingText.toString()) == null || StringsKt.isBlank(trailingString)) {
                trailingString = null;
            }
            // Example: subtitle Artist with trailing 3:45 gives "Artist • 3:45". Only trailing
            // gives "3:45". Both dropped gives empty text, and the view is hidden.
            List parts = ArraysKt.filterNotNull(new String[]{subtitleString, trailingString});
            subtitleView.setText(CollectionUtils.joinToString(parts, " \u2022 ", null, null, null, 62));
            subtitleView.setVisibility(!parts.isEmpty() ? View.VISIBLE : View.GONE);
            playButton.setVisibility(itemActions.inline.contains(play) ? View.VISIBLE : View.GONE);
            shuffleButton.setVisibility(itemActions.inline.contains(shuffle) ? View.VISIBLE : View.GONE);
            overflowButton.setVisibility(!((Collection) itemActions.menu).isEmpty() ? View.VISIBLE : View.GONE);
            // Card colors are applied from the opaque background and the accent before artwork
            // loading starts, so the card is already colored before any palette callback arrives.
            gridHolder.applyColors(item12, background, colorSwatch4.accentColor);
            View root = (CardView) binding.root;
            ImageView artworkView2 = (ImageView) binding.artwork;
            String artworkTitle = LazyUtils.resolveText(titleText, root.getContext()).toString();
            ViewMode viewMode = item12.viewMode;
            ViewMode palette = ViewMode.PALETTE;
            ArtworkStyle style = ArtworkStyle.GRID;
            // Only PALETTE mode passes a callback. The callback carries this bind's generation,
            // the holder and the background, and both later binds and recycling move the holder's
            // counter past that generation. Other modes load artwork with a null callback.
            if (viewMode != palette) {
                LocalMusicArtworkLoader.INSTANCE.loadArtwork(artworkView2, item12.artwork, artworkTitle, style, null);
            } else {
                ArtworkLoadCallback callback = new ArtworkLoadCallback(item12, generation, gridHolder, background);
                LocalMusicArtworkLoader.INSTANCE.loadArtwork(artworkView2, item12.artwork, artworkTitle, style, callback);
            }
            // Grid listener selectors are 0 for play, 1 for shuffle, 2 for overflow and 3 for the
            // whole card.
            playButton.setOnClickListener(new GridClickListener(gridHolder, item12, 0));
            shuffleButton.setOnClickListener(new GridClickListener(gridHolder, item12, 1));
            overflowButton.setContentDescription(context.getString(R.string.btn_options, LazyUtils.resolveText(titleText, context)));
            overflowButton.setOnClickListener(new GridClickListener(gridHolder, item12, 2));
            // Card elevation is 0 in the soft image-card style and 2dp otherwise.
            card.setCardElevation(RadioStationUtils.isImageCardStyleSoft(context) ? 0.0F : LazyUtils.dpToPx(context, 2));
            card.setActivated(selected);
            card.setSelected(selected);
            card.setAlpha(1.0F);
            card.setOnClickListener(new GridClickListener(gridHolder, item12, 3));
            card.setOnLongClickListener(new ItemLongClickListener(gridHolder, item12, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every case inflates with attachToRoot false, because RecyclerView attaches item views
        // itself. The type numbers match getItemViewType, and the default case serves type 3 rows
        // as well as any unlisted number.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PodcastBrowseFunction playAction = this.playAction;
        ValueConsumer headerAction = this.headerAction;
        ValueConsumer folderAction = this.folderAction;
        switch (viewType) {
            case 1:
                {
                    View view = inflater.inflate(R.layout.item_library_home_card, parent, false);
                    // missingId is set just before each lookup. If a lookup returns null, the
                    // failure message below names the first view not found, through its resource
                    // name.
                    int missingId = R.id.library_home_card_action;
                    TextView actionView = (TextView) view.findViewById(R.id.library_home_card_action);
                    if (actionView != null) {
                        missingId = R.id.library_home_card_quick_actions;
                        LinearLayout quickActions = (LinearLayout) view.findViewById(R.id.library_home_card_quick_actions);
                        if (quickActions != null) {
                            missingId = R.id.library_home_card_quick_play;
                            ImageButton quickPlay = (ImageButton) view.findViewById(R.id.library_home_card_quick_play);
                            if (quickPlay != null) {
                                missingId = R.id.library_home_card_quick_shuffle;
                                ImageButton quickShuffle = (ImageButton) view.findViewById(R.id.library_home_card_quick_shuffle);
                                if (quickShuffle != null) {
                                    missingId = R.id.library_home_card_subtitle;
                                    TextView subtitleView = (TextView) view.findViewById(R.id.library_home_card_subtitle);
                                    if (subtitleView != null) {
                                        missingId = R.id.library_home_card_title;
                                        TextView titleView = (TextView) view.findViewById(R.id.library_home_card_title);
                                        if (titleView != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            // The home card holder gets playAction, folderAction
                                            // and headerAction, but not shuffleAction.
                                            SwatchRowBinding itemBinding = new SwatchRowBinding(root, actionView, quickActions, quickPlay, quickShuffle, subtitleView, titleView);
                                            return new SwatchViewHolder(itemBinding, playAction, folderAction, headerAction);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    return null;
                }
            case 2:
                {
                    View itemView = inflater.inflate(R.layout.item_local_music_browse3_header, parent, false);
                    if (itemView != null) {
                        TextView textView = (TextView) itemView;
                        // The header layout's root is itself the TextView, so one view fills both
                        // binding fields.
                        GlContextHolder binding2 = new GlContextHolder(textView, textView);
                        return new HeaderViewHolder(binding2);
                    }
                    Failures.nullPointer("rootView");
                    return null;
                }
            case 4:
                {
                    View itemView2 = inflater.inflate(R.layout.item_local_music_home_intro, parent, false);
                    int missingId = R.id.local_music_home_label;
                    TextView labelView = (TextView) itemView2.findViewById(R.id.local_music_home_label);
                    if (labelView != null) {
                        missingId = R.id.local_music_home_subtitle;
                        TextView subtitleView = (TextView) itemView2.findViewById(R.id.local_music_home_subtitle);
                        if (subtitleView != null) {
                            LinearLayout root = (LinearLayout) itemView2;
                            // Root, label and subtitle fill the first, second and third slots that
                            // the intro bind branch reads back.
                            MultiRoleHolder binding3 = new MultiRoleHolder(root, labelView, subtitleView, false, 14);
                            return new HomeIntroViewHolder(binding3);
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(itemView2.getResources().getResourceName(missingId)));
                    return null;
                }
            case 5:
                {
                    View itemView4 = inflater.inflate(R.layout.item_local_music_detail_hero, parent, false);
                    int missingId = R.id.local_music_detail_artwork;
                    ImageView artworkView = (ImageView) itemView4.findViewById(R.id.local_music_detail_artwork);
                    if (artworkView != null) {
                        missingId = R.id.local_music_detail_play;
                        FloatingActionButton playButton = (FloatingActionButton) itemView4.findViewById(R.id.local_music_detail_play);
                        if (playButton != null) {
                            missingId = R.id.local_music_detail_shuffle;
                            FloatingActionButton shuffleButton = (FloatingActionButton) itemView4.findViewById(R.id.local_music_detail_shuffle);
                            if (shuffleButton != null) {
                                missingId = R.id.local_music_detail_subtitle;
                                TextView subtitleView = (TextView) itemView4.findViewById(R.id.local_music_detail_subtitle);
                                if (subtitleView != null) {
                                    missingId = R.id.local_music_detail_title;
                                    TextView titleView = (TextView) itemView4.findViewById(R.id.local_music_detail_title);
                                    if (titleView != null) {
                                        FrameLayout root = (FrameLayout) itemView4;
                                        DetailHeroBinding bundle = new DetailHeroBinding(root, artworkView, playButton, shuffleButton, subtitleView, titleView);
                                        return new ItemViewHolder(bundle, playAction, folderAction, headerAction);
                                    }
                                }
                            }
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(itemView4.getResources().getResourceName(missingId)));
                    return null;
                }
            case 6:
                {
                    View itemView3 = inflater.inflate(R.layout.item_local_music_breadcrumbs, parent, false);
                    LinearLayout snapshot = (LinearLayout) itemView3.findViewById(R.id.local_music_breadcrumb_items);
                    if (snapshot != null) {
                        HorizontalScrollView scrollView = (HorizontalScrollView) itemView3;
                        // The scroll view fills the first and third slots, and the crumb container
                        // fills the second. In the bind branch, first supplies the context and
                        // background, second receives the crumbs, and third posts the runnable.
                        MultiRoleHolder binding4 = new MultiRoleHolder(scrollView, snapshot, scrollView, false, 13);
                        ValueConsumer breadcrumbAction = this.breadcrumbAction;
                        return new BreadcrumbViewHolder(binding4, breadcrumbAction);
                    }
                    Failures.nullPointer("Missing required view with ID: "
                            .concat(itemView3.getResources().getResourceName(R.id.local_music_breadcrumb_items)));
                    return null;
                }
            case 7:
                {
                    View itemview = inflater.inflate(R.layout.list_item_folder_actions, parent, false);
                    int missingId = R.id.action_play;
                    LinearLayout playLayout = (LinearLayout) itemview.findViewById(R.id.action_play);
                    if (playLayout != null) {
                        missingId = R.id.action_shuffle;
                        LinearLayout shuffleLayout = (LinearLayout) itemview.findViewById(R.id.action_shuffle);
                        if (shuffleLayout != null) {
                            missingId = R.id.play_icon;
                            ImageView playIcon = (ImageView) itemview.findViewById(R.id.play_icon);
                            if (playIcon != null) {
                                missingId = R.id.play_title;
                                TextView playTitle = (TextView) itemview.findViewById(R.id.play_title);
                                if (playTitle != null) {
                                    missingId = R.id.shuffle_icon;
                                    ImageView shuffleIcon = (ImageView) itemview.findViewById(R.id.shuffle_icon);
                                    if (shuffleIcon != null) {
                                        missingId = R.id.shuffle_title;
                                        TextView shuffleTitle = (TextView) itemview.findViewById(R.id.shuffle_title);
                                        if (shuffleTitle != null) {
                                            FrameLayout root = (FrameLayout) itemview;
                                            FolderActionsBinding binding = new FolderActionsBinding(root, playLayout, shuffleLayout, playIcon, playTitle, shuffleIcon, shuffleTitle);
                                            return new FolderActionsViewHolder(binding, folderAction, headerAction);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(itemview.getResources().getResourceName(missingId)));
                    return null;
                }
            case 8:
                {
                    View view = inflater.inflate(R.layout.item_local_music_browse3_grid, parent, false);
                    int missingId = R.id.local_music_grid_artwork;
                    ImageView artworkView = (ImageView) view.findViewById(R.id.local_music_grid_artwork);
                    if (artworkView != null) {
                        missingId = R.id.local_music_grid_footer;
                        // The footer is only checked for presence and is not kept in the binding.
                        // The row case does the same for its actions and text containers.
                        if ((LinearLayout) view.findViewById(R.id.local_music_grid_footer) != null) {
                            missingId = R.id.local_music_grid_overflow;
                            ImageButton overflowButton = (ImageButton) view.findViewById(R.id.local_music_grid_overflow);
                            if (overflowButton != null) {
                                missingId = R.id.local_music_grid_play;
                                ImageButton playButton = (ImageButton) view.findViewById(R.id.local_music_grid_play);
                                if (playButton != null) {
                                    missingId = R.id.local_music_grid_shuffle;
                                    ImageButton shuffleButton = (ImageButton) view.findViewById(R.id.local_music_grid_shuffle);
                                    if (shuffleButton != null) {
                                        missingId = R.id.local_music_grid_subtitle;
                                        TextView subtitleView = (TextView) view.findViewById(R.id.local_music_grid_subtitle);
                                        if (subtitleView != null) {
                                            missingId = R.id.local_music_grid_title;
                                            TextView titleView = (TextView) view.findViewById(R.id.local_music_grid_title);
                                            if (titleView != null) {
                                                CardView card = (CardView) view;
                                                GridBinding gridBinding = new GridBinding(card, artworkView, overflowButton, playButton, shuffleButton, subtitleView, titleView);
                                                LocalMusicListener rowClickAction = this.rowClickAction;
                                                LocalMusicListener rowMenuAction = this.rowMenuAction;
                                                PodcastBrowseFunction play = this.playAction;
                                                PodcastBrowseFunction shuffle = this.shuffleAction;
                                                // Grid holders receive both play and shuffle, plus
                                                // the row click and menu callbacks. They get no
                                                // adapter callback, unlike list rows.
                                                return new LocalMusicGridViewHolder(gridBinding, play, shuffle, rowClickAction, rowMenuAction);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    return null;
                }
            default:
                {
                    View view2 = inflater.inflate(R.layout.item_local_music_browse3, parent, false);
                    int missingId = R.id.local_music_row_actions;
                    if ((LinearLayout) view2.findViewById(R.id.local_music_row_actions) != null) {
                        missingId = R.id.local_music_row_drag;
                        ImageButton dragHandle = (ImageButton) view2.findViewById(R.id.local_music_row_drag);
                        if (dragHandle != null) {
                            missingId = R.id.local_music_row_icon;
                            ImageView iconView = (ImageView) view2.findViewById(R.id.local_music_row_icon);
                            if (iconView != null) {
                                missingId = R.id.local_music_row_overflow;
                                ImageButton overflowButton = (ImageButton) view2.findViewById(R.id.local_music_row_overflow);
                                if (overflowButton != null) {
                                    missingId = R.id.local_music_row_play;
                                    ImageButton playButton = (ImageButton) view2.findViewById(R.id.local_music_row_play);
                                    if (playButton != null) {
                                        missingId = R.id.local_music_row_shuffle;
                                        ImageButton shuffleButton = (ImageButton) view2.findViewById(R.id.local_music_row_shuffle);
                                        if (shuffleButton != null) {
                                            missingId = R.id.local_music_row_subtitle;
                                            TextView subtitleView = (TextView) view2.findViewById(R.id.local_music_row_subtitle);
                                            if (subtitleView != null) {
                                                missingId = R.id.local_music_row_text;
                                                if ((LinearLayout) view2.findViewById(R.id.local_music_row_text) != null) {
                                                    missingId = R.id.local_music_row_title;
                                                    TextView titleView = (TextView) view2.findViewById(R.id.local_music_row_title);
                                                    if (titleView != null) {
                                                        missingId = R.id.local_music_row_trailing;
                                                        TextView trailingView = (TextView) view2.findViewById(R.id.local_music_row_trailing);
                                                        if (trailingView != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view2;
                                                            LocalMusicRowBinding rowBinding = new LocalMusicRowBinding(root, dragHandle, iconView, overflowButton, playButton,
                                                                    shuffleButton, subtitleView, titleView, trailingView);
                                                            // Only list row holders get this callback, which is
                                                            // bound to this adapter instance.
                                                            AdapterCallback adapterCallback = new AdapterCallback(20, this);
                                                            PodcastBrowseFunction play = this.playAction;
                                                            PodcastBrowseFunction shuffle = this.shuffleAction;
                                                            LocalMusicListener rowClickAction = this.rowClickAction;
                                                            LocalMusicListener rowMenuAction = this.rowMenuAction;
                                                            return new RowViewHolder(rowBinding, play, shuffle, rowClickAction, rowMenuAction, adapterCallback);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Failures.nullPointer("Missing required view with ID: ".concat(view2.getResources().getResourceName(missingId)));
                    return null;
                }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof LocalMusicGridViewHolder) {
            // invalidates any palette callback still pending for the recycled card
            ((LocalMusicGridViewHolder) holder).bindCount++;
        }
        super.onViewRecycled(holder);
    }
}
