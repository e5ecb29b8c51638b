/*
 * Gson target for the page's download info; only fileName is read.
 */
package com.meldaro.payeasystore.ui.webview

class BlobData(val fileName: String?, val blob: String?)
