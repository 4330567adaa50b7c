/*
 * Runs the home screen: it binds the main layout, starts loading a native ad, unpacks a bundled
 * data archive into app storage on first start, and sizes the photo area from the screen height.
 * The create button asks for notification permission on API 33 and up, then opens an age dialog
 * whose number goes into BirthdayActivity.ageValue before BirthdayActivity starts. The options
 * button opens a popup with share, rate, privacy and instruction actions. Back presses run a
 * rating prompt whose counters live in the app_rater preferences and in AppRater's static fields.
 * Permission results come back through PermissionHelper by request code.
 */
package com.selterel.happybirthdaycelebration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdOptionsParcel;
import com.google.android.gms.ads.internal.VideoOptionsParcel;
import com.google.android.gms.ads.nativead.NativeAd;

import databinding.ActivityMainBinding;

import helpers.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.birthday.listeners.ErrorLogger;
import listeners.NativeAdHandler;
import app.birthday.listeners.NoOpClickListener;
import app.birthday.listeners.OpenSettingsClickListener;

import rater.AppRater;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once in onCreate after every required view has been found; the click setup and the photo
     * sizing read the buttons and the photo area from it.
     */
    public ActivityMainBinding binding;
    /**
     * Holds the most recently opened options popup; the delayed share, privacy and instruction
     * actions dismiss whatever popup this refers to when they run.
     */
    public PopupWindow popupWindow;
    /**
     * Compared with the parsed age, so an age equal to it is refused with a toast.
     */
    public static final int ZERO = 0;
    /**
     * Destroyed in onDestroy when it holds an ad.
     */
    public NativeAd nativeAd;
    /**
     * Looked up by id in onCreate, so it refers to the same tv_nativeexit view that the binding
     * checks for.
     */
    public LinearLayout nativeExitLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the views of activity_main; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ActivityMainBinding mainBinding = null;
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception below reports that first missing view and the later lookups are skipped.
        int missingId = R.id.createBtn;
        ImageView createBtn = ViewBindings.findChildViewById(root, R.id.createBtn);
        if (createBtn != null) {
            missingId = R.id.fl_adplaceholder;
            FrameLayout adPlaceholder = ViewBindings.findChildViewById(root, R.id.fl_adplaceholder);
            if (adPlaceholder != null) {
                missingId = R.id.optionMenuBtn;
                ImageView optionMenuBtn = ViewBindings.findChildViewById(root, R.id.optionMenuBtn);
                if (optionMenuBtn != null) {
                    missingId = R.id.photo_layout;
                    RelativeLayout photoLayout = ViewBindings.findChildViewById(root, R.id.photo_layout);
                    if (photoLayout != null) {
                        missingId = R.id.photo_layout1;
                        RelativeLayout photoLayout1 = ViewBindings.findChildViewById(root, R.id.photo_layout1);
                        if (photoLayout1 != null) {
                            missingId = R.id.topallbutton;
                            RelativeLayout topAllButton = ViewBindings.findChildViewById(root, R.id.topallbutton);
                            if (topAllButton != null) {
                                missingId = R.id.tv_nativeexit;
                                LinearLayout nativeExit = ViewBindings.findChildViewById(root, R.id.tv_nativeexit);
                                if (nativeExit != null) {
                                    mainBinding = new ActivityMainBinding((ConstraintLayout) root, createBtn,
                                            adPlaceholder, optionMenuBtn, photoLayout, photoLayout1, topAllButton,
                                            nativeExit);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null here only when some lookup failed; the exception then leaves onCreate before
        // setContentView runs.
        if (mainBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = mainBinding;
        setContentView(root);

        new prefs.PrefsHelper(this);
        nativeExitLayout = findViewById(R.id.tv_nativeexit);
        // Each delegate call below may throw RemoteException, which is logged and skipped so the
        // remaining setup and the load still run.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));

        // The handler gets this activity and is wrapped as the listener for loaded native ads.
        NativeAdHandler nativeAdHandler = new NativeAdHandler(this);
        try {
            builder.delegate.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdHandler));
        } catch (RemoteException e) {
            AdsLog.error("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video inside loaded native ads starts muted.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        try {
            AdLoaderBuilderDelegate builderDelegate = builder.delegate;
            VideoOptionsParcel videoOptionsParcel = new VideoOptionsParcel(videoOptions);
            builderDelegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, videoOptionsParcel, false, 0, 0, false));
        } catch (RemoteException e) {
            AdsLog.error("Failed to specify native ad options", e);
        }

        // ErrorLogger is wrapped as the loader's general ad listener.
        ErrorLogger adListener = new ErrorLogger();
        try {
            builder.delegate.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLog.error("Failed to set AdListener.", e);
        }

        AdLoader adLoader = builder.build();
        // Loads one native ad with a request made from a fresh builder.
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

        binding.optionMenuBtn.setOnClickListener(this);
        binding.createBtn.setOnClickListener(this);

        // The directory's existence is what gates unpacking. It is created before the task starts,
        // so later launches never start the task again unless a failed unpack removed it.
        File target = new File(getFilesDir() + "/SelteRelData");
        if (!target.exists()) {
            target.mkdir();
            // The task shows a progress dialog and extracts on a background thread, while onCreate
            // continues without waiting.
            new UnzipDataTask().execute();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // metrics is filled twice: first with the usable display size, then getRealMetrics
        // overwrites it with the full display size, system bars included.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        // Count the system bars into the screen height
        if (realHeight > usableHeight)
            height += realHeight - usableHeight;
        // Example: a usable height of 2160 px and a real height of 2340 px give 2340, so the photo
        // area gets 465 dp. A height of 1600 gets 495 dp, and exactly 1920, or 1280 and below,
        // gets 400 dp.
        if (height > 1920) {
            binding.photoLayout1.getLayoutParams().height = (int) dpToPx(465);
        } else if (height < 1920 && height > 1280) {
            binding.photoLayout1.getLayoutParams().height = (int) dpToPx(495);
        } else {
            binding.photoLayout1.getLayoutParams().height = (int) dpToPx(400);
        }
        // Editing the params object alone starts no new layout pass, so requestLayout is needed
        // for the new height to take effect.
        binding.photoLayout1.requestLayout();
    }

    /**
     * Opens an age dialog that cannot be canceled, with the keyboard shown, so only its add and
     * close buttons dismiss it.
     */
    public final void showAgeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_age);
        ImageView btnAdd = dialog.findViewById(R.id.age_ADD);
        final EditText ageText = dialog.findViewById(R.id.EditText_Custom);
        Typeface tf = Typeface.createFromAsset(getAssets(), "PlusJakartaSans-Regular.ttf");
        ageText.setTypeface(tf);
        // Focus together with SOFT_INPUT_STATE_VISIBLE opens the keyboard on the text field as
        // soon as the dialog appears.
        ageText.requestFocus();
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ImageView btnClose = dialog.findViewById(R.id.age_close);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and keeps the dialog open. Any other text closes the
                // dialog first, so after a zero age the user must open it again.
                if (!ageText.getText().toString().equalsIgnoreCase("")) {
                    dialog.dismiss();
                    if (Integer.parseInt(ageText.getText().toString()) == ZERO) {
                        Toast.makeText(MainActivity.this, "select more then 0 year", Toast.LENGTH_SHORT).show();
                    } else {
                        // The age passes through a static field rather than an intent extra, so it
                        // must be set before BirthdayActivity starts; entering 25 sets ageValue to
                        // 25 and then starts the activity.
                        BirthdayActivity.ageValue = Integer.parseInt(ageText.getText().toString());
                        Intent i = new Intent(MainActivity.this, BirthdayActivity.class);
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Please Enter Age", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnClose.setOnClickListener(new DismissDialogClickListener(dialog));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dims the screen behind the dialog to 70 percent.
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Converts dp to pixels as densityDpi / 160 * v; at 480 dpi, 465 dp becomes 3 * 465 = 1395 px.
     * Callers cast the result to int, which drops any fraction.
     */
    public final float dpToPx(float v) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        float px = dpi / (float) DisplayMetrics.DENSITY_DEFAULT * v;
        return px;
    }

    /**
     * Handles the create and options buttons, the two views this listener is set on in onCreate.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.createBtn) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions go
            // straight to the age dialog.
            if (Build.VERSION.SDK_INT >= 33) {

                // Runs once the result for this request is known. A grant opens the age dialog,
                // and a denial whose results include the notification permission leads either to a
                // settings dialog or to a toast.
                PermissionHelper.Callback callback = new PermissionHelper.Callback() {
                    @Override
                    public void onResult(boolean granted, ArrayList results) {
                        if (granted) {
                            showAgeDialog();
                        } else if (results.contains("android.permission.POST_NOTIFICATIONS")) {
                            // After a denial, a false rationale answer usually means the system
                            // will not prompt again, so the dialog offers the app settings
                            // instead. Otherwise the user gets a toast and can tap create again.
                            if (!BuildCompat.isAtLeastT() || !ActivityCompat.Api23Impl.shouldShowRequestPermissionRationale(MainActivity.this, "android.permission.POST_NOTIFICATIONS")) {
                                Dialog alertDialog = new AlertDialog.Builder(MainActivity.this).setMessage("Please allow the permission or you can't use this application")
                                        .setPositiveButton("Open settings", new OpenSettingsClickListener(MainActivity.this))
                                        .setNegativeButton("Later",new NoOpClickListener()).create();
                                alertDialog.setCancelable(false);
                                alertDialog.show();
                            } else {
                                Toast.makeText(MainActivity.this, "Please allow the permission", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                };
                // Each request takes a fresh code from the shared counter and stores its callback
                // under it. The same code reaches dispatchResult either just below or from
                // onRequestPermissionsResult after the system prompt.
                PermissionHelper.requestCounter += 1;
                int requestCode = PermissionHelper.requestCounter;
                PermissionHelper.callbacks.put(requestCode, callback);
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

                boolean areAllPermissionsGranted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        areAllPermissionsGranted = false;
                        break;
                    }
                }
                // When the permission is already granted, no prompt is shown: a grant result is
                // built for each permission and dispatched directly, so the callback runs the same
                // way.
                if (areAllPermissionsGranted) {
                    int[] grantResults = new int[permissions.length];
                    Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
                    PermissionHelper.dispatchResult(requestCode, permissions, grantResults);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, requestCode);
                }
            } else {
                showAgeDialog();
            }
        } else if (id == R.id.optionMenuBtn) {
            // A new popup is built on every tap and stored in popupWindow, replacing the reference
            // to any earlier one.
            popupWindow = new PopupWindow(MainActivity.this);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.dialog_morelayout, null);
            popupWindow.setContentView(view);

            LinearLayout ShareLayout = view.findViewById(R.id.ShareLayout);
            final ImageView share = view.findViewById(R.id.share_iv);
            final TextView share_txt = view.findViewById(R.id.share_txt);

            LinearLayout RateLayout = view.findViewById(R.id.RateLayout);
            final ImageView Rate = view.findViewById(R.id.rate_iv);
            final TextView rate_txt = view.findViewById(R.id.rate_txt);

            LinearLayout Privacylayout = view.findViewById(R.id.termsLayout);
            final ImageView privacy_policy = view.findViewById(R.id.privacy_iv);
            final TextView privacy_policy_txt = view.findViewById(R.id.privacy_txt);

            LinearLayout InstructionLayout = view.findViewById(R.id.instructionLayout);
            final ImageView instruction = view.findViewById(R.id.instruction_iv);
            final TextView instruction_txt = view.findViewById(R.id.instruction_txt);

            // Share, privacy and instructions first show a pressed icon and gold text. After 200
            // ms they restore the normal look and act, so the press is visible before the popup
            // closes.
            ShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share.setImageResource(R.drawable.share_press);
                    share_txt.setTextColor(Color.parseColor("#EFCD79"));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share.setImageResource(R.drawable.share_unpress);
                            share_txt.setTextColor(Color.parseColor("#1E2742"));
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // The shared text names the app and links to its store page by package
                            // name.
                            String shareMessage = "Try this awesome application " + getResources().getString(R.string.app_name) + ". click on the link to download now http://play.google.com/store/apps/details?id=" + getPackageName();
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            startActivity(Intent.createChooser(shareIntent, "Share using"));
                            popupWindow.dismiss();
                        }
                    }, 200);
                }
            });

            RateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rate closes the popup at once, with no pressed-state delay, and hands over
                    // to AppRater.
                    popupWindow.dismiss();
                    AppRater.showRateDialog(MainActivity.this);
                }
            });

            Privacylayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacy_policy.setImageResource(R.drawable.privacy_policy_press);
                    privacy_policy_txt.setTextColor(Color.parseColor("#EFCD79"));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            privacy_policy.setImageResource(R.drawable.privacy_policy_unpress);
                            privacy_policy_txt.setTextColor(Color.parseColor("#1E2742"));
                            popupWindow.dismiss();

                            Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 200);
                }
            });

            InstructionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    instruction.setImageResource(R.drawable.instruction_press);
                    instruction_txt.setTextColor(Color.parseColor("#EFCD79"));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instruction.setImageResource(R.drawable.instruction_unpress);
                            instruction_txt.setTextColor(Color.parseColor("#1E2742"));
                            popupWindow.dismiss();
                            Intent intent = new Intent(MainActivity.this, InstructionActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 200);
                }
            });

            // Because the popup is focusable and outside touches count, a tap outside it or the
            // back key closes it.
            popupWindow.setFocusable(true);
            popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Shows the popup below the tapped options button, 1 px lower.
            popupWindow.showAsDropDown(v, 0, 1);
        }
    }

    /**
     * Chooses between a rating prompt and leaving the app, using counters kept in the app_rater
     * preferences.
     */
    @Override
    public final void onBackPressed() {
        // AppRater's static fields are refreshed from preferences before each decision; the launch
        // and rate counts default to 1.
        AppRater.activity = this;
        SharedPreferences prefs = getSharedPreferences("app_rater", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        AppRater.launchCount = prefs.getInt("total_launch_count", 1);
        prefs.getInt("never_count", 1);
        AppRater.rateCount = prefs.getInt("rate_count", 1);
        // After the user opts out, back leaves the app without asking again.
        if (prefs.getBoolean("do_not_show_again", false)) {
            finishAffinity();
            return;
        }

        // Records the time of the first back press, once; a stored 0 means no time has been saved
        // yet.
        Long first_launch_date_time = prefs.getLong("first_launch_date_time", 0);
        if (first_launch_date_time == 0) {
            editor.putLong("first_launch_date_time", System.currentTimeMillis());
        }

        // The value read here is the one from before any update below, so the 24-hour test further
        // down compares against this same old time. DateUtils.DAY_IN_MILLIS is 24 hours.
        AppRater.launchDateTime = prefs.getLong("launch_date_time", 0);
        // At most one counted launch day per 24 hours
        if ((System.currentTimeMillis() >= AppRater.launchDateTime + DateUtils.DAY_IN_MILLIS) && AppRater.dayCount <= 5) {
            editor.putLong("launch_date_time", System.currentTimeMillis());
            // dayCount rises only while it is 5 or less, so it never exceeds 6. Being static, it
            // lasts only as long as the process.
            AppRater.dayCount++;

        }
        // With no saved data, launchCount is 1, so 2 is stored and the rating dialog shows. Later
        // presses show the dialog only once 24 hours have passed since the stored launch time, and
        // close the app otherwise. Once 6 is read, back always closes the app and the count stops
        // growing.
        if (AppRater.launchCount <= 5) {
            if (editor != null) {
                editor.putInt("total_launch_count", AppRater.launchCount + 1);
                editor.commit();
            }
            // Because launchDateTime is the value read before the update, a stored 0 always passes
            // this time test.
            if (AppRater.launchCount == 1 || (System.currentTimeMillis() >= AppRater.launchDateTime + DateUtils.DAY_IN_MILLIS)) {
                AppRater.showRateDialog(AppRater.activity);
            } else {
                finishAffinity();
            }
        } else {
            finishAffinity();
        }
        // This commit saves the launch-time writes even when the count branch was skipped.
        editor.commit();
    }

    /**
     * Copies the stream into a file of that name in the app files directory, replacing any
     * existing content, and returns the file. After an IOException it logs the error and returns
     * null.
     */
    public final File saveStreamToFile(InputStream stream, String filename) {
        String targetFileName = filename;
        InputStream sourceInputStream = stream;
        try {
            File targetFile = new File(getFilesDir() + "/" + targetFileName);
            OutputStream outputStream = new FileOutputStream(targetFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; only the bytes
            // actually read are written.
            while ((length = sourceInputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            // Both streams are closed here, so the caller cannot reuse the stream it passed in.
            outputStream.close();
            sourceInputStream.close();
            return targetFile;
        } catch (IOException e) {
            Log.e("error", e.getMessage());
            return null;
        }
    }

    // Deletes a file, or a folder with all it holds
    public static void deleteRecursively(File file) {
        // listFiles gives null for a plain file or a missing path, so recursion stops there.
        // Children are deleted first because File.delete fails on a folder that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    // Copies the bundled data archive out of the assets and extracts it into the files directory
    public final class UnzipDataTask extends AsyncTask<String, Void, String> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs on the UI
         * thread after the background work ends.
         */
        public Boolean success = false;
        public ProgressDialog progressDialog;
        /**
         * Name of the asset to open; targetFileName is the name of the copy in the files
         * directory.
         */
        public String zipFileName = "SelteRelData.zip";
        /**
         * Applied only when the archive reports that it is encrypted.
         */
        public String zipPassword = "<zip-password>";
        public String targetFileName = "SelteRelData.zip";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be canceled, so the user waits on it until onPostExecute dismisses
            // it.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Preparing data...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final String doInBackground(String... params) {
            // The outer activity serves as the context for the assets and the files directory.
            Context context = MainActivity.this;

            AssetManager assetManager = context.getAssets();
            InputStream inputStream;
            try {
                inputStream = assetManager.open(zipFileName);
                // The asset is first copied to a real file, which is what the ZipFile constructor
                // below takes.
                File targetFile = saveStreamToFile(inputStream, targetFileName);
                try {
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(targetFile);
                    if (zipFile.isEncrypted()) {
                        zipFile.setPassword(zipPassword.toCharArray());
                    }
                    // Extracts into the root of the files directory, and the copied archive stays
                    // there afterwards.
                    zipFile.extractAll(context.getFilesDir() + "/");
                    success = true;
                } catch (net.lingala.zip4j.exception.ZipException | IllegalArgumentException e) {
                    // IllegalArgumentException: the copy above failed and gave no file.
                    success = false;
                    Log.e("error", e.getMessage());
                }
            } catch (IOException e) {
                Log.e("error", e.getMessage());
                success = false;
            }
            // The return value goes unused; success carries the outcome instead.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure the activity finishes, and the data folder goes so that the next start
            // unpacks again. The progress dialog is dismissed in both cases.
            if (!success) {
                deleteRecursively(new File(getFilesDir() + "/SelteRelData"));
                Toast.makeText(MainActivity.this, "File Not Found", Toast.LENGTH_SHORT).show();
                finish();
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Destroys the ad, when there is one, before the activity itself is torn down.
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the system's answer to the callback that onClick stored under this request code.
        PermissionHelper.dispatchResult(requestCode, permissions, grantResults);
    }
}
