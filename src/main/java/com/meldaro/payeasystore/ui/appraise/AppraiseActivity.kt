/*
 * Writes a review of one store: an overall star score, taste (food stores only, storeCategory 0),
 * environment and service stars, the party size and amount spent, a text and up to 15 photos. The
 * store arrives as the come_from_shop_detail bundle (psdId, storeName, storeCategory) from the
 * store detail, the redeemed ticket, the album or the login screen; as a bare psdId from the
 * StoreGrade deep link or push; or as a draft (psdId, storeName, psgNum) from MyCommentary, whose
 * saved review is loaded from storegrade/getStoreGrade first. A guest is sent to LoginActivity
 * with the bundle, and LoginActivity opens this screen again after signing in.
 * Photos are kept in three parallel lists (path, kind 0-4, picNum with "-1" for a photo not yet
 * uploaded). The add tile opens AlbumsActivity and a thumbnail opens EditPhotoActivity at that
 * photo; both answer 22222 with the lists, and EditPhotoActivity answers 11111 when every photo was
 * deleted. Upload posts the review to storegrade/createStoreGrade with each photo's picNum and kind,
 * and the new photos as base64 JPEG (imgData); on result "1" the caller gets RESULT_OK.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityAppraiseBinding
import com.meldaro.payeasystore.databinding.ItemGallerysBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 评价
 */
@AndroidEntryPoint(BaseActivity::class)
class AppraiseActivity : Hilt_AppraiseActivity<ActivityAppraiseBinding>() {

    private lateinit var user: User
    /** psdId, storeName and storeCategory of the reviewed store; handed to LoginActivity as is. */
    private var store = Bundle()
    /** Set only when a draft is being edited; sent back so the server updates that review. */
    private var psgNum: String? = null
    private var storeCategory = 0
    private var paths = ArrayList<String>()
    private var kinds = ArrayList<Int>()
    private var picNums = ArrayList<String>()
    private val dialoger: IDialog = DialogImpl()

