/*
 * Static helpers shared across the app: trimming and hashing the logged-in user's id, building a
 * promotion link, comparing version strings, rewriting URI queries, reading package, device and
 * network details, measuring and formatting distances, downscaling an image file and checking a
 * session's age. The methods keep no state of their own. User data comes from UserInfo and app
 * details from BaseApplication.instance. getCookie and getGuid both depend on getId, so the login
 * type decides which id gets hashed. Failures are passed to ExceptionHandle.ThrowRuntimeException,
 * and most methods then fall back to an empty string, zero, null or true.
 */
package com.meldaro.payeasystore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.meldaro.payeasystore.ui.webview.WebViewActivity;
import com.meldaro.payeasystore.util.userinfo.User;
import com.meldaro.payeasystore.util.userinfo.UserInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.pelvevik.frame.util.MD5;
import com.calvatra.tools.DataParseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;

public class Util
{
    /**
     * Sphere radius in metres used by GetDistance; 6378137 is the WGS84 equatorial radius.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Removes one element by reaching into the private "values" list of org.json's JSONArray
     * through reflection. Negative or too-large indexes leave the array unchanged. A missing field
     * makes getDeclaredField throw, and that exception propagates.
     */
    public static void JSONArray_remove(final int index, final JSONArray jsonArray) throws Exception
    {
        if (index >= 0)
        {
            Field valuesField = JSONArray.class.getDeclaredField("values");
            valuesField.setAccessible(true);
            try
            {
                final List list = (List) valuesField.get(jsonArray);
                if (index < list.size())
                {
                    list.remove(index);
                }
            } catch (ClassCastException e)
            {
                ExceptionHandle.ThrowRuntimeException(e);
            }
        }
    }

    /**
     * Returns the last five characters of the id that matches the user's login type: the Facebook
     * id, the Google member id or the account. Returns an empty string when the id for that type
     * is null or the type matches none of the three.
     */
    public static String getId()
    {
        User user = UserInfo.getUser();
        if (user.getLoginType() == User.LoginType.FACEBOOK)
        {
            String facebookId = user.getFacebookId();
            if (facebookId != null)
            {
                return facebookId.substring(facebookId.length() - 5);
            }
        }
        if (user.getLoginType() == User.LoginType.GOOGLE)
        {
            String googleMemberId = user.getGoogleMemberId();
            if (googleMemberId != null)
            {
                return googleMemberId.substring(googleMemberId.length() - 5);
            }
        }
        if (user.getLoginType() == User.LoginType.PAYEASY)
        {
            String account = user.getAccount();
            if (account != null)
            {
                return account.substring(account.length() - 5);
            }
        }
        return "";
    }

    /**
     * Builds the promotion URL. param1 is the member number, param2 is the MD5 of getId(), param4
     * is the company number and param5 is the MD5 of the employee number. If hashing fails and the
     * handler returns, both hashed values stay empty strings.
     */
    public static String getCookie(User user)
    {
        String userId = "";
        String empNum = "";
        try
        {
            userId = MD5.encryptMD5(getId());
            empNum = MD5.encryptMD5(user.getEmpNum());
        } catch (Exception e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }
        return "https://www.store.example/Cas/appPromote.do?param1=" + user.getMemNum() + "&param2=" + userId + "&param3=" + "96960081" + "&param4=" + user.getComNum() + "&param5=" + empNum;
    }

    /**
     * Compares dot-separated numeric versions and returns 1, 0 or -1. Trailing zero segments are
     * ignored, so "1.2" equals "1.2.0". Segments are compared as numbers, so "1.10" against "1.9"
     * gives diff 1 and returns 1.
     */
    static int compareVersion(String version1, String version2)
    {
        if (version1.equals(version2))
        {
            return 0;
        }
        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");
        int i = 0;
        final int minLen = Math.min(array1.length, array2.length);
        int diff = 0;
        // Stops at the first segment that differs and leaves its difference in diff and its
        // position in i.
        while (i < minLen && (diff = Integer.parseInt(array1[i]) - Integer.parseInt(array2[i])) == 0)
        {
            ++i;
        }
        // All shared segments matched, so the longer version is greater only if one of its extra
        // segments is positive.
        if (diff == 0)
        {
            for (int j = i; j < array1.length; ++j)
            {
                if (Integer.parseInt(array1[j]) > 0)
                {
                    return 1;
                }
            }
            for (int j = i; j < array2.length; ++j)
            {
                if (Integer.parseInt(array2[j]) > 0)
                {
                    return -1;
                }
            }
            return 0;
        } else
        {
            return (diff > 0) ? 1 : -1;
        }
    }

