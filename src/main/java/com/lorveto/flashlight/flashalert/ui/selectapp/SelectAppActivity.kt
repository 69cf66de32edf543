/*
 * Lists installed apps that can be launched, each with a flash-alert switch. initData shows a
 * progress indicator and runs getListApp on the IO dispatcher. getListApp collects distinct
 * package names from launcher activities and reads each app's label, icon and stored flag. It then
 * posts to the main thread to hide the indicator, sort the list and pass it to the adapter. The
 * adapter saves switch changes to preferences, and clickAppInfo does nothing.
 */
package com.lorveto.flashlight.flashalert.ui.selectapp

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseActivity
import com.lorveto.flashlight.flashalert.databinding.ActivitySelectAppBinding
import com.lorveto.flashlight.flashalert.model.AppInfoModel
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.gone
import com.lorveto.flashlight.flashalert.util.ex.setOnSafeClick
import com.lorveto.flashlight.flashalert.util.ex.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectAppActivity : BaseActivity<ActivitySelectAppBinding>(), AppInfoListener {

    /**
     * Created lazily with an empty list, which setData fills later. initView attaches it to the
     * RecyclerView.
     */
    private val adapter by lazy { AppInfoAdapter(arrayListOf()) }
    override fun initView() {
        binding.rcyApp.adapter = adapter
        binding.imgBack.setOnSafeClick {
            onBack()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.prgLoad.show()

        // The package manager lookups run off the main thread. Views are touched only after work
        // is posted back to the main looper.
        lifecycleScope.launch(Dispatchers.IO) {
            getListApp(this@SelectAppActivity)
        }
    }

    private fun getListApp(mContext: Context) {
        val listApp = arrayListOf<AppInfoModel>()
        // If any lookup throws, nothing is posted but the progress indicator's end, so the list
        // stays empty.
        try {
            val listPackage = getInstalledPackages(mContext)
            for (appInfo in listPackage) {
                val name = getApplicationLabelByPackageName(mContext, appInfo)

                val icon = getAppIconByPackageName(mContext, appInfo)
                // selected starts from the stored flag, so each switch opens in its saved state.
                listApp.add(
                    AppInfoModel(appInfo, name, icon, SharePrefUtils.isAppEnableFlashMode(appInfo))
                )
            }

            // Views may only be changed on the main thread, so the results go back through the
            // main looper. The inner launch uses lifecycleScope, which is cancelled once the
            // activity is destroyed.
            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.prgLoad.gone()
                    // Selected apps first, alphabetical within each group
                    listApp.sortBy { it.name }
                    // sortByDescending is stable, so the name order from the previous sort is kept
                    // inside each group. For example, [Maps off, Camera on, Clock on] becomes
                    // [Camera, Clock, Maps].
                    listApp.sortByDescending { it.selected }
                    adapter.setData(listApp)
                }
            }, 0)
        } catch (e: Exception) {
            print("error caught")
            lifecycleScope.launch(Dispatchers.Main) { binding.prgLoad.gone() }
        }
    }

    private fun getInstalledPackages(mContext: Context): List<String> {

        // Only apps with a launcher activity are listed; a package with several launcher
        // activities is listed once.
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        mainIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        val packageManager: PackageManager = mContext.packageManager
        val resolvedInfoList =
            packageManager.queryIntentActivities(mainIntent, 0)
        val installedPackages: MutableList<String> = ArrayList()
        for (resolveInfo in resolvedInfoList) {
            val packageName =
                resolveInfo.activityInfo.applicationInfo.packageName
            installedPackages.add(packageName)
        }
        // distinct keeps the first occurrence of each package, in query order.
        return installedPackages.distinct()


    }

    /**
     * Returns the text "Unknown" when getApplicationInfo throws NameNotFoundException for the
     * package.
     */
    private fun getApplicationLabelByPackageName(mContext: Context, packageName: String): String {
        val packageManager: PackageManager = mContext.packageManager
        return try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
    }

    /**
     * Returns the app's own icon. If the package is not found, it returns this app's launcher
     * mipmap instead, and that ContextCompat lookup is why the result is nullable.
     */
    private fun getAppIconByPackageName(mContext: Context, packageName: String): Drawable? {
        val packageManager: PackageManager = mContext.packageManager
        return try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher)
        }
    }

    /**
     * Inflates the layout whose views initView and getListApp reach through binding.
     */
    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySelectAppBinding {
        return ActivitySelectAppBinding.inflate(inflater)
    }

    override fun clickAppInfo(position: Int, appInfoModel: AppInfoModel) {

    }
}
