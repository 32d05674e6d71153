/*
 * Builds and starts intents for the store page, a feedback mail and the version toast, and checks
 * network state. openMarketApp and openMarketWeb share detailsPath, so both carry the same
 * referrer, but only openMarketApp first checks that some app can handle its intent.
 */
package common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.tools.freeantivirus.R;

public class AppUtils {

    /**
     * Opens the app's page in the store app. Returns false, starting nothing, when no app on the
     * device handles it.
     */
    public static boolean openMarketApp(Context context, String packageName, String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + detailsPath(packageName, source)));
        // Null means no installed activity takes the market scheme; returning false lets the
        // caller fall back to openMarketWeb.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the app's page on the store's website in a browser.
     */
    public static void openMarketWeb(Context context, String packageName, String source) {
        // No resolve check here, so startActivity throws ActivityNotFoundException when nothing
        // handles the https URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"
                + detailsPath(packageName, source))));
    }

    /**
     * The app's page in the store, with the source as the referrer's utm_source.
     */
    private static String detailsPath(String packageName, String source) {
        // %3D is an encoded '=', so the decoded referrer reads utm_source=<source>; packageName
        // and source themselves are inserted unencoded.
        return "details?id=" + packageName + "&referrer=utm_source%3D" + source;
    }

    public static void showVersionInfo(Context context) {
        // version_info is a format string whose single argument is the version name, giving text
        // such as Version 1.0.
        Toast.makeText(context, context.getString(R.string.version_info, getVersionName(context)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a mail to the feedback address, with the app's name and version in the subject.
     */
    public static void sendFeedback(Context context) {
        // ACTION_SENDTO with a mailto URI offers only apps that send mail; like openMarketWeb it
        // starts without a resolve check.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + getVersionName(context));
        context.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as unavailable.
        return info != null && info.isConnected();
    }

    private static String getVersionName(Context context) {
        try {
            // NameNotFoundException is checked, so it is caught here and callers receive an empty
            // name instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
