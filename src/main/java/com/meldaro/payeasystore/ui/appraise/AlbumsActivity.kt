/*
 * Lets the user pick up to 15 photos from the device image store, or take a new one with the
 * camera. setUI reads the incoming paths, kinds and numbers from the launching intent, then
 * queries MediaStore newest-first and shows the results in a grid whose first cell is a camera
 * tile. Grid taps toggle entries in selectMap and the selection array, both keyed by grid
 * position, while beSelect keeps the running total. Confirming passes the combined path list to
 * EditPhotoActivity, and a finished camera shot returns straight to the caller with result code
 * 22222.
 */
package com.meldaro.payeasystore.ui.appraise

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.loader.content.CursorLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityAlbumsBinding
import com.meldaro.payeasystore.util.SystemBarHelper
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

@AndroidEntryPoint
class AlbumsActivity : Hilt_AlbumsActivity<ActivityAlbumsBinding>() {

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityAlbumsBinding =
        ActivityAlbumsBinding::inflate

    /**
     * Runs alongside the returned path list: every path appended adds a 0 here, and the list is
     * passed on in each outgoing intent.
     */
    private var kindOfPhotos = arrayListOf<Int>()
    private var baseKinds = arrayListOf<Int>()
    /**
     * Received from the launching intent and forwarded as a Serializable extra; this screen never
     * changes it.
     */
    private var picNum = arrayListOf<String>() // 照片编号集合

    private var mCurrentPhotoPath: String? = null
    private var cursor: Cursor? = null
    /**
     * Index of the file-path column in cursor, resolved once in setupGridView and shared by the
     * click listener and the adapter.
     */
    private var columnIndex2: Int = 0
    /**
     * One flag per grid position, sized cursor count plus one so index 0 belongs to the camera
     * tile; the adapter reads it to restore state on recycled cells.
     */
    private var selection: BooleanArray? = null
    /**
     * Starts at the number of paths already passed in, so the 15-photo cap counts earlier photos
     * too.
     */
    private var beSelect: Int = 0 // 已选择的
    private var dialoger: IDialog? = null
    /**
     * Grid position to file path; the linked map keeps insertion order, so paths come back in the
     * order they were tapped.
     */
    private val selectMap = linkedMapOf<Int, String>()
    private var path: ArrayList<String>? = null
    private var storeCategory = 0

