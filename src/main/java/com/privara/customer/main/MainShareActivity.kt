/*
 * Builds the share screen for one product: the user picks product images and text lines, switches
 * between a friend tab and a circle tab, then saves images and copies text or a link. Launch
 * extras are stored on the view model, which loads the share data. Observers on the view model's
 * live data fill the image list and the preview text. Clicks, checkbox changes and image taps
 * change flags on view model items and then rebuild the preview through setShareCont. Image saving
 * counts completed downloads in imgDownLoad against checkedNum so the loading dialog closes after
 * the last image.
 */
package com.privara.customer.main

import android.Manifest
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_network.ShareSetting
import com.dorvavel.lib_network.UserManager
import com.dorvavel.lib_network.bean.GoodImg
import com.dorvavel.lib_webview.CashTaskActivity
import com.privara.customer.R
import com.privara.customer.common.Convert
import com.privara.customer.dialog.ShareDetailDialog
import com.privara.customer.main.adapter.GoodsShareAdapter
import com.privara.customer.main.viewmodel.MainShareViewModel
import com.obrador.lib_imageloader.app.DonwloadSaveImg
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainShareActivity : CommonActivity<MainShareViewModel>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, OnItemClickListener {
    /**
     * Created in initView and wrapped around viewModel.goodsImg. Later changes to that list only
     * show up after notifyDataSetChanged.
     */
    lateinit var goodsShareAdapter: GoodsShareAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_main_share
    }

    /**
     * Must run before createObserver delivers share data, because the observer calls
     * notifyDataSetChanged on goodsShareAdapter.
     */
    override fun initView() {
        super.initView()
        val contLayout = findViewById<LinearLayout>(R.id.cont)
        register(contLayout)
        viewModel.gain = intent.getStringExtra("gain")
        viewModel.skuId = intent.getStringExtra("skuId")
        // A missing platformType extra counts as 2. That value picks the 淘口令 layout and texts
        // everywhere else on this screen.
        viewModel.platformType = intent.getIntExtra("platformType", 2)
        viewModel.price = intent.getStringExtra("price")
        viewModel.newPrice = intent.getStringExtra("newPrice")
        goodsShareAdapter = GoodsShareAdapter(viewModel.goodsImg)
        findViewById<RecyclerView>(R.id.recyclerview_img).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_img).adapter = goodsShareAdapter
        // The friend tab starts selected, so setShareCont joins the checked shareCont lines until
        // the user switches tabs.
        findViewById<LinearLayout>(R.id.share_friend_ll).isSelected = true

        findViewById<TextView>(R.id.share_friend_tv).isSelected = true

        findViewById<View>(R.id.share_friend_line).isSelected = true
        findViewById<TextView>(R.id.share_gain).text = Convert.toYuan(viewModel.gain)
        var errCode = false
        val user = UserManager.instance.getUser()
        // errCode ends up true only for a logged-in user whose memberLevel is exactly 0. For that
        // user the gain row is hidden.
        if (user == null || user.memberLevel == null || user.memberLevel != 0) {
            errCode = false
        } else {
            errCode = true
        }
        if (errCode) {
            findViewById<LinearLayout>(R.id.gain_ll).visibility = View.GONE
        }
        // On platform 2 the platform line is unchecked and its checkbox hidden. Any other platform
        // keeps it, hides the URL and code checkboxes, and relabels share_tb as copy-link only.
        if (viewModel.platformType != null && viewModel.platformType == 2) {
            findViewById<CheckBox>(R.id.platform_cb).isChecked = false
            findViewById<CheckBox>(R.id.platform_cb).visibility = View.GONE
        } else {
            findViewById<CheckBox>(R.id.goods_url_cb).visibility = View.GONE
            findViewById<CheckBox>(R.id.tb_code_cb).visibility = View.GONE
            findViewById<TextView>(R.id.share_tb).text = "仅复制链接"
        }
    }

    /**
     * Rebuilds the preview text in goods_cont, which is also the text later copied and passed to
     * ShareDetailDialog. On the friend tab it joins the cont strings of checked shareCont items in
     * list order. On the circle tab it joins platform, name, old price and new price. With nothing
     * checked the preview is empty.
     */
    private fun setShareCont() {
        var shareStr = ""
        if (findViewById<LinearLayout>(R.id.share_friend_ll).isSelected) {
            for (cont in viewModel.shareCont) {
                if (cont.isChecked) {
                    shareStr = shareStr + cont.cont
                }
            }
        } else {
            shareStr = viewModel.goodsPlatform + viewModel.goodsName + viewModel.goodsOldPrice + viewModel.goodsNewPrice
        }
        // The joined string is parsed as HTML, so the cont fragments may carry markup.
        findViewById<TextView>(R.id.goods_cont).text = Html.fromHtml(shareStr)
    }

    override fun createObserver() {
        super.createObserver()
        // Runs each time share data arrives. setList fills shareCont before setShareCont reads it.
        // The first image is pre-checked so a save works without a tap.
        viewModel.shareBean.observe(this) {
            viewModel.setList()
            setShareCont()
            if (it.goodImgList.isNotEmpty()) {
                it.goodImgList[0].isChecked = true
            }
            if (viewModel.platformType != null && viewModel.platformType == 2) {
                viewModel.goodsPlatform = ""
                // The prefix in front of goodsUrl depends on the platform: 【淘口令】 for 2, 【下单链接】
                // otherwise.
                findViewById<TextView>(R.id.friend_tb_code).text = "【淘口令】" + it.goodsUrl
            } else {
                findViewById<TextView>(R.id.friend_tb_code).text = "【下单链接】" + it.goodsUrl
            }
            // Replaces the images, so a second delivery of shareBean does not add them again.
            viewModel.goodsImg.clear()
            viewModel.goodsImg.addAll(it.goodImgList)
            goodsShareAdapter.notifyDataSetChanged()
        }
        // downLoadImgs sets the value to 1 while checkedNum is still 1, so that first emission
        // only dismisses the dialog. After that, checkedNum is 1 plus the number of checked
        // images. With two checked, checkedNum is 3 and the value steps 1, 2, 3. At 3 the dialog
        // closes and the success toast shows.
        viewModel.imgDownLoad.observe(this) {
            if (checkedNum == 1) {
                if (it != null && it == checkedNum) {
                    loadingDialog.dismiss()
                }
            } else {
                if (it != null && it == checkedNum) {
                    loadingDialog.dismiss()
                    ToastUtil.showShortToastCenter(this, "图片保存成功")
                }
            }
        }
        // Shows the promotion banner and its close button, and loads the first banner entry's
        // image with a cross-fade.
        viewModel.cashBanner.observe(this) {
            findViewById<ImageView>(R.id.goto_zero).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.close_zero).visibility = View.VISIBLE
            Glide.with(this).asBitmap()
                .load(it?.firstOrNull()?.imgUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.goto_zero))
        }
    }

    override fun initData() {
        super.initData()
        // Starts the share data request whose result reaches the shareBean observer.
        viewModel.getNewData()
        val permissionUtils = CheckPermissionUtils()
        // Asks for storage read and write permission, which DonwloadSaveImg needs to save images.
        // The result listener below does nothing, so a refusal is not handled here.
        permissionUtils.getPermission(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )

        permissionUtils.setOnCheckResultListener {

        }
    }

    override fun initListener() {
        super.initListener()
        back(findViewById(R.id.titleView))
        // Opens CashTaskActivity with the url extra "activityTask". The isFastClick check drops
        // rapid repeat taps.
        findViewById<ImageView>(R.id.goto_zero).setOnClickListener {
            if (CommonUtils.isFastClick()) {
                val intent = Intent(this, CashTaskActivity::class.java)
                intent.putExtra("url", "activityTask")
                startActivity(intent)
            }
        }
        // Hides the banner and its close button for the rest of this screen's life. Nothing here
        // shows them again unless cashBanner emits again.
        findViewById<ImageView>(R.id.close_zero).setOnClickListener {
            findViewById<ImageView>(R.id.goto_zero).visibility = View.GONE
            findViewById<ImageView>(R.id.close_zero).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.share_friend_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_circle_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.share_tb).setOnClickListener(this)
        findViewById<TextView>(R.id.share_save).setOnClickListener(this)
        findViewById<TextView>(R.id.goods_cont).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_tb).setOnClickListener(this)
        findViewById<TextView>(R.id.share_choose).setOnClickListener(this)
        findViewById<CheckBox>(R.id.platform_cb).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.name_cb).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.down_cb).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.goods_url_cb).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.tb_code_cb).setOnCheckedChangeListener(this)
        goodsShareAdapter.setOnItemClickListener(this)
    }

    /**
     * Every click is ignored when CommonUtils.isFastClick returns false, including tab switches
     * and copy actions.
     */
    override fun onClick(v: View?) {
        if (CommonUtils.isFastClick()) {

            when (v?.id) {
                // Switching to the friend tab swaps the selected state of the tab views, hides the
                // code row, shows the text checkbox row, and rebuilds the preview from the checked
                // lines.
                R.id.share_friend_ll -> {
                    findViewById<LinearLayout>(R.id.share_friend_ll).isSelected = true

                    findViewById<TextView>(R.id.share_friend_tv).isSelected = true

                    findViewById<View>(R.id.share_friend_line).isSelected = true

                    findViewById<LinearLayout>(R.id.share_circle_ll).isSelected = false

                    findViewById<TextView>(R.id.share_circle_tv).isSelected = false

                    findViewById<View>(R.id.share_circle_line).isSelected = false

                    findViewById<LinearLayout>(R.id.friend_tb_ll).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.cont_cb_ll).visibility = View.VISIBLE
                    findViewById<CheckBox>(R.id.cont_cb).visibility = View.VISIBLE
                    setShareCont()
                }
                // The circle tab is the mirror image: it shows the code row, hides the text
                // checkbox row, and the preview falls back to the fixed goods fields.
                R.id.share_circle_ll -> {
                    findViewById<LinearLayout>(R.id.share_friend_ll).isSelected = false

                    findViewById<TextView>(R.id.share_friend_tv).isSelected = false

                    findViewById<View>(R.id.share_friend_line).isSelected = false

                    findViewById<LinearLayout>(R.id.share_circle_ll).isSelected = true

                    findViewById<TextView>(R.id.share_circle_tv).isSelected = true

                    findViewById<View>(R.id.share_circle_line).isSelected = true

                    findViewById<LinearLayout>(R.id.friend_tb_ll).visibility = View.VISIBLE

                    findViewById<LinearLayout>(R.id.cont_cb_ll).visibility = View.GONE
                    findViewById<CheckBox>(R.id.cont_cb).visibility = View.GONE
                    setShareCont()
                }

                R.id.share_save -> {
                    downLoadImgs()
                }
                // Saves images only if at least one is checked. errCode here means some image is
                // checked, and it tells ShareDetailDialog whether images were included.
                R.id.share_choose -> {
                    var errCode = false
                    for (img in viewModel.goodsImg) {
                        if (img.isChecked) {
                            errCode = true
                        }
                    }

                    if (errCode) {
                        downLoadImgs()
                    }
                    
                    // On the friend tab the user needs a checked image or a checked cont_cb, or a
                    // toast is shown. The preview text is copied only when cont_cb is checked.
                    // Otherwise the dialog gets an empty string.
                    if (findViewById<LinearLayout>(R.id.share_friend_ll).isSelected) {
                        if (!errCode && !findViewById<CheckBox>(R.id.cont_cb).isChecked) {
                            ToastUtil.showShortToastCenter(this, "请选择素材")
                            return
                        }
                        if (findViewById<CheckBox>(R.id.cont_cb).isChecked) {
                            ShareSetting(this).clipText = findViewById<TextView>(R.id.goods_cont).text.toString()
                            CommonUtils.copyMethodNoToast(
                                this, findViewById<TextView>(R.id.goods_cont).text.toString()
                            )
                            ShareDetailDialog(
                                this, findViewById<TextView>(R.id.goods_cont).text.toString(),
                                errCode
                            ).show()
                        } else {
                            ShareDetailDialog(this, "", errCode).show()
                        }
                    } else {
                        ShareSetting(this).clipText = findViewById<TextView>(R.id.goods_cont).text.toString()
                        CommonUtils.copyMethodNoToast(
                            this, findViewById<TextView>(R.id.goods_cont).text.toString()
                        )
                        ShareDetailDialog(
                            this, findViewById<TextView>(R.id.goods_cont).text.toString(),
                            errCode
                        ).show()
                    }
                }

                // copy_tb and share_tb do the same thing: copy goodsUrl through both helpers and
                // show a toast worded by platform.
                R.id.copy_tb -> {
                    val goodsUrl = viewModel.shareBean.value?.goodsUrl ?: return
                    CommonUtils.copyMethodNoToast(this, viewModel.shareBean.value?.goodsUrl)
                    ShareSetting(this).clipText = goodsUrl
                    if (viewModel.platformType != null && viewModel.platformType == 2) {
                        ToastUtil.showShortToastCenter(this, "口令复制成功")
                    } else {
                        ToastUtil.showShortToastCenter(this, "下单链接复制成功")
                    }
                }
                R.id.share_tb -> {
                    val goodsUrl = viewModel.shareBean.value?.goodsUrl ?: return
                    CommonUtils.copyMethodNoToast(this, viewModel.shareBean.value?.goodsUrl)
                    ShareSetting(this).clipText = goodsUrl
                    if (viewModel.platformType != null && viewModel.platformType == 2) {
                        ToastUtil.showShortToastCenter(this, "口令复制成功")
                    } else {
                        ToastUtil.showShortToastCenter(this, "下单链接复制成功")
                    }
                }

            }
        }
    }

    /**
     * Finds every shareCont entry whose checkBox id matches the toggled view's id, stores the new
     * state, then rebuilds the preview. A checkbox with no matching entry changes nothing except
     * the rebuild.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        for (cont in viewModel.shareCont) {
            if (buttonView != null && cont.checkBox == buttonView.id) {
                cont.isChecked = isChecked
            }
        }
        setShareCont()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The new state is the opposite of the adapter's item at that position. It is written into
        // viewModel.goodsImg at the same index, then the whole list is redrawn.
        viewModel.goodsImg[position].isChecked = !(adapter.data[position] as GoodImg).isChecked
        goodsShareAdapter.notifyDataSetChanged()
    }

    // Starts at 1 plus one per checked image; imgDownLoad reaches this value once every download is done
    private var checkedNum = 0
    private var downloadJob: Job? = null

    override fun onDestroy() {
        downloadJob?.cancel()
        super.onDestroy()
    }
    /**
     * Resets the counter before counting, so each save starts fresh. The counter is 1 plus one per
     * checked image. With no checked image it toasts and returns before the loading dialog or any
     * download starts.
     */
    private fun downLoadImgs() {
        var errCode = false
        checkedNum = 1
        viewModel.imgDownLoad.value = 1
        for (img in viewModel.goodsImg) {
            if (img.isChecked) {
                errCode = true
                checkedNum++
            }
        }
        if (errCode) {
            loadingDialog.show()
        } else {
            ToastUtil.showShortToastCenter(this, "请至少选择一张图片素材")
            return
        }

        // Downloads run one after another on a background coroutine. Each checked image is
        // downloaded, then a one-second pause, then one is added to imgDownLoad with postValue so
        // the observer runs on the main thread.
        downloadJob = GlobalScope.launch {
            for (img in viewModel.goodsImg) {
                if (img.isChecked) {
                    DonwloadSaveImg.donwloadImg(this@MainShareActivity, img.img)
                    delay(1000)
                    viewModel.imgDownLoad.postValue(viewModel.imgDownLoad.value?.plus(1))
                }
            }
        }
    }
}
