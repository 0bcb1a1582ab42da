/*
 * Static helpers that activities call to color the window bars, share the app through a chooser,
 * test connectivity and show a rate prompt. Sharing and rating both build their link by appending
 * the package name to EUGeneralHelper.rate_url. A successful rate launch also sets
 * EUGeneralHelper.is_show_open_ad. The static mContext field is overwritten by both the
 * constructor and ShareApp, so whichever activity called last is the one it holds.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public class EUGeneralClass {

    public static boolean is_online;
    /**
     * Static, so it holds one activity for the whole process and is replaced on each constructor
     * call or ShareApp call.
     */
    private static Activity mContext;
    private static String TAG = "EUGeneralClass: ";

    public EUGeneralClass(Activity mContext) {
        EUGeneralClass.mContext = mContext;
    }

    /**
     * Colors both the status bar and the navigation bar with colorPrimary. It needs an Activity
     * because it works on that activity's Window.
     */
    public static void BottomNavigationColor(Activity activity) {

        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.colorPrimary));
    }

    public static void ShareApp(Activity context) {
        try {
            mContext = context;
            String shareSub = mContext.getResources().getString(R.string.app_name) + " :";
            // For a package "com.a.b" the body is rate_url followed directly by "com.a.b". The
            // text sent is the subject line, a newline, then this link.
            String shareBody = EUGeneralHelper.rate_url + mContext.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "\n" + shareBody);
            // If no activity can take the chooser, or any other step throws, the exception is only
            // printed and nothing is shown to the user.
            mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result comes back as a boxed Boolean, though neither branch ever returns null.
     */
    public static Boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 23 on, only the active network's transport type is tested, not whether that
        // network can actually reach the internet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connMgr.getActiveNetwork();
            // With no active network the method returns false before asking for capabilities,
            // which would otherwise need a null network.
            if (network == null) {
                return false;
            }

            NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));

        } else {
            //noinspection deprecation
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            //noinspection deprecation
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    /**
     * Shows a title-less dialog on a transparent style. "Yes" opens the store link with
     * ACTION_VIEW and "No" only closes the dialog.
     */
    public static void ConformRateDialog(Activity context) {
        final Dialog conform_dialog = new Dialog(context, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button cvBtnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button cvBtnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);

        cvBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + context.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(goToMarket);
                    // Set only when startActivity returned without throwing, because a missing
                    // handler jumps straight to the catch.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                }
                // Runs after the try/catch, so the dialog closes whether or not the store link
                // opened.
                conform_dialog.dismiss();
            }
        });

        cvBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }
}
