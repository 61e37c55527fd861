/*
 * Lets a signed-in user edit their name, sex, country and avatar, starting from the profile cached
 * in preferences. initWidget fills the form through initData, wires the buttons and registers two
 * result launchers. The save button stays disabled until setSex, the zone result or the name
 * watcher enables it. Saving runs check, then updateUserInfo, then getUserInfoRequest; that last
 * callback stores the refreshed profile and token and redraws the form. Every avatar route (camera
 * on Android Q and up, the takePhoto helper below Q, or the document picker) writes one fixed file
 * under path + "userphoto/" and uploads it, then sends the returned image URL to the server and
 * fetches the profile again.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.databinding.ActivityEditUserInfoBinding
import com.alretra.drone.alretraDrone.TakePhotoBaseActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.alretraDrone.hutils.CustomHelper
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.hutils.ImageUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import net.tsz.afinal.http.AjaxCallBack

import org.devio.takephoto.model.TResult

class EditUserInfoActivity : TakePhotoBaseActivity<ActivityEditUserInfoBinding>() {

    private lateinit var app: AlretraDroneApplication
    /**
     * Cached profile, replaced by the server copy after each successful refresh. Its id and token
     * feed every request this screen sends.
     */
    var userInfo: UserInfoResponse? = null
    /**
     * Sex code sent to the server, "1", "2" or "3" as set by setSex. The default "3" matches the
     * secret button.
     */
    var sex: String = "3"
    lateinit var chooseZone: ZoneBean
    /**
     * Country code of the selected zone. It starts from the cached profile and is replaced by the
     * zone picker, and check refuses to save while it is null or empty.
     */
    var countryCode: String? = null
    /**
     * Filled only by check from the name field, so updateUserInfo must run after check or it sends
     * a stale or null name.
     */
    var username: String? = null
    lateinit var token: String
    /**
     * Root folder for the avatar file. initWidget creates it before anything is written under it.
     */
    private val path = Constants.USERCENTER

    //选择地区界面返回
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Launcher for the camera on Android Q and up. Its callback reads insertUri, which jumpPhoto
     * sets just before launching.
     */
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null

    /**
     * ***************************************** 初始化参数************************************
     */
    override fun initWidget() {
        // Reads the cached profile first, because everything below that touches userInfo depends
        // on it.
        userInfo = PreferencesUtils.getInstance().prefUserInfo

        mvBind.uEmail.text = userInfo?.email
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        mvBind.normalHeadLayout.headTitle.setText(R.string.h_edit_user_info)
        // Makes sure the avatar root folder exists before any copy writes into its userphoto
        // subfolder.
        FileUtils.creatfileDir(path)
        initData()
        mvBind.normalHeadLayout.headBack.setOnClickListener { finish() }
        mvBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.black_half_bg))
        // Saves only after check passes. check also captures the name that updateUserInfo sends.
        mvBind.reSave.setOnClickListener {
            if (check()) {
                updateUserInfo()
            }
        }
        mvBind.man.setOnClickListener { setSex(1) }
        mvBind.woman.setOnClickListener { setSex(2) }
        mvBind.secret.setOnClickListener { setSex(3) }
        // Opens the zone picker with the current code under "code". The chosen zone comes back
        // through registerActivity.
        mvBind.uzone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("code", countryCode)
            val intent = Intent(this, SelectZoneActivity::class.java)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
        // Shows a picture-source sheet. The choice comes back to handlerphoto as message 1
        // (camera) or 2 (album).
        mvBind.uicon.setOnClickListener {
            ImageUtils.showSheetPic(this, handlerphoto)
        }
        // initData has just run setSex, which enables save, so the button is disabled again until
        // the user actually changes something.
        setSaveBg(false)
        // Both launchers are registered during initWidget, before any click can launch them.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result: ActivityResult ->
                    if (result.resultCode == RESULT_OK) {
                        var bundle: Bundle? = result.data?.extras
                        // The picker must return a parcelable under "chooseZone". A missing extra
                        // throws here because of the non-null assertion.
                        chooseZone = bundle?.getParcelable("chooseZone")!!
                        countryCode = chooseZone.code
                        // Shows the Chinese zone name when Utils.isZh is true and the English one
                        // otherwise, the same rule initData uses.
                        if (Utils.isZh(this)) {
                            mvBind.uzone.setText(chooseZone.name)
                        } else {
                            mvBind.uzone.setText(chooseZone.enName)
                        }
                        setSaveBg(true)
                    }
                })
        registerPicActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result: ActivityResult ->
                    if (result.resultCode == RESULT_OK && insertUri != null) {
                        val context = AlretraApplication.getApplication()
                        // Copies the captured image into the userphoto folder. The upload runs
                        // only if the fixed avatar file exists there afterwards.
                        File("$path" + "userphoto/" + "username" + ".png").delete()
                        CutUtil.photoUriToFileApiQ(context, insertUri!!, path + "userphoto/")
                        if (Utils.fileIsExists("$path" + "userphoto/" + "username" + ".png")) {
                            HubApi.uploadFile(activity, "$path" + "userphoto/" + "username" + ".png", uploadCallBack)
                        }
                    }
                })
    }

    /**
     * Colour and enabled state always change together, so a grey button is never clickable and a
     * coloured one always is.
     */
    private fun setSaveBg(isEnable: Boolean) {
        if (isEnable) {
            mvBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.login_btn_bg))
            mvBind.reSave.isEnabled = true
        } else {
            mvBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
            mvBind.reSave.isEnabled = false
        }
    }

    /**
     * Values other than 1, 2 or 3, including null from a profile with no sex, match no branch and
     * leave the field and buttons unchanged. Each matching branch highlights one button, restores
     * the other two to the outline drawable and enables save.
     */
    private fun setSex(sex: Int?) {
        when (sex) {
            1 -> {
                this.sex = "1"
                mvBind.man.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mvBind.man.setTextColor(ContextCompat.getColor(this, R.color.white))
                mvBind.woman.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mvBind.secret.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                setSaveBg(true)
            }
            2 -> {
                this.sex = "2"
                mvBind.woman.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mvBind.woman.setTextColor(ContextCompat.getColor(this, R.color.white))
                mvBind.man.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mvBind.secret.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                setSaveBg(true)
            }
            3 -> {
                this.sex = "3"
                mvBind.secret.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mvBind.secret.setTextColor(ContextCompat.getColor(this, R.color.white))
                mvBind.woman.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mvBind.man.background = ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                mvBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                setSaveBg(true)
            }
        }
    }

    /**
     * Enables save only when the name differs from both the nickname and the username. With
     * app_nick "Sky" and username "u123", typing "Sky" or "u123" disables the button, while "Sky2"
     * enables it.
     */
    internal var nameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (mvBind.uname.text.toString() != userInfo?.app_nick && mvBind.uname.text.toString() != userInfo?.username) {
                setSaveBg(true)
            } else {
                setSaveBg(false)
            }
        }
    }

    /**
     * Redraws the whole form from userInfo. It runs at start-up and again after each successful
     * profile refresh.
     */
    private fun initData() {
        // Picks the avatar source in this order: large face URL, small face URL, the local
        // userphoto file, then the placeholder.
        if (!TextUtils.isEmpty(userInfo?.facebig)) {
            ImageLoaderUtils.displayCircle(mvBind.uicon, userInfo?.facebig, R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon)
        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
            ImageLoaderUtils.displayCircle(mvBind.uicon, userInfo?.facesmall, R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon)
        } else if (Utils.fileIsExists("$path" + "userphoto/" + "username" + ".png")) {
            // If the local file fails to load, the placeholder image is shown instead.
            try {
                ImageLoaderUtils.displayCircle(mvBind.uicon, "$path" + "userphoto/" + "username" + ".png")
            } catch (e: Exception) {
                mvBind.uicon.setImageResource(R.drawable.h501m_center_user_icon)
            }
        } else {
            ImageLoaderUtils.displayCircle(mvBind.uicon, "", R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon)
        }
        // Shows the nickname, or the username when the nickname is null or empty.
        if (userInfo?.app_nick.isNullOrEmpty()) {
            mvBind.uname.setText(userInfo?.username)
        } else {
            mvBind.uname.setText(userInfo?.app_nick)
        }
        // Sets the sex buttons and code from the profile. Because setSex also enables save,
        // initWidget and dealRegisterSuccess disable it again afterwards.
        setSex(userInfo?.sex)
        countryCode = userInfo?.country
        if (Utils.isZh(this)) {
            // The raw country list is parsed on every call and searched for countryCode. When no
            // zone matches, the safe call sets null text.
            mvBind.uzone.setText(FileUtils.getZoneBean(FileUtils.getZoneDatas(this.resources.openRawResource(R.raw.coutrycode)), countryCode)?.name)
        } else {
            mvBind.uzone.setText(FileUtils.getZoneBean(FileUtils.getZoneDatas(this.resources.openRawResource(R.raw.coutrycode)), countryCode)?.enName)
        }
        // On the first call the watcher is attached after the name text is set, so filling the
        // form does not trigger it.
        mvBind.uname.addTextChangedListener(nameWatcher)
    }

    /**
     * Runs on the main looper, so the chosen camera or album flow starts on the UI thread. Codes
     * other than 1 and 2 are ignored.
     */
    private val handlerphoto = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> jumpPhoto()
                2 -> goAlbum()
                else -> {}
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Request code that links the album picker in goAlbum to onActivityResult.
     */
    private val REQUEST_IMAGE_CODE = 0x1111
    private fun goAlbum() {
        // Asks any openable content provider for a single image. The result arrives through
        // onActivityResult, not through the launchers.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*" //相片类型
        startActivityForResult(intent, REQUEST_IMAGE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the album request, and accepts any result that carries data without
        // checking resultCode. A missing data Uri throws at the assertion.
        if (requestCode == REQUEST_IMAGE_CODE && data != null) {
            var uri = data.data
            takeSuccessLocal(uri!!)
        }
    }

    /**
     * Copies the picked content into the fixed avatar file and uploads it. If the copy left no
     * file, the form falls back to the profile's large face image. Any exception shows the upload
     * error toast.
     */
    private fun takeSuccessLocal(fileUri: Uri) {
        try {
            val tempFile = FileUtil.saveFile("$path" + "userphoto/", "username" + ".png")
            var destPath = tempFile.absolutePath
            LogX.e("sam.lee log read external storage file = " + fileUri + ", dest path = " + destPath)
            FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, tempFile)
            if (Utils.fileIsExists("$path" + "userphoto/" + "username" + ".png")) {
                HubApi.uploadFile(activity, "$path" + "userphoto/" + "username" + ".png", uploadCallBack)
            } else {
                ImageLoaderUtils.displayCircle(mvBind.uicon, userInfo?.facebig, R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon)
            }
        } catch (e: Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /**
     * 跳转相机
     */
    fun jumpPhoto() {
        // Requests camera permission first. A denial opens the settings dialog with tip code 3.
        PermissionReq.with(this)
                .permissions(*getCameraPermissions())
                .result(object : ResultListener() {
                    override fun onGranted() {
                        // From Android Q the capture target is a MediaStore Downloads entry named
                        // after a millisecond timestamp. It is kept in insertUri so the launcher
                        // callback can copy it once the camera returns.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val values = ContentValues()
                            //创建一个文件名称
                            val fileNames = System.currentTimeMillis().toString() + ".png"
                            //设置值
                            values.put(MediaStore.Downloads.DISPLAY_NAME, fileNames)
                            values.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                            values.put(MediaStore.Downloads.TITLE, fileNames)
                            //创建文件夹 Download/Flyblackhawk/myphoto
                            values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/Flyblackhawk/myphoto")
                            //向媒体库插入文件，并获取uri
                            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                            insertUri = contentResolver.insert(external, values)
                            //发起隐式意图
                            val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            //将uri传给系统相机，让它把图片写入
                            it.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                            // Lets the camera app write into the Uri it was given.
                            it.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            //调用相机
                            registerPicActivity?.launch(it)
                        } else {
                            // Below Android Q, capture is handed to the takePhoto helper, and its
                            // result arrives in takeSuccess.
                            CustomHelper.selectPic(this@EditUserInfoActivity, "takePhoto", takePhoto)
                        }
                    }

                    override fun onDenied() {
                        jumpGoSetDialog(3)
                    }
                }).request()
    }

    /**
     * 跳转到去设置对话框
     *
     * @param tipCode 对应PermissionUtil的Tips
     */
    fun jumpGoSetDialog(tipCode: Int) {
        // tipCode selects the dialog message. This screen passes 3 for camera and 2 for storage.
        PermissionUtil.showGoSetDialog(this, tipCode)
    }

    /**
     * Requests storage permission, using a separate permission set on SDK 33 and up. On grant, the
     * takePhoto helper picks a picture, which returns through takeSuccess.
     */
    fun jumpPic() {
        PermissionReq.with(this)
                .permissions(*(if (Build.VERSION.SDK_INT >= 33) {
                    getStoragePermissionsUp13()
                } else {
                    getStoragePermissions()
                }))
                .result(object : ResultListener() {
                    override fun onGranted() {
                        CustomHelper.selectPic(this@EditUserInfoActivity, "pickPic", takePhoto)
                    }

                    override fun onDenied() {
                        jumpGoSetDialog(2)
                    }
                }).request()
    }

    /**
     * Returns false and shows a one-second notice when the name or the country is empty. The name
     * is checked first, so an empty name hides a missing country.
     */
    fun check(): Boolean {
        username = mvBind.uname.text.toString()
        if (username.isNullOrEmpty()) {
            commNotify(getString(R.string.login_no_nick_name), 1000)
            return false
        }
        if (countryCode.isNullOrEmpty()) {
            commNotify(getString(R.string.login_no_country), 1000)
            return false
        }
        return true
    }

    /**
     * Target Uri of the camera capture on Q and up. jumpPhoto writes it and the
     * registerPicActivity callback reads it.
     */
    var insertUri: Uri? = null
    var updateUserInfoCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(o: String?) {
            super.onSuccess(o)
            var response: CommonResponse? = ApiResponse[o, CommonResponse::class.java]
            response?.let {
                // On a 200 reply the wait indicator from onStart stays up, because
                // getUserInfoRequest follows and its callback hides it.
                if (it.code == 200) {
                    setSaveBg(false)
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.login_update_success_200), 1000)
                    getUserInfoRequest()
                } else {
                    // On any other code the wait indicator is hidden and the server's message for
                    // "editUserInfo" is shown.
                    showWait(false)
                    commNotify(it.getErrorMsg("editUserInfo"), 1000)
                }
                LogX.e("onSuccess----------------$it")
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }

    /**
     * On a 200 reply the parsed profile replaces userInfo and dealRegisterSuccess stores it; other
     * codes show the server error. A body that does not parse leaves userInfo unchanged.
     */
    var getUserInfoCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(o: String?) {
            super.onSuccess(o)
            showWait(false)
            ApiResponse[o, UserInfoResponse::class.java]?.let {
                if (it.code == 200) {
                    userInfo = it
                    dealRegisterSuccess()
                } else {
                    commNotify(it.errorMsg!!, 1000)
                }
                LogX.e("onSuccess----------------$o##########$userInfo")
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            LogX.e("onFailure----------------" + errorNo + "  " + strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }

    var uploadCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(o: String?) {
            super.onSuccess(o)
            showWait(false)
            var response: UploadFileResponse? = ApiResponse[o, UploadFileResponse::class.java]
            response?.let {
                if (it.code == 200) {
                    // After the upload succeeds, the returned image URL is sent along with the
                    // encrypted token and the device id. The profile is fetched once that request
                    // succeeds.
                    HubApi.sendUserImgUrl(userInfo?.id,
                            it.imgurl, RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
                            DeviceIdUtil.getDeviceId(this@EditUserInfoActivity), sendImgURLCallBack)
                } else {
                    commNotify(it.errorMsg, 1000)
                }
                LogX.e("onSuccess----------------$it")
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }
    /**
     * Reports the result of saving the avatar URL, a success notice or the server's "editUserInfo"
     * message, and hides the wait indicator either way.
     */
    var sendImgURLCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(o: String?) {
            super.onSuccess(o)
            showWait(false)
            var response: CommonResponse? = ApiResponse[o, CommonResponse::class.java]
            response?.let {
                if (it.code == 200) {
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.login_update_error_code_200), 1000)
                    getUserInfoRequest()
                } else {
                    commNotify(it.getErrorMsg("editUserInfo"), 1000)
                }
                LogX.e("onSuccess----------------$it")
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }

    private fun updateUserInfo() {
        // Dereferences userInfo up front, so a missing profile fails with a NullPointerException
        // before any request is built.
        userInfo!!.token
        LogX.e("updateUserInfo")
        // The edited name goes in two argument positions. The stored token is encrypted afresh
        // with RSAsecurity for each request and sent with the device id.
        HubApi.updateUserInfo(userInfo?.id, username, sex, countryCode, username, RSAsecurity.DESAndRSAEncrypt(userInfo!!.token), DeviceIdUtil.getDeviceId(this), updateUserInfoCallBack)
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfoRequest() {
        // Fetches the profile by id and username. The reply goes to getUserInfoCallBack.
        HubApi.getUserInfo(userInfo?.id, userInfo?.username, RSAsecurity.DESAndRSAEncrypt(userInfo!!.token), DeviceIdUtil.getDeviceId(this), getUserInfoCallBack)
    }

    /**
     * 处理获取到token之后的流程
     */
    private fun dealRegisterSuccess() {
        // The token in the reply is decrypted with RsaSecret and stored back on the profile. The
        // profile is saved as JSON under "USERBEAN" and the token under "TOKEN", and later
        // requests re-encrypt that stored token.
        var tokenData = userInfo?.token
        tokenData = RsaSecret.decryptByPublic(tokenData, 20)
        userInfo?.token = tokenData
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo)).putString("TOKEN", tokenData)
        initData()
        setSaveBg(false)
        // Posts a sticky event on RxBus, so subscribers that register later still receive
        // NewPersonalBus(1).
        RxBus.getDefault().postSticky(NewPersonalBus(1))
    }

    /**
     * ***************************************** 图片上传************************************
     */
    override fun takeCancel() {
        // Cancel and failure only delegate to the base class, and this screen adds no handling of
        // its own.
        super.takeCancel()
    }

    override fun takeFail(result: TResult, msg: String) {
        super.takeFail(result, msg)
    }

    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        // An empty original path from the helper means nothing is copied, shown or uploaded.
        if (!TextUtils.isEmpty(result.image.originalPath)) {
            try {
                // Overwrites the fixed avatar file with the chosen image, shows the original right
                // away, then uploads the copy. Any IO error shows the upload error toast.
                FileUtils.creatfileDir("$path" + "userphoto/")
                com.priroLin.utils.FileUtils.copyFile(FileInputStream(result.image.originalPath), FileOutputStream("$path" + "userphoto/" + "username" + ".png"))
                ImageLoaderUtils.displayCircle(mvBind.uicon, result.image.originalPath)
                if (Utils.fileIsExists("$path" + "userphoto/" + "username" + ".png")) {
                    HubApi.uploadFile(activity, "$path" + "userphoto/" + "username" + ".png", uploadCallBack)
                }
            } catch (e: Exception) {
                showShortToast(R.string.login_upload_error_code_400)
            }

        }
    }

    /**
     * Unregisters both launchers before the base class tears the activity down.
     */
    override fun onDestroy() {
        if (registerActivity != null && registerActivity != null) {
            registerActivity!!.unregister()
        }
        if (registerPicActivity != null && registerPicActivity != null) {
            registerPicActivity!!.unregister()
        }
        super.onDestroy()
    }
}
