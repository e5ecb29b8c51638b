/*
 * Shows a paged favourites list in a RecyclerView and lets the user tick items for removal while
 * edit mode is on. Subclasses supply the paging flow, the adapter, the click handlers, the
 * placeholder image and the removal itself. This class collects the flow into the adapter, which
 * is wrapped with load-state header and footer adapters. Edit mode follows button events from a
 * FavoriteViewModel scoped to the parent fragment, and picked items gather in a set that is
 * emptied whenever editing ends. setUI must create the lateinit adapter before setObservers or any
 * data refresh touches it.
 */
package com.meldaro.payeasystore.ui.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meldaro.payeasystore.databinding.FragmentFavoriteListBinding
import com.meldaro.payeasystore.ui.base.BaseFragment
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.ToastHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.meldaro.payeasystore.ui.base.observeResult

/**
 * 收藏列表，支持編輯
 */
abstract class FavoriteListFragment<DATA : Any, ADAPTER : FavoriteListAdapter<DATA, *>>
    : BaseFragment<FragmentFavoriteListBinding>() {

    override fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteListBinding =
        FragmentFavoriteListBinding::inflate

    protected abstract val onItemClick: (DATA) -> Unit

    /** EmptyList 的圖片 */
    protected abstract val emptyListPlaceholderDrawable: Int

    /** EmptyList 的點擊事件 */
    protected abstract val onEmptyListClick: (View) -> Unit

    /** 下載分頁數據失敗時顯示的 errorMessage 資源 ID */
    protected abstract val errorMessage: Int

    /** adapter 生成器 */
    protected abstract val adapterFactory: () -> ADAPTER
    /** 生成 PagingData Flow 的方法 */
    protected abstract suspend fun getPagingDataFlow(user: User): Flow<PagingData<DATA>?>?

    lateinit var adapter: ADAPTER

    /** 獲取 adapter 並將其與 LoadStateHeader， LoadStateFooter 一起添加 */
    private fun <T : Any, VH : RecyclerView.ViewHolder> FavoriteListAdapter<T, VH>.addHeaderAndFooter(): ConcatAdapter =
        this.withLoadStateHeaderAndFooter(
            header = FavoriteListLoadStateAdapter(),
            footer = FavoriteListLoadStateAdapter()
        )

    /** Activity 範圍共享的 ViewModel */
    protected val favoriteViewModel: FavoriteViewModel by activityViewModels()
    /** 編輯事件的 ViewModel */
    private val editEventViewModel: FavoriteViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** 存放編輯中被設定為選中狀態的 item */
    private val selectedItems = mutableSetOf<DATA>()

    /**
     * Keeps the running collection so that a refresh can cancel it first; otherwise two flows
     * could submit PagingData into the same adapter.
     */
    private var getDataJob: Job? = null
    /** 先取消掉原本的 get Data Job，自行刷新列表 */
    private fun updateData() {
        getDataJob?.cancel()
        getDataJob = lifecycleScope.launch {
            // A null flow or null PagingData is skipped, so the adapter keeps its current content.
            // collectLatest drops work on an older PagingData when a newer one arrives.
            getPagingDataFlow(UserInfo.user)?.collectLatest {
                it?.let { pagingData -> adapter.submitData(pagingData) }
            }
        }
    }

    /** 編輯中時將 item 加進要被移除的列表；否則調用普通的 item click */
    fun editSelectedItemOrCallOnItemClick(item: DATA, isSelected: Boolean) {
        // A null editing flag counts as not editing. Selection uses DATA equality, so picking the
        // same item twice keeps a single entry.
        if (editEventViewModel.isEditing.value == true) {
            if (isSelected) selectedItems.add(item) else selectedItems.remove(item)
        } else {
            onItemClick(item)
        }
    }

    /** 子類需要自行實作的要刪除 Item 的方法 */
    protected abstract fun removeItems(data: Set<DATA>)

    /**
     * Every hide or show leaves edit mode and drops the selections, but only becoming visible
     * triggers a refetch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setIsEditing(false)
        if (hidden.not()) updateData()
    }

    override fun onResume() {
        super.onResume()
        // Fragments hidden through hide/show still resume, so only the visible one refreshes.
        if (isVisible) {
            setIsEditing(false)
            updateData()
        }
    }

    override fun onPause() {
        super.onPause()
        setIsEditing(false)
    }

    override fun setUI() {
        setAdapter()
        setEmptyListPlaceholder()
    }

    override fun setObservers() {
        // After the subclass's removal reports success, the list is refetched to drop the removed
        // rows.
        viewModel.isRemoveItemSuccess().observe(viewLifecycleOwner) {
            if (it) updateData()
        }
        viewModel.isLoading().observe(viewLifecycleOwner) {
            binding.progressBar.isVisible = it
        }
        viewModel.toastMessage.observeResult(viewLifecycleOwner) { messageId ->
            ToastHelper.toast(requireContext(), messageId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { adapter.collectLoadState(errorMessage) }
        }
        editEventViewModel.buttonClicked.observe(viewLifecycleOwner) {
            // The parent-scoped view model is shared by sibling list fragments, so only the
            // visible one reacts to a button.
            if (isVisible.not()) return@observe
            when (it) {
                // Edit is ignored while the adapter holds no items.
                FavoriteViewModel.Button.Edit -> if (adapter.itemCount > 0) {
                    setIsEditing(true)
                }
                FavoriteViewModel.Button.Delete -> {
                    // The live set is passed in and then cleared by setIsEditing(false) right
                    // after, so removeItems must read or copy it before returning.
                    if (selectedItems.size > 0) removeItems(selectedItems)
                    setIsEditing(false)
                }
                FavoriteViewModel.Button.Cancel -> setIsEditing(false)
            }
        }
    }

    protected abstract val viewModel: FavoriteListViewModel

    /**
     * Keeps the view model flag, the adapter flag and the selection set in step. Leaving edit mode
     * always empties the set.
     */
    private fun setIsEditing(isEditing: Boolean) {
        editEventViewModel.setIsEditing(isEditing)
        adapter.isEditing = isEditing
        if (!isEditing) selectedItems.clear()
    }

    private fun setAdapter() {
        adapter = adapterFactory()
        binding.recyclerView.adapter = adapter.addHeaderAndFooter()
    }

    /** 處理列表是空時（無結果）的佔位圖 */
    private fun setEmptyListPlaceholder() {
        binding.emptyImageView.setImageResource(emptyListPlaceholderDrawable)
        // Reads the handler once, so later changes to onEmptyListClick do not affect this
        // listener.
        val onClick = onEmptyListClick
        binding.emptyImageView.setOnClickListener { onClick(it) }
    }

    /**
     * 添加 CombinedLoadStates 的監聽器
     * 依加載狀態更新進度條與空列表佔位圖
     */
    suspend fun <T : Any, VH : RecyclerView.ViewHolder> FavoriteListAdapter<T, VH>.collectLoadState(@StringRes errorMessage: Int) {
        // Only the refresh state is handled here, while append and prepend progress show in the
        // header and footer adapters.
        loadStateFlow.collectLatest { states ->
            when (val refresh = states.refresh) {
                LoadState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.emptyImageView.visibility = View.GONE
                }
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    // The placeholder appears only once a refresh has finished. For example, a
                    // finished refresh with 0 items shows the image and hides the progress bar.
                    binding.emptyImageView.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                is LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.emptyImageView.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                    // Logs and toasts each time an Error refresh state is emitted, with the
                    // placeholder shown if nothing loaded.
                    NonFatalLogger.logWithUserInfo("[${getString(errorMessage)}] ${(states.refresh as? LoadState.Error)?.error}")
                    ToastHelper.toast(requireContext(), errorMessage)
                }
            }
        }
    }

}
