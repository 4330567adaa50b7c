/*
 * Tests the home screen: unpacking the bundled data archive on a first run behind a progress
 * dialog, its failure and retry, the notification permission flow before the age dialog, and the
 * age check. It also covers the popup menu, the rating prompt, back presses and the native ad. The
 * unpack AsyncTask's background work is made to run inline. startHome, which Editor reuses, builds
 * the screen and idles the main looper so the task's result is delivered before any assertion.
 * Dialogs, toasts and started intents are read back through Robolectric shadows.
 */
package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import rater.AppRater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;

    /** Runs the unpack task at once on the calling thread, as a fast background thread would. */
    static void runTasksInline() {
        // Replacing the executor makes doInBackground run inside execute on the test thread;
        // onPostExecute still arrives through the main looper, so callers idle it afterwards.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /** Starts the home screen, which unpacks the bundled data on a first run. */
    static MainActivity startHome() {
        // Set again here because a test may have swapped in a collecting executor.
        runTasksInline();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Delivers the unpack result posted while the activity was set up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Before
    public void setUp() {
        runTasksInline();
    }

    @Test
    public void firstRunUnpacksTheBundledDataOnce() {
        final List<Runnable> background = new ArrayList<>();
        // This executor only collects the task, so the progress dialog can be checked while the
        // unpack is still pending.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                background.add(command);
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Preparing data...", shadowOf(progress).getMessage().toString());
        // Running the collected work and then idling delivers the result, which dismisses the
        // dialog.
        background.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        File data = new File(controller.get().getFilesDir(), "SelteRelData");
        for (String folder : new String[]{"CakeImages", "BackgroundImages", "StickerImages", "typeface", "LiteBGMusic", "MusicData"}) {
            // The assertion message names the folder if it holds fewer than two entries.
            assertTrue(folder, new File(data, folder).list().length >= 2);
        }
        assertFalse(controller.get().isFinishing());

        // Deleting the cake images and starting again shows the unpack runs only once: the folder
        // stays empty instead of being refilled.
        File cakes = new File(data, "CakeImages");
        for (File cake : cakes.listFiles()) {
            cake.delete();
        }
        startHome();
        assertEquals(0, cakes.list().length);
    }

    @Test
    public void failedUnpackShowsFileNotFoundFinishesAndIsRetriedOnTheNextStart() {
        // a folder in the archive copy's place makes the first run's copy fail
        File blocker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "SelteRelData.zip");
        blocker.mkdirs();
        MainActivity first = startHome();
        // A failed unpack shows the toast and finishes the home screen.
        assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // Removing the folder lets the next start succeed, so a failed run is not recorded as
        // done.
        blocker.delete();
        startHome();
        assertTrue(new File(first.getFilesDir(), "SelteRelData/CakeImages").list().length >= 2);

        // A name that does not exist and a font file that is not a zip archive both end in the
        // same toast and finish.
        for (String archive : new String[]{"missing.zip", "PlusJakartaSans-Regular.ttf"}) {
            MainActivity home = startHome();
            // The inner task is created on this home screen and pointed at another file through
            // its zipFileName field before execute.
            MainActivity.UnzipDataTask task = home.new UnzipDataTask();
            task.zipFileName = archive;
            task.execute();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("File Not Found", ShadowToast.getTextOfLatestToast());
            assertTrue(archive, home.isFinishing());
        }
    }

    /**
     * Returns the latest dialog, which is an older one when the click shows none; callers compare
     * dialog counts where that matters.
     */
    private static Dialog clickCreate(MainActivity home) {
        home.binding.createBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void answerPrompt(MainActivity home, int result) {
        // Reuses the request code the activity sent so the simulated answer reaches its handler,
        // after checking the prompt asked for notifications.
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        assertEquals(NOTIFY, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.onRequestPermissionsResult(code, new String[]{NOTIFY}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createAsksForNotificationsThenOpensTheAgeDialog() {
        Application app = RuntimeEnvironment.getApplication();

        // granted on the prompt
        MainActivity home = startHome();
        // An unchanged count shows the click only requested the permission.
        int shown = ShadowDialog.getShownDialogs().size();
        clickCreate(home);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        answerPrompt(home, PackageManager.PERMISSION_GRANTED);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.EditText_Custom));

        // denied with no rationale to show: the settings dialog
        home = startHome();
        clickCreate(home);
        answerPrompt(home, PackageManager.PERMISSION_DENIED);
        // A denial with no rationale shows this dialog; its positive button opens the app's system
        // settings page for a result with request code 103.
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please allow the permission or you can't use this application", shadowOf(settings).getMessage().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult details = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        assertEquals("package:" + home.getPackageName(), details.intent.getDataString());
        assertEquals(103, details.requestCode);

        // denied with a rationale to show: a toast
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFY, true);
        home = startHome();
        clickCreate(home);
        answerPrompt(home, PackageManager.PERMISSION_DENIED);
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());

        // granted already: no prompt
        shadowOf(app).grantPermissions(NOTIFY);
        home = startHome();
        assertNotNull(clickCreate(home).findViewById(R.id.EditText_Custom));
        // With the permission already held, no prompt is sent and the age dialog opens at once.
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void ageDialogRefusesEmptyAndZeroAndOpensTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFY);
        MainActivity home = startHome();
        // Inputs are paired with the expected toast: an empty age keeps the dialog open, 0 is
        // refused but the dialog still closes, and 25 shows no toast and opens the editor.
        String[] ages = {"", "0", "25"};
        String[] toasts = {"Please Enter Age", "select more then 0 year", null};
        for (int i = 0; i < ages.length; i++) {
            // Resetting makes null mean that no toast was shown for this input.
            ShadowToast.reset();
            Dialog age = clickCreate(home);
            ((EditText) age.findViewById(R.id.EditText_Custom)).setText(ages[i]);
            age.findViewById(R.id.age_ADD).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(ages[i].isEmpty(), age.isShowing());
            age.dismiss();
        }
        // Only the 25 input started an activity, and it passed the age through the static
        // ageValue.
        assertEquals(BirthdayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(25, BirthdayActivity.ageValue);
    }

    /**
     * Opens the popup menu, clicks an item, lets 200 ms of main-looper time pass for anything the
     * item posts with a delay, and returns the next started intent or null.
     */
    private static Intent chooseFromMenu(MainActivity home, int item) {
        home.binding.optionMenuBtn.performClick();
        PopupWindow popup = home.popupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(popup.isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuSharesAndOpensPrivacyAndInstructions() {
        MainActivity home = startHome();
        Intent share = chooseFromMenu(home, R.id.ShareLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent; its text holds the app name and ends with id= and the
        // package name.
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(home.getString(R.string.app_name)) && text.endsWith("id=" + home.getPackageName()));
        assertEquals(PrivacyActivity.class.getName(), chooseFromMenu(home, R.id.termsLayout).getComponent().getClassName());
        assertEquals(InstructionActivity.class.getName(), chooseFromMenu(home, R.id.instructionLayout).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreAndStopsAskingLaterKeepsAsking() {
        MainActivity home = startHome();
        // Rate starts nothing; it shows the rating dialog instead.
        assertNull(chooseFromMenu(home, R.id.RateLayout));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button closes the dialog without setting do_not_show_again, so asking
        // continues.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());
        assertFalse(home.getSharedPreferences("app_rater", 0).getBoolean("do_not_show_again", false));

        chooseFromMenu(home, R.id.RateLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(home.getSharedPreferences("app_rater", 0).getBoolean("do_not_show_again", false));
    }

    @Test
    public void backPromptsOnTheFirstCountedPressThenLeaves() {
        // AppRater.dayCount is static, so it is set here to keep a value left by another test from
        // changing this one.
        AppRater.dayCount = 0;
        MainActivity home = startHome();
        home.onBackPressed();
        // Each back press adds one to total_launch_count; at 2 the rating dialog opens and the
        // screen stays, and at 3 it finishes.
        assertEquals(2, home.getSharedPreferences("app_rater", 0).getInt("total_launch_count", 0));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertEquals(3, home.getSharedPreferences("app_rater", 0).getInt("total_launch_count", 0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesOnceThePromptIsRefused() {
        MainActivity home = startHome();
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSharedPreferences("app_rater", 0).getBoolean("do_not_show_again", false));
        int shown = ShadowDialog.getShownDialogs().size();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nativeAdIsKeptAndDestroyedAndAFailedLoadIsLogged() {
        // Built without startHome; the setUp executor still runs the unpack inline.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.gms.ads.nativead.NativeAd ad = controller.get().nativeAd;
        assertNotNull(ad);
        controller.destroy();
        // Destroying the activity destroys the ad it kept.
        assertTrue(ad.destroyed);

        // failLoads is a static switch that makes ad loads fail with code 3; the finally block
        // turns it off so other tests load ads.
        com.google.android.gms.ads.LoadAdError.failLoads = true;
        try {
            MainActivity home = startHome();
            assertNull(home.nativeAd);
            boolean logged = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // The failure's error code must appear in some log message.
                logged |= item.msg.contains("code: 3");
            }
            assertTrue(logged);
        } finally {
            com.google.android.gms.ads.LoadAdError.failLoads = false;
        }
    }
}