    /**
     * Makes a click on view open WebViewActivity with the given url and a fixed findId of 1.
     */
    public static void setIntentWebView(final Context context, View view, final String url)
    {
        view.setOnClickListener(view1 ->
        {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("findId", 1);
            intent.putExtra("url", url);
            context.startActivity(intent);
        });
    }

    /**
     * Same as the other overload, but sends the optional log event before the activity starts.
     */
    public static void setIntentWebView(final Context context, View view, final String url, final LogEvent logEvent)
    {
        view.setOnClickListener(view1 ->
        {
            if (logEvent != null)
            {
                logEvent.sent();
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("findId", 1);
            intent.putExtra("url", url);
            context.startActivity(intent);
        });
    }

    /**
     * Logs the Base64 SHA-1 digest of each certificate that signed this package. Base64 flag 0 is
     * DEFAULT, which appends a newline to the logged key. Errors are logged rather than thrown.
     */
    public static void printHashKey(final Context pContext)
    {
        try
        {
            final PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i("AppLog", "key:" + hashKey + "=");
            }
        } catch (Exception e)
        {
            Log.e("AppLog", "error:", e);
        }
    }

    /**
     * Rebuilds the query so that key holds newValue, keeping the other parameters in their order.
     * If key is absent it is appended at the end. Only hosts containing "shopsite" are changed;
     * any other URI is returned as is.
     */
    public static Uri replaceOrAddUriParameter(Uri uri, String key, String newValue)
    {
        if (uri.getHost() != null && uri.getHost().contains("shopsite"))
        {
            final Set<String> params = uri.getQueryParameterNames();
            Uri.Builder newUriBuilder = uri.buildUpon().clearQuery();
            boolean isReplace = false;
            for (String param : params)
            {
                String value;
                if (param.equals(key))
                {
                    isReplace = true;
                    value = newValue;
                } else
                {
                    // getQueryParameter gives only the first value, so a repeated parameter comes
                    // back once.
                    value = uri.getQueryParameter(param);
                }
                newUriBuilder.appendQueryParameter(param, value);
            }
            if (!isReplace)
            {
                newUriBuilder.appendQueryParameter(key, newValue);
            }
            uri = newUriBuilder.build();
        }
        return uri;
    }

    /**
     * Like replaceOrAddUriParameter, but it applies to any host and never adds the key when it is
     * missing.
     */
    public static Uri updateUriParameter(Uri uri, String key, String newValue)
    {
        final Set<String> params = uri.getQueryParameterNames();
        Uri.Builder newUriBuilder = uri.buildUpon().clearQuery();
        for (String param : params)
        {
            String value;
            if (param.equals(key))
            {
                value = newValue;
            } else
            {
                value = uri.getQueryParameter(param);
            }
            newUriBuilder.appendQueryParameter(param, value);
        }
        return newUriBuilder.build();
    }

