/*
 * Lets a newly registered user set a nickname, gender, country or region and avatar, then saves
 * the profile and moves on to the home screen. Saving runs check(), then asks for storage
 * permission, then calls updateUserInfo(), and updateUserInfoCallBack calls jumpHome() when the
 * server answers 200. The avatar takes one of two routes. On Android 10 and later the camera
 * writes into a MediaStore entry that is copied to a local username.png. Otherwise the photo comes
 * through takeSuccess or onActivityResult. Either way uploadFile chains into sendUserImgUrl
 * through uploadCallBack and sendImgURLCallBack. Fields such as sex, countryCode and insertUri are
 * filled by click handlers and read later by the request methods.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityRegisterEditUserInfoBinding
import com.alretra.drone.alretraDrone.TakePhotoBaseActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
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

import net.tsz.afinal.http.AjaxCallBack

import java.io.File

import org.devio.takephoto.model.TResult

class RegisterEditUserInfoActivity : TakePhotoBaseActivity<ActivityRegisterEditUserInfoBinding>() {
    /**
     * Saved login profile, loaded in initWidget. Its id, username and token are sent with every
     * request, and its token is dereferenced with !!, so it must be non-null before any save or
     * upload.
     */
    var userInfo: UserInfoResponse? = null
    var nickName : String? = null
    /**
     * Server code for gender: "1", "2" or "3". It defaults to "3", so the third option counts as
     * chosen even if the user never taps a gender button.
     */
    var sex = "3"
    /**
     * Country code sent to the server. It is seeded from preferences in initData and replaced when
     * SelectZoneActivity returns a zone.
     */
    var countryCode : String? = null
    private lateinit var app: AlretraDroneApplication
    /**
     * Launcher for SelectZoneActivity. It is assigned near the end of initWidget, and the click
     * handler calls it with ?. so it does nothing until then.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Launcher for the system camera on Android 10 and later. Its result handler reads insertUri,
     * which jumpPhoto sets just before launching.
     */
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null
    /**
     * MediaStore row the camera writes into. It is null until jumpPhoto runs on Android 10 or
     * later, and the result handler skips the copy while it is null.
     */
    var insertUri : Uri? = null
    /**
     * Set only from a successful SelectZoneActivity result, so reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var chooseZone: ZoneBean
    lateinit var token : String
    /**
     * Base folder for the local avatar copy. The photo always lands at path +
     * "userphoto/username.png", and every later branch tests that exact file.
     */
    private val path = Constants.DOWNLAOD_SHARE_IMAGE
    /**
     * Main-thread handler passed to ImageUtils.showSheetPic. A message with what 1 starts the
     * camera flow, what 2 starts the gallery flow, and any other value is ignored.
     */
    private val handlerphoto = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    jumpPhoto()
                }

                2 -> {
                    jumpPic()
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Result of the profile save. The wait indicator is shown in onStart and hidden on both
     * success and failure. Only code 200 leads to jumpHome; other codes show a server message
     * keyed by "editUserInfo".
     */
    private val updateUserInfoCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            showWait(false)
            // ApiResponse.get may return null. In that case nothing is shown or logged, and the
            // user stays on this screen.
            val response = ApiResponse.get(t, CommonResponse::class.java)
            if (response != null) {
                if (response.code == 200) {
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.login_update_success_200), 1000)
                    jumpHome()
                } else {
                    commNotify(response.getErrorMsg("editUserInfo"), 1000)
                }
                LogX.e("onSuccess----------------$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }
    /**
     * First step of the avatar chain. After a successful file upload, the returned imgurl is
     * posted to the user record through sendUserImgUrl. Its onSuccess hides the wait indicator
     * that onStart shows, whatever the reply.
     */
    private val uploadCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            showWait(false)
            val response = ApiResponse.get(t, UploadFileResponse::class.java)
            if (response != null) {
                if (response.code == 200) {
                    // Passes the uploaded image URL with the same encrypted token and device id
                    // that updateUserInfo uses. The reply goes to sendImgURLCallBack.
                    HubApi.sendUserImgUrl(userInfo?.id,response.imgurl,RSAsecurity.DESAndRSAEncrypt(userInfo!!.token), DeviceIdUtil.getDeviceId(this@RegisterEditUserInfoActivity), sendImgURLCallBack);
                } else {
                    commNotify(response.errorMsg, 1000)
                }
                LogX.e("onSuccess----------------$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }
    /**
     * Last step of the avatar chain. It hides the wait indicator and shows a notice for code 200
     * or the server message otherwise. Unlike the save callback, it never leaves this screen.
     */
    var sendImgURLCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            showWait(false)
            val response = ApiResponse.get(t, CommonResponse::class.java)
            if (response != null) {
                if (response.code == 200) {
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.login_update_error_code_200), 1000);
                } else {
                    commNotify(response.getErrorMsg("editUserInfo"), 1000)
                }
                LogX.e("onSuccess----------------$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Sets up the screen. It loads the stored profile, fills the region label, wires the click
     * handlers and registers both activity-result launchers. The launchers must be registered
     * here, during creation, because registerForActivityResult cannot be called once the activity
     * has started.
     */
    override fun initWidget() {
        initBar(mVBind.llRegisterEditUserInfoRoot)
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        initData()
        // Save runs only when check() passes. It then needs storage permission. If the permission
        // is denied, the settings dialog opens with tip code 2 instead of sending the request.
        mVBind.reSave.setOnClickListener {
            if (check()) {
                // On Android 13 (TIRAMISU) and later a different storage permission set is
                // requested, because media access permissions changed at that level.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getStoragePermissionsUp13()
                } else {
                    getStoragePermissions()
                }

                PermissionReq.with(this).permissions(*permissions).result(object : ResultListener() {
                    override fun onGranted() {
                        updateUserInfo()
                    }

                    override fun onDenied() {
                        jumpGoSetDialog(2)
                    }
                }).request() }

        }
        mVBind.man.setOnClickListener {
            setSex(1)
        }
        mVBind.woman.setOnClickListener {
            setSex(2)
        }

        mVBind.secret.setOnClickListener {
            setSex(3)
        }

        // Sends the current countryCode as "code" so SelectZoneActivity can show the present
        // choice.
        mVBind.uzone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("code",countryCode)
            val intent = Intent(this, SelectZoneActivity::class.java)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }

        // Opens the photo source sheet. The choice comes back through handlerphoto, not through a
        // return value.
        mVBind.uicon.setOnClickListener {
            ImageUtils.showSheetPic(this, handlerphoto)
        }

        // On RESULT_OK the returned "chooseZone" parcelable is required; the !! throws if it is
        // absent. The label shows name or enName depending on Utils.isZh, the same rule initData
        // uses.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 处理返回的数据
                chooseZone = result.data?.extras?.getParcelable("chooseZone")!!
                countryCode = chooseZone.code
                if (Utils.isZh(this)){
                    mVBind.uzone.setText(chooseZone.name)
                }else{
                    mVBind.uzone.setText(chooseZone.enName)
                }
            }
        }
        // Result of the camera launched by jumpPhoto. A cancelled capture, or one with no
        // insertUri, leaves the avatar unchanged.
        registerPicActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && insertUri!=null) {
                // Copies the captured image out of MediaStore into path + "userphoto/". The
                // existence check below depends on that copy producing username.png.
                File(path + "userphoto/username.png").delete()
                CutUtil.photoUriToFileApiQ(
                    AlretraApplication.getApplication(),
                    insertUri!!,
                    "$path${"userphoto/"}"
                )
                // If the local file exists, it is shown and uploaded. If the copy failed, the
                // existing server avatar is shown instead and nothing is uploaded.
                if (Utils.fileIsExists(path + "userphoto/username.png")){
                    ImageLoaderUtils.displayCircle(
                        mVBind.uicon,
                        path + "userphoto/username.png");
                    HubApi.uploadFile(activity, path + "userphoto/username.png", uploadCallBack)
                }else {
                    // Fallback avatar order: facebig, then facesmall, then an empty URL that
                    // leaves only the placeholder drawable.
                    if (!TextUtils.isEmpty(userInfo?.facebig)) {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            userInfo?.facebig,
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            userInfo?.facesmall,
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    } else {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            "",
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    }
                }

            }
        }


    }

    /**
     * Sets sex and restyles the three buttons so only the chosen one has the filled login_bg look.
     * Any value other than 1, 2 or 3, including null, changes nothing.
     */
    private fun setSex(type : Int?){
        when(type){
            1 ->{
                sex = "1"
                mVBind.man.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.white))
                mVBind.woman.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mVBind.secret.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            }
            2 ->{
                sex = "2"
                mVBind.woman.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.white))
                mVBind.man.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mVBind.secret.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            }
            3 ->{
                sex = "3"
                mVBind.secret.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
                mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.white))
                mVBind.woman.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
                mVBind.man.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            }

        }
    }

    /**
     * Fills the region label from the stored country code. The lookup reads the bundled code list
     * from a raw resource on every call.
     */
    private fun initData(){
        // Defaults to an empty string, so check() rejects saving until a zone is chosen if no code
        // was stored.
        countryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
        val isZh = Utils.isZh(this)
        if (isZh) {
            // If no zone matches countryCode, the safe call yields null and the label is set to
            // null, leaving it empty.
            mVBind.uzone.setText(FileUtils.getZoneBean(FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),countryCode)?.name)
        } else {
            mVBind.uzone.setText(FileUtils.getZoneBean(FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),countryCode)?.enName)
        }
    }



     /**
      * Shows the dialog that sends the user to system settings after a refusal. The tip code picks
      * the message: 2 for storage, 3 for camera.
      */
     fun jumpGoSetDialog(tipCode : Int){
         PermissionUtil.showGoSetDialog(this, tipCode)
     }

    /**
     * Camera path. After camera permission is granted, Android 10 and later use the system camera
     * with a MediaStore output; older versions hand off to the take-photo helper, whose result
     * arrives in takeSuccess.
     */
    fun jumpPhoto(){
        PermissionReq.with(this).permissions(*this.cameraPermissions).result(object : ResultListener() {
            override fun onGranted() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    // Uses a millisecond timestamp as the file name, for example 1234.png, so
                    // repeated captures do not collide.
                    val name = System.currentTimeMillis().toString() + ".png"
                    contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name)
                    contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                    contentValues.put(MediaStore.Images.ImageColumns.TITLE, name)
                    contentValues.put(
                        MediaStore.Images.ImageColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/" + "Flyblackhawk/myphoto"
                    )
                    // The new row is created under the Downloads collection with the relative path
                    // set above. If the insert fails, insertUri is null and the result handler
                    // skips processing.
                    insertUri = this@RegisterEditUserInfoActivity.getContentResolver().insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    );
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri);
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The write-URI flag lets the camera app write into insertUri.
                    registerPicActivity?.launch(intent)
                } else {
                    // Before Android 10 the "takePhoto" mode is delegated to CustomHelper with the
                    // inherited takePhoto instance.
                    CustomHelper.selectPic(
                        this@RegisterEditUserInfoActivity, "takePhoto",
                        takePhoto
                    );
                }
            }

            override fun onDenied() {
                jumpGoSetDialog(3)
            }
        }).request()

    }

     /**
      * Gallery path. It uses the same storage permission split as saving, then lets CustomHelper
      * run "pickPic". The picked image returns through takeSuccess or onActivityResult.
      */
     fun jumpPic(){
         val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             getStoragePermissionsUp13()
         } else {
             getStoragePermissions()
         }

         PermissionReq.with(this).permissions(*permissions).result(object : ResultListener() {
             override fun onGranted() {
                 CustomHelper.selectPic(this@RegisterEditUserInfoActivity, "pickPic", takePhoto)
             }

             override fun onDenied() {
                 jumpGoSetDialog(2)
             }
         }).request()
    }

    /**
     * Reads the nickname into nickName and validates it. Each failure shows one notice and returns
     * false at the first problem, so an empty name is reported before a missing country.
     */
    fun check(): Boolean {
        nickName = mVBind.uname.text.toString()
        if (nickName.isNullOrEmpty()) {
            commNotify(
                getString(R.string.login_no_nick_name), 1000
            )
            return false
        }
        // The literal "KONG" counts as no country, just like null or empty.
        if (countryCode.isNullOrEmpty() || "KONG".equals(countryCode)) {
            commNotify(
                getString(R.string.login_no_country), 1000
            )
            return false
        }
        return true
    }

    /**
     * Handles picked or captured images that come back through the older result API. They follow
     * the same copy, display and upload steps as the camera launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying data and one of these four request codes are handled; all others
        // fall through silently.
        if (data != null && (requestCode == 1004
                    || requestCode == 1005
                    || requestCode == 1006
                    || requestCode == 1007)) {
            val uri = data.data
            if (uri != null) {
                // Copies the returned URI into the same userphoto folder, so a later pick
                // overwrites username.png from an earlier one.
                CutUtil.photoUriToFileApiQ(
                    AlretraApplication.getApplication(),
                    uri,
                    "$path${"userphoto/"}"
                )
                if (Utils.fileIsExists(path + "userphoto/username.png")){
                    ImageLoaderUtils.displayCircle(
                        mVBind.uicon,
                        path + "userphoto/username.png");
                    HubApi.uploadFile(this, path + "userphoto/username.png", uploadCallBack)
                }else {
                    if (!TextUtils.isEmpty(userInfo?.facebig)) {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            userInfo?.facebig,
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            userInfo?.facesmall,
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    } else {
                        ImageLoaderUtils.displayCircle(
                            mVBind.uicon,
                            "",
                            R.drawable.h501m_center_user_icon,
                            R.drawable.h501m_center_user_icon
                        )
                    }
                }


            }
        }
    }

    fun onClick(view: View) {
    }

    /**
     * Sends the profile using the current sex, countryCode and nickName. nickName is fresh only
     * because check() runs first. The avatar URL is not part of this request; it is sent
     * separately by the upload chain.
     */
    fun updateUserInfo(){
       HubApi.updateUserInfo(userInfo?.id,
                userInfo?.username,
                sex ,
                countryCode,
                nickName,
                RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
                DeviceIdUtil.getDeviceId(this),
                updateUserInfoCallBack
            )
    }

    /**
     * Leaves registration. It opens the home selector and clears IS_CUSTOMER_MODE. It finishes
     * WelcomeTwoActivity through AppManager and then this screen, so Back cannot return to either.
     */
    fun jumpHome(){
        openActivity(NewSelectTableActivity::class.java)
        PreferencesUtils
            .getInstance()
            .putBoolean(
                "IS_CUSTOMER_MODE",
                false
            );
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        this.finish()
    }

    override fun takeCancel() {
        super.takeCancel()
    }

    override fun takeFail(result: TResult, msg: String) {
        super.takeFail(result, msg)
    }

    /**
     * Result of the take-photo helper. It shows the compressed image and uploads that file
     * directly, skipping the username.png copy the other routes use.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        ImageLoaderUtils.displayCircle(mVBind.uicon,
            result.image.compressPath)
        HubApi.uploadFile(this, result.image.compressPath, uploadCallBack)
    }

    /**
     * Unregisters both launchers before the superclass teardown, so no result is delivered to a
     * destroyed screen.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        registerPicActivity?.unregister()
        super.onDestroy()
    }
}
