/*
 * Routes a click on one of the detail hero's controls to one of the item view holder's listeners,
 * picked by kind. Each call carries either the hero state or its playback target.
 */
package unnamed;

import android.view.View;

/** The detail hero's subtitle link (0), play (1) and shuffle (2) buttons. */
public final class DetailHeroClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final DetailHeroState hero;
    public final int kind;

    public DetailHeroClickListener(ItemViewHolder holder, DetailHeroState hero, int kind) {
        this.holder = holder;
        this.hero = hero;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The subtitle link passes the whole hero state; the two branches below pass only
                // its playbackTarget, wrapped as PlayEvent or PlayEffect.
                holder.clickListener.invoke(hero);
                break;
            case 1:
                holder.longClickListener.invoke(new PlayEvent(hero.playbackTarget));
                break;
            // Any kind other than 0 or 1 takes this branch.
            default:
                holder.menuListener.invoke(new PlayEffect(hero.playbackTarget));
                break;
        }
    }
}
