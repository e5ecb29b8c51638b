package com.meldaro.payeasystore.ui.webview

interface JavascriptInterfaceCallback {
    //blobJsonString : 包含blob的檔名
    //base64File : blob url經過JavaScript轉換成base64字串
    //mimeType : 這個blob的MIME Type
    fun convertBase64StringToFileAndStoreIt(blobJsonString: String?, base64File: String, mimeType: String?)

    fun onError(errorMessage: String?)

    fun share(text: String)

    //type:google, facebook ; callBack: web callback
    fun getThirdPartyAccount(type: String, callBack: String)

    fun enableOptionMenu(enable: Boolean)

    fun getSid2(callback: String)
}
