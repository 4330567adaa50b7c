/*
 * Builds an interactive birthday cake scene from files under the app's internal files directory:
 * cake, background and sticker images, fonts and two sets of music tracks. setupCandles splits
 * ageValue into up to three candle views. Dragging the lighting stick over a visible candle starts
 * its Lottie animation, and tapping a lit candle puts it out with brief smoke. Once every shown
 * candle is out, startCelebration opens the celebration layout with a track. Nested listeners and
 * the static startCelebration share state through activity fields and the static binding, ageValue
 * and selectedSticker. The stick's hit test only sees real candle positions after the layout
 * listeners set in setupCandles have fired.
 */
package com.selterel.happybirthdaycelebration;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityBirthdayBinding;
import app.birthday.listeners.AgeInputClickListener;
import app.birthday.listeners.CancelledResultListener;
import app.birthday.listeners.DismissDialogListener;
import app.birthday.listeners.FinishActivityListener;
import app.birthday.listeners.InstructionsResultListener;
import app.birthday.listeners.InterstitialDismissCallback;
import app.birthday.listeners.InterstitialLoadCallback;
import app.birthday.listeners.MusicCompletionListener;
import app.birthday.listeners.RestartOnClickListener;
import app.birthday.listeners.StringAscendingComparator;
import app.birthday.listeners.StringIgnoreCaseComparator;
import app.birthday.listeners.StringLexicalComparator;
import app.birthday.listeners.StringOrderComparator;
import app.birthday.listeners.StringReverseComparator;
import utils.ActivityResultHelper;
import prefs.PrefsHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selterel.happybirthdaycelebration.ImageStickerClass.StickerView;
import com.selterel.happybirthdaycelebration.Text_sticker.ResizeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import multitouch.ScaleGestureDetector;
import multitouch.Vector2D;
import outline.OutlineTextView;

/**
 * The activity is its own click listener for the toolbar buttons, panel close buttons and editor
 * area, so every id registered in onCreate goes through the one onClick switch.
 */
public class BirthdayActivity extends AppCompatActivity implements View.OnClickListener {

	// View binding reference + age state
	public static ActivityBirthdayBinding binding;
	/**
	 * Static, so the value outlives this instance; setupCandles reads it when splitting the age
	 * into candles. The default 100 gives three candles showing 1, 0 and 0.
	 */
	public static int ageValue = 100;

	// Candle drawables and digit animations
	public final int[] candleDrawables = new int[]{R.drawable.candle_0, R.drawable.candle_1, R.drawable.candle_2, R.drawable.candle_3, R.drawable.candle_4, R.drawable.aaa_5, R.drawable.candle_6, R.drawable.candle_7, R.drawable.candle_8, R.drawable.c_9};
	/**
	 * Indexed by a candle's digit, read back from the view tag set in setupCandles, and passed to
	 * LottieAnimationView.setAnimation when the stick lights that candle; candleDrawables holds
	 * the still image for the same digit.
	 */
	public final int[] numberSounds = new int[] {R.raw.numers_0, R.raw.numers_1, R.raw.numers_2, R.raw.numers_3, R.raw.numers_4, R.raw.numers_5, R.raw.numers_6, R.raw.numers_7, R.raw.numers_8, R.raw.numers_9};

	/**
	 * Set to true just before InstructionActivity is launched from the instructions button.
	 */
	public static boolean openingInstructions = false;
	/**
	 * Static text sticker that the text dialog, font list and updateSelectedText act on; it is
	 * replaced whenever a sticker is created or its edit button is tapped.
	 */
	public static TextStickerView selectedSticker;
	/**
	 * For age 7 it ends at 0, for 42 at 1 and for 100 at 2; startCelebration uses it to decide
	 * which candles must be out.
	 */
	public int digitCount = -1; // index of the highest digit, -1 = none
	/**
	 * The digit numbers here run opposite to the view indices: digit2 flags belong to
	 * digitViews[0] (hundreds), digit1 to digitViews[1] (tens) and digit0 to digitViews[2] (ones).
	 * Playing means the stick started the lit animation, and Done means the candle was then tapped
	 * out.
	 */
	public boolean digit2Playing = false, digit2Done = false, digit1Playing = false;
	public boolean digit1Done = false, digit0Playing = false, digit0Done = false;
	/**
	 * selectedCakeIndex starts at 0 because onCreate shows the first sorted cake, while
	 * selectedBgIndex starts at -1 so no background thumbnail is highlighted. stickerIdCounter is
	 * incremented before use, so the first text sticker gets id 2.
	 */
	public int fontIndex = 0, stickerIdCounter = 1, selectedCakeIndex = 0, selectedBgIndex = -1;
	/**
	 * These are pixels filled by the one-shot layout listeners in setupCandles, except touchX and
	 * touchY, which the stick's move handler updates. Candle left and top are relative to the
	 * candle holder, which is why the hit test adds cakeHolderLeft.
	 */
	public float cakeHolderLeft, iconX, iconY, touchX, touchY, iconHeight, digit0Left, digit0Top, digit1Left, digit1Top, digit2Left, digit2Top, spacerHeight; // positions of digits, cake holder and stick
	/**
	 * editingExisting is raised by a sticker's edit button and makes the text dialog prefill and
	 * update; stickerInView is raised when the dialog finds any text sticker already in the
	 * editor.
	 */
	public boolean editingExisting = false, stickerInView = false;
	// Music files found in the app data folders
	public File[] musicFiles, bgMusicFiles;

	/**
	 * Celebration tracks, sorted in onCreate; startCelebration picks one by the index saved under
	 * the setMusicPosition preference.
	 */
	public ArrayList<String> musicPaths = new ArrayList<>();
	/**
	 * Every text sticker added to the editor, in creation order; updateSelectedText finds the
	 * selected one here by view id and CloseClickListener removes entries.
	 */
	public ArrayList<TextStickerView> stickers;
	/**
	 * Index 0 is the hundreds candle, 1 the tens and 2 the ones, matching the dest index computed
	 * in setupCandles.
	 */
	public LottieAnimationView[] digitViews; // references to digit views
    /**
     * Parsed once from the colorcode array and shared by the color picker and updateSelectedText,
     * which indexes it with a sticker's color position; new stickers get position 37.
     */
    public int[] colorValues;

	/**
	 * Plays the first sorted background track on a loop. It is paused when the celebration starts
	 * and started again when the celebration closes or the activity resumes without a celebration
	 * track.
	 */
	public MediaPlayer bgMusicPlayer; // Background music
	public ArrayList<String> bgMusicPaths = new ArrayList<>();
	/**
	 * Refilled in onCreate from the CakeImages folder and handed by reference to CakeAdapter, so
	 * adapter positions equal indices here.
	 */
	public ArrayList<String> cakeImagePaths = new ArrayList<>(); // internal file paths
	public ArrayList<String> cakeSelectionList = new ArrayList<>();
	public ArrayList<String> bgImagePaths = new ArrayList<>();
	public ArrayList<String> bgSelectionList = new ArrayList<>();
	/**
	 * Registered on the color picker in onCreate.
	 */
	public BirthdayActivityColorListener colorListener = new BirthdayActivityColorListener();
	public FrameLayout adContainer;
	public AdView adView;
	/**
	 * Null until a load started in onResume delivers an ad through InterstitialLoadCallback; the
	 * music button shows it only when set.
	 */
	public InterstitialAd interstitialAd;
	public ArrayList<String> stickerImagePaths = new ArrayList<>();
	public ArrayList<String> stickerSelectionList = new ArrayList<>();
	/**
	 * Kept in listFiles order without sorting, so the positions stored in a sticker's
	 * fontStyleIndex refer to this order.
	 */
	public ArrayList<Typeface> fontTypefaces;
    public ArrayList<StickerView> stickerViews;
	/**
	 * Non-null only while a celebration track exists. startCelebration creates it, and
	 * onBackPressed, onDestroy and a repeat celebration release it.
	 */
	public MediaPlayer musicPlayer; // Celebration music
	/**
	 * Stays null if loading any font threw, which is why every use checks it.
	 */
	public FontAdapter fontAdapter;
	/**
	 * One launcher serves both the music and instructions screens. Its onResult is replaced just
	 * before each launch so the result reaches the listener for the screen that was opened.
	 */
	public ActivityResultHelper<Intent, androidx.activity.result.ActivityResult> activityLauncher;

