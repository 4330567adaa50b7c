/*
 * Robolectric tests of BirthdayActivity, the editor. They cover what it loads on opening, picks
 * from its cake, background and sticker lists, choosing music through MusicActivity, the
 * instructions round trip, the reset and back confirmations, pausing and resuming its players, and
 * an empty background-music folder. Each test opens an editor for age 25 through Editor.open and
 * then reaches its views through the static BirthdayActivity.binding, so the tests see whichever
 * editor was opened last. Helpers turn stored paths into file names, read which file a view shows,
 * find list items by id and answer confirmation dialogs.
 */
package com.selterel.happybirthdaycelebration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BirthdayActivityTest {

    /**
     * Keeps only the last path segment, so the assertions do not depend on where the data files
     * were copied.
     */
    private static List<String> names(List<String> paths) {
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        return names;
    }

    private static String shownFile(ImageView view) {
        // Robolectric's shadow bitmap remembers the path it was decoded from, which identifies the
        // picture the view shows. The view must hold a BitmapDrawable or the cast fails.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    private static DataSource source(Activity activity, String path) {
        // Wraps the path as a file Uri so it compares equal to a player's recorded data source
        // when that same path is played.
        return DataSource.toDataSource(activity, Uri.fromFile(new File(path)));
    }

    /** The item views of one of the editor's lists. */
    private static View item(View list, int itemId, int position) {
        List<View> found = new ArrayList<>();
        collect(list, itemId, found);
        return found.get(position);
    }

    /**
     * The root is checked before its children, so matches come out in depth-first pre-order, and
     * item's position indexes that order.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void answer(String question, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        // Idling the main looper runs work posted by the button's handler before the test asserts
        // anything.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithSortedDataFirstCakeTwoCandlesLoopingMusicAndBanner() {
        BirthdayActivity editor = Editor.open(25).get();
        // Cake files come in case-insensitive alphabetical order, while the background and sticker
        // lists each have their own fixed expected order.
        assertEquals(List.of("cake_a.png", "Cake_b.png", "cake_c.png"), names(editor.cakeImagePaths));
        assertEquals(List.of("bg_c.png", "bg_a.png", "Bg_b.png"), names(editor.bgImagePaths));
        assertEquals(List.of("Sticker_b.png", "sticker_a.png", "sticker_c.png"), names(editor.stickerImagePaths));
        assertEquals(2, editor.fontTypefaces.size());
        // The first cake in the list is shown on opening.
        assertEquals(editor.cakeImagePaths.get(0), shownFile(BirthdayActivity.binding.cakeImageView));

        // Age 25 has no hundreds digit, so the first candle is hidden, and the tags of the tens
        // and ones candles carry the digits 2 and 5.
        assertEquals(View.GONE, editor.digitViews[0].getVisibility());
        assertEquals(View.VISIBLE, editor.digitViews[1].getVisibility());
        assertEquals(2, editor.digitViews[1].getTag());
        assertEquals(View.VISIBLE, editor.digitViews[2].getVisibility());
        assertEquals(5, editor.digitViews[2].getTag());

        assertTrue(editor.bgMusicPlayer.isPlaying());
        assertTrue(editor.bgMusicPlayer.isLooping());
        // Background music starts from the first track in bgMusicPaths and loops.
        assertEquals(source(editor, editor.bgMusicPaths.get(0)), shadowOf(editor.bgMusicPlayer).getDataSource());
        // The banner is added as the first child of the ad container.
        assertTrue(((ViewGroup) editor.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void picksACakeABackgroundAndAnImageSticker() {
        BirthdayActivity editor = Editor.open(25).get();
        BirthdayActivity.binding.cakeBtn.performClick();
        // The cake button makes the cake panel visible.
        assertEquals(View.VISIBLE, BirthdayActivity.binding.cakeLayout.getVisibility());
        item(BirthdayActivity.binding.cakeRecyclerView, R.id.cake_iv, 2).performClick();
        assertEquals(editor.cakeImagePaths.get(2), shownFile(BirthdayActivity.binding.cakeImageView));
        // The chosen item gets the bg_select background, and the other items get bg_unselect.
        assertEquals(R.drawable.bg_select, shadowOf(item(BirthdayActivity.binding.cakeRecyclerView, R.id.cakeparentview, 2)
                .getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_unselect, shadowOf(item(BirthdayActivity.binding.cakeRecyclerView, R.id.cakeparentview, 0)
                .getBackground()).getCreatedFromResId());

        BirthdayActivity.binding.backgroundBtn.performClick();
        // Opening the background panel hides the cake panel.
        assertEquals(View.GONE, BirthdayActivity.binding.cakeLayout.getVisibility());
        item(BirthdayActivity.binding.bgRecyclerView, R.id.bg_iv, 1).performClick();
        // A background pick becomes the bitmap background of alllayout.
        assertEquals(editor.bgImagePaths.get(1), shadowOf(((BitmapDrawable) BirthdayActivity.binding.alllayout.getBackground())
                .getBitmap()).getCreatedFromPath());
        assertEquals(R.drawable.bg_select, shadowOf(item(BirthdayActivity.binding.bgRecyclerView, R.id.bgparentview, 1)
                .getBackground()).getCreatedFromResId());

        BirthdayActivity.binding.stickerBtn.performClick();
        int before = BirthdayActivity.binding.imgstckview.getChildCount();
        item(BirthdayActivity.binding.stickerRecyclerView, R.id.sticker_iv, 0).performClick();
        // Picking a sticker adds one view to imgstckview and makes that view the selected sticker.
        assertEquals(before + 1, BirthdayActivity.binding.imgstckview.getChildCount());
        ImageView sticker = BirthdayActivity.binding.imgstckview.selected;
        assertEquals(editor.stickerImagePaths.get(0), shownFile(sticker));
        float x = sticker.getX();
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        // A 50-pixel finger move between DOWN and MOVE shifts the sticker by 50, and the
        // half-pixel tolerance covers rounding.
        assertEquals(x + 50, sticker.getX(), 0.5f);
        // The selected sticker shows a border and the delete icon.
        assertNotNull(sticker.getBackground());
        assertEquals(View.VISIBLE, BirthdayActivity.binding.imgstckview.deleteIcon.getVisibility());

        // the text dialog hides the selected sticker's border and icons
        BirthdayActivity.binding.textBtn.performClick();
        assertNull(sticker.getBackground());
        assertEquals(View.GONE, BirthdayActivity.binding.imgstckview.deleteIcon.getVisibility());
    }

    @Test
    public void chosenMusicIsSavedAndPlaysAtTheNextCelebration() {
        BirthdayActivity editor = Editor.open(25).get();
        // Idling lets the interstitial load finish, so an ad is ready before the music button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.interstitialAd);

        BirthdayActivity.binding.musicBtn.performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The music button launches MusicActivity for a result.
        assertEquals(MusicActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the loaded interstitial has been used up.
        assertNull(editor.interstitialAd);

        // MusicActivity is built from the very intent the editor sent, as the system would do.
        MusicActivity music = Robolectric.buildActivity(MusicActivity.class, request.intent).setup().get();
        ViewGroup list = music.findViewById(R.id.musicList);
        assertEquals(editor.musicPaths.size(), list.getChildCount());
        list.getChildAt(2).performClick();
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        // Picking the third row finishes MusicActivity with RESULT_OK and saves position 2 under
        // setMusicPosition in PrefsHelper's preferences.
        assertEquals(2, prefs.PrefsHelper.preferences.getInt("setMusicPosition", 0));

        ShadowLog.clear();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        // An OK result logs nothing under the "_test" tag, while a cancelled one logs "Result
        // Cancelled".
        assertTrue(ShadowLog.getLogsForTag("_test").isEmpty());
        BirthdayActivity.binding.musicBtn.performClick();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Result Cancelled", ShadowLog.getLogsForTag("_test").get(0).msg);

        // Both done flags are set by hand before startCelebration is called directly, which skips
        // the candle gestures.
        editor.digit0Done = editor.digit1Done = true;
        BirthdayActivity.startCelebration(editor);
        // The celebration plays the track saved at position 2.
        assertEquals(source(editor, editor.musicPaths.get(2)), shadowOf(editor.musicPlayer).getDataSource());
        assertTrue(editor.musicPlayer.isPlaying());
    }

    @Test
    public void instructionsFromTheEditorComeBackAndClearTheFlag() {
        BirthdayActivity editor = Editor.open(25).get();
        BirthdayActivity.binding.insBtn.performClick();
        // The flag is raised when the instructions are launched and stays up until their result
        // comes back.
        assertTrue(BirthdayActivity.openingInstructions);
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class, request).setup().get();
        instructions.binding.finishBtn.performClick();
        // InstructionActivity's own result code and intent are fed back to the editor.
        shadowOf(editor).receiveResult(request, shadowOf(instructions).getResultCode(), shadowOf(instructions).getResultIntent());
        assertFalse(BirthdayActivity.openingInstructions);
    }

    @Test
    public void resetRestartsAndBackLeavesAfterAsking() {
        BirthdayActivity editor = Editor.open(25).get();
        BirthdayActivity.binding.resetBtn.performClick();
        // Confirming a reset finishes the editor and starts a fresh BirthdayActivity.
        answer("Do you want to reset birthday screen?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertEquals(BirthdayActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        editor = Editor.open(25).get();
        BirthdayActivity.binding.backBtn.performClick();
        // Answering no keeps the editor open, and answering yes finishes it.
        answer("Do you want to go back?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        BirthdayActivity.binding.backBtn.performClick();
        answer("Do you want to go back?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void pauseAndResumePauseAndRestartBothPlayersAndAskForAnInterstitial() {
        ActivityController<BirthdayActivity> controller = Editor.open(25);
        BirthdayActivity editor = controller.get();
        // Clearing the ad first makes the reload after resume observable.
        editor.interstitialAd = null;
        controller.pause();
        assertFalse(editor.bgMusicPlayer.isPlaying());
        controller.resume();
        assertTrue(editor.bgMusicPlayer.isPlaying());
        // The resume path requests a new interstitial, which is ready after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(editor.interstitialAd);

        editor.digit0Done = editor.digit1Done = true;
        BirthdayActivity.startCelebration(editor);
        MediaPlayer song = editor.musicPlayer;
        // During a celebration, pause stops the song and resume restarts it, while background
        // music stays paused.
        controller.pause();
        assertFalse(song.isPlaying());
        controller.resume();
        assertTrue(song.isPlaying());
        assertFalse(editor.bgMusicPlayer.isPlaying());
    }

    @Test
    public void opensWithNoBackgroundMusicWhenItsFolderIsEmpty() {
        MainActivityTest.startHome();
        // The home screen is started first, and then every track in
        // filesDir/SelteRelData/LiteBGMusic is deleted before the editor opens.
        for (File track : new File(RuntimeEnvironment.getApplication().getFilesDir(), "SelteRelData/LiteBGMusic").listFiles()) {
            track.delete();
        }
        BirthdayActivity editor = Editor.open(25).get();
        // Without tracks no background player is created, while the other lists still load.
        assertNull(editor.bgMusicPlayer);
        assertEquals(3, editor.cakeImagePaths.size());
    }
}
