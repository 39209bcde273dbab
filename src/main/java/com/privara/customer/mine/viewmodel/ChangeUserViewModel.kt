/*
 * Holds a user profile screen's state and sends its edits to customerService: nickname, portrait
 * URL, image upload, phone lookup, sign-status check and logout. Each action runs its call through
 * launchSub or launchUI from BaseViewModel and posts the result to a LiveData field. Only a
 * response code of "000000" counts as success. Any other code throws an Exception carrying the
 * server's msg, which is left to the launcher. Uploading needs storeFile set first.
 */
package com.privara.customer.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorvavel.lib_base.viewmodel.BaseViewModel
import com.dorvavel.lib_network.bean.CertificationBean
import com.dorvavel.lib_network.customerService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ChangeUserViewModel: BaseViewModel(){
    var portraitUrl:String? = ""
    var userName:String? = ""
    var phone:MutableLiveData<String> = MutableLiveData()
    var createTime:String? = ""
    var userRelationLevel:Int ? = null
    var partnerLevel:Int? = 0
    var isSign: MutableLiveData<Int> = MutableLiveData(0)   //当前用户是否已签约
    // getUserSignInfo 返回的签约资质信息
    var certificationBean : MutableLiveData<CertificationBean?> = MutableLiveData()
    var codeOrdinary:String ?= null
    var storeFile: File? = null               // 待上传的图片文件
    var modifyNicknameCode : MutableLiveData<String> = MutableLiveData()
    var uploadImgCode : MutableLiveData<String> = MutableLiveData()
    var headCode : MutableLiveData<String?> = MutableLiveData()
    var logoutCode : MutableLiveData<String?> = MutableLiveData()
    var materialController:Int? = 0

    override fun getNewData() {
        super.getNewData()
        this.launchSub {
            // Runs after the base refresh, so each refresh also reloads isSign, which starts at 0.
            isSign.value = customerService.ifUserHasSign().dataConvert()
        }
    }

    fun modifyNickname(username:String){
        this.launchSub {
            val baseResponse = customerService.modifyNickname(username)
            if (baseResponse.code == "000000"){
                // Observers receive the code string, not the new name, so the view must keep the
                // name it sent.
                modifyNicknameCode.value = baseResponse.code
            } else {
                throw Exception(baseResponse.msg)
            }
        }
    }

    fun modifyPortraitUrl(url:String){
        this.launchSub {
            val baseResponse = customerService.modifyPortraitUrl(url)
            if (baseResponse.code == "000000"){
                headCode.value = baseResponse.code
            } else {
                throw Exception(baseResponse.msg)
            }
        }
    }

    fun getUserSignInfo(){
        this.launchUI{
            certificationBean.value = customerService.getUserSignInfo().dataConvert()
        }
    }

    fun subStoreImg(){
        // Built before the coroutine starts, so storeFile is read at call time. The part uses the
        // field name "file" with a generic binary media type.
        val uploadPhoto: MultipartBody.Part? = storeFile?.let {
            val fileRequestBody = it.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("file", storeFile?.name, fileRequestBody)
        }
        this.launchSub {
            // If storeFile is null, no request is sent, baseResponse stays null, and the else
            // branch throws an Exception with a null message.
            val baseResponse = if (uploadPhoto!=null) customerService.upload(uploadPhoto) else null
            if (baseResponse?.code == "000000"){
                // Unlike the other actions, this posts the response's data rather than its code.
                uploadImgCode.value = baseResponse.data
            } else {
                throw Exception(baseResponse?.msg)
            }
        }
    }

    fun getUserPhone(){
        this.launchUI {
            val baseResponse = customerService.getUserPhone()
            if (baseResponse.code == "000000"){
                phone.value = baseResponse.data
            } else {
                throw Exception(baseResponse.msg)
            }
        }
    }

    fun logout(){
        this.launchUI {
            val baseResponse = customerService.loggingOut()
            if (baseResponse.code=="000000"){
                // logoutCode only ever receives the success code, so any emission means the server
                // accepted the logout.
                logoutCode.value = baseResponse.code
            } else {
                throw Exception(baseResponse.msg)
            }
        }
    }

}
