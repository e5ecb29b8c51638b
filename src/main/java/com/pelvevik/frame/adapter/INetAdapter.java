/*
 * A list adapter that loads its rows from the network page by page: refresh loads the first page
 * again, showNext the page after the last one loaded, hasMore tells whether the last page was
 * full. After every reply the LoadSuccessCallBack gets the Response, on the main thread.
 */
package com.pelvevik.frame.adapter;

import com.pelvevik.frame.net.Response;

public interface INetAdapter {

    interface LoadSuccessCallBack {
        void callBack(Response response);
    }

    void refresh();

    void showNext();

    boolean hasMore();

    void setOnLoadSuccess(LoadSuccessCallBack loadSuccessCallBack);
}
