/*
 * Bottom-sheet dialog that lets the user take a camera photo or pick one from the gallery, then
 * crops and compresses it. The host sets TAKE and CHOOSE as request codes before showing it; a
 * null code skips that launch. Results go to the activity's onActivityResult. From there the
 * activity must call a crop method with the image file, then pass UCrop's result intent to
 * getCropComplete. That method compresses the crop and gives the listener the file plus whichever
 * request code is still set.
 */
package com.dorvavel.lib_common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dorvavel.lib_common.R
import com.dorvavel.lib_common.utils.AppUtils
import com.dorvavel.lib_common.utils.CompressImgUtils
import com.dorvavel.lib_common.utils.DateConvertUtils
import com.dorvavel.lib_common.utils.UrlToFilePath
import com.yalantis.ucrop.UCrop
import java.io.File

class ChoosePhotoDialog(
    private var activity: Activity,
    private var listener: PhotoCompleteListener? = null
) :
    Dialog(activity, R.style.bottomDialogTheme) {

    private var cameraSavePath: File? = null // 拍照照片路径
    /**
     * The button handlers clear one of these two codes, so the host must set them again before
     * each new pick.
     */
    var TAKE: Int? = null //拍照请求码
    var CHOOSE: Int? = null //选照请求码
    var mUri: Uri? = null
    var mfile: File? = null//返回图片文件

    interface PhotoCompleteListener {
        fun yes(file: File, CHOOSE: Int?, TAKE: Int?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_photo)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        //拍照
        findViewById<TextView>(R.id.take_photo).setOnClickListener {
            takePhoto(activity)
            // Clearing CHOOSE marks this as a camera pick, so the listener later sees CHOOSE null
            // and TAKE set.
            CHOOSE = null
            dismiss()
        }
        //本地相册
        findViewById<TextView>(R.id.choose_photo).setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            CHOOSE?.let { it1 -> activity.startActivityForResult(intent, it1) }
            // Clearing TAKE marks this as a gallery pick, so the listener later sees TAKE null.
            TAKE = null
            dismiss()
        }
    }

    //拍照
    private fun takePhoto(context: Activity) {
        mfile = null
        // The file name is fixed, so each capture overwrites the previous photo in the app's "jpg"
        // external files folder.
        cameraSavePath = File(context.getExternalFilesDir("jpg")!!.absolutePath + File.separator + "storePhoto.jpg")
        mfile = cameraSavePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) // 照相
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        mUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cameraSavePath?.let {
            FileProvider.getUriForFile(context, AppUtils.getApplicationId(context).toString() + ".fileprovider", it)
        } else Uri.fromFile(cameraSavePath)
        // With EXTRA_OUTPUT the camera writes the full image to mUri, and that image is read from
        // mfile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri) // 图片位置
        TAKE?.let { context.startActivityForResult(intent, it) }
    }

    fun setRectangleCrop(file: File, filename: String = "cropped") {
        // The output name is the stamp text followed by filename and ".jpg"; for example, with
        // filename "avatar" it ends in "avatar.jpg".
        val destinationRectangle = Uri.fromFile(File(activity.cacheDir, DateConvertUtils.dateToStamp().toString() + filename + ".jpg"))
        // UCrop.start delivers its result to the activity's onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(UrlToFilePath.getImageContentUri(activity, file), destinationRectangle)
            .withAspectRatio(16f, 9f) // 16:9
            .start(activity)
    }

    /**
     * Same flow as setRectangleCrop, but with a 4:3 ratio.
     */
    fun set43RectangleCrop(file: File, filename: String = "cropped") {
        val destinationRectangle = Uri.fromFile(File(activity.cacheDir, DateConvertUtils.dateToStamp().toString() + filename + ".jpg"))
        UCrop.of(UrlToFilePath.getImageContentUri(activity, file), destinationRectangle)
            .withAspectRatio(4f, 3f) // 4:3
            .start(activity)
    }

    /**
     * Same flow with a 1:1 ratio, for square crops such as avatars.
     */
    fun setSquareCrop(file: File, filename: String = "cropped") {
        val destinationRectangle = Uri.fromFile(File(activity.cacheDir, DateConvertUtils.dateToStamp().toString() + filename + ".jpg"))
        UCrop.of(UrlToFilePath.getImageContentUri(activity, file), destinationRectangle)
            .withAspectRatio(1f, 1f) // 1:1
            .start(activity)
    }

    // 截图完成
    fun getCropComplete(data: Intent) {
        // UCrop.getOutput yields the cropped image's URI, which is converted to a file path before
        // compression. The listener receives the compressed file.
        CompressImgUtils(activity, File(UrlToFilePath.getPath(activity, UCrop.getOutput(data))), object : CompressImgUtils.SuccessRequest {
            override fun onSuccessRequest(file: File) {
                listener?.yes(file, CHOOSE, TAKE)
            }

        })
    }

}
