/*
 * Shows a set of photo paths as a strip of thumbnails plus a full-size pager, lets the user tag
 * each photo with a kind (1–4), and lets them delete photos. The lists photos, galleryPhotos,
 * path, kindOfPhotos and (in the draft flow) picNum are parallel: index i in each refers to the
 * same photo. That is why every deletion removes the same index from all of them. The page-change
 * listener keeps the thumbnail highlight and the kind buttons in step with the pager. The confirm
 * button returns the edited lists with result code 22222.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityEditPhotoBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditPhotoActivity : Hilt_EditPhotoActivity<ActivityEditPhotoBinding>() {
    /**
     * Full-size ImageViews fed to the pager adapter, one for each entry in path.
     */
    private val photos: ArrayList<ImageView> = ArrayList()
    /**
     * Inflated thumbnail rows added to binding.gallery, in the same order as photos.
     */
    private val galleryPhotos = ArrayList<View>()
    private var kindOfPhotos: ArrayList<Int>? = null
    private var path: ArrayList<String>? = null
    private var dialoger: IDialog? = null
    /**
     * Set by a deletion so that the next onPageScrolled call re-syncs the thumbnail and kind
     * selection once, then it is cleared.
     */
    private var galleryDeleteScroll = false
    /**
     * Stays true when the caller passed kind_of_photos; otherwise setupPhotos fills in a kind of 0
     * for each photo.
     */
    private var comeFromAppraiseActivity = true
    private var isDraftFlow = false
    private var psgNum: String? = null
    private var storeCategory = 0
    /**
     * Draft-flow ids, one per photo, read by deleteOnlinePhoto; "-1" is appended for positions
     * that have no id.
     */
    private var picNum = ArrayList<String>()
    private lateinit var user: User

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityEditPhotoBinding = ActivityEditPhotoBinding::inflate

    /**
     * The order matters: initData must load path before setupPhotos builds the views, and
     * setupViewPager builds its adapter from the filled photos list and reads kindOfPhotos[0].
     */
    override fun setUI() {
        setupSystemBars()
        initData()
        initViews()
        setupEventListeners()
        setupPhotos()
        setupViewPager()
    }

    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            rootView = binding.root,
            topSpace = binding.topSpace,
            topColor = getColor(R.color.payeasy_orange_1),
            bottomSpace = binding.bottomSpace,
            bottomColor = getColor(R.color.white_ffffff)
        )
    }

    private fun initData() {
        user = UserInfo.getUser()
        path = intent.getStringArrayListExtra("path_of_photos")
        kindOfPhotos = intent.getIntegerArrayListExtra("kind_of_photos")
        storeCategory = intent.getIntExtra("storeCategory", 0)
        isDraftFlow = intent.getBooleanExtra("draft_flow", false)
        if (isDraftFlow) {
            picNum = intent.getStringArrayListExtra("picNum") ?: ArrayList()
            psgNum = intent.getStringExtra("psgNum")
        }

        // Any non-zero category hides kind options k1 and k3 and shows k4.
        if (storeCategory != 0) {
            binding.k1.visibility = View.GONE
            binding.k3.visibility = View.GONE
            binding.k4.visibility = View.VISIBLE
        }

        // A missing extra marks the non-appraise entry; the empty list is filled with 0s in
        // setupPhotos.
        if (kindOfPhotos == null) {
            comeFromAppraiseActivity = false
            kindOfPhotos = ArrayList()
        }
    }

    private fun initViews() {
        dialoger = DialogImpl()
    }

    private fun setupEventListeners() {
        // Closes without setting a result.
        binding.left.setOnClickListener { finish() }

        binding.right.setOnClickListener {
            setResult(
                22222,
                Intent()
                    .putIntegerArrayListExtra("kind_of_photos", kindOfPhotos)
                    .putStringArrayListExtra("path_of_photos", path)
                    .putExtra("picNum", picNum)
                    .putExtra("storeCategory", storeCategory)
            )
            finish()
        }

        binding.imgLeft.setOnClickListener {
            // Stays put on the first page.
            if (binding.bigPhoto.currentItem == 0) return@setOnClickListener
            binding.bigPhoto.currentItem = binding.bigPhoto.currentItem - 1
        }

        binding.imgRight.setOnClickListener {
            val adapter = binding.bigPhoto.adapter
            if (adapter != null && adapter.count == binding.bigPhoto.currentItem) return@setOnClickListener
            binding.bigPhoto.currentItem = binding.bigPhoto.currentItem + 1
        }

        binding.delete.setOnClickListener {
            if (dialoger != null) {
                // The removal only runs when the dialog callback reports -1.
                dialoger!!.showDialog(this, null, getString(R.string.delete_photo)) { which ->
                    if (which == -1) {
                        // deleteOnlinePhoto reads picNum[currentItem], so it must run before that
                        // entry is removed.
                        if (isDraftFlow) {
                            deleteOnlinePhoto(binding.bigPhoto.currentItem)
                            picNum.removeAt(binding.bigPhoto.currentItem)
                        }

                        // Deleting the last remaining photo closes the screen with result code
                        // 11111 instead of leaving an empty pager.
                        if (galleryPhotos.size == 1) {
                            setResult(11111)
                            finish()
                            return@showDialog
                        }

                        // currentItem is read again for each list, so all the lists lose the same
                        // index.
                        path?.removeAt(binding.bigPhoto.currentItem)
                        kindOfPhotos?.removeAt(binding.bigPhoto.currentItem)
                        galleryDeleteScroll = true
                        binding.gallery.removeViewAt(binding.bigPhoto.currentItem)
                        galleryPhotos.removeAt(binding.bigPhoto.currentItem)

                        // Removal shifts the later thumbnails down by one, so their click
                        // listeners are bound again with their new indices; for example, after
                        // index 1 of 4 is deleted, the old third thumbnail now jumps to page 1.
                        for (i in 0 until binding.gallery.childCount) {
                            binding.gallery.getChildAt(i)
                                .findViewById<View>(R.id.photo_front)
                                .setOnClickListener {
                                    it.isSelected = !it.isSelected
                                    binding.bigPhoto.currentItem = i
                                }
                        }
                        photos.removeAt(binding.bigPhoto.currentItem)
                        // Rebuilds the pager pages from the shortened photos list.
                        binding.bigPhoto.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setupPhotos() {
        var position = 0
        // A null path builds nothing.
        for (curPath in path ?: ArrayList()) {
            // kindOfPhotos 由外部傳入時不為 null，此處不會添加
            if (!comeFromAppraiseActivity) kindOfPhotos?.add(0)
            // 查看用戶是否有在當前這個position上，選擇由相簿挑選照片，如果沒有，添加dummy圖片ID
            if (isDraftFlow) {
                // In the draft flow, kindOfPhotos and picNum may be shorter than path. For
                // example, with 3 paths and 2 picNum entries, at position 2 the size equals 2, so
                // "-1" is appended and the index stays valid.
                if (kindOfPhotos?.size == position) {
                    kindOfPhotos?.add(0)
                }
                if (picNum.size == position) {
                    picNum.add("-1")
                }
            }
            val photo = layoutInflater.inflate(R.layout.item_gallerys, binding.gallery, false)
            photo.setPadding(1, 0, 1, 0)
            val front = photo.findViewById<ImageView>(R.id.photo_front)
            val back = photo.findViewById<ImageView>(R.id.photo_back)

            front.setBackgroundResource(R.drawable.gallery_selection)
            if (position == 0) {
                front.isSelected = true
            }
            // Copied into a val so each listener keeps its own index; a lambda capturing the var
            // position would see its final value.
            val pagePosition = position
            front.setOnClickListener {
                it.isSelected = !it.isSelected
                binding.bigPhoto.currentItem = pagePosition
            }
            position++

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The thumbnail is centre-cropped, while the pager image below is loaded without a
            // transform.
            Glide.with(this@EditPhotoActivity)
                .load(curPath)
                .apply(RequestOptions.centerCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(back)
            binding.gallery.addView(photo)
            galleryPhotos.add(photo)

            val imageView = ImageView(this)
            imageView.setBackgroundColor(ContextCompat.getColor(this, R.color.payeasy_gray))
            imageView.layoutParams = layoutParams
            Glide.with(this@EditPhotoActivity)
                .load(curPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
            photos.add(imageView)
        }
    }

    /**
     * selectionKind(0) binds the kind buttons to the first page before any page change happens.
     */
    private fun setupViewPager() {
        binding.bigPhoto.adapter = PhotosPageAdapter(photos)
        if (!kindOfPhotos.isNullOrEmpty()) selectionKind(0)

        binding.bigPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The current index can stay the same after a removal, so page selection is
                // re-synced from the first scroll callback instead.
                if (galleryDeleteScroll) {
                    focusOnView(binding.scroll, galleryPhotos[position])
                    selectionGallery(position)
                    galleryDeleteScroll = false
                    selectionKind(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                focusOnView(binding.scroll, galleryPhotos[position])
                selectionGallery(position)
                selectionKind(position)
            }
        })

        // -1 (extra absent) keeps the pager on the first page.
        val start = intent.getIntExtra("item_postion", -1)
        if (start != -1) binding.bigPhoto.currentItem = start
    }

    /**
     * Posts the photo's picNum, psgNum and the user's credentials to the image-removal service.
     * The response is ignored and the local lists are changed regardless of the result.
     */
    private fun deleteOnlinePhoto(position: Int) {
        val maps: MutableMap<String, String?> = mutableMapOf()
        maps["source"] = "2"
        maps["memNum"] = user.memNum
        maps["deviceToken"] = user.deviceToken
        maps["psgNum"] = psgNum.orEmpty()
        maps["picNum"] = picNum[position]

        DhNet("https://api.store-service.example/ThirdPartyWebServices/services/storegrade/removeStoreGradeImg", maps).apply {
            this.setType(DhNet.TYPE_JSON)
            this.doPostInDialog(object : NetTask(this@EditPhotoActivity, binding.root) {
                override fun doInUI(response: Response, transfer: Int?) {}
            })
        }
    }

    /**
     * The four kind buttons are bound again on every page change, so a tap writes into the
     * currently shown position. For example, tapping kb2 on page 3 sets kindOfPhotos[3] = 2. The
     * stored kind is then shown; 0 leaves all four buttons unselected.
     */
    private fun selectionKind(position: Int) {
        resetKind()

        binding.kb1.setOnClickListener {
            kindOfPhotos?.set(position, 1)
            resetKind()
            binding.kb1.isSelected = true
        }

        binding.kb2.setOnClickListener {
            kindOfPhotos?.set(position, 2)
            resetKind()
            binding.kb2.isSelected = true
        }

        binding.kb3.setOnClickListener {
            kindOfPhotos?.set(position, 3)
            resetKind()
            binding.kb3.isSelected = true
        }

        binding.kb4.setOnClickListener {
            kindOfPhotos?.set(position, 4)
            resetKind()
            binding.kb4.isSelected = true
        }

        when (kindOfPhotos?.get(position)) {
            1 -> binding.kb1.isSelected = true
            2 -> binding.kb2.isSelected = true
            3 -> binding.kb3.isSelected = true
            4 -> binding.kb4.isSelected = true
        }
    }

    private fun resetKind() {
        binding.kb1.isSelected = false
        binding.kb2.isSelected = false
        binding.kb3.isSelected = false
        binding.kb4.isSelected = false
    }

    /**
     * Makes exactly one thumbnail selected: the one at index.
     */
    private fun selectionGallery(index: Int) {
        for (item in galleryPhotos) item.findViewById<View>(R.id.photo_front).isSelected = false
        galleryPhotos[index].findViewById<View>(R.id.photo_front).isSelected = true
    }

    /**
     * Centres view in the scroll strip. For example, left 300, right 500 and a strip width of 400
     * give an x of (300+500-400)/2 = 200. The post defers the scroll until the current main-thread
     * work has finished.
     */
    private fun focusOnView(scroll: HorizontalScrollView, view: View) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            scroll.smoothScrollTo((view.left + view.right - scroll.width) / 2, 0)
        }
    }
}
