/*
 * Shows SettingItems in three row layouts. Toggle items use the toggle binding, section titles the
 * section layout, and links and info the link layout. Clicks on links and checked changes on
 * toggles go through listener classes that get this adapter, the item and the position.
 */
package settings.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.SettingToggleRowBinding
import info.velreto.kanjinumbercrossword.R
import ui.courses.handlers.ClickHandler

/** The settings list: section titles, toggles, links and an information row. */
class SettingAdapter(
    @JvmField var items: MutableList<SettingItem>,
    @JvmField val onItemClick: (SettingItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A toggle row. */
    class ToggleViewHolder(@JvmField val binding: SettingToggleRowBinding) : RecyclerView.ViewHolder(binding.root)

    /** A section title, link or information row. */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Declared nullable because some row layouts may lack these views; findViewById returns
         * null when a view is missing.
         */
        val image: ImageView? = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView? = view.findViewById(R.id.description)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Link and Info both map to LINK, so they share one layout and can reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SettingItem.SectionTitle -> SECTION
        is SettingItem.Toggle -> TOGGLE
        else -> LINK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TOGGLE -> ToggleViewHolder(SettingToggleRowBinding.inflate(inflater, parent))
            SECTION -> RowViewHolder(inflater.inflate(R.layout.setting_section_row, parent, false))
            else -> RowViewHolder(inflater.inflate(R.layout.setting_link_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SettingItem.Toggle -> {
                val binding = (holder as ToggleViewHolder).binding
                binding.image.setImageResource(item.iconResId)
                binding.title.setText(item.titleResId)
                binding.description.setText(item.descriptionResId)
                // The old listener is cleared before isChecked is set, so a recycled row does not
                // report the new state as a user change.
                binding.switchView.setOnCheckedChangeListener(null)
                binding.switchView.isChecked = item.isChecked
                binding.switchView.setOnCheckedChangeListener(ToggleItemListener(item, this, position))
                // A tap anywhere on the row is handled by ClickHandler with this holder.
                binding.root.setOnClickListener(ClickHandler(holder))
            }
            is SettingItem.SectionTitle -> (holder as RowViewHolder).title.setText(item.textResId)
            is SettingItem.Link -> {
                val row = holder as RowViewHolder
                row.image?.setImageResource(item.iconResId)
                row.title.setText(item.textResId)
                // Cleared because holders are shared with Info rows, and a reused view could still
                // show an old body.
                row.description?.text = null
                row.itemView.setOnClickListener(ItemClickHandler(this, item))
            }
            is SettingItem.Info -> {
                val row = holder as RowViewHolder
                row.image?.setImageResource(item.iconResId)
                row.title.setText(item.textResId)
                row.description?.text = item.body
            }
        }
    }

    /**
     * These view-type values must stay distinct; they are compared in onCreateViewHolder.
     */
    companion object {
        private const val SECTION = 0
        private const val TOGGLE = 1
        private const val LINK = 2
    }
}
