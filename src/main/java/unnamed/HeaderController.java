package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The radio browse header, held by Browse3RadioFragment's header binding: updateHeader redraws it
 * for the current source, and its chips open the podcast shortcut and the language picker. The
 * fragment hands in each of the three steps when it builds the header.
 */
public final class HeaderController {
    public final Function0 headerUpdater;
    public final Function0 podcastShortcutOpener;
    public final Function0 languagePickerOpener;

    public HeaderController(Function0 headerUpdater, Function0 podcastShortcutOpener, Function0 languagePickerOpener) {
        this.headerUpdater = headerUpdater;
        this.podcastShortcutOpener = podcastShortcutOpener;
        this.languagePickerOpener = languagePickerOpener;
    }

    public final void updateHeader() {
        headerUpdater.invoke();
    }

    public final void openPodcastShortcut() {
        podcastShortcutOpener.invoke();
    }

    public final void openLanguagePicker() {
        languagePickerOpener.invoke();
    }
}
