/*
 * Shows a goods item's share poster and image grid, and saves the poster or the checked images to
 * the device gallery. The goods bean arrives through the intent and is stored in the view model.
 * Its observer fills imgList and then asks the server for the poster. The poster's observer
 * decodes it into the bitmap that the save button writes out, and a counter LiveData tracks image
 * downloads so the loading dialog closes once all of them are done.
 */
package com.privara.customer.goods

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavel.lib_base.TitleView
import com.dorvavel.lib_base.activity.CommonActivity
import com.dorvavel.lib_common.utils.CheckPermissionUtils
import com.dorvavel.lib_common.utils.ToastUtil
import com.dorvavel.lib_common.utils.CommonUtils
import com.dorvavel.lib_network.bean.GoodsInfoBean
import com.privara.customer.R
import com.obrador.lib_imageloader.app.DonwloadSaveImg
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupShareActivity: CommonActivity<GroupShareViewModel>(),View.OnClickListener {
    private var groupGoodsShareAdapter: GroupGoodsShareAdapter?=null
    /**
     * Counts finished downloads, offset by one. It is reset to 1 on each save click and raised by
     * one after each checked image is saved.
     */
    private var imgDownLoad=MutableLiveData<Int>(1)
    /**
     * Set to one plus the number of checked images, so it equals imgDownLoad's final value.
     */
    private  var checkedNum=0
    private var saveJob: Job?=null
    var bitmap: Bitmap?=null
    override fun initView() {
        super.initView()
        CheckPermissionUtils().apply {
            getPermission(this@GroupShareActivity, arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
           setOnCheckResultListener {

           }
        }
        // The adapter wraps the view model's own list object, so entries added later appear after
        // notifyDataSetChanged.
        groupGoodsShareAdapter=GroupGoodsShareAdapter(viewModel.imgList)
        findViewById<RecyclerView>(R.id.share_list).layoutManager=GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.share_list).adapter=groupGoodsShareAdapter
        with(viewModel){
            // Setting this value is what starts the goods observer, which fills the grid and
            // requests the poster.
            goodsDetailBean.value=intent.getSerializableExtra("goodsDetailBean") as GoodsInfoBean
            goodsId=intent.getLongExtra("goodsId",0)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.apply {
            sharePoster.observe(this@GroupShareActivity){
                // The poster arrives as a Base64 string and is decoded into a Bitmap, which is
                // kept for the save-poster button.
                val decode = Base64.decode(sharePoster.value as String, Base64.DEFAULT)
                 bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                findViewById<ImageView>(R.id.poster).setImageBitmap(bitmap)
            }
            goodsDetailBean.observe(this@GroupShareActivity){
                findViewById<TextView>(R.id.goods_name).text=it.goodsInfoVO?.skuName
                val firstFill=viewModel.imgList.isEmpty()
                if (firstFill) with(viewModel.imgList){
                    it.imageList.forEach {
                        var imageBean=GroupShareViewModel.ImageBean(it,false)
                        viewModel.imgList.add(imageBean)
                    }
                    groupGoodsShareAdapter?.notifyDataSetChanged()
                }
                // This runs after imgList is filled because goodsShare reads imgList[0] for the
                // request.
                if (firstFill) goodsShare()

            }
            // Both counters start at 1, so the dialog closes once every checked image has been saved
            imgDownLoad.observe(this@GroupShareActivity){
                // With three images checked, checkedNum is 4 and imgDownLoad counts 2, 3, 4, so
                // the dialog closes and the toast shows at 4. If nothing is checked, both are 1
                // and the dialog is dismissed with no toast.
                when(checkedNum){
                    1->if (it==checkedNum) {loadingDialog.dismiss()}
                    else->if (it==checkedNum) {
                        loadingDialog.dismiss()
                        ToastUtil.showShortToastCenter(this@GroupShareActivity,"保存成功")
                    }
                }
            }

        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        back(findViewById<TitleView>(R.id.titleView))
        findViewById<TextView>(R.id.copy).setOnClickListener(this)
        findViewById<TextView>(R.id.save_poster).setOnClickListener(this)
        findViewById<TextView>(R.id.save_img_list).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.copy->CommonUtils.copyMethod(this,viewModel.goodsDetailBean.value?.goodsInfoVO?.skuName)
            R.id.save_poster->{
                // The saved image is the bitmap decoded in the poster observer, not the raw
                // string.
                if (!viewModel.sharePoster.value.isNullOrEmpty()){
                    if (MediaStore.Images.Media.insertImage(contentResolver, bitmap,
                        "share", "description") != null) {
                        ToastUtil.showShortToastCenter(this@GroupShareActivity,"保存成功")
                    }
                }else{
                    ToastUtil.showShortToastCenter(this@GroupShareActivity,"暂无海报")
                }

            }
            R.id.save_img_list->{
                // Resetting both counters before counting puts them back in step for a new batch.
                checkedNum=1
                imgDownLoad.value=1
                var flag=false
                with(viewModel.imgList){
                    forEach {
                        if (it.isChecked){
                            flag=true
                            checkedNum++
                        }
                    }
                }
                if (flag){
                    loadingDialog.show()
                    // Downloads run one after another on a background coroutine, each followed by
                    // a one-second delay. postValue then bumps the counter so the observer runs on
                    // the main thread.
                    saveJob=GlobalScope.launch {
                        with(viewModel.imgList){
                            forEach {
                                if (it.isChecked){
                                    DonwloadSaveImg.donwloadImg(this@GroupShareActivity,it.url)
                                    delay(1000)
                                    imgDownLoad.postValue(imgDownLoad.value?.plus(1))
                                }
                            }
                        }

                    }
                }else{
                    ToastUtil.showShortToastCenter(this,"请选择图片")
                }
            }
        }
    }

    override fun onDestroy() {
        saveJob?.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_group_share
}