	// Click handler for core UI buttons/layouts; resets/updates UI state and opens dialogs/activities
	@Override
	public void onClick(View view) {

		// Cases that end in return do all their own work. Cases that break (sticker, background
		// and cake buttons and the editor area) fall through to the shared tail that hides text
		// sticker controls and the text panel. Ids without a case, such as the celebration layout
		// registered in onCreate, reach default and do nothing, but having a listener still makes
		// the view clickable, so taps on it stop there.
		switch (view.getId()){

			case R.id.backBtn:
			case R.id.celebrate_closeBtn:
				// Both buttons share onBackPressed, which closes the celebration if it is showing
				// and otherwise asks before leaving.
				onBackPressed();
				return;
			case R.id.musicBtn:
				// The music, instructions and age buttons first close the cake, background,
				// sticker and text panels and reset their buttons to the unpressed images, so no
				// panel stays open behind the new screen or dialog.
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);
				Intent i = new Intent(BirthdayActivity.this,MusicActivity.class);
				// onResult must be assigned before launch, since the launcher delivers the result
				// to whatever listener is set when the screen returns.
				activityLauncher.onResult = new CancelledResultListener();
				activityLauncher.launcher.launch(i);
				// The interstitial is shown on top right after the music screen is launched; when
				// no ad has loaded yet, the music screen opens alone.
				if (interstitialAd != null) {
					interstitialAd.show(BirthdayActivity.this);
					interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
				}
				return;
			case R.id.resetBtn:
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setMessage("Do you want to reset birthday screen?");
				b.setPositiveButton("Yes", new RestartOnClickListener(this));
				// Passing null for No means that button only dismisses the dialog.
				b.setNegativeButton("No", null).show();
				return;
			case R.id.insBtn:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);
				Intent i1 = new Intent(BirthdayActivity.this,InstructionActivity.class);
				// The flag is raised before launch so it is already set while the instructions
				// screen is showing.
				openingInstructions = true;
				activityLauncher.onResult = new InstructionsResultListener();
				activityLauncher.launcher.launch(i1);
				return;
			case R.id.ageBtn:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);
				Dialog dd = new Dialog(this);
				dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// Not cancelable, so back presses and outside taps do not dismiss it; only the OK
				// and close images do.
				dd.setCancelable(false);

				dd.setContentView(R.layout.dialog_add_age);
				ImageView ok = dd.findViewById(R.id.age_ADD);
				EditText e = dd.findViewById(R.id.EditText_Custom);
				// Prefills the current age; concatenating with an empty string turns the int into
				// text.
				e.setText(ageValue + "");
				e.requestFocus();
				// Asks for the keyboard as soon as the dialog window appears, since the field
				// already has focus.
				dd.getWindow().setSoftInputMode(WindowManager.LayoutParams.
						SOFT_INPUT_STATE_VISIBLE);
				ImageView cancel = dd.findViewById(R.id.age_close);

				// AgeInputClickListener gets the field and the dialog so it can read the entered
				// age and close the dialog itself.
				ok.setOnClickListener(new AgeInputClickListener(this,e,dd));
				cancel.setOnClickListener(new DismissDialogListener(dd));
				WindowManager.LayoutParams lp = dd.getWindow().getAttributes();
				// 0.7 dims the screen behind the dialog; the text dialog uses the same value.
				lp.dimAmount = 0.7f;
				dd.getWindow().setAttributes(lp);
				dd.show();
				return;
			case R.id.textBtn:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				// Unlike the other buttons, the text button leaves sticker selection alone,
				// because showTextDialog may prefill from the selected sticker.
				binding.textBtn.setImageResource(R.drawable.text_press);
				showTextDialog();
				return;
			case R.id.stickerLayoutClose:
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				return;
			case R.id.stickerBtn:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				// Opening one panel closes the other two; the break then runs the shared tail,
				// which also closes the text panel.
				binding.stickerLayout.setVisibility(View.VISIBLE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_press);
				break;
			case R.id.bgLayoutClose:
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				return;
			case R.id.cakeLayoutClose:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				return;
			case R.id.backgroundBtn:
				binding.cakeLayout.setVisibility(View.GONE);
				binding.cakeBtn.setImageResource(R.drawable.cake_unpress);
				binding.bgLayout.setVisibility(View.VISIBLE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_press);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				break;
			case R.id.cakeBtn:
				binding.cakeLayout.setVisibility(View.VISIBLE);
				binding.cakeBtn.setImageResource(R.drawable.cake_press);
				binding.bgLayout.setVisibility(View.GONE);
				binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);
				binding.stickerLayout.setVisibility(View.GONE);
				binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);
				break;
			case R.id.editormainlayout:
				// Taps on the empty editor area only run the shared tail, which deselects text
				// stickers.
				break;
			default:
				return;
		}
		// Shared tail for the cases that break: hides text sticker controls and the keyboard, and
		// closes the text panel.
		clearStickerSelection();
		binding.textBtn.setImageResource(R.drawable.text_unpress);
		binding.textLayout.setVisibility(View.GONE);

	}

	@Override
	// Creates the layout, initializes ads, media, RecyclerViews, layout logic and listeners from the local asset folders.
	public final void onCreate(Bundle savedInstanceState) {

		// The binding lives in a static field, so it must be inflated and set as content before
		// any listener or helper reaches it through BirthdayActivity.binding.
		super.onCreate(savedInstanceState);
		binding = ActivityBirthdayBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Prepares the shared preferences read later
		new PrefsHelper(this);

		adContainer = findViewById(R.id.ad_view_container);

		// Initialize banner ad
		adView = new AdView(this);
		// The banner is added to its container before loading so the ad renders there once it
		// arrives.
		adView.setAdUnitId(this.getString(R.string.banner_id));
		adContainer.addView(adView);
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);
		// Get the ad size.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Adaptive banners take the width in dp: a 1080 px wide screen at density 2.75 gives
		// 392.7, truncated to 392 dp.
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		// Set the adaptive ad size on the ad view.
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
		
		String[] colorcode = getResources().getStringArray(R.array.colorcode);
		colorValues = new int[colorcode.length];
		// Each entry must be a color string that Color.parseColor accepts, or it throws and
		// onCreate stops here.
		for (int i = 0; i < colorcode.length; i++) {
			colorValues[i] = Color.parseColor(colorcode[i]);
		}

		stickers = new ArrayList<>();
		stickerViews = new ArrayList<>();
		ActivityResultContracts.StartActivityForResult sc = new ActivityResultContracts.StartActivityForResult();
		// Created here in onCreate so the click handlers can set onResult and launch through it
		// later.
		activityLauncher = new ActivityResultHelper<>(this, sc);
		binding.backBtn.setOnClickListener(this);
		binding.ageBtn.setOnClickListener(this);
		binding.cakeBtn.setOnClickListener(this);
		binding.cakeLayoutClose.setOnClickListener(this);
		binding.backgroundBtn.setOnClickListener(this);
		binding.bgLayoutClose.setOnClickListener(this);
		binding.stickerBtn.setOnClickListener(this);
		binding.stickerLayoutClose.setOnClickListener(this);
		binding.musicBtn.setOnClickListener(this);
		binding.textBtn.setOnClickListener(this);
		binding.editormainlayout.setOnClickListener(this);
		binding.resetBtn.setOnClickListener(this);
		// The celebration layout is registered with the same listener but has no case, so taps on
		// it are consumed and nothing else happens.
		binding.celebrateLayout.setOnClickListener(this);
		binding.celebrateCloseBtn.setOnClickListener(this);
		binding.insBtn.setOnClickListener(this);
		// Colors are set before any sticker syncs the picker with setSelection in the text dialog.
		binding.colorpicker.setColors(colorValues);
		binding.colorpicker.setListener(colorListener);
		// Must be assigned before setupCandles and the candle click listeners below, which index
		// into it.
		digitViews = new LottieAnimationView[]{binding.ageNo1,binding.ageNo2,binding.ageNo3};
		// Each of the four thumbnail lists scrolls horizontally; the font list gets another
		// manager inside the font block.
		LinearLayoutManager layoutManagera1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.cakeRecyclerView.setLayoutManager(layoutManagera1);

		LinearLayoutManager layoutManager56 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.bgRecyclerView.setLayoutManager(layoutManager56);

		LinearLayoutManager layoutManager12l = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.stickerRecyclerView.setLayoutManager(layoutManager12l);


		LinearLayoutManager layoutManager1a = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		binding.textRecyclerView.setLayoutManager(layoutManager1a);

		// code for cakes available in the app dir
		String straa = this.getFilesDir() + "/SelteRelData/CakeImages";
		// Refresh Data from directory
		cakeSelectionList.clear();
		// Both lists are cleared before the folder is read so the paths are not added twice.
		cakeImagePaths.clear();

		//adding cake item
		File directory = new File(straa);
		// Requires the folder to exist, since listFiles returns null for a missing folder and the
		// loop reads its length; the same holds for the background and sticker folders below.
		File[] allandroid = directory.listFiles();

		for (int i = 0; i < allandroid.length; i++) {
			String imgPath = allandroid[i].getAbsolutePath();
			cakeImagePaths.add(imgPath);
		}

		// The sort order fixes both the thumbnail order and which cake appears first, since index
		// 0 of the sorted list is shown by default.
		Collections.sort(cakeImagePaths,new StringIgnoreCaseComparator());

		// With no cake files, the cake image stays as the layout left it and the cake list gets no
		// adapter.
		if (cakeImagePaths.size() != 0) {
			//first selected cake
			Glide.with(this).load(cakeImagePaths.get(selectedCakeIndex)).into(binding.cakeImageView);
			CakeAdapter cake = new CakeAdapter(cakeImagePaths);
			binding.cakeRecyclerView.setAdapter(cake);
		}




		// set adapter data for background
		String cupFolderPath2 = this.getFilesDir() + "/SelteRelData/BackgroundImages";
		bgSelectionList.clear();
		bgImagePaths.clear();

		// get all data from Local directory and sorted
		File directory2 = new File(cupFolderPath2);
		File[] allfile2 = directory2.listFiles();

		for (int i = 0; i < allfile2.length; i++) {
			String imgPath = allfile2[i].getAbsolutePath();
			bgImagePaths.add(imgPath);
		}

		// The sorted order sets the thumbnail positions that selectedBgIndex refers to; unlike the
		// cake list, the adapter is set even when the folder is empty.
		Collections.sort(bgImagePaths,new StringReverseComparator());

		BackgroundAdapter background = new BackgroundAdapter(bgImagePaths);
		binding.bgRecyclerView.setAdapter(background);

		// set adapter data for stickers
		String path = this.getFilesDir() + "/SelteRelData/StickerImages";
		stickerSelectionList.clear();
		stickerImagePaths.clear();

		// get all data from Local directory
		File dir = new File(path);
		File[] allFile = dir.listFiles();

		for (int i = 0; i < allFile.length; i++) {
			String imgPath = allFile[i].getAbsolutePath();
			stickerImagePaths.add(imgPath);
		}

		// sorted file list
		Collections.sort(stickerImagePaths,new StringLexicalComparator());
		// Thumbnails follow the sorted order; tapping one adds the image to the image sticker
		// view.
		StickerAdapter stickeradapter = new StickerAdapter(stickerImagePaths);
		binding.stickerRecyclerView.setAdapter(stickeradapter);

		// Runs after digitViews is set and before the candle listeners are attached, so candle
		// images and tags exist when a tap reads them.
		setupCandles();

		// Initialize the icon position
		binding.stickAnimView.setTag("icon bitmap");

		// The lighting stick's animation starts at launch, and the touch listener then lets the
		// user drag the stick.
		if (!binding.stickAnimView.isAnimating()) {
			binding.stickAnimView.playAnimation();
		}
		binding.stickAnimView.setOnTouchListener(new StickerTouchListener());

		// Before the first layout pass these reads give the not-yet-laid-out position. The stick's
		// layout listener in setupCandles later replaces them with its real left and top, which
		// ACTION_UP uses to put the stick back.
		iconX = binding.stickAnimView.getX();
		iconY = binding.stickAnimView.getY();

        // Font style code
		fontTypefaces = new ArrayList<>();
		// If any font file fails to load, the catch also skips creating the adapter and
		// fontAdapter stays null. The null checks before fontAdapter.notifyDataSetChanged() handle that case.
		try {
			String typefaceFolderPath = this.getFilesDir() + "/SelteRelData/typeface";
			File directory4a = new File(typefaceFolderPath);
			File[] allFileName = directory4a.listFiles();
			String imgPath;
			Typeface typeface;
			// Unlike the image folders, a missing typeface folder is allowed here: the list stays
			// empty and the adapter is still created.
			if(allFileName!=null) {
				for (int i = 0; i < allFileName.length; i++) {
					imgPath = allFileName[i].getAbsolutePath();
					// Typeface.createFromFile throws for a file it cannot read as a font, and that
					// lands in the catch below.
					typeface = Typeface.createFromFile(imgPath);
					fontTypefaces.add(typeface);
				}
			}
			binding.textRecyclerView.setHasFixedSize(false);
			LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			binding.textRecyclerView.setLayoutManager(layoutManager1);
			fontAdapter = new FontAdapter(fontTypefaces);
			binding.textRecyclerView.setAdapter(fontAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}


		// code for local background music
		String bgMusicFolderPath = this.getFilesDir() + "/SelteRelData/LiteBGMusic";
		File localDirectory = new File(bgMusicFolderPath);
		// The music folders are checked with isDirectory, so a missing folder leaves the path list
		// empty instead of throwing.
		if (localDirectory.isDirectory()) {

			// Get all file names from the internal directory and save them into the
			// file list arraylist
			bgMusicFiles = localDirectory.listFiles();
			bgMusicPaths = new ArrayList<>();
			for (int i = 0; i < bgMusicFiles.length; i++) {
				String imgPath = bgMusicFiles[i].getAbsolutePath();
				bgMusicPaths.add(imgPath);
			}
			// The first path after sorting becomes the background track played below.
			Collections.sort(bgMusicPaths, new StringAscendingComparator());
		}

		// music directory path.................
		String musicFolderPath = this.getFilesDir() + "/SelteRelData/MusicData";
		File localMusicDirectory = new File(musicFolderPath);
		if (localMusicDirectory.isDirectory()) {

			// Get all file names from the internal directory and save them into the
			// file list arraylist
			musicFiles = localMusicDirectory.listFiles();
			musicPaths = new ArrayList<>();
			for (int i = 0; i < musicFiles.length; i++) {
				String imgPath2 = musicFiles[i].getAbsolutePath();
				musicPaths.add(imgPath2);
			}
			// The preference index read in startCelebration selects from this sorted order, so
			// changing the comparator changes which track that index plays.
			Collections.sort(musicPaths, new StringOrderComparator());
		}

        // get Device Screen size vertically
		DisplayMetrics metrics1 = new DisplayMetrics();
		// getMetrics gives the usable height without system bars, while getRealMetrics gives the
		// full panel height.
		getWindowManager().getDefaultDisplay().getMetrics(metrics1);
		int mheight = metrics1.heightPixels;
		DisplayMetrics realMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
		int realHeight1 = realMetrics.heightPixels;

        // When the real height is larger, the sum equals the real height; otherwise the usable
        // height is kept. For example, 2028 usable and 2160 real gives 2028 + 132 = 2160.
        int totalheight = realHeight1 > metrics1.heightPixels ? mheight + (realHeight1 - metrics1.heightPixels) : mheight;

		// size the cake, candles and smoke views for the screen height
        if (totalheight > 1920) {
			// Heights above 1920 get a cake 270 dp wide by 250 dp high, and exactly 2160 also
			// resizes candles and smoke. Heights from 1281 to 1919 only set the cake. Heights up
			// to 1280, and exactly 1920, take the last branch. There, 1920 shrinks the cake to 220
			// by 210 dp and resizes the spacer, top bar, stick, candles and smoke.
			binding.cakeImageView.getLayoutParams().height = (int) dpToPx(250);
			binding.cakeImageView.getLayoutParams().width = (int) dpToPx(270);
			if (totalheight == 2160) {
				binding.cakeImageView.getLayoutParams().height = (int) dpToPx(250);
				binding.cakeImageView.getLayoutParams().width = (int) dpToPx(270);

				binding.ageNo1.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo1.getLayoutParams().height = (int) dpToPx(80);
				binding.ageNo2.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo2.getLayoutParams().height = (int) dpToPx(80);
				binding.ageNo3.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo3.getLayoutParams().height = (int) dpToPx(80);

				binding.smokeNo1.getLayoutParams().width = (int) dpToPx(40);
				binding.smokeNo1.getLayoutParams().height = (int) dpToPx(32);
				binding.smokeNo2.getLayoutParams().width = (int) dpToPx(40);
				binding.smokeNo2.getLayoutParams().height = (int) dpToPx(32);
				binding.smokeNo3.getLayoutParams().width = (int) dpToPx(40);
				binding.smokeNo3.getLayoutParams().height = (int) dpToPx(32);
			}
		} else if (totalheight < 1920 && totalheight > 1280) {
			binding.cakeImageView.getLayoutParams().height = (int) dpToPx(250);
			binding.cakeImageView.getLayoutParams().width = (int) dpToPx(270);
		} else {
			binding.cakeImageView.getLayoutParams().height = (int) dpToPx(250);
			binding.cakeImageView.getLayoutParams().width = (int) dpToPx(270);
			if (totalheight == 1920) {
				binding.somespace.getLayoutParams().height = (int) dpToPx(15);
				binding.topbuttonlayout.getLayoutParams().height = (int) dpToPx(65);
				binding.stickAnimView.getLayoutParams().height = (int) dpToPx(50);

				binding.cakeImageView.getLayoutParams().height = (int) dpToPx(210);
				binding.cakeImageView.getLayoutParams().width = (int) dpToPx(220);

				binding.ageNo1.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo1.getLayoutParams().height = (int) dpToPx(80);
				binding.ageNo2.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo2.getLayoutParams().height = (int) dpToPx(80);
				binding.ageNo3.getLayoutParams().width = (int) dpToPx(40);
				binding.ageNo3.getLayoutParams().height = (int) dpToPx(80);

				binding.smokeNo1.getLayoutParams().width = (int) dpToPx(38);
				binding.smokeNo1.getLayoutParams().height = (int) dpToPx(30);
				binding.smokeNo2.getLayoutParams().width = (int) dpToPx(38);
				binding.smokeNo2.getLayoutParams().height = (int) dpToPx(30);
				binding.smokeNo3.getLayoutParams().width = (int) dpToPx(38);
				binding.smokeNo3.getLayoutParams().height = (int) dpToPx(30);

			}
		}

		// Editing layout params in place does not start a new layout by itself, so these views are
		// asked to re-measure.
		binding.cakeImageView.requestLayout();
		binding.ageNo1.requestLayout();
		binding.ageNo2.requestLayout();
		binding.ageNo3.requestLayout();
		binding.somespace.requestLayout();


		// music file play code 
		if (bgMusicPlayer != null) {
			bgMusicPlayer.stop();
			bgMusicPlayer.release();
			bgMusicPlayer = null;
		}

		
		// The first background track after sorting plays from launch and loops until paused or
		// released. With no track there is no background player.
		if (!bgMusicPaths.isEmpty()) {
			String audioPath = bgMusicPaths.get(0);
			Uri audioUri = Uri.fromFile(new File(audioPath));

			// MediaPlayer.create also prepares the player, so start can follow right away.
			bgMusicPlayer = MediaPlayer.create(this, audioUri);
			bgMusicPlayer.setLooping(true);
			bgMusicPlayer.start();
		}


		// Hundreds candle: a tap only counts while its lit animation is running (digit2Playing).
		// The candle then returns to the still drawable for its digit and becomes Done. It shows
		// smoke for 250 ms and asks startCelebration whether all candles are out.
		digitViews[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);

				if (digit2Playing) {
					// Stop and set image to resource
					digitViews[0].setImageResource(candleDrawables[(Integer) digitViews[0].getTag()]);
					digit2Playing = false;
					digit2Done = true;
					binding.smokeNo1.setVisibility(View.VISIBLE);

					// The Handler is created on the main thread here, so the smoke task runs on
					// the UI thread, where views may be changed.
					Handler handler = new Handler();
					Runnable runnable = new HideSmoke1Task();

					// Delay the smoke hiding task by 250 ms using the handler object
					handler.postDelayed(runnable, 250);
					startCelebration(BirthdayActivity.this);
				}
				
			}
		});

		// Tens candle: same steps as above, with the digit1 flags and the second smoke view.
		digitViews[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);

				if (digit1Playing) {
					// Stop and set image to resource
					digitViews[1].setImageResource(candleDrawables[(Integer) digitViews[1].getTag()]);
					digit1Playing = false;
					digit1Done = true;
					binding.smokeNo2.setVisibility(View.VISIBLE);

					Handler handler = new Handler();
					Runnable runnable = new HideSmoke2Task();

					// Delay the smoke hiding task by 250 ms using the handler object
					handler.postDelayed(runnable, 250);
					startCelebration(BirthdayActivity.this);
				} 
			}
		});

		// Ones candle: same steps, with the digit0 flags and the third smoke view; for a one-digit
		// age this is the only candle that counts.
		digitViews[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				clearStickerSelection();
				binding.textBtn.setImageResource(R.drawable.text_unpress);
				binding.textLayout.setVisibility(View.GONE);

				if (digit0Playing) {
					// Stop and set image to resource
					digitViews[2].setImageResource(candleDrawables[(Integer) digitViews[2].getTag()]);
					digit0Playing = false;
					digit0Done = true;
					binding.smokeNo3.setVisibility(View.VISIBLE);

					Handler handler = new Handler();
					Runnable runnable = new HideSmoke3Task();

					// Delay the smoke hiding task by 250 ms using the handler object
					handler.postDelayed(runnable, 250);
					startCelebration(BirthdayActivity.this);
				}
			}
		});
	}

	// Handler class for hiding the smoke after a delay
	private class HideSmoke1Task implements Runnable {
		@Override
		public void run() {
			binding.smokeNo1.setVisibility(View.GONE);
		}
	}

	// Handler class for hiding the smoke after a delay
	private class HideSmoke2Task implements Runnable {
		@Override
		public void run() {
			binding.smokeNo2.setVisibility(View.GONE);
		}
	}

	// Handler class for hiding the smoke after a delay
	private class HideSmoke3Task implements Runnable {
		@Override
		public void run() {
			binding.smokeNo3.setVisibility(View.GONE);
		}
	}

	// Loads the interstitial ad and resumes playback when the activity returns
	@Override
	public final void onResume() {
		super.onResume();
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(adRequestBuilder);
		// A new interstitial request runs on every resume, and InterstitialLoadCallback receives
		// the result together with this activity.
		InterstitialAd.load(this, this.getString(R.string.full_id), adRequest, new InterstitialLoadCallback(this));

		// Restarts players that onPause paused. musicPlayer is null once the celebration has been
		// closed; until then the celebration keeps the background track paused.
		if (musicPlayer != null) {
			// Because of the else-if, the background track stays paused while a celebration player
			// exists.
			musicPlayer.start();
		} else if (bgMusicPlayer != null) {
			bgMusicPlayer.start();
		}
	}

    // Builds the add/edit text dialog and creates or updates the text sticker
    public final void showTextDialog() {
        // The dialog has no title, a transparent window and cannot be cancelled, so only its OK
        // and close images end it.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_text);
        ImageView ok = dialog.findViewById(R.id.text_ADD);
        EditText e = dialog.findViewById(R.id.EditText_Custom);
        e.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_VISIBLE);
        ImageView cancel = dialog.findViewById(R.id.text_close);
        // Image stickers lose their border and icons while text is being entered.
        binding.imgstckview.setShowBorder(false);
        binding.imgstckview.setShowIcons(false);

        // When reached from a sticker's edit button, the field is prefilled and the cursor is
        // placed at the end of the existing text.
        if(editingExisting){
            e.setText(selectedSticker.getstring().toString());
            e.setSelection(selectedSticker.getstring().toString().length());
        }

        // Any text sticker in the editor sets stickerInView and prefills from selectedSticker. So
        // once one sticker exists, the OK button edits the current selectedSticker through
        // updateSelectedText instead of creating another.
        for (int i = 0; i < binding.editormainlayout.getChildCount(); i++) {
            if (binding.editormainlayout.getChildAt(i) instanceof TextStickerView) {
                stickerInView = true;
                e.setText(selectedSticker.getstring().toString());
                e.setSelection(selectedSticker.getstring().toString().length());
            }
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String str = e.getText().toString();

                // Empty text keeps the dialog open and only shows a toast; nonempty text closes
                // the dialog before the sticker work starts.
                if (!str.equalsIgnoreCase("")) {
                    dialog.dismiss();
                    // There are three outcomes: editing from the edit button, or having a sticker
                    // in view, both update selectedSticker; only when neither holds is a new
                    // sticker created.
                    if (!editingExisting) {

                        if (!stickerInView) {

                            String text1 = str;

                            // The new sticker becomes selectedSticker at once, so later font and
                            // color picks apply to it.
                            selectedSticker = new TextStickerView(BirthdayActivity.this);
                            // The counter is bumped before setId, so ids start at 2 and stay
                            // distinct within this activity. updateSelectedText and
                            // clearStickerSelection rely on that when they look stickers up by id.
                            stickerIdCounter++;
                            selectedSticker.setColorText(Color.WHITE);
                            selectedSticker.setId(stickerIdCounter);
                            selectedSticker.setnum(2);
                            // The placeholder is replaced by the entered text just below.
                            selectedSticker.setstring("Double Tap To Enter Text");

                            if (!text1.equalsIgnoreCase("")) {

                                if (!text1.equals("")) {
                                    selectedSticker.setstring(text1);
                                    selectedSticker.setColorText(Color.BLACK);
                                    // The text is drawn black now, but color position 37 is
                                    // stored, so the next updateSelectedText recolors it with
                                    // colorValues[37].
                                    selectedSticker.setColorposition(37);
                                    selectedSticker.setfontstyleposition(-1);
                                }
                                // Other stickers lose their controls before the new one is added.
                                clearStickerSelection();

                                binding.textLayout.setVisibility(View.VISIBLE);

                                binding.imgstckview.setShowBorder(false);
                                binding.imgstckview.setShowIcons(false);
                                selectedSticker.setfontstyleposition(-1);
                                selectedSticker.setColorposition(37);
                                // Added both to the editor layout, where it is drawn and where
                                // clearStickerSelection finds it, and to stickers, where
                                // updateSelectedText finds it.
                                binding.editormainlayout.addView(selectedSticker);
                                stickers.add(selectedSticker);

                                // Keeps the color picker pointing at the new sticker's stored
                                // position.
                                binding.colorpicker.setSelection(selectedSticker.getColorposition());

                                // A font position of -1 means no font row is highlighted when the
                                // list rebinds.
                                fontIndex = selectedSticker.getfontstyleposition();
                                if (fontAdapter != null) {
                                    fontAdapter.notifyDataSetChanged();
                                    binding.textRecyclerView.scrollToPosition(fontIndex);
                                }
                                binding.textBtn.setImageResource(R.drawable.text_press);
                                binding.textLayout.setVisibility(View.VISIBLE);

                                // Later taps on the sticker go through TextStickerClickListener
                                // with this sticker and activity.
                                selectedSticker.setOnClickListener(new TextStickerClickListener(selectedSticker , BirthdayActivity.this));

                            }
                        } else {
                            // Cleared so the next dialog rescans the editor before deciding.
                            stickerInView = false;
                            updateSelectedText(e.getText().toString());
                        }
                    } else {
                        // Cleared before updating; updateSelectedText also clears it when it finds
                        // the sticker.
                        editingExisting = false;
                        updateSelectedText(e.getText().toString());
                    }

                    binding.textBtn.setImageResource(R.drawable.text_press);
                    binding.textLayout.setVisibility(View.VISIBLE);
                } else
                    Toast.makeText(BirthdayActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog, drops edit mode and hides the text panel and all
                // sticker controls, leaving every sticker's text unchanged.
                dialog.dismiss();
                editingExisting = false;
                clearStickerSelection();

                binding.textBtn.setImageResource(R.drawable.text_unpress);
                binding.textLayout.setVisibility(View.GONE);
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
    // Converts density-independent pixels (dp) to pixel (px) value based on display metrics.
    public final float dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Android's baseline is 160 dpi, so at 420 dpi, 250 dp gives 250 × 420 / 160 = 656.25 px,
        // which callers truncate to 656 with an int cast.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    // Hides the controls of every text sticker and closes the keyboard
    public final void clearStickerSelection() {

        // Walks the editor's direct children; image stickers and other views are skipped by the
        // instanceof check.
        for (int i = 0; i < binding.editormainlayout.getChildCount(); i++) {
            // Check if the current child is a text sticker
            if (binding.editormainlayout.getChildAt(i) instanceof TextStickerView) {

                // The child is fetched again by its id from the whole window, which returns the
                // first view with that id, so sticker ids need to stay distinct.
                TextStickerView stickerView = findViewById(binding.editormainlayout.getChildAt(i).getId());
                stickerView.hideControls();
                // Runs once per text sticker; the catch covers getCurrentFocus returning null when
                // no view has focus.
                try {
                    // Hide the keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ignored) {
                }
            }
        }
    }

    // Touch listener for the lighting stick: moves it with the finger and lights a candle when the stick reaches it
    public final class StickerTouchListener implements View.OnTouchListener {
        /**
         * activePointer is the finger driving one-finger drags, or -1 when none is. lastX and
         * lastY hold that finger's down position in the stick's own coordinates.
         */
        public int activePointer = -1;
        public float lastX, lastY;
        /**
         * onTouch below reads and writes the detector's fields directly and does the pointer
         * tracking itself.
         */
        public ScaleGestureDetector helper;

        public StickerTouchListener() {
            helper = new ScaleGestureDetector(new GestureState());
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Each event gets two passes. The first keeps the detector's two-finger state and
            // applies two-finger moves. The second drives one-finger drags, candle hit tests and
            // the snap back on release. Returning true keeps the rest of the gesture coming to the
            // stick.
            int maskedAction = event.getActionMasked();
            if (maskedAction == MotionEvent.ACTION_DOWN) {
                // A new first finger clears any state left from the previous gesture.
                helper.reset();
            }
            // set when the gesture start point has to be taken from this event
            boolean startGesture = false;
            // An invalid gesture skips the first pass until the next ACTION_DOWN resets the
            // detector.
            if (!helper.invalidGesture) {
                if (helper.gestureInProgress) {
                    switch (maskedAction) {
                        case MotionEvent.ACTION_MOVE:
                            helper.setContext(event);
                            // Moves where pressure dropped too far are skipped: a current 0.3
                            // against a previous 0.5 gives 0.6, below the 0.67 threshold.
                            float scale = helper.currentPressure / helper.previousPressure;
                            if (scale > 0.67f) {
                                GestureState state = (GestureState) helper.listener;

                                // -1 marks a value not yet computed for this event. The scale is
                                // the ratio of finger spans, so 300 px now over 200 px before
                                // gives 1.5.
                                if (helper.scaleFactor == -1f) {
                                    if (helper.currentLength == -1f) {
                                        helper.currentLength = (float) Math.sqrt(helper.currentFingerDiffY * helper.currentFingerDiffY + helper.currentFingerDiffX * helper.currentFingerDiffX);
                                    }
                                    float value1 = helper.currentLength;
                                    if (helper.previousLength == -1f) {
                                        helper.previousLength = (float) Math.sqrt(helper.previousFingerDiffY * helper.previousFingerDiffY + helper.previousFingerDiffX * helper.previousFingerDiffX);
                                    }
                                    helper.scaleFactor = value1 / helper.previousLength;
                                }

                                // Both vectors are normalized in place, so the stored start vector
                                // itself becomes unit length.
                                PointF vec1 = state.startVector;
                                PointF vec2 = helper.currentSpanVector;
                                float length1 = (float) Math.sqrt(vec1.y * vec1.y + vec1.x * vec1.x);
                                vec1.x /= length1;
                                vec1.y /= length1;
                                float length2 = (float) Math.sqrt(vec2.y * vec2.y + vec2.x * vec2.x);
                                vec2.x /= length2;
                                vec2.y /= length2;
                                // Angles are computed but rotation is not applied
                                double endAngle = Math.atan2(vec2.y, vec2.x);
                                double startAngle = Math.atan2(vec1.y, vec1.x);

                                // The translation is the focus point's movement since the gesture
                                // began, taken from the detector's recorded coordinates.
                                float translateX = helper.focusX - state.startX;
                                float translateY = helper.focusY - state.startY;
                                float px = state.startX;
                                float py = state.startY;
                                // Moving the pivot changes the view's matrix, so the origin is
                                // mapped before and after the change and the difference is
                                // subtracted from the translation. For example, (10, 20) before
                                // and (14, 18) after lowers the x translation by 4 and raises the
                                // y translation by 2, leaving the stick where it was on screen.
                                if (view.getPivotX() != px || view.getPivotY() != py) {
                                    float[] position = new float[]{0f, 0f};
                                    view.getMatrix().mapPoints(position);
                                    view.setPivotX(px);
                                    view.setPivotY(py);
                                    float[] position2 = new float[]{0f, 0f};
                                    view.getMatrix().mapPoints(position2);
                                    float dx = position2[0] - position[0];
                                    float dy = position2[1] - position[1];
                                    view.setTranslationX(view.getTranslationX() - dx);
                                    view.setTranslationY(view.getTranslationY() - dy);
                                }
                                translateView(view, translateX, translateY);

                            }

                            break;
                        // The last finger lifting ends the two-finger gesture.
                        case MotionEvent.ACTION_UP:
                            helper.reset();

                            break;
                        // When a finger lifts while three or more are down, a tracked finger is
                        // replaced by a remaining one and the gesture restarts from the new focus
                        // and span. When only two were down, mReset ends the gesture instead.
                        case MotionEvent.ACTION_POINTER_UP:
                            int pointerCount = event.getPointerCount();
                            int pointerIndex1 = event.getActionIndex();
                            int pointerId = event.getPointerId(pointerIndex1);
                            boolean mReset;
                            int newPointerIndex;
                            if (pointerCount > 2) {
                                mReset = false;
                                if (pointerId == helper.activeId0) {
                                    newPointerIndex = ScaleGestureDetector.findNewActiveIndex(helper.activeId1, pointerIndex1, event);
                                    if (newPointerIndex < 0) {
                                        mReset = true;
                                    } else {
                                        helper.activeId0 = event.getPointerId(newPointerIndex);
                                        helper.active0MostRecent = true;
                                        helper.previousEvent = MotionEvent.obtain(event);
                                        helper.setContext(event);
                                        GestureState state = (GestureState) helper.listener;
                                        state.startX = helper.focusX;
                                        state.startY = helper.focusY;
                                        state.startVector.set(helper.currentSpanVector);
                                        helper.gestureInProgress = true;
                                    }
                                } else if (pointerId == helper.activeId1) {
                                    newPointerIndex = ScaleGestureDetector.findNewActiveIndex(helper.activeId0, pointerIndex1, event);
                                    if (newPointerIndex < 0) {
                                        mReset = true;
                                    } else {
                                        helper.activeId1 = event.getPointerId(newPointerIndex);
                                        helper.active0MostRecent = false;
                                        helper.previousEvent = MotionEvent.obtain(event);
                                        helper.setContext(event);
                                        GestureState state = (GestureState) helper.listener;
                                        state.startX = helper.focusX;
                                        state.startY = helper.focusY;
                                        state.startVector.set(helper.currentSpanVector);
                                        helper.gestureInProgress = true;
                                    }
                                }
                                // The previous event is recycled before a fresh copy is taken, so
                                // the detector holds one obtained event at a time.
                                helper.previousEvent.recycle();
                                helper.previousEvent = MotionEvent.obtain(event);
                                helper.setContext(event);
                            } else {
                                mReset = true;
                            }
                            // The focus is read from the remaining finger just before reset. That
                            // finger then becomes activeId0 and the most recent one, ready for a
                            // new finger to start the next gesture.
                            if (mReset) {
                                helper.setContext(event);
                                int newFocusedPointerId = pointerId == helper.activeId0 ? helper.activeId1 : helper.activeId0;
                                newPointerIndex = event.findPointerIndex(newFocusedPointerId);
                                helper.focusX = event.getX(newPointerIndex);
                                helper.focusY = event.getY(newPointerIndex);

                                helper.reset();
                                helper.activeId0 = newFocusedPointerId;
                                helper.active0MostRecent = true;
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            helper.reset();
                            break;
                        // A new finger during a gesture restarts it. The most recently tracked
                        // earlier finger is kept as activeId0 and the new one becomes activeId1.
                        // If the kept finger is gone or equals the new one, findNewActiveIndex
                        // supplies another.
                        case MotionEvent.ACTION_POINTER_DOWN:
                            int firstId = helper.activeId0;
                            int secondId = helper.activeId1;
                            helper.reset();
                            helper.previousEvent = MotionEvent.obtain(event);
                            helper.activeId0 = helper.active0MostRecent ? firstId : secondId;
                            helper.activeId1 = event.getPointerId(event.getActionIndex());
                            helper.active0MostRecent = false;
                            if (event.findPointerIndex(helper.activeId0) < 0 || helper.activeId0 == helper.activeId1) {
                                helper.activeId0 = event.getPointerId(ScaleGestureDetector.findNewActiveIndex(helper.activeId1, -1, event));
                            }
                            startGesture = true;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Without a gesture in progress, the first finger only records activeId0, and
                    // a second finger sets activeId1 and starts the gesture.
                    switch (maskedAction) {
                        case MotionEvent.ACTION_DOWN:
                            helper.activeId0 = event.getPointerId(0);
                            helper.active0MostRecent = true;
                            break;
                        case MotionEvent.ACTION_UP:
                            helper.reset();

                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            if (helper.previousEvent != null) {
                                helper.previousEvent.recycle();
                            }
                            helper.previousEvent = MotionEvent.obtain(event);
                            int actionIndex = event.getActionIndex();
                            int pointerId = event.findPointerIndex(helper.activeId0);
                            helper.activeId1 = event.getPointerId(actionIndex);
                            if (pointerId < 0 || pointerId == actionIndex) {
                                helper.activeId0 = event.getPointerId(ScaleGestureDetector.findNewActiveIndex(helper.activeId1, -1, event));
                            }
                            helper.active0MostRecent = false;
                            startGesture = true;
                            break;

                        default:
                            break;
                    }
                }
            }

            // Starting a gesture records the focus point and finger span as the baseline that
            // later moves are measured against.
            if (startGesture) {
                helper.setContext(event);
                GestureState state = (GestureState) helper.listener;
                state.startX = helper.focusX;
                state.startY = helper.focusY;
                state.startVector.set(helper.currentSpanVector);
                helper.gestureInProgress = true;
            }

            // The second pass runs for every event, whether or not the detector is tracking a
            // gesture.
            int action = event.getAction() & MotionEvent.ACTION_MASK; // Calculate the action type
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // If it's the first down event, get the x and y coordinates
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointer = event.getPointerId(0); // Get the pointer id
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Check whether the stick touches one of the candles
                    touchX = view.getX();
                    touchY = view.getY();

                    // Hit test: the stick's probe point is 20 px right of its x and 50 px below
                    // its y, minus spacerHeight. Each candle's box is 50 by 50 px, starting at its
                    // left plus cakeHolderLeft and its top plus iconHeight. For a ones candle at
                    // left 200 and top 400, with holder left 100 and iconHeight 150, the box spans
                    // x 300–350 and y 550–600. A stick at (290, 520) with spacerHeight 0 probes
                    // (310, 570) and lights it.
                    float firstlinespacer = digit2Top + iconHeight;
                    float firstlinebox1 = digit2Left + cakeHolderLeft;
                    float firstlinebox2 = touchX + 20;
                    float firstlinespacel = touchY + 50 - spacerHeight;
                    float firstlinebox6 = firstlinebox1 + 50;
                    float firstlinespacel4 = firstlinespacer + 50;
                    if (firstlinespacel >= firstlinespacer && firstlinespacel <= firstlinespacel4 && firstlinebox2 >= firstlinebox1 && firstlinebox2 <= firstlinebox6) {

                        // Only a visible candle can be lit; digitViews[2] is the ones candle and
                        // pairs with the digit0 flags.
                        if (digitViews[2].getVisibility() == View.VISIBLE) {
                            // The Playing flag stops the animation restarting on every move while
                            // the stick stays over the candle. Clearing Done means a relit candle
                            // must be tapped out again.
                            if (!digit0Playing) {
                                digit0Playing = true;
                                digit0Done = false;
                                digitViews[2].setAnimation(numberSounds[(Integer) digitViews[2].getTag()]);
                                if (!digitViews[2].isAnimating()) {
                                    digitViews[2].playAnimation();
                                }
                            }
                        }
                    }

                    float firstlinespacerl = digit1Top + iconHeight;
                    float firstlinespacerl4 = digit1Left + cakeHolderLeft;
                    float firstlinespacel2 = firstlinespacerl + 50;
                    float firstlinebox62 = firstlinespacerl4 + 50;


                    // Same test for the tens candle, using its own box.
                    if (firstlinespacel >= firstlinespacerl && firstlinespacel <= firstlinespacel2 && firstlinebox2 >= firstlinespacerl4 && firstlinebox2 <= firstlinebox62) {

                        if (digitViews[1].getVisibility() == View.VISIBLE) {
                            if (!digit1Playing) {
                                digit1Playing = true;
                                digit1Done = false;
                                digitViews[1].setAnimation(numberSounds[(Integer) digitViews[1].getTag()]);
                                if (!digitViews[1].isAnimating()) {
                                    digitViews[1].playAnimation();
                                }
                            }
                        }
                    }

                    float firstlinespacerl6 = digit0Top + iconHeight;
                    float firstlinespacerl5 = digit0Left + cakeHolderLeft;
                    float firstlinespacel21 = firstlinespacerl6 + 50;
                    float firstlinespacerl51 = firstlinespacerl5 + 50;


                    // Same test for the hundreds candle, which pairs with the digit2 flags.
                    if (firstlinespacel >= firstlinespacerl6 && firstlinespacel <= firstlinespacel21 && firstlinebox2 >= firstlinespacerl5 && firstlinebox2 <= firstlinespacerl51) {

                        if (digitViews[0].getVisibility() == View.VISIBLE) {
                            if (!digit2Playing) {
                                digit2Playing = true;
                                digit2Done = false;
                                digitViews[0].setAnimation(numberSounds[(Integer) digitViews[0].getTag()]);
                                if (!digitViews[0].isAnimating()) {
                                    digitViews[0].playAnimation();
                                }
                            }
                        }
                    }

                    // event.getX is relative to the stick, which moves by each delta. The finger
                    // therefore keeps the same offset in the stick's coordinates, and lastX and
                    // lastY never need updating during the drag.
                    int pointerIndex = event.findPointerIndex(activePointer);
                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);

                        // While a two-finger gesture runs, the first pass moves the stick, so the
                        // drag is skipped to avoid moving it twice.
                        if (!helper.gestureInProgress) {
                            translateView(view, x - lastX, y - lastY); // Move or translate the view
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Put the stick back to its start position
                    binding.stickAnimView.setX(iconX);
                    // setX and setY adjust the translation so the stick returns to iconX and
                    // iconY, its laid-out position.
                    binding.stickAnimView.setY(iconY);
                    activePointer = -1;

                    break;

                case MotionEvent.ACTION_CANCEL:
                    activePointer = -1;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // If it's a pointer up event, get the pointer index from the action
                    int pointerIndex1 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex1); // Get the pointer id

                    // If the driving finger lifts, the other of the first two pointers takes over,
                    // and lastX and lastY move to its position to avoid a jump.
                    if (pointerId == activePointer) {
                        // If it's the active pointer, switch to another finger and update the coordinates
                        int newPointerIndex = pointerIndex1 == 0 ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointer = event.getPointerId(newPointerIndex);
                    }
                    break;
            }
            return true;
        }

        /**
         * Matrix.mapVectors applies the view's scale and rotation but not its translation. With no
         * scale or rotation the delta is unchanged; with scale 2, a delta of (5, 0) becomes (10,
         * 0).
         */
        public void translateView(View view, float x, float y) {
            float[] coordinates = {x, y}; // Create an array of coordinates
            view.getMatrix().mapVectors(coordinates); // Map the coordinates to the view's local space
            view.setTranslationX(view.getTranslationX() + coordinates[0]); // Add to the view's translation x
            view.setTranslationY(view.getTranslationY() + coordinates[1]); // Add to the view's translation y
        }

        /**
         * Baseline for a two-finger gesture; startVector is copied with set, so later changes to
         * the detector's span vector do not alter it.
         */
        public final class GestureState extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            public float startX;
            public float startY;
            public Vector2D startVector;

            public GestureState() {
                this.startVector = new Vector2D();
            }
        }
    }

    /**
     * Splits ageValue into decimal digits from the ones place up: ones go to digitViews[2], tens
     * to [1] and hundreds to [0]. Each is made visible, given its still drawable and tagged with
     * its digit. For 42, the ones pass places 2 and the tens pass places 4; digitCount ends at 1
     * and digitViews[0] is not touched. Ages from 1 to 999 are expected: zero leaves digitCount at
     * -1, and a fourth digit would need index -1.
     */
    public final void setupCandles() {
        int rem = ageValue;
        digitCount = -1;
        int place = 0;
        while (rem > 0) {
            int dest = (2 - place); // 0 hundreds, 1 tens, 2 ones
            digitViews[dest].setVisibility(View.VISIBLE);
            int digit = rem % 10;
            digitViews[dest].setImageResource(candleDrawables[digit]);
            digitViews[dest].setTag(digit);
            rem /= 10;
            digitCount++;
            place++;
        }

        // Remember the position of the ones candle
        digitViews[2].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Each layout listener reads its view's position once, after the first layout, and
            // then removes itself; left and top are relative to the parent view, not the screen.
            @Override
            public void onGlobalLayout() {
                int left1 = digitViews[2].getLeft();
                int top1 = digitViews[2].getTop();
                digit2Left  = left1;
                digit2Top = top1;
                digitViews[2].getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Remember the position of the tens candle
        digitViews[1].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int left1 = digitViews[1].getLeft();
                int top1 = digitViews[1].getTop();
                digit1Left  = left1;
                digit1Top = top1;
                digitViews[1].getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Remember the position of the hundreds candle
        digitViews[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int left1 = digitViews[0].getLeft();
                int top1 = digitViews[0].getTop();
                digit0Left  = left1;
                digit0Top = top1;
                digitViews[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // Reads the bounds of the whole layout (values are not stored)
        binding.alllayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height2 = binding.alllayout.getHeight();
                int width2 = binding.alllayout.getWidth();
                int left1 = binding.alllayout.getLeft();
                int top1 = binding.alllayout.getTop();

                digitViews[2].getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Get the left position of the candle holder layout
        binding.candlealllayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The candle positions above are relative to this holder, so its left is stored for
            // the hit test to add back.
            @Override
            public void onGlobalLayout() {
                int left1 = binding.candlealllayout.getLeft();
                int top1 = binding.candlealllayout.getTop();
                cakeHolderLeft = left1;
                binding.candlealllayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Get the start position and height of the lighting stick
        binding.stickAnimView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Overwrites the iconX and iconY set in onCreate with the laid-out position;
            // iconHeight becomes the vertical offset added to every candle's top in the hit test.
            @Override
            public void onGlobalLayout() {
                int height2 = binding.stickAnimView.getHeight();
                int width2 = binding.stickAnimView.getWidth();
                int left1 = binding.stickAnimView.getLeft();
                int top1 = binding.stickAnimView.getTop();
                iconX = left1;
                iconY = top1;
                iconHeight = height2;
                binding.stickAnimView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Get the height of the spacer layout
        binding.somespace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // spacerHeight is subtracted from the stick's probe y in the hit test.
            @Override
            public void onGlobalLayout() {
                int height2 = binding.somespace.getHeight();
                int width2 = binding.somespace.getWidth();
                spacerHeight = height2;
                binding.somespace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // initial state: hide smoke views

        switch (digitCount) {

            // A shown candle's smoke view becomes INVISIBLE, keeping its space for the blow-out
            // effect, while smoke for absent places becomes GONE. smokeNo3 pairs with the ones
            // candle, so a one-digit age only readies smokeNo3.
            case 0:
                binding.smokeNo1.setVisibility(View.GONE);
                binding.smokeNo2.setVisibility(View.GONE);
                binding.smokeNo3.setVisibility(View.INVISIBLE);

                break;
            case 1:
                binding.smokeNo1.setVisibility(View.GONE);
                binding.smokeNo2.setVisibility(View.INVISIBLE);
                binding.smokeNo3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.smokeNo1.setVisibility(View.INVISIBLE);
                binding.smokeNo2.setVisibility(View.INVISIBLE);
                binding.smokeNo3.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // reset play flags
        digit2Done = digit2Playing = digit1Done = digit1Playing = digit0Done = digit0Playing = false;
    }

    // Adapter for the cake thumbnails
    public final class CakeAdapter extends RecyclerView.Adapter {
        /**
         * The same list object as the activity's cakeImagePaths, so adapter positions match
         * selectedCakeIndex.
         */
        public ArrayList<String> cakeImagePaths;

        public CakeAdapter(ArrayList<String> cakeImagePaths) {
            this.cakeImagePaths = cakeImagePaths;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.adapter_cakeitemview, viewGroup, false);
            return new CakeViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return cakeImagePaths.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            CakeViewHolder viewHolder = (CakeViewHolder) holder;
            String cakeImagePath = cakeImagePaths.get(position);
            Glide.with(BirthdayActivity.this).load(cakeImagePath).into(viewHolder.cakeImage);
            // Each bind makes a new click listener that holds this row's position.
            viewHolder.cakeImage.setOnClickListener(new CakeClickListener(this , position));
            // Every bind redraws the highlight, so notifyDataSetChanged after a pick moves it to
            // the new row.
            int bgResource = selectedCakeIndex == position ? R.drawable.bg_select : R.drawable.bg_unselect;
            viewHolder.itemContainer.setBackgroundResource(bgResource);
        }

        public final class CakeViewHolder extends RecyclerView.ViewHolder {
            public ImageView cakeImage;
            public RelativeLayout itemContainer;

            public CakeViewHolder(View view) {
                super(view);
                cakeImage = view.findViewById(R.id.cake_iv);
                itemContainer = view.findViewById(R.id.cakeparentview);
            }
        }
    }

    // Adapter for the background thumbnails
    public final class BackgroundAdapter extends RecyclerView.Adapter {
        public ArrayList<String> backgroundPaths;

        public BackgroundAdapter(ArrayList<String> backgroundPaths) {
            this.backgroundPaths = backgroundPaths;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.adapter_bgitemview, viewGroup, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return backgroundPaths.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
            String backgroundPath = backgroundPaths.get(position);
            Glide.with(BirthdayActivity.this).load(backgroundPath).into(viewHolder.backgroundImage);
            viewHolder.backgroundImage.setOnClickListener(new BackgroundClickListener(this , position));
            // With selectedBgIndex at -1, no row is highlighted until a background is tapped.
            int bgResource = selectedBgIndex == position ? R.drawable.bg_select : R.drawable.bg_unselect;
            viewHolder.itemContainer.setBackgroundResource(bgResource);
        }

        public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView backgroundImage;
            public RelativeLayout itemContainer;

            public BackgroundViewHolder(View view) {
                super(view);
                backgroundImage = view.findViewById(R.id.bg_iv);
                itemContainer = view.findViewById(R.id.bgparentview);
            }
        }
    }

    // Adapter for the sticker thumbnails
    public final class StickerAdapter extends RecyclerView.Adapter {
        public ArrayList<String> stickerPaths;

        public StickerAdapter(ArrayList<String> stickerPaths) {
            this.stickerPaths = stickerPaths;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.adapter_stickeritemview, viewGroup, false);
            return new StickerViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return stickerPaths.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            String stickerPath = stickerPaths.get(position);
            Glide.with(BirthdayActivity.this).load(stickerPath).into(viewHolder.stickerImage);
            // Sticker thumbnails have no selected state; each tap adds another sticker.
            viewHolder.stickerImage.setOnClickListener(new StickerItemClickListener(this , viewHolder, position));
        }

        public final class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView stickerImage;
            public RelativeLayout itemContainer;

            public StickerViewHolder(View view) {
                super(view);
                stickerImage = view.findViewById(R.id.sticker_iv);
                itemContainer = view.findViewById(R.id.stickerparentview);
            }
        }
    }

    // Text sticker with close, rotate, zoom and edit controls
    public final class TextStickerView extends RelativeLayout {
        /**
         * self always refers to this sticker and is what setColorText invalidates.
         */
        public TextStickerView self;
        public Context context;
        /**
         * Index into colorValues that updateSelectedText applies as the text color.
         */
        public int colorIndex;
        /**
         * Index into the activity's font list, or -1 for none; at -1, updateSelectedText leaves
         * the typeface alone.
         */
        public int fontStyleIndex;
        public ResizeTextView textView;
        public ImageView closeButton;
        public ImageView editButton;
        public ImageView outlineView;
        public RelativeLayout borderLayout;
        public ImageView rotateButton;
        public ImageView zoomButton;
        public int fontSize;
        public int textColor = Color.BLACK;
        /**
         * Used as the outline radius when setColorText rebuilds the outline.
         */
        public float scale = 1.0F;
        public int baseWidth;
        public int baseHeight;
        public int offsetX;
        public int offsetY;
        public int touchStartX;
        public int touchStartY;
        public float startAngle;
        public float startScale;
        public float startRotation;

        /**
         * Resets the outline to no offset, no color, radius equal to scale and a new Outline
         * before setting the text color, so recoloring also clears any earlier outline. textView
         * is used here as an OutlineTextView.
         */
        public void setColorText(int colorText) {
            textColor = colorText;
            OutlineTextView cp = textView;

            cp.outlineDx = 0;
            cp.outlineDy = 0;
            cp.outlineColor = 0;
            cp.outlineRadius = scale;
            cp.outline = new OutlineTextView.Outline();
            cp.invalidate();
            self.invalidate();
            textView.invalidate();
            textView.updateOutline();
            invalidate();

            textView.setTextColor(textColor);

        }

        /**
         * The constructor inflates the text art layout into this view and sizes it to a fixed 320
         * by 160 px. It also wires the text, zoom, rotate, close and edit controls to listeners
         * bound to this sticker.
         */
        @SuppressLint({"ClickableViewAccessibility"})
        public TextStickerView(BirthdayActivity editscreen) {
            super(editscreen);

            context = editscreen;
            self = this;
            this.offsetX = 0;
            this.offsetY = 0;
            this.touchStartX = 0;
            this.touchStartY = 0;
            ((LayoutInflater) editscreen.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.text_art, this, true);

            // These layout params are raw pixels, not dp, so the sticker's on-screen size varies
            // with screen density.
            self.setLayoutParams(new RelativeLayout.LayoutParams(320, 160));
            textView = findViewById(R.id.textviewart);
            textView.setText("Double Tap To Enter Text");
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setEnableSizeCache(true);
            textView.setTextSize(900);

            closeButton = findViewById(R.id.close);
            rotateButton = findViewById(R.id.rotate);
            zoomButton = findViewById(R.id.zoom);
            outlineView = findViewById(R.id.outring);
            editButton = findViewById(R.id.edit_text);

            textView.setOnEditorActionListener(new TextEditorActionListener());
            textView.setOnTouchListener(new TextTouchListener(this ));
            zoomButton.setOnTouchListener(new ZoomTouchListener(this ));
            rotateButton.setOnTouchListener(new RotateTouchListener(this ));
            closeButton.setOnClickListener(new CloseClickListener(this ));
            editButton.setOnClickListener(new EditClickListener(this ));

        }


        /**
         * Close is GONE while the other controls are INVISIBLE and keep their space; the text also
         * stops taking focus, clicks and a cursor.
         */
        public final void hideControls() {
            closeButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.INVISIBLE);
            zoomButton.setVisibility(View.INVISIBLE);
            outlineView.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setClickable(false);
            textView.setSelected(false);
            textView.setCursorVisible(false);
        }

        public int getColorposition(){
            return colorIndex;
        }
         
        public int getCurrentTextColor() {
            return textView.getCurrentTextColor();
        }
        public int getfontstyleposition(){
            return fontStyleIndex;
        }
         
        public String getstring() {
            return textView.getText().toString();
        }

        public void setColorposition(int a){
            colorIndex = a;
        }
        public void setfontstyleposition(int a){
            fontStyleIndex=a;
        }
         
        /**
         * Stores the number as the text view's tag; new stickers get 2.
         */
        public void setnum(int a) {
            textView.setTag(a);
        }
       
        public void setstring(String a) {
            textView.setText(a);
        }


    }
    // Adapter for the font style list
    public final class FontAdapter extends RecyclerView.Adapter {

        /**
         * The same list as the activity's fontTypefaces, so font positions match in both.
         */
        public ArrayList<Typeface> fontTypefaces;

        public FontAdapter(ArrayList<Typeface> fontTypefaces) {
            this.fontTypefaces = fontTypefaces;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.adapter_fontitem, viewGroup, false);
            return new FontViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return fontTypefaces.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FontViewHolder viewHolder = (FontViewHolder) holder;
            Typeface typeface = fontTypefaces.get(position);
            viewHolder.fontLabel.setTypeface(typeface);
            viewHolder.fontLabel.setOnClickListener(new FontClickListener(this , position));
            // The row matching fontIndex gets the selected background and every other row gets
            // none, so a rebind clears old highlights.
            viewHolder.itemContainer.setBackground(fontIndex == position ? getResources().getDrawable(R.drawable.bg_select) : null);
        }

        public final class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontLabel;

            public RelativeLayout itemContainer;

            public FontViewHolder(View view) {
                super(view);
                fontLabel = view.findViewById(R.id.ffont1);
                itemContainer = view.findViewById(R.id.mainfontview);
            }

        }

    }

    // Shows the tapped cake and marks it in the list
    public final class CakeClickListener implements View.OnClickListener {
        public final CakeAdapter adapter;
        public final int position;

        public CakeClickListener(CakeAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Shows the tapped cake, then rebinds all rows so the highlight moves to it.
            Glide.with(BirthdayActivity.this).load(adapter.cakeImagePaths.get(position)).into(binding.cakeImageView);
            selectedCakeIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    // Sets the tapped image as the editor's background and marks it in the list
    public final class BackgroundClickListener implements View.OnClickListener {
        public final BackgroundAdapter adapter;
        public final int position;

        public BackgroundClickListener(BackgroundAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Decodes the full image file and sets it as the background of the whole layout.
            binding.alllayout.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(adapter.backgroundPaths.get(position))));
            selectedBgIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    // Adds the tapped sticker image to the sticker view
    public final class StickerItemClickListener implements View.OnClickListener {
        public final StickerAdapter adapter;
        public final int position;

        public StickerItemClickListener(StickerAdapter adapter, StickerAdapter.StickerViewHolder holder, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Each tap decodes the file again and adds a new image sticker.
            binding.imgstckview.addSticker(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(adapter.stickerPaths.get(position))));
        }
    }

    // Sets the tapped font on the selected text sticker and marks it in the list
    public final class FontClickListener implements View.OnClickListener {
        public final FontAdapter adapter;
        public final int position;

        public FontClickListener(FontAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // With no selected text sticker, picking a font only moves the highlight and
            // fontIndex.
            if (selectedSticker != null) {
                selectedSticker.textView.setTypeface(adapter.fontTypefaces.get(position));
                selectedSticker.setfontstyleposition(position);
            }
            fontIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    // Removes a text sticker from the editor
    public final class CloseClickListener implements View.OnClickListener {
        public final TextStickerView sticker;

        public CloseClickListener(TextStickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onClick(View view) {
            // Removed from both the layout and the list, so updateSelectedText no longer finds it.
            binding.editormainlayout.removeView(sticker);
            stickers.remove(sticker);
        }
    }

    // Reopens the text dialog on a text sticker
    public final class EditClickListener implements View.OnClickListener {
        public final TextStickerView sticker;

        public EditClickListener(TextStickerView sticker) {
            this.sticker = sticker;
        }

        @Override
        public void onClick(View view) {
            // The flag is set before showTextDialog so the dialog prefills and the OK button
            // updates this sticker.
            editingExisting = true;
            selectedSticker = sticker;
            showTextDialog();
        }
    }

    // Once every candle is blown out, shows the celebration screen and plays the chosen music
    public static void startCelebration(BirthdayActivity activity) {

        // Static, it reaches state only through the given activity and the static binding. Each
        // candle tap calls it, and it does nothing until every shown candle is out.
        boolean allDigitsDone = false;

        // digitCount decides which Done flags count: 0 needs the ones candle, 1 needs ones and
        // tens, and 2 needs all three. For age 42 the value is 1, so digit0Done and digit1Done
        // must both be true.
        switch (activity.digitCount) {
            case 0:
                allDigitsDone = activity.digit0Done;
                break;
            case 1:
                allDigitsDone = activity.digit0Done && activity.digit1Done;
                break;
            case 2:
                allDigitsDone = activity.digit2Done && activity.digit1Done && activity.digit0Done;
                break;
            default:
                allDigitsDone = false;
                break;
        }

        if (allDigitsDone) {

            // Every panel is closed and every button reset so the celebration layout shows over a
            // plain scene.
            binding.cakeLayout.setVisibility(View.GONE);
            binding.cakeBtn.setImageResource(R.drawable.cake_unpress);

            binding.bgLayout.setVisibility(View.GONE);
            binding.backgroundBtn.setImageResource(R.drawable.bg_unpress);

            binding.stickerLayout.setVisibility(View.GONE);
            binding.stickerBtn.setImageResource(R.drawable.stickers_unpress);

            binding.textBtn.setImageResource(R.drawable.text_unpress);
            binding.textLayout.setVisibility(View.GONE);

            activity.clearStickerSelection();

            binding.imgstckview.setShowBorder(false);
            binding.imgstckview.setShowIcons(false);

            // stop foreground music if playing
            if (activity.musicPlayer != null) {
                // Any earlier celebration track is released before a new player is made.
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            // pause BG music
            if (activity.bgMusicPlayer != null) {
                // Paused rather than stopped, so onBackPressed and onResume can start it again
                // from the same point.
                activity.bgMusicPlayer.pause();
            }

            // show celebration UI
            binding.celebrateLayout.setVisibility(View.VISIBLE);
            if (!binding.celebrateAnimView.isAnimating()) {
                binding.celebrateAnimView.playAnimation();
            }


            // Reads the setMusicPosition preference, default 0, as an index into the sorted
            // musicPaths; the list must hold a track at that index.
            Uri audioUrix = Uri.fromFile(new File(activity.musicPaths.get(PrefsHelper.preferences.getInt("setMusicPosition", 0))));
            activity.musicPlayer = MediaPlayer.create(activity, audioUrix);
            // Starts playback and listens for completion
            activity.musicPlayer.start();
            // The completion listener is set after start and receives the activity.
            activity.musicPlayer.setOnCompletionListener(new MusicCompletionListener(activity ));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases both players; the background one is recreated only in onCreate.
        if (bgMusicPlayer != null) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            bgMusicPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    // Closes the celebration screen if shown, otherwise asks before leaving
    @Override
    public final void onBackPressed() {
        // Both branches clear the Done flags, so after a celebration each candle has to be lit and
        // tapped out again before another celebration.
        digit0Done = false;
        digit1Done = false;
        digit2Done = false;
        // With the celebration showing, back only closes it, frees its player and resumes the
        // paused background track.
        if (binding.celebrateLayout.getVisibility() == View.VISIBLE) {
            binding.celebrateLayout.setVisibility(View.GONE);
            if (musicPlayer != null) {
                musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = null;
            }
            if (bgMusicPlayer !=null){
                bgMusicPlayer.start();
            }
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setMessage("Do you want to go back?");
            // Leaving needs confirmation; FinishActivityListener handles Yes.
            b.setPositiveButton("Yes", new FinishActivityListener(this));
            b.setNegativeButton("No", null).show();
        }
    }
    // Applies new text to the selected sticker and restores its color and font
    public final void updateSelectedText(String text) {
        // Looks the sticker up in stickers by the id of selectedSticker, so a sticker removed with
        // its close button is not found and nothing changes.
        int selectedId = BirthdayActivity.selectedSticker.getId();
        int i = 0;
        while (i < stickers.size()) {
            if (selectedId == stickers.get(i).getId()) {
                BirthdayActivity.selectedSticker = stickers.get(i);
                BirthdayActivity.selectedSticker.setstring(text);
                BirthdayActivity.selectedSticker.setColorposition(BirthdayActivity.selectedSticker.getColorposition());
                // The text is recolored from colorValues at the stored color position, which is
                // why new stickers store 37.
                BirthdayActivity.selectedSticker.setColorText(colorValues[BirthdayActivity.selectedSticker.getColorposition()]);
                selectedSticker.setfontstyleposition(selectedSticker.getfontstyleposition());
                // A font position of -1 leaves the typeface and fontIndex unchanged.
                if (selectedSticker.getfontstyleposition() >= 0) {
                    selectedSticker.textView.setTypeface(fontTypefaces.get(selectedSticker.getfontstyleposition()));
                    fontIndex = selectedSticker.getfontstyleposition();
                }
                if (fontAdapter != null) {
                    fontAdapter.notifyDataSetChanged();
                    binding.textRecyclerView.scrollToPosition(fontIndex);
                }

                binding.textBtn.setImageResource(R.drawable.text_press);
                binding.textLayout.setVisibility(View.VISIBLE);
                // Edit mode ends here, and the loop returns at the first id match.
                editingExisting = false;
                return;
            }
            i++;
        }
    }
    // Lifecycle: pauses both music track and background music if playing

    @Override
    public final void onPause() {
        super.onPause();
        // Each player is paused only if it is playing; onResume later starts the celebration
        // player if one exists, otherwise the background player.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
        if (bgMusicPlayer != null && bgMusicPlayer.isPlaying()) {
            bgMusicPlayer.pause();
        }
    }

}
