/*
 * Shows a list of apps, each row with an icon, a name and a switch, and saves each switch change
 * as that app's flash setting through SharePrefUtils. The adapter owns listData. setData refills
 * that list in place and redraws every row. A switch click writes the new checked state into the
 * row's model and into preferences keyed by the package name.
 */
package com.lorveto.flashlight.flashalert.ui.selectapp

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.model.AppInfoModel
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.google.android.material.materialswitch.MaterialSwitch

class AppInfoAdapter(
    var listData: ArrayList<AppInfoModel>
) : RecyclerView.Adapter<AppInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_app_info, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Every bind attaches a new click handler, and it captures this row's model and position.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = listData[position]
        viewHolder.imgIcon.setImageDrawable(model.icon)
        viewHolder.txtTitle.text = model.name
        viewHolder.swEnable.isChecked = model.selected

        viewHolder.swEnable.setOnSafeClick {
            Log.d("FlashCallApp", "onBindViewHolder: "+model.namePackage)
            // The switch state is read when the click handler runs, and that value goes into both
            // the model and preferences. Updating the model lets a row bound again later show the
            // same state.
            val isChanged = viewHolder.swEnable.isChecked
            listData[position].selected = isChanged
            SharePrefUtils.setAppEnableFlashMode(
                model.namePackage,
                isChanged
            )
        }
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so listData stays
     * the same object. Every row is then rebound.
     */
    fun setData(data: ArrayList<AppInfoModel>) {
        listData.clear()
        listData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }


    /**
     * Finds the row's three views once, when the holder is created, so binding only has to set
     * their values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgIcon: ImageView = view.findViewById(R.id.imgIcon)
        var txtTitle: TextView = view.findViewById(R.id.txtTitle)
        var swEnable: MaterialSwitch = view.findViewById(R.id.swEnable)
    }
}
