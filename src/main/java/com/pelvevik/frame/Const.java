/*
 * Global settings of the framework. The application overwrites them once at startup (see
 * IniFrame); DhNet, NetJSONAdapter, Response, DialogImpl and the injectors read them when they
 * run, so a value changed later applies to the next request or screen.
 */
package com.pelvevik.frame;

public class Const {
    /** Debug logging through util.log. */
    public static boolean logable = true;
    /** Request keys NetJSONAdapter sends the page number and the page size under. */
    public static String netadapter_page_no = "page";
    public static String netadapter_step = "step";
    /** Page size of a NetJSONAdapter that does not call setStep. */
    public static int netadapter_step_default = 20;
    /** Reply keys: the result code, and the payload a NetJSONAdapter without data builder lists. */
    public static String response_data = "data";
    public static String response_code = "code";
    /** Name of the JSON time field of list rows; kept for the application's setting. */
    public static String netadapter_json_timeline;
    public static int DATABASE_VERSION = 1;
    /** Number of threads DhNet runs requests on. */
    public static int net_pool_size = 10;
    /** When set, DhNet tries a request that failed on the network once more. */
    public static boolean net_error_try = false;
    /** Toast texts of NetJSONAdapter's paging ("no more pages") and of empty lists. */
    public static String netadapter_no_more = "No more data";
    public static String netadapter_no_data = "No data";
    /** Activities fill their @Inject fields from the IocContainer when set. */
    public static boolean auto_inject = true;
    /** Label of the cancel button of DialogImpl's confirm dialogs. */
    public static String dialog_cancel = "Cancel";
}