    /** Shared by AlbumsActivity and EditPhotoActivity, which answer with the same codes. */
    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            22222 -> result.data?.let {
                setPhotos(
                    it.getStringArrayListExtra("path_of_photos"),
                    it.getIntegerArrayListExtra("kind_of_photos"),
                    it.getStringArrayListExtra("picNum")
                )
            }
            11111 -> setPhotos(null, null, null)
        }
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityAppraiseBinding =
        ActivityAppraiseBinding::inflate

    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root, binding.topSpace, getColor(R.color.payeasy_orange_1),
            binding.bottomSpace, getColor(R.color.white_ffffff)
        )
        user = UserInfo.getUser()
        store = intent.getBundleExtra("come_from_shop_detail") ?: Bundle().apply {
            putString("psdId", intent.getStringExtra("psdId"))
            putString("storeName", intent.getStringExtra("storeName"))
        }
        if (user.isLoggedIn != true) {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("come_from_shop_detail", store))
            finish()
            return
        }
        psgNum = intent.getStringExtra("psgNum")
        storeCategory = store.getInt("storeCategory", 0)

        binding.titleBar.title.text = store.getString("storeName") ?: ""
        binding.titleBar.left.setOnClickListener { finish() }
        binding.titleBar.right.visibility = View.GONE
        binding.upload.setOnClickListener { upload() }
        showStoreCategory()
        showPhotos()
        psgNum?.let { loadDraft(it) }
    }

    private fun showStoreCategory() {
        binding.food.visibility = if (storeCategory == 0) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the three lists; picNum and kind are padded to the path count with "-1" and 0,
     * because AlbumsActivity adds new paths without a picNum.
     */
    private fun setPhotos(newPaths: ArrayList<String>?, newKinds: ArrayList<Int>?, newPicNums: ArrayList<String>?) {
        paths = newPaths ?: ArrayList()
        kinds = newKinds ?: ArrayList()
        picNums = newPicNums ?: ArrayList()
        while (kinds.size < paths.size) kinds.add(0)
        while (picNums.size < paths.size) picNums.add("-1")
        showPhotos()
    }

    /** One thumbnail per photo, then the add tile while fewer than 15 photos are chosen. */
    private fun showPhotos() {
        binding.gallery.removeAllViews()
        paths.forEachIndexed { index, path ->
            val photo = ItemGallerysBinding.inflate(layoutInflater, binding.gallery, false)
            Glide.with(this).load(path).apply(RequestOptions.centerCropTransform()).into(photo.photoBack)
            photo.photoFront.setOnClickListener { openEditPhoto(index) }
            binding.gallery.addView(photo.root)
        }
        if (paths.size < MAX_PHOTOS) {
            val add = ImageView(this)
            add.setImageResource(R.drawable.img_comment_uploadphoto)
            add.setOnClickListener { openAlbums() }
            binding.gallery.addView(add)
        }
    }

    private fun photoIntent(target: Class<*>): Intent = Intent(this, target)
        .putStringArrayListExtra("path_of_photos", paths)
        .putIntegerArrayListExtra("kind_of_photos", kinds)
        .putStringArrayListExtra("picNum", picNums)
        .putExtra("draft_flow", psgNum != null)
        .putExtra("psgNum", psgNum)
        .putExtra("storeCategory", storeCategory)

    private fun openAlbums() {
        photoLauncher.launch(photoIntent(AlbumsActivity::class.java))
    }

    private fun openEditPhoto(position: Int) {
        photoLauncher.launch(photoIntent(EditPhotoActivity::class.java).putExtra("item_postion", position))
    }

    /** Fills the form from the saved draft: its stars, numbers, text, category and photos. */
    private fun loadDraft(psgNum: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["deviceToken"] = user.deviceToken
        params["psgNum"] = psgNum
        val net = DhNet("https://api.store.example/ThirdPartyWebServices/services/storegrade/getStoreGrade", params)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this@AppraiseActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" != response.code) return
                try {
                    val body = response.jSONFrom("body")
                    binding.score.rating = body.optDouble("psgScore", 0.0).toFloat()
                    binding.taste.rating = body.optDouble("taste", 0.0).toFloat()
                    binding.env.rating = body.optDouble("env", 0.0).toFloat()
                    binding.service.rating = body.optDouble("service", 0.0).toFloat()
                    binding.totalPeople.setText(body.optString("totalPeople"))
                    binding.totalPrice.setText(body.optString("totalPrice"))
                    binding.content.setText(body.optString("content"))
                    storeCategory = body.optInt("storeCategory", storeCategory)
                    showStoreCategory()
                    val pics = body.optJSONArray("picImgDatas") ?: JSONArray()
                    val loadedPaths = ArrayList<String>()
                    val loadedKinds = ArrayList<Int>()
                    val loadedPicNums = ArrayList<String>()
                    for (i in 0 until pics.length()) {
                        val pic = pics.getJSONObject(i)
                        loadedPaths.add(pic.getString("picImgPath"))
                        loadedKinds.add(pic.optString("imgCategory").toIntOrNull() ?: 0)
                        loadedPicNums.add(pic.getString("picNum"))
                    }
                    setPhotos(loadedPaths, loadedKinds, loadedPicNums)
                } catch (e: JSONException) {
                    ExceptionHandle.ThrowRuntimeException(e)
                }
            }
        })
    }

    /** Needs the overall score and a text; the photos are encoded off the main thread. */
    private fun upload() {
        if (binding.score.rating <= 0f || binding.content.text.toString().isBlank()) {
            dialoger.showDialogYes(this, null, getString(R.string.message_field_can_not_empty), null)
            return
        }
        lifecycleScope.launch {
            val pics = withContext(Dispatchers.IO) { photosToJson() }
            postReview(pics)
        }
    }

    private fun photosToJson(): JSONArray {
        val pics = JSONArray()
        paths.forEachIndexed { index, path ->
            val pic = JSONObject()
                .put("picNum", picNums[index])
                .put("imgCategory", kinds[index].toString())
            if (picNums[index] == "-1") {
                // A photo that can no longer be read is left out rather than sent empty.
                pic.put("imgData", encodePhoto(path) ?: return@forEachIndexed)
            }
            pics.put(pic)
        }
        return pics
    }

    /** Scales the photo down by powers of two to at most MAX_PHOTO_SIDE and returns it as JPEG base64. */
    private fun encodePhoto(path: String): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_PHOTO_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun postReview(pics: JSONArray) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["source"] = "2"
        params["memNum"] = user.memNum
        params["deviceToken"] = user.deviceToken
        params["psdId"] = store.getString("psdId") ?: ""
        params["psgNum"] = psgNum ?: ""
        params["psgScore"] = binding.score.rating.toInt().toString()
        // Taste is only asked of food stores; the others send 0.
        params["taste"] = (if (storeCategory == 0) binding.taste.rating.toInt() else 0).toString()
        params["env"] = binding.env.rating.toInt().toString()
        params["service"] = binding.service.rating.toInt().toString()
        params["totalPeople"] = binding.totalPeople.text.toString()
        params["totalPrice"] = binding.totalPrice.text.toString()
        params["content"] = binding.content.text.toString()
        params["pics"] = pics
        val net = DhNet("https://api.store.example/ThirdPartyWebServices/services/storegrade/createStoreGrade", params)
        net.setType(DhNet.TYPE_JSON)
        net.doPostInDialog(object : NetTask(this@AppraiseActivity, binding.root) {
            override fun doInUI(response: Response, transfer: Int) {
                if ("1" == response.code) {
                    Toast.makeText(this@AppraiseActivity, getString(R.string.sent_success), Toast.LENGTH_SHORT).show()
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val message = response.jSON().optString("errorMessage")
                    dialoger.showDialogYes(
                        this@AppraiseActivity, null,
                        message.ifEmpty { getString(R.string.post_failure) }, null
                    )
                }
            }
        })
    }

    companion object {
        private const val MAX_PHOTOS = 15
        private const val MAX_PHOTO_SIDE = 1280
    }
}
