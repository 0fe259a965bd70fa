/*
 * Runs a chain of dialogs for managing named queues. The caller supplies the data and applies
 * every change through the Actions callbacks. The first list shows one row per Entry from
 * refreshEntries plus a final "new" row. Picking a row opens either create mode or a per-queue
 * menu (switch, rename, duplicate, delete). After a create, rename or duplicate, showEntries runs
 * again, so refreshEntries is queried afresh. Switch and delete only call back, and the flow ends.
 * Each dialog is shown through showThemed or showNamePrompt, which apply DialogStyler in their
 * on-show listeners.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.widget.EditText
import android.widget.FrameLayout

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

import unnamed.AppAlertDialog
import unnamed.DialogBuilder
import unnamed.DialogStyler

object NamedQueuePickerDialog {
    /**
     * Caps what the user can type in the name prompt. The filter is set after the initial text, in
     * showNamePrompt.
     */
    private const val MAX_NAME_LENGTH = 40
    /**
     * currentIndex is zero-based and is shown one-based. A negative value means no position is
     * shown, only the item count.
     */
    data class Entry(
        val id: String,
        val name: String,
        val itemCount: Int,
        val currentIndex: Int,
        val active: Boolean,
    )

    /**
     * Hooks owned by the caller. refreshEntries is called each time the list is built, so it must
     * reflect changes made by the other hooks.
     */
    interface Actions {
        fun refreshEntries(): List<Entry>
        fun suggestedName(): String
        fun onSwitch(id: String)
        fun onCreate(name: String, copyCurrent: Boolean)
        fun onRename(id: String, name: String)
        fun onDelete(id: String)
        fun onDuplicate(id: String)
    }

    @JvmStatic
    fun show(context: Context, title: String, actions: Actions) {
        showEntries(context, title, actions)
    }

    /**
     * Attaches the prompt's positive-button handler once the dialog is shown. When the name is
     * accepted, the dialog is dismissed first and the callback runs second, so the dialog the
     * callback opens is not left behind the prompt.
     */
    @JvmStatic
    fun configurePromptButton(dialog: AppAlertDialog, context: Context, input: EditText, callback: (String) -> Unit, shown: DialogInterface) {
        DialogStyler.applyTheme(dialog, context)
        // Handled here so that an empty name keeps the dialog open.
        dialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Surrounding whitespace is trimmed, so an input of "  " counts as empty and shows the
            // error instead.
            val name = input.text?.toString()?.trim() ?: ""
            if (name.isEmpty()) {
                input.error = context.getString(R.string.named_queue_name_required)
                return@setOnClickListener
            }
            dialog.dismiss()
            callback(name)
        }
    }

    @JvmStatic
    fun applyDialogTheme(dialog: AppAlertDialog, context: Context, shown: DialogInterface) {
        DialogStyler.applyTheme(dialog, context)
    }

    private fun showEntries(context: Context, title: String, actions: Actions) {
        // The same list is passed to onEntrySelected, so a row index maps straight to
        // entries[which].
        val entries = actions.refreshEntries()
        // Example rows: an active entry "Mix" with 5 items and currentIndex 2 gives "● Mix • 3/5".
        // With currentIndex -1 it gives "Mix • 5". With 0 items it gives "Mix • 0".
        val labels = entries.map { entry ->
            val marker = if (entry.active) "\u25CF " else ""
            val status = if (entry.itemCount > 0 && entry.currentIndex >= 0) {
                " \u2022 ${entry.currentIndex + 1}/${entry.itemCount}"
            } else " \u2022 ${entry.itemCount}"
            marker + entry.name + status
        } + context.getString(R.string.named_queue_new)

        val dialog = DialogBuilder(context)
            .setTitle(title)
            .setItems(labels.toTypedArray<CharSequence>()) { clicked, which ->
                onEntrySelected(entries, context, title, actions, clicked, which)
            }
            .setNegativeButton(R.string.cancel, null)
        showThemed(context, dialog)
    }

    private fun onEntrySelected(
        entries: List<Entry>,
        context: Context,
        title: String,
        actions: Actions,
        dialog: DialogInterface,
        which: Int,
    ) {
        // The row after the last entry is the "new queue" item.
        if (which == entries.size) {
            showCreateMode(context, title, actions); return
        }
        // entries.size is passed as the queue count, so the menu offers delete only when more than
        // one queue exists.
        showQueueActions(context, title, entries[which], entries.size, actions)
    }

    private fun showCreateMode(context: Context, title: String, actions: Actions) {
        val options = arrayOf<CharSequence>(
            context.getString(R.string.named_queue_copy_current),
            context.getString(R.string.named_queue_create_empty),
        )
        val dialog = DialogBuilder(context)
            .apply { setTitleResource(R.string.named_queue_new) }
            // The first option copies the current queue.
            .setItems(options) { _, which -> promptCreate(context, actions, title, which == 0) }
            .setNegativeButton(R.string.cancel, null)
        showThemed(context, dialog)
    }

    /**
     * The name field starts with the caller's suggested name. After onCreate, the list is rebuilt
     * to show the new queue.
     */
    private fun promptCreate(context: Context, actions: Actions, title: String, copyCurrent: Boolean) {
        showNamePrompt(
            context,
            R.string.named_queue_name,
            actions.suggestedName(),
        ) { name ->
            actions.onCreate(name, copyCurrent)
            showEntries(context, title, actions)
        }
    }

    /**
     * labels and callbacks grow in step, so the tapped index picks the matching action. Example:
     * an active entry with 3 queues gives the rows Rename, Duplicate, Delete, and which = 2 runs
     * confirmDelete.
     */
    private fun showQueueActions(context: Context, title: String, entry: Entry, count: Int, actions: Actions) {
        val labels = mutableListOf<String>()
        val callbacks = mutableListOf<() -> Unit>()
        if (!entry.active) {
            labels.add(context.getString(R.string.named_queue_switch))
            callbacks.add { confirmSwitch(context, entry, actions) }
        }
        labels.add(context.getString(R.string.rename))
        callbacks.add { openEntry(context, entry, actions, title) }
        labels.add(context.getString(R.string.named_queue_duplicate))
        callbacks.add { duplicateQueue(context, entry, actions, title) }
        if (count > 1) {
            labels.add(context.getString(R.string.delete_item))
            callbacks.add { confirmDelete(context, entry, actions) }
        }

        val dialog = DialogBuilder(context)
            .setTitle(entry.name)
            .setItems(labels.toTypedArray<CharSequence>()) { _, which -> callbacks[which]() }
            .setNegativeButton(R.string.cancel, null)
        showThemed(context, dialog)
    }

    private fun confirmSwitch(context: Context, entry: Entry, actions: Actions) {
        val dialog = DialogBuilder(context)
            .setTitle(context.getString(R.string.named_queue_switch_to, entry.name))
            .setMessageResource(R.string.named_queue_switch_message)
            .setPositiveButton(R.string.named_queue_switch) { shown, which -> switchQueue(actions, entry, shown, which) }
            .setNegativeButton(R.string.cancel, null)
        showThemed(context, dialog)
    }

    @JvmStatic
    fun openEntry(context: Context, entry: Entry, actions: Actions, title: String): Any {
        showNamePrompt(context, R.string.named_queue_rename, entry.name) { name ->
            renameQueue(actions, entry, context, title, name)
        }
        return Unit
    }

    @JvmStatic
    fun renameQueue(actions: Actions, entry: Entry, context: Context, title: String, name: String): Any {
        actions.onRename(entry.id, name)
        showEntries(context, title, actions)
        return Unit
    }

    @JvmStatic
    fun duplicateQueue(context: Context, entry: Entry, actions: Actions, title: String): Any {
        actions.onDuplicate(entry.id)
        showEntries(context, title, actions)
        return Unit
    }

    @JvmStatic
    fun switchQueue(actions: Actions, entry: Entry, shown: DialogInterface, which: Int) {
        actions.onSwitch(entry.id)
    }

    @JvmStatic
    fun deleteQueue(actions: Actions, entry: Entry, shown: DialogInterface, which: Int) {
        actions.onDelete(entry.id)
    }

    private fun confirmDelete(context: Context, entry: Entry, actions: Actions) {
        val dialog = DialogBuilder(context)
            .setTitle(context.getString(R.string.named_queue_delete_title, entry.name))
            .setMessageResource(R.string.named_queue_delete_message)
            .setPositiveButton(R.string.delete_item) { shown, which -> deleteQueue(actions, entry, shown, which) }
            .setNegativeButton(R.string.cancel, null)
        showThemed(context, dialog)
    }

    /**
     * The positive button is created with a null listener. Its real handler is attached by
     * configurePromptButton in the on-show listener, so an empty name can keep the prompt open.
     */
    private fun showNamePrompt(context: Context, title: Int, initial: String, callback: (String) -> Unit) {
        val input = EditText(context).apply {
            setText(initial)
            // Puts the cursor after the prefilled text.
            setSelection(text.length)
            filters = arrayOf(InputFilter.LengthFilter(MAX_NAME_LENGTH))
            setSingleLine(true)
        }
        val container = FrameLayout(context).apply {
            // Converts 20 density-independent pixels to pixels. For example, a density of 2.0
            // gives 40 px of side padding.
            val padding = (20f * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            addView(input, FrameLayout.LayoutParams(-1, -2))
        }
        val dialog = DialogBuilder(context)
            .apply { setTitleResource(title) }
            .setView(container)
            .setPositiveButton(R.string.create_playlist_create_text, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.setOnShowListener { shown -> configurePromptButton(dialog, context, input, callback, shown) }
        dialog.show()
    }

    /**
     * Shared by every list and confirmation dialog, so they all get the same theme once shown.
     */
    private fun showThemed(context: Context, builder: DialogBuilder): AppAlertDialog {
        val dialog = builder.create()
        dialog.setOnShowListener { shown -> applyDialogTheme(dialog, context, shown) }
        dialog.show()
        return dialog
    }
}
