/*
 * Lets the signed-in user change their nickname: the field is prefilled from the nickname extra, a
 * delete button clears it, and send posts the new value with the user's memNum and deviceToken.
 * setUI loads the User and the extra before the views are built, because setupInputField and
 * handleSendClick read them. The request runs with a progress dialog, and the page closes only
 * when the JSON result field is "1"; otherwise the server's errorMessage is shown in a dialog.
 */
package com.meldaro.payeasystore.ui.appraise

import android.view.LayoutInflater
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.ActivityEditNicknameBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.util.SystemBarHelper
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.meldaro.payeasystore.ExceptionHandle
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.dialog.IDialog
import com.pelvevik.frame.net.DhNet
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.HeaderLayout
import org.json.JSONException

/**
 * EditNicknameActivity - 编辑昵称页面
 * 
 * 功能：
 * 1. 编辑用户昵称
 * 2. 保存昵称到后端
 * 3. 输入验证和错误处理
 */
class EditNicknameActivity : BaseActivity<ActivityEditNicknameBinding>() {

  // ==================== 成员变量 ====================
  private lateinit var user: User
  private lateinit var nickname: String
  /**
   * Shared dialog helper for both the empty-input message and the server error message.
   */
  val dialoger: IDialog = DialogImpl()

  // 提供ViewBinding的创建方法
  override fun getViewBindingFactory(): (LayoutInflater) -> ActivityEditNicknameBinding = ActivityEditNicknameBinding::inflate

  // ==================== 生命周期方法 ====================

  override fun setUI() {
    initData()
    initViews()
    setupSystemBars()
  }

  // ==================== 初始化方法 ====================

  /**
   * 初始化数据
   */
  private fun initData() {
    // user must be loaded here before any send, since the request reads memNum and deviceToken
    // from it.
    user = UserInfo.getUser()
    nickname = intent.getStringExtra("nickname") ?: ""
  }

  /**
   * 初始化视图
   */
  private fun initViews() {
    setupHeaderLayout()
    setupInputField()
    setupEventListeners()
  }

  /**
   * 设置标题栏
   */
  private fun setupHeaderLayout() {
    findViewById<HeaderLayout>(R.id.titleBar).init(HeaderLayout.HeaderStyle.LEFT_SEARCH)
      .setCenterFindText(false, null, null)
      .setDefaultTitle(null, null)
      .setCenterTitle(getString(R.string.edit_nickname), null)
      .setLeftImage(R.drawable.nav_arrow1_2x) { finish() }
      .setRightText(null, null)
  }

  /**
   * 设置输入框
   */
  private fun setupInputField() {
    // 填入当前昵称
    binding.name.setText(nickname)
  }

  /**
   * 设置事件监听器
   */
  private fun setupEventListeners() {
    // 删除按钮点击事件
    binding.delete.setOnClickListener {
      binding.name.setText("")
    }

    // 发送按钮点击事件
    binding.send.setOnClickListener {
      handleSendClick()
    }
  }

  // ==================== 事件处理 ====================

  /**
   * 处理发送点击事件
   */
  private fun handleSendClick() {
    val inputText = binding.name.text.toString()
    
    // 验证输入：去掉空格后不能为空
    if (inputText.replace(" ", "").isEmpty()) {
      // Only plain spaces are stripped before the emptiness check, so "   " becomes "" and shows
      // this dialog, while a lone tab or newline still passes.
      dialoger.showDialogYes(this, "", getString(R.string.not_empty_nickname),null)
      return
    }

    // 构建请求参数
    val params = hashMapOf<String, Any?>().apply {
      put("source", "2")
      put("memNum", user.memNum)
      put("deviceToken", user.deviceToken)
      put("guid", Util.getGuid())
      // The nickname is read again from the field as typed, so inner and surrounding spaces are
      // kept.
      put("nickname", binding.name.text.toString())
    }

    // 创建网络请求
    DhNet("https://eip.store.example/ThirdPartyWebServices/services/member/modifyMemNickname", params).apply {
      setType(DhNet.TYPE_JSON)
      doPostInDialog(object : NetTask(this@EditNicknameActivity, binding.name) {
        override fun doInUI(response: Response, transfer: Int) {
          try {
            // Any result other than "1" shows errorMessage and keeps the page open so the user can
            // edit and resend; a missing key makes getString throw JSONException.
            if ("1" == response.jSON().getString("result")) {
              finish()
            } else {
              dialoger.showDialogYes(this@EditNicknameActivity, "", response.jSON().getString("errorMessage"),null)
            }
          } catch (e: JSONException) {
            // JSON failures from either branch, including a missing result or errorMessage key,
            // end up here.
            ExceptionHandle.ThrowRuntimeException(e)
          }
        }
      })
    }
  }

  /**
   * 设置系统栏外观
   */
  private fun setupSystemBars() {
    SystemBarHelper.setSystemBarAppearance(this, false,true)
      setSystemBarSpaceHeight();
  }

    /**
     * 设置系统栏占位高度及颜色
     */
    private fun setSystemBarSpaceHeight() {
        // The top spacer is painted orange and the bottom spacer white, matching the album page.
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace,
            getColor(R.color.white_ffffff))
    }
}
