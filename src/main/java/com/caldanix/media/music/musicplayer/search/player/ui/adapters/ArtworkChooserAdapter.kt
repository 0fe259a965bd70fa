/*
 * Shows candidate artwork images in a RecyclerView, each loaded through Glide and labelled with
 * its source and pixel size, with a check mark on the selected one. Items live in one internal
 * list. A row click goes from the ViewHolder's listener into select, which leaves exactly one item
 * selected and rebinds with a payload so only the check marks change. A failed Glide load calls
 * removeAfterFailedLoad, which removes the item once at least a second has passed since its bind
 * began.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

import java.io.File
import java.util.ArrayList
import java.util.Objects

import unnamed.ArtworkModel
import unnamed.ArtworkOptions
import unnamed.ArtworkRequest
import unnamed.RadioUtils2

internal class ArtworkChooserAdapter : RecyclerView.Adapter<ArtworkChooserAdapter.ViewHolder>() {

  private companion object {
    /**
     * Sent by select; any non-empty payload list makes onBindViewHolder refresh only the check
     * mark, so no Glide reload happens.
     */
    const val SELECTION_PAYLOAD = "selection"

    /**
     * Minimum time a failed item stays visible before it is removed.
     */
    const val MINIMUM_LOADING_TIME_MS = 1000L

    /**
     * Matches both slash and backslash separators; a null file or path gives false.
     */
    fun isCustomArtworkFile(file: File?): Boolean {
      val path = file?.path
      return path?.let { it.contains("/custom_artwork/") || it.contains("\\custom_artwork\\") || it.contains("/artwork_preview/") || it.contains("\\artwork_preview\\") } ?: false
    }
  }

  private val mutableItems = ArrayList<Item>()

  fun addItem(item: Item) {
    this.mutableItems.add(item)
    // After the add, lastIndex is the new item's position.
    this.notifyItemInserted(this.mutableItems.lastIndex)
  }

  fun submitItems(items: List<Item>) {
    this.mutableItems.clear()
    this.mutableItems.addAll(items)
    this.notifyDataSetChanged()
  }

  /**
   * The new item is type 2 and custom with a file, so bind loads artworkPreview directly rather
   * than the request.
   */
  fun replaceCustomArtwork(customArtwork: ArtworkRequest, artworkPreview: File) {
    // Remove any previous custom_artwork items.

    val items = mutableItems
      .filterNot { isCustomArtworkFile(it.file) }
      .toMutableList()

    // Remove any existing selections.

    items.forEach { it.selected = false }

    // Insert the new custom artwork item at the top, already selected.

    items.add(0, Item(2, customArtwork, artworkPreview, custom = true, selected = true))
    submitItems(items)
  }

  /**
   * indexOf uses data-class equality, which includes selected, so the first equal item is removed;
   * an item no longer present is ignored.
   */
  fun removeItem(item: Item) {
    val index = mutableItems.indexOf(item)
    if (index >= 0) {
      mutableItems.removeAt(index)
      this.notifyItemRemoved(index)
    }
  }

  /**
   * Returns the first selected item, or null if none is.
   */
  fun selectedItem(): Item? = this.mutableItems.find { it.selected }

  /**
   * Returns the backing list itself, so later adapter changes show through it.
   */
  val items: List<Item>
    get() = mutableItems

  /**
   * Passing ::select routes every row click back into this adapter.
   */
  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      Objects.requireNonNull(LayoutInflater.from(group.context)
        .inflate(R.layout.list_item_artwork, group, false)), ::select)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(mutableItems[position], ::removeAfterFailedLoad)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
    if (payloads.isEmpty()) {
      this.onBindViewHolder(holder, position)
    } else {
      holder.bindSelection(mutableItems[position])
    }
  }

  override fun getItemCount(): Int {
    return this.mutableItems.size
  }

  /**
   * Clearing the holder here makes late Glide callbacks for the old item ignored.
   */
  override fun onViewRecycled(holder: ViewHolder) {
    holder.recycle()
  }

  /**
   * An Artwork item.
   *
   * @param type The type of artwork.
   * @param artworkProvider The [ArtworkRequest] that Glide loads for this Artwork
   * @param file The optional File for a file-based type, such as a folder image or custom_artwork.
   * @param custom True if this is custom artwork.
   * @param selected True if this is the currently selected item.
   */
  data class Item @JvmOverloads constructor(
    val type: Int,
    val artworkProvider: ArtworkRequest?,
    val file: File? = null,
    val custom: Boolean = false,
    var selected: Boolean = false
  ) {
    /**
     * Only type and file are copied; custom, selected and the request are dropped.
     */
    fun toArtworkModel(): ArtworkModel {
      val model = ArtworkModel()
      model.type = type
      model.file = file
      return model
    }
  }

  class ViewHolder(view: View, private val onClick: (item: Item) -> Unit) : RecyclerView.ViewHolder(view) {

    private val imageView: ImageView = view.findViewById<ImageView>(R.id.imageView)!!
    private val lineOne: TextView = view.findViewById<TextView>(R.id.line_one)!!
    private val lineTwo: TextView = view.findViewById<TextView>(R.id.line_two)!!
    private val checkView: View = view.findViewById<View>(R.id.checkView)!!
    private val textContainer: View = view.findViewById<View>(R.id.textContainer)!!
    private val progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!

    // Use to ignore old Glide callbacks.

    private var boundItem: Item? = null

    /**
     * Forwards whatever item is bound at click time; before the first bind a click does nothing.
     */
    init {
      view.setOnClickListener { boundItem?.let(onClick) }
    }

    companion object {
      /** The row's click: hands on the holder's current item, if any. */
      @JvmStatic
      fun handleItemClick(holder: ViewHolder, view: View) {
        holder.boundItem?.let(holder.onClick)
      }
    }

    fun bind(item: Item, onLoadFailed: (item: Item, view: View, startTime: Long) -> Unit) {
      boundItem = item

      // Kept for removeAfterFailedLoad to enforce the minimum display time.
      val startTime = System.currentTimeMillis()
      // The scrim background is only restored once a load succeeds.
      textContainer.background = null

      progressBar.visibility = View.VISIBLE
      lineTwo.text = null
      imageView.setImageDrawable(null)

      // Pass the artwork type, and the file path if this is a file-based item.

      var options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .set(ArtworkOptions.TYPE, item.type)

      item.file?.let {
        options = options.set(ArtworkOptions.FILE_PATH, it.path)
      }

      // A custom item with a file loads the file; every other item loads its artworkProvider
      // request.
      Glide.with(itemView)
        .asBitmap()
        .apply(options)
        .load(if (item.custom && item.file != null) item.file else item.artworkProvider)
        .listener(object : RequestListener<Bitmap> {
          override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {

            // Identity check drops failures for an item this holder no longer shows.
            if (boundItem === item) {
              // Show the failed item for at least 1 second before removing it.

              onLoadFailed(item, itemView, startTime)
            }

            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
          }

          override fun onResourceReady(bitmap: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (boundItem !== item) {
              return false
            }

            textContainer.setBackgroundResource(R.drawable.text_protection_scrim_reversed)
            progressBar.visibility = View.GONE

            // If the copy is null, returning false lets Glide set the original bitmap itself and
            // lineTwo stays empty.
            val artwork = RadioUtils2.copyBitmap(bitmap) ?: return false

            imageView.setImageBitmap(artwork)
            // For example, a 600 by 600 bitmap reads "600x600px".
            lineTwo.text = "${artwork.width}x${artwork.height}px"
            // Returning true tells Glide the listener already set the image.
            return true
          }
        })
        .into(imageView)

      // A custom item whose path contains custom_artwork comes first, then a type 2 item with a
      // file shows the file name; otherwise the type picks a label, and 5 or any unlisted type
      // leaves the line empty.
      lineOne.text = when {
        item.custom && item.file?.path?.contains("custom_artwork") == true -> itemView.context.getString(R.string.artwork_type_custom)
        item.type == 2 && item.file != null -> item.file.name
        else -> when (item.type) {
          0 -> MusicPlayerApplication.getInstance().getString(R.string.artwork_type_media_store)
          1 -> MusicPlayerApplication.getInstance().getString(R.string.artwork_type_tag)
          2 -> "Folder"
          3 -> MusicPlayerApplication.getInstance().getString(R.string.artwork_type_lastfm)
          4 -> MusicPlayerApplication.getInstance().getString(R.string.artwork_type_itunes)
          6 -> MusicPlayerApplication.getInstance().getString(R.string.artwork_type_deezer)
          else -> null
        }
      }

      bindSelection(item)
    }

    /**
     * Also reassigns boundItem so clicks on a payload-only rebind use the current item.
     */
    fun bindSelection(item: Item) {
      boundItem = item
      checkView.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    fun recycle() {
      boundItem = null
      // Cancels any request still running for this view.
      Glide.with(itemView).clear(imageView)
      imageView.setImageDrawable(null)
    }
  }

  private fun removeAfterFailedLoad(item: Item, view: View, startTime: Long) {
    // Started at 0 and failed at 300 ms, this waits 700 ms; failed at 1500 ms it is negative and
    // becomes 0.
    val waitFor = MINIMUM_LOADING_TIME_MS - (System.currentTimeMillis() - startTime)
    val delayFor = if (waitFor >= 0) waitFor else 0
    // If the item was already removed or replaced, removeItem does nothing.
    view.postDelayed({ removeItem(item) }, delayFor)
  }

  private fun select(item: Item) {
    // Identity comparison selects only the clicked instance and clears every other flag.
    mutableItems.forEach { it.selected = it === item }
    this.notifyItemRangeChanged(0, mutableItems.size, SELECTION_PAYLOAD)
  }
}
