/*
 * Renders language rows in a RecyclerView and marks one of them as chosen. Each bound row shows
 * its title, name and icon from resource ids in the model, and a tap is forwarded to the listener.
 * The adapter never changes the selection itself: the host must call setChoose, which stores the
 * index and rebinds every row, and getChoose reads the index back.
 */
package com.lorveto.flashlight.flashalert.ui.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.model.LanguageModel
import com.lorveto.flashlight.flashalert.util.ex.gone
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.show

class LanguageAdapter(
    var context: Context,
    private var listData: List<LanguageModel>,
    private val listener: ClickLanguageListener,
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var viewAll: LinearLayout = view.findViewById(R.id.viewAll)
        var iconLanguage: ImageView = view.findViewById(R.id.iconLanguage)
        var bgSelected: ImageView = view.findViewById(R.id.imvLanguageSelected)
        var imgSelected: ImageView = view.findViewById(R.id.imgSelected)
        var imgNoSelect: ImageView = view.findViewById(R.id.imgNoSelect)
        var txtName: TextView = view.findViewById(R.id.txtName)
        var txtTitle: TextView = view.findViewById(R.id.txtTitle)
    }

    /**
     * Index of the chosen row. It defaults to 0, so the first language is marked before any tap.
     * In onBindViewHolder the parameter named position shadows this field, hence this.position
     * there.
     */
    private var position: Int = 0
    fun setChoose(choose: Int) {
        position = choose
        // Rebinds all rows, not just the old and new choice, so both markers update together.
        notifyDataSetChanged()
    }

    fun getChoose(): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_language, viewGroup, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = listData[position]

        viewHolder.txtTitle.text = context.getString(model.title)
        viewHolder.txtName.text = context.getString(model.name)
        viewHolder.iconLanguage.loadSrc(model.icon)

        // The click passes the position captured at bind time. Because setChoose rebinds every
        // row, the captured positions are refreshed after each selection.
        viewHolder.viewAll.setOnSafeClick {
            listener.clickLanguage(position, model)
        }
        // Exactly one row shows the selected icon and background; every other row shows the
        // unselected icon.
        if (position == this.position) {
            viewHolder.imgSelected.show()
            viewHolder.imgNoSelect.gone()
            viewHolder.bgSelected.show()
        } else {
            viewHolder.imgSelected.gone()
            viewHolder.imgNoSelect.show()
            viewHolder.bgSelected.gone()
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