    /**
     * Returns the first non-loopback IPv4 address in the platform's interface order, or "" if
     * there is none.
     */
    public static String getIpAddressString()
    {
        try
        {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); )
            {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements(); )
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress())
                    {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        } catch (NullPointerException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }
        return "";
    }

    /**
     * Returns the integer versionCode. If the handler returns after a lookup failure, the result
     * is 0.
     */
    public static int getVersion(Context paramContext)
    {
        try
        {
            PackageInfo pinfo = paramContext.getApplicationContext().getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1)
        {
            ExceptionHandle.ThrowRuntimeException(e1);
            return 0;
        }
    }

    public static String getVersionName(Context context)
    {
        try
        {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e1)
        {
            ExceptionHandle.ThrowRuntimeException(e1);
        }
        return "";
    }

    /**
     * Formats the version as name(code), for example "2.1.0(45)".
     */
    public static String getVersionWithCode()
    {
        return getVersionName(BaseApplication.instance) + "(" + getVersion(BaseApplication.instance) + ")";
    }

    public static String getSystemVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel()
    {
        return Build.MODEL;
    }

    public static String getDeviceBrand()
    {
        return Build.BRAND;
    }

    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine great-circle distance in metres, which formatDistance then turns into text.
     * Longitude comes before latitude in each pair.
     */
    public static String GetDistance(double lng1, double lat1, double lng2, double lat2)
    {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        return formatDistance(s);
    }

    /**
     * Switches to km from 1000 m on, then chooses the precision by size. For example, 250 m gives
     * "250 m", 12.34 m gives "12.3 m" and 1500 m becomes 1.5 and gives "1.50 km".
     */
    private static String formatDistance(double distance)
    {
        // return format example
        DecimalFormat df = new DecimalFormat("0.00");  // 1.23
        DecimalFormat df0 = new DecimalFormat("00.0"); // 12.3
        DecimalFormat df1 = new DecimalFormat("000");  // 123

        // default unit (m)
        String unit = " m";

        // *1K = 1000m = 1km
        if (distance >= 1000)
        {
            distance = distance / 1000;
            unit = " km";
        }

        if (distance > 100)
        {
            return df1.format(distance) + unit;
        }
        if (distance > 10)
        {
            return df0.format(distance) + unit;
        }
        return df.format(distance) + unit;
    }

    /**
     * Decodes the image at filePath at a reduced size and saves it as a new file through
     * DataParseUtil.saveMyBitmap. The file is read twice: once for its bounds only and once for
     * the pixels. A 4000x3000 image halves to 2000x1500 and then to 1000x750, where a further
     * halving would fit under 1000. That gives inSampleSize 4, scaling 1000/1000 = 1.0 and an
     * output of 1000x750.
     */
    public static File ScalingImage(String filePath, Context context)
    {
        File file = new File(filePath);
        FileInputStream fileInputStream = null;
        try
        {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }
        //初始化BitmapFactory.Options類別拿到圖片尺寸來做判斷
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(fileInputStream, null, options);
        closeStream(fileInputStream);
        //存原始圖片尺寸
        int nRawWidth = options.outWidth;
        int nRawHeight = options.outHeight;

        //設定最終是要取樣的長和寬(小於1000)
        int Ratio = 1;
        int maxWidth = 1000;
        int maxHeight = 1000;
        int tmpWidth = nRawWidth;
        int tmpHeight = nRawHeight;

        //while loop實現目標長和寬小於最終的長和寬
        while (true)
        {
            // Halving continues while either half would still be at least 1000, so the result
            // keeps tmp dimensions just above the 500–1000 range and Ratio as a power of two.
            if (tmpWidth / 2 < maxWidth && tmpHeight / 2 < maxHeight)
            {
                break;
            } else
            {
                tmpWidth /= 2;
                tmpHeight /= 2;
                Ratio *= 2;
            }
        }

        //create bitmap options to reflect above decided values
        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        newOptions.inSampleSize = Ratio;
        //再次讀出圖片資料並丟選項的值到去降低影像長和寬取樣
        try
        {
            // A new stream is needed because the bounds-only decode has already consumed the first
            // one.
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }

        //在將資料寫到檔案並回傳檔案
        try
        {
            // Scales the longer tmp side to exactly maxWidth while keeping the aspect ratio.
            double scaling = (double) maxWidth / Math.max(tmpHeight, tmpWidth);
            Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream, null, newOptions);
            int scaledWidth = (int) ((double) tmpWidth * scaling);
            int scaledHeight = (int) ((double) tmpHeight * scaling);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

            // The file name is a timestamp followed by a random UUID, so repeated calls in the
            // same second do not collide.
            String name = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(new Date()) + UUID.randomUUID();
            file = DataParseUtil.saveMyBitmap(scaledBitmap, name, context);
            bitmap.recycle();
        } catch (IOException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        } finally
        {
            closeStream(fileInputStream);
        }
        return file;
    }

    private static void closeStream(FileInputStream stream)
    {
        if (stream == null)
        {
            return;
        }
        try
        {
            stream.close();
        } catch (IOException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }
    }

    /**
     * MD5 of getId(). Returns null if hashing fails and the handler returns.
     */
    public static String getGuid()
    {
        String guid;
        try
        {
            guid = MD5.encryptMD5(getId());
            return guid;
        } catch (Exception e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
        }
        return null;
    }

    /**
     * True once the current time is more than 20 minutes past sSessionTime. The time is read as
     * "yyyy-MM-dd HH:mm:ss" in GMT+8. If the handler returns on a parse error, the session counts
     * as expired.
     */
    public static boolean isOverSessionTime(final String sSessionTime)
    {
        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Calendar sessionTime = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try
        {
            Date date = format.parse(sSessionTime);
            if (date != null)
            {
                // session expires 20 minutes after the given time
                sessionTime.setTime(date);
                sessionTime.add(Calendar.MINUTE, 20);
            }
            return now.after(sessionTime);
        } catch (ParseException e)
        {
            ExceptionHandle.ThrowRuntimeException(e);
            return true;
        }
    }

    /**
     * False only when Play Services is unavailable and the error cannot be resolved by the user;
     * resolvable errors also return true.
     */
    public static boolean hasPlayServices(final Context context)
    {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS)
        {
            return googleApi.isUserResolvableError(result);
        }
        return true;
    }
}