    // 编辑照片页面回调
    private val editPhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // 11111 closes this screen with no result set, while 22222 forwards the editor's result
        // data unchanged to the caller.
        when (result.resultCode) {
            11111 -> {
                finish()
            }

            22222 -> {
                setResult(22222,data)
                finish()
            }
        }
    }

    // 拍照回调
    private val takePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The camera has written to mCurrentPhotoPath; the scan adds it to the image store,
            // then the new path is appended after the existing and grid-selected ones.
            galleryAddPic()
            val ress = addSelectionPath()
            ress.add(mCurrentPhotoPath ?: "")
            kindOfPhotos.add(0) // 0增加
            // Returns directly to the caller with the same 22222 code the editor path uses,
            // skipping EditPhotoActivity.
            setResult(
                22222, Intent()
                    .putStringArrayListExtra("path_of_photos", ress)
                    .putIntegerArrayListExtra("kind_of_photos", kindOfPhotos)
                    .putExtra("picNum",picNum)
            )
            finish()
        }
    }

    /**
     * Order matters: initData must fill beSelect and the lists before listeners use them, and
     * setupGridView must load the cursor before the adapter asks for its count.
     */
    override fun setUI() {
        setupSystemBars()
        initData()
        initViews()
        setupEventListeners()
        setupGridView()
    }

    override fun onDestroy() {
        cursor?.close()
        super.onDestroy()
    }

    /**
     * 设置系统栏
     */
    private fun setupSystemBars() {
        SystemBarHelper.setSystemBarAppearance(this, false, true)
        setSystemBarSpaceHeight()
    }

    /**
     * 设置系统栏高度
     */
    private fun setSystemBarSpaceHeight() {
        with(binding) {
            SystemBarHelper.setSystemBarSpaceHeightWithColor(root, topSpace, getColor(R.color.payeasy_orange_1), bottomSpace, getColor(R.color.white_ffffff))
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        storeCategory = intent.getIntExtra("storeCategory",0)
        path = intent.getStringArrayListExtra("path_of_photos")
        beSelect = path?.size ?: 0
        kindOfPhotos = intent.getIntegerArrayListExtra("kind_of_photos") ?: arrayListOf()
        baseKinds = ArrayList(kindOfPhotos)
        picNum = intent.getStringArrayListExtra("picNum") ?: arrayListOf()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        dialoger = DialogImpl()
    }

    /**
     * 设置事件监听器
     */
    private fun setupEventListeners() {
        // 设置标题
        binding.titleBar.title.text = getString(R.string.select_photo)
        
        binding.titleBar.left.setOnClickListener{
            finish()
        }
        binding.titleBar.right.setOnClickListener{
            // With no incoming paths and nothing tapped the list is empty, so a tip dialog is
            // shown instead of opening the editor.
            val paths = addSelectionPath()
            if(paths.isEmpty()){
                dialoger?.showDialogYes(this, null, getString(R.string.no_select_photo_tip), null)
                return@setOnClickListener
            }
            // 去编辑界面
            editPhotoLauncher.launch(Intent(this, EditPhotoActivity::class.java)
                .putStringArrayListExtra("path_of_photos", paths)
                .putIntegerArrayListExtra("kind_of_photos", kindOfPhotos)
                .putExtra("picNum",picNum)
                .putExtra("draft_flow", intent.getBooleanExtra("draft_flow",false))
                .putExtra("storeCategory",storeCategory))
            paths.clear()
        }
    }

    /**
     * 设置网格视图
     */
    private fun setupGridView() {
        val proj = arrayOf(
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATA
        )
        // loadInBackground is called directly, so the query finishes here before the adapter is
        // set; rows come newest first by DATE_ADDED.
        cursor = CursorLoader(
            this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            proj, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        ).loadInBackground()
        // 第 0 项是拍照入口
        selection = BooleanArray((cursor?.count ?: 0) + 1)
        // Looked up by the Thumbnails.DATA name, which is the same column name as the projected
        // Media.DATA.
        columnIndex2 = cursor?.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA) ?: 0
        
        binding.gridView.adapter = ImageAdapter()
        
        binding.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { _, itemView, position, _ ->
                val imageView = itemView.findViewById<ImageView>(R.id.photo_front)
                // Position 0 is the camera tile, which starts a capture instead of toggling
                // selection.
                if (position == 0) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    var photoFile: File? = null
                    // If the file cannot be created a storage dialog is shown and photoFile stays
                    // null, so the camera is not launched.
                    try {
                        photoFile = createImageFile()
                    } catch (ex: IOException) {
                        dialoger?.showDialogYes(
                            this@AlbumsActivity,
                            getString(R.string.storage_space_error_title),
                            getString(R.string.storage_space_error_message),
                            null
                        )
                    }
                    if (photoFile != null) {
                        // The authority string must match a FileProvider declared for this app, or
                        // getUriForFile throws.
                        val photoURI = FileProvider.getUriForFile(
                            this,
                            "com.meldaro.payeasystore.provider",
                            photoFile
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        takePhotoLauncher.launch(takePictureIntent)
                    }
                } else {
                    // Grid positions are shifted by the camera tile: tapping position 3 reads
                    // cursor row 2.
                    cursor?.moveToPosition(position - 1)
                    if (!imageView.isSelected) {
                        // Example: with 13 paths passed in, two more taps select photos and the
                        // third shows the limit dialog without changing anything.
                        if (beSelect == 15) {
                            dialoger?.showDialogYes(
                                this,
                                getString(R.string.over_photo_count_title),
                                getString(R.string.over_photo_count_message),
                                null
                            )
                            return@OnItemClickListener
                        }
                        beSelect++
                        selectMap[position] = cursor?.getString(columnIndex2) ?: ""
                    } else {
                        beSelect--
                        selectMap.remove(position)
                    }
                    // The cell's selected state is flipped and copied into selection so it
                    // survives scrolling and view reuse.
                    imageView.isSelected = !imageView.isSelected
                    selection?.set(position, imageView.isSelected)
                }
            }
    }

    private fun createImageFile():File {
        // A millisecond timestamp names the file in the external cache dir; the path is kept
        // because the camera callback receives only a result code.
        val file = File(externalCacheDir, File.separator + System.currentTimeMillis() + ".jpg")
        mCurrentPhotoPath = file.absolutePath
        return file
    }

    private fun addSelectionPath(): ArrayList<String> {
        // Selected paths are appended to a copy of the passed-in list, so each call starts from
        // the original paths and kinds.
        val resultPaths = ArrayList(path ?: arrayListOf())
        kindOfPhotos = ArrayList(baseKinds)
        
        for (key in selectMap.keys) {
            val value = selectMap[key] ?: ""
            resultPaths.add(value)
            kindOfPhotos.add(0) // 0增加
        }
        return resultPaths
    }

    /**
     * 添加图片到图库
     */
    private fun galleryAddPic() {
        val mediaScanIntent =
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // Rebuilds a file Uri from the path saved by createImageFile and broadcasts a scan request
        // for it.
        val f = File(mCurrentPhotoPath ?: "")
        val contentUri = Uri.fromFile(f)
        mediaScanIntent.data = contentUri
        sendBroadcast(mediaScanIntent)
    }

    /**
     * 适配器
     */
    private inner class ImageAdapter : BaseAdapter() {

        /**
         * One extra cell for the camera tile at position 0; an empty or missing cursor still
         * yields that single tile.
         */
        override fun getCount(): Int = (cursor?.count ?: 0) + 1

        override fun getItem(position: Int): Any = position

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses the holder kept in the view tag; cell 0 gets the upload icon, other cells show
         * the selection marker in front and the photo loaded by Glide from its file path behind.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder

            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_albums, parent, false)
                val front = view.findViewById<ImageView>(R.id.photo_front)
                val back = view.findViewById<ImageView>(R.id.photo_back)
                holder = ViewHolder(front, back)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            if (position == 0) {
                holder.front.setImageResource(R.drawable.img_comment_uploadphoto)
            } else {
                cursor?.moveToPosition(position - 1)
                val uri = cursor?.getString(columnIndex2) ?: ""
                holder.front.setImageResource(R.drawable.photo_selection)
                holder.front.isSelected = selection?.get(position) ?: false
                Glide.with(this@AlbumsActivity)
                    .load(uri)
                    .apply(RequestOptions.centerCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.back)
            }
            return view
        }
    }

    /**
     * Holds the two stacked image views of one grid cell, looked up once when the cell is
     * inflated.
     */
    private data class ViewHolder(
        val front: ImageView,
        val back: ImageView
    )
}
