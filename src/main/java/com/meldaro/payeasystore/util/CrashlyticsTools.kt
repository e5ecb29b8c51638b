/*
 * Wraps the shared FirebaseCrashlytics instance so callers can switch collection on or off, add
 * breadcrumb log lines, attach user and custom keys, and report non-fatal exceptions. Log and key
 * calls go straight to Crashlytics on the calling thread. Exception reporting, including API and
 * WebView error records, runs in a background coroutine scope. Each launched block catches its own
 * exceptions and passes them to NonFatalLogger instead of rethrowing. Within one block the log
 * line is written before recordException, so it is in place when that exception is recorded.
 */
package com.meldaro.payeasystore.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Firebase Crashlytics 工具類
 *
 */
object CrashlyticsTools {

	private const val TAG = "CrashlyticsTools"

	/**
	 * getInstance is called once, when the object is first touched, so Firebase must already be
	 * initialized by then.
	 */
	private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
	/**
	 * With no dispatcher given, launches run on Dispatchers.Default; the SupervisorJob keeps one
	 * failed launch from cancelling the others, and nothing here cancels the scope.
	 */
	private val coroutineScope = CoroutineScope(SupervisorJob())

	// ============================================
	// 初始化
	// ============================================

	/**
	 * 初始化 Crashlytics
	 */
	fun initialize() {
		// This only turns collection on; call setCollectionEnabled(false) to stop it.
		setCollectionEnabled(true)
	}

	/**
	 * 設置是否啟用崩潰收集
	 */
	fun setCollectionEnabled(enabled: Boolean) {
		crashlytics.setCrashlyticsCollectionEnabled(enabled)
	}

	// ============================================
	// 記錄日誌
	// ============================================

	/**
	 * 記錄日誌訊息
	 * @param message 日誌訊息
	 */
	fun log(message: String) {
		crashlytics.log(message)
	}

	/**
	 * 記錄帶標籤的日誌
	 * @param tag 標籤
	 * @param message 訊息
	 */
	fun log(tag: String, message: String) {
		// For example, log("Pay", "start") writes "[Pay] start".
		log("[$tag] $message")
	}

	// ============================================
	// 記錄異常
	// ============================================

	/**
	 * 記錄異常（異步）
	 * @param throwable 異常對象
	 * @param message 可選的附加訊息
	 */
	fun recordException(throwable: Throwable, message: String? = null) {
		coroutineScope.launch {
			try {
				// A null message skips this log and records only the exception.
				message?.let { crashlytics.log(it) }
				crashlytics.recordException(throwable)
			} catch (e: Exception) {
				NonFatalLogger.dLog(TAG, "記錄異常時發生錯誤 ${e.message}")
			}
		}
	}

	/**
	 * 記錄自定義異常
	 * @param tag 標籤
	 * @param message 錯誤訊息
	 */
	fun recordCustomException(tag: String = "CustomException", message: String) {
		// The exception is created here, so its stack trace starts in this method rather than at
		// the caller; tag "Pay" and message "timeout" give the text "[Pay] timeout".
		recordException(Exception("[$tag] $message"))
	}

	// ============================================
	// 設置用戶信息
	// ============================================

	/**
	 * 設置用戶 ID
	 * @param userId 用戶 ID
	 */
	fun setUserId(userId: String) {
		crashlytics.setUserId(userId)
	}

	/**
	 * 設置公司 ID
	 * @param companyId 公司 ID
	 */
	fun setCompanyId(companyId: String) {
		// The value is stored under the key "com_num".
		setCustomKey(KEY_COM_NUM, companyId)
	}

	/**
	 * 設置自定義鍵值對
	 * @param key 鍵名
	 * @param value 值（支持 String、Boolean、Int、Long、Float、Double）
	 */
	fun setCustomKey(key: String, value: String) {
		crashlytics.setCustomKey(key, value)
	}

	fun setCustomKey(key: String, value: Boolean) {
		crashlytics.setCustomKey(key, value)
	}

	fun setCustomKey(key: String, value: Int) {
		crashlytics.setCustomKey(key, value)
	}

	fun setCustomKey(key: String, value: Long) {
		crashlytics.setCustomKey(key, value)
	}

	fun setCustomKey(key: String, value: Float) {
		crashlytics.setCustomKey(key, value)
	}

	fun setCustomKey(key: String, value: Double) {
		crashlytics.setCustomKey(key, value)
	}

	/**
	 * 設置多個自定義鍵值對
	 * @param customKeys Map of key-value pairs
	 */
	fun setCustomKeys(customKeys: Map<String, Any>) {
		// Supported types keep their Crashlytics type; anything else is stored as its toString
		// text, so a List of a and b becomes "[a, b]".
		customKeys.forEach { (key, value) ->
			when (value) {
				is String -> setCustomKey(key, value)
				is Boolean -> setCustomKey(key, value)
				is Int -> setCustomKey(key, value)
				is Long -> setCustomKey(key, value)
				is Float -> setCustomKey(key, value)
				is Double -> setCustomKey(key, value)
				else -> setCustomKey(key, value.toString())
			}
		}
	}

	// ============================================
	// WebView 與 API 錯誤記錄
	// ============================================

	/**
	 * 記錄 API 錯誤詳情
	 * @param url API 網址
	 * @param code 響應碼
	 * @param message 錯誤訊息
	 */
	fun recordApiDetails(path: String, errorCode: String = "", errorMessage: String = "") {
		coroutineScope.launch {
			try {
				// One record supplies both texts: its log form goes to the Crashlytics log, and
				// its message becomes the debug line and the recorded exception's text.
				val record = ErrorRecord(URL = path, ErrorCode = errorCode, ErrorMsg = errorMessage)
				val message = record.toMessage()
				crashlytics.log(record.toLog())
				NonFatalLogger.dLog(TAG, "記錄 API recordApiDetails $message")
				crashlytics.recordException(Exception(message))
			} catch (e: Exception) {
				NonFatalLogger.dLog(TAG, "記錄 API 詳細信息時發生錯誤 ${e.message}")
			}
		}
	}

	/**
	 * 記錄 WebView 錯誤詳情
	 * @param url 網頁網址
	 * @param code 響應碼
	 * @param message 錯誤訊息
	 */
	@JvmStatic
	fun recordWebViewResponseCode(url: String, code: String = "", message: String = "") {
		// This follows the same steps as recordApiDetails; @JvmStatic lets Java callers reach it
		// without going through INSTANCE.
		coroutineScope.launch {
			try {
				val record = ErrorRecord(URL = url, ErrorCode = code, ErrorMsg = message)
				val message = record.toMessage()
				crashlytics.log(record.toLog())
				NonFatalLogger.dLog(TAG, "記錄 WebView recordWebViewResponseCode $message")
				crashlytics.recordException(Exception(message))
			} catch (e: Exception) {
				NonFatalLogger.dLog(TAG, "記錄 WebView 響應碼時發生錯誤 ${e.message}")
			}
		}
	}

	// ============================================
	// 常量定義
	// ============================================

	private const val KEY_COM_NUM = "com_num"
}
