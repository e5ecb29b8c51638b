/*
 * Shows the member's profile (name, nickname, avatar and company identities) and lets the member
 * change the avatar, edit the nickname, switch company identity or open a web page. Member data is
 * fetched through the view model on every resume and comes back through LiveData observers that
 * fill the views and the shared UserInfo record. A new avatar comes either from the camera or from
 * the album, and both paths end in a square crop whose output file is handed to the view model for
 * upload. The upload result returns as a Message to a main-thread handler, which shows the result
 * and deletes the local file. albumFile and photoUri are shared along that chain, so each step
 * must set them before the next launcher fires.
 */
package com.meldaro.payeasystore.ui.userinfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityUserInfoBinding
import com.meldaro.payeasystore.extension.getStartAnimationOptionsCompat
import com.meldaro.payeasystore.ui.appraise.EditNicknameActivity
import com.meldaro.payeasystore.ui.selectcompany.SelectCompanyActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.GASender
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.calvatra.comm.view.CustomDialogUtil
import com.calvatra.comm.view.HeaderLayout
import com.calvatra.tools.DataParseUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityUserInfoBinding>() {

    /**
     * File holding the image to upload. initShareFile sets it on the camera path and the saved
     * bitmap sets it on the album path; the upload launcher reads it and uploadFinish deletes it.
     */
    private lateinit var albumFile: File
    private val viewModel: UserInfoViewModel by viewModels()
    private lateinit var companiesAdapter: CompanyAdapter

    /**
     * Raw bytes of the picked album image, decoded into a Bitmap before it is saved to a file.
     */
    private lateinit var imageByte: ByteArray
    /**
     * FileProvider content URI for albumFile, so the camera and crop apps can read and write it;
     * it is reassigned whenever albumFile is.
     */
    private lateinit var photoUri: Uri
    /**
     * Holds the activity only weakly, so the upload can post its result here without keeping a
     * finished screen alive.
     */
    private val handler = MyHandler(this)
    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityUserInfoBinding {
        return ActivityUserInfoBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GASender.logScreenView("App會員頭像與身份更換頁")

        // The callback receives whether the permission was granted. On a grant the photo source
        // dialog opens at once; otherwise a toast reports the denial.
        registerSinglePermissionsLauncher {
            if (it) {
                updateProPhoto()
            } else
                Toast.makeText(this, getString(R.string.not_get_external_storage_permission), Toast.LENGTH_LONG).show()
        }
    }

    override fun setObservers() {
        // Each emission refreshes the company list, title greeting and nickname, and copies name,
        // image URL and nickname into the shared UserInfo record. The avatar is reloaded only when
        // the URL is not empty, so an empty value keeps the current image. Any exception is passed
        // to ExceptionHandle.
        viewModel.memberInfoEvent.observe(this) {
                try {
                    companiesAdapter.companies = it.companies
                    binding.titleBar.setCenterTitle("Hi ${it.name}", null)
                    binding.nickname.text = it.nickName
                    UserInfo.setUserInfo { user ->
                        user.copy(name = it.name, memberImageUrl = it.imageUrl, nickname = it.nickName)
                    }

                    it.imageUrl.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                        Glide.with(this).load(imageUrl).into(binding.ltImage)
                    }
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
        }

        // 观察 showDialog LiveData
        viewModel.showLoadingEvent.observe(this) { showDialog ->
            if (showDialog) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    override fun setUI() {

        SystemBarHelper.setSystemBarAppearance(this, isLightStatusBar = false, isLightNavigationBar = true)
        setSystemBarSpaceHeight()

        // Only the first row reacts. indexOf returns the first matching position, so a tap on row
        // 0 logs the event and opens company selection with the stored companies, or an empty list
        // when there are none. Any other row, or a company not found (-1), does nothing.
        companiesAdapter = CompanyAdapter().apply {
            onItemClick = { company ->
                val position = companies.indexOf(company)
                when (position) {
                    0 -> {
                        Bundle().also {
                            it.putString("main_page", "App MemCtr")
                            it.putString("slot", "身分功能內頁")
                            it.putString("slot_detail", "切換身分")
                            GASender.logEvent("click_button", it)
                        }

                        selectCompanyLauncher.launch(
                            SelectCompanyActivity.createIntent(this@UserInfoActivity, UserInfo.user.companies ?: listOf()),
                            this@UserInfoActivity.getStartAnimationOptionsCompat()
                        )
                    }
                }
            }
        }

        binding.companyslist.adapter = companiesAdapter

        binding.titleBar.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2)
            .setCenterFindText(false, null, null)
            .setCenterTitle(null, null)
            .setDefaultTitle(null, null)
            .setLeftImage(R.drawable.common_navigation_btn_gobackhome) {
                finish()
            }
            .setCenterImage(R.drawable.common_navigation_img_pezlogo, 0, 0)

        // Logs the tap, then opens the photo source dialog directly if camera permission is held.
        // Otherwise it requests the permission, and the launcher registered in onCreate opens the
        // dialog after a grant.
        binding.iconLayout.setOnClickListener {
            Bundle().also {
                it.putString("main_page", "App MemCtr")
                it.putString("slot", "身分功能內頁")
                it.putString("slot_detail", "更換頭像")
                GASender.logEvent("click_button", it)
            }

            when(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)){
                PackageManager.PERMISSION_DENIED -> requestSinglePermissions(Manifest.permission.CAMERA)
                PackageManager.PERMISSION_GRANTED -> updateProPhoto()
            }
        }

        // Passes the current nickname text as the "nickname" extra; this screen shows any change
        // only after the next member info fetch in onResume.
        binding.nicknameLayout.setOnClickListener {
            FirebaseAnalytics.getInstance(this).logEvent("顧客資料_暱稱", null)
            val intent = Intent(this, EditNicknameActivity::class.java)
            val bundle = Bundle()
            bundle.putString("nickname", binding.nickname.text.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Logs the tap, then opens a fixed page in WebViewActivity.
        binding.descriptionLayout.setOnClickListener {
            Bundle().also {
                it.putString("main_page", "App MemCtr")
                it.putString("slot", "身分功能內頁")
                it.putString("slot_detail", "會員權益說明")
                GASender.logEvent("click_button", it)
            }

            WebViewActivity.launch(
                context = this,
                url = "https://www.store.example/HappyS/app_legal.html?sid=96960080",
                findId = 1
            )
        }
    }

    /**
     * Sizes the top and bottom spacer views to the system bars and fills them with the
     * payeasy_orange_1 colour.
     */
    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }


    private fun getDataList() {
        viewModel.getMemberInfo()

    }

    /**
     * Fetching on every resume means edits from the nickname screen show up when the member
     * returns here.
     */
    override fun onResume() {
        super.onResume()
        getDataList()

        // On the first resume hasPost is true and hasRequest false, so the block runs and
        // schedules hasPost back to true after 600000 ms (ten minutes). hasRequest stays true
        // afterwards, so later resumes skip the block.
        if (!hasRequest && hasPost) {
            hasPost = false
            hasRequest = true
            handler.postDelayed(resetPostRunnable, 600000L)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(resetPostRunnable)
        super.onDestroy()
    }

    /**
     * One dialog offers two sources. The first button starts the camera, which writes the shot
     * straight into photoUri, and the second opens the system image picker.
     */
    private fun updateProPhoto() {
        CustomDialogUtil.showErrorDialog(
            this@UserInfoActivity,
            getString(R.string.camera),
            {
                // Must run before the capture intent is built, because EXTRA_OUTPUT reads
                // photoUri, which this call assigns.
                initShareFile()
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                mCropLauncher.launch(intent)
            },
            getString(R.string.album),
            {
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                mPhotoLauncher.launch(intent)
            }


        )
    }

    private fun initShareFile() {
        val externalCacheDir = this.externalCacheDir
        val photoDir = File(externalCacheDir, "/DCIM/Camera")
        photoDir.mkdirs()
        val photoDirStr= "$externalCacheDir/DCIM/Camera"
        // The name is a 12-digit yyMMddHHmmss timestamp, then a random UUID, then ".jpeg", so two
        // captures in the same second still get distinct files.
        val picName = SimpleDateFormat(
            "yyMMddHHmmss", Locale.getDefault()
        ).format(Date()) + UUID.randomUUID() + ".jpeg"



        albumFile= File(photoDirStr, picName)
        // Removes a leftover file of the same name so the camera writes into an empty target.
        if (albumFile.isFile) {
            albumFile.delete()
        }

        // The URI exposes albumFile to other apps through the FileProvider registered under this
        // authority.
        photoUri =
            FileProvider.getUriForFile(this, "com.meldaro.payeasystore.provider", albumFile)
    }

    /**
     * A cancelled or failed capture ends the flow here. After a good capture, the photo at
     * photoUri goes to a crop activity that is asked for a 1:1 square scaled to 250 by 250 and
     * written back to the same URI. The read and write grants let the crop app open the file.
     */
    private val mCropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }

            val intent = Intent()
            intent.action = "com.android.camera.action.CROP"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setDataAndType(photoUri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("outputX", 250)
            intent.putExtra("outputY", 250)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            intent.putExtra("return-data", true)
            mUploadLauncher.launch(intent)
        }

    /**
     * Uploads only when the crop returns OK; the crop was asked to write into albumFile's URI. The
     * result arrives later through handler rather than as a return value.
     */
    private val mUploadLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK){
                showLoading()
                viewModel.uploadFile(albumFile,handler)
            }
        }

    /**
     * On the album path the picked image is read fully into imageByte and decoded, then saved as a
     * new file named by timestamp plus UUID. albumFile and photoUri are pointed at that file, so
     * the same crop and upload chain as the camera path can follow. Read or save failures go to
     * ExceptionHandle.
     */
    private val mPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == RESULT_OK){
                var bitmap: Bitmap? = null
                try {
                    val uri: Uri? = result.data?.data
                    if (uri != null) {
                        imageByte = DataParseUtil.readStream(
                            contentResolver.openInputStream(Uri.parse(uri.toString()))
                        )
                        bitmap = DataParseUtil.getPicFromBytes(imageByte, null)
                    }
                } catch (e: Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
                try {
                    albumFile = DataParseUtil.saveMyBitmap(
                        bitmap,
                        SimpleDateFormat(
                            "yyMMddHHmmss", Locale.getDefault()
                        ).format(Date()) + UUID.randomUUID(), baseContext
                    )
                    photoUri =  FileProvider.getUriForFile(this, "com.meldaro.payeasystore.provider", albumFile)

                } catch (e: IOException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }

                // Same crop request as the camera path, with the crop result sent to
                // mUploadLauncher.
                val outintent1 = Intent()
                outintent1.action = "com.android.camera.action.CROP"
                outintent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                outintent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                outintent1.setDataAndType(photoUri, "image/*")
                outintent1.putExtra("crop", "true")
                outintent1.putExtra("aspectX", 1)
                outintent1.putExtra("aspectY", 1)
                outintent1.putExtra("outputX", 250)
                outintent1.putExtra("outputY", 250)
                outintent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                outintent1.putExtra("return-data", true)
                mUploadLauncher.launch(outintent1)
            }
        }

    /**
     * Together these limit the onResume block to one run. hasRequest marks that the block ran, and
     * the delayed post sets hasPost back to true.
     */
    private var hasRequest = false
    private var hasPost = true
    private val resetPostRunnable = Runnable { hasPost = true }

    /**
     * Runs on the main looper, so uploadFinish touches views on the UI thread. If the activity has
     * already been collected, the message is dropped.
     */
    private class MyHandler(activity: UserInfoActivity) : Handler(Looper.getMainLooper()) {
        private val activityWeakReference: WeakReference<UserInfoActivity> =
            WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get()
            activity?.uploadFinish(msg)
        }
    }

    /**
     * An arg1 of 100 marks success, and obj is passed to Glide as the new avatar source. The
     * isDestroyed check comes before Glide because Glide refuses to start a load for a destroyed
     * activity. On a live activity the local file is then deleted for both outcomes.
     */
    private fun uploadFinish(msg: Message) {
        dismissLoading()
        // 获取上传结果
        val success: Boolean = msg.arg1 == 100
        // 根据上传结果更新 UI
        if (success) {
            // 上传成功
            Toast.makeText(this, getString(R.string.head_shot_upload_success), Toast.LENGTH_SHORT).show()
            if(isDestroyed) return
            Glide.with(this@UserInfoActivity).load(msg.obj)
                .into(binding.ltImage)
        } else {
            // 上传失败
            Toast.makeText(this, getString(R.string.head_shot_upload_failure), Toast.LENGTH_SHORT).show()
        }
        albumFile.delete()
    }

    companion object{
        fun createIntent(context: Context): Intent {
            return Intent(context, UserInfoActivity::class.java)
        }
        /**
         * A null context makes this a no-op.
         */
        fun launch(context: Context?) {
            context?.let {
                context.startActivity(createIntent(context))
            }
        }
    }

    /**
     * A confirmed selection makes the view model refresh the member info; a cancelled selection
     * leaves the screen unchanged.
     */
    private val selectCompanyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.updateMemberInfoAfterSelectCompany()
        }
    }
}
