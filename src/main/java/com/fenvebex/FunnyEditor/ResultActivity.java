/*
 * Edits one picture. The picture arrives as the intent's data URI, and a StickerView sized to the
 * image holds text and picture stickers on top of it. Bottom tabs open panels that change the
 * font, text colour, background tint, opacity or colour effect of the current sticker. Most
 * handlers cast the current sticker to TextSticker and swallow the exception when it is not one,
 * so each control acts only on the kind of sticker it targets. Mode fields such as countcolor,
 * currentColor, custom_font and the countLin toggles are shared by the listeners and decide what
 * the next click or dialog does. Save and share both screenshot the image container, pass one
 * storage-permission gate that may resume in onRequestPermissionsResult, write a JPEG, open
 * SharePics with its path and then offer an interstitial ad.
 */
package com.fenvebex.FunnyEditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvebex.FunnyEditor.sticker.BitmapStickerIcon;
import com.fenvebex.FunnyEditor.sticker.DeleteIconEvent;
import com.fenvebex.FunnyEditor.sticker.DrawableSticker;
import com.fenvebex.FunnyEditor.sticker.FlipHorizontallyEvent;
import com.fenvebex.FunnyEditor.sticker.Sticker;
import com.fenvebex.FunnyEditor.sticker.StickerView;
import com.fenvebex.FunnyEditor.sticker.TextSticker;
import com.fenvebex.FunnyEditor.sticker.ZoomIconEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * All state is held in instance fields set up in onCreate, except currentColor and custom_font,
 * which are static and so outlive any one instance of the screen.
 */
public class ResultActivity extends BaseActivity {
    private static final String TAG = "ResultActivity";
    /**
     * Seed value only, because onCreate overwrites it with the accent colour before anything reads
     * it. It is the colour of the next new text sticker and the starting colour of the picker in
     * openDialog. Text-colour choices update it even when no sticker is selected.
     */
    public static int currentColor = 123456;
    private StickerView stickerView;
    /**
     * Pending action for the permission gate: 1 means save, 2 means share, and the starting 0
     * means neither, in which case a granted permission does nothing more. It must be set before
     * isStoragePermissionGranted is called, because the action may only run later from
     * onRequestPermissionsResult.
     */
    int count_save_or_share = 0;
    LinearLayout adLayout;
    /**
     * Container that screenShot draws into the saved or shared bitmap, so everything it holds ends
     * up in the file.
     */
    RelativeLayout linImage;
    /**
     * Colour effect buttons. Every one but the first gets a MULTIPLY tint in onCreate that
     * previews the colour its click applies; the first clears the tint instead.
     */
    ImageView showAds, imgEffect1, imgEffect2, imgEffect3, imgEffect4, imgEffect5,
    imgEffect6, imgEffect7, imgEffect8, imgEffect9, imgEffect10, imgEffect11,
    imgEffect12, imgEffect13, imgEffect14, imgEffect15, imgEffect16, imgEffect17,
    imgEffect18, imgEffect19, imgEffect20, imgEffect21, imgEffect22, imgEffect23,
    imgEffect24, imgEffect25;
    /**
     * Text sub-panels: the font list, the palette, and the background opacity slider. The text
     * tabs show and hide them, and so do the bottom tabs and the back key.
     */
    RelativeLayout RelTypeFont, RelColorFont, RelForSeekBar;
    TextView t1, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12,
    arabicOrEnglishFonts,
    arFont1, arFont2, arFont3, arFont4, arFont5, arFont6, arFont7, arFont8,
    arFont9, arFont10, enFont1, enFont2, enFont3, enFont4, enFont5, enFont6,
    enFont7, enFont8, enFont9, enFont10,
    color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11;
    /**
     * addText, typeFont, colorFont and bgFont are the text-panel tabs; each click highlights its
     * own tab and resets the other three. lin1, lin3, lin4 and lin5 are the bottom tabs and follow
     * the same highlight rule among themselves.
     */
    LinearLayout addText,
    typeFont, colorFont, bgFont,
    linArabicFonts, linEnglishFonts,
    lin1, lin3, lin4, lin5, contextOfText;

    ImageView mainImage, chooseColor, chooseColor1;
    /**
     * Copied from mainImage on every window focus change and used to give the sticker layer the
     * image's size. Both stay 0 until the first focus change.
     */
    int height, width;
    /**
     * Background animation of the showAds button. It is started in onWindowFocusChanged and
     * stopped only on the finishing branch of the back dialog.
     */
    AnimationDrawable anim;
    /**
     * Static font given to the next new text sticker. Each font button writes it before it tries
     * to restyle the current sticker, so the choice sticks even when nothing is selected.
     */
    public static Typeface custom_font;
    Typeface appFont;
    /**
     * countcolor is read when a swatch is tapped or when the picker reports OK, not when the
     * picker opens. Its value at that later moment decides what gets coloured.
     */
    int countLin1 = 0, countLin4 = 0, countLin5 = 0, countcolor = 0;//0 for color of text,, 1 for color of bg, 3 for color of image sticker
    LinearLayout linMain, linOpacity;
    SeekBar seekbarColor;
    SeekBar seekBar;
    /**
     * Last text confirmed in the text dialog. It is only used inside the done handler, where empty
     * or whitespace-only input is rejected.
     */
    private String InputValueOfText = "";
    private InterstitialAd interstitial;
    /**
     * Absolute path of the most recently written JPEG. SaveImages and ShareImages both pass it to
     * SharePics as the "url" extra.
     */
    String ImgUrl;
    EditText editText;//text dialog

    /**
     * Starts this screen with the image URI as intent data. onCreate reads it back with
     * getIntent().getData() and shows a toast with the error message if loading it into mainImage
     * throws.
     */
    public static void startWithUri(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, although its handler reads adLayout and showAds, which are assigned
        // later in this method. Broadcasts to a receiver registered this way arrive on the main
        // thread, so none can be handled before onCreate returns. The matching unregister is in
        // onDestroy.
        registerReceiver(mConnReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, because calling it after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_result);
        mainImage = (ImageView) findViewById(R.id.Image_main);
        try {
            // A failed load is reported but does not stop the screen; the stickers and panels are
            // still set up below.
            mainImage.setImageURI(getIntent().getData());
        } catch (Exception e) {
            Log.e(TAG, "setImageUri", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Resets the shared colour to the accent colour each time the screen is created, even if
        // an earlier instance left another colour in the static field.
        currentColor = ContextCompat.getColor(this, R.color.colorAccent);
        showAds = (ImageView) findViewById(R.id.showAdsId);
        showAds.setBackgroundResource(R.drawable.animation_bg);
        // The AnimationDrawable is read back from the background right after it is set. It is
        // started later, in onWindowFocusChanged.
        anim = (AnimationDrawable) showAds.getBackground();
        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user ask for the interstitial directly; if none has finished loading,
                // prepareAd only logs.
                prepareAd();
            }
        });
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here. From then on the connectivity receiver shows or hides
        // it together with showAds.
        mAdView.loadAd(adRequest);

        //Ad of Interstetial
        interstitial = new InterstitialAd(ResultActivity.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(new AdRequest.Builder().build());
        // Each time an interstitial is closed a fresh one is loaded, so prepareAd can find a
        // loaded ad for the next save, share or ad-button tap.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        //find ids
        adLayout = (LinearLayout) findViewById(R.id.endLayout1Id);
        linImage = (RelativeLayout) findViewById(R.id.linImage_Id);
        linMain = (LinearLayout) findViewById(R.id.linMainId);
        linOpacity = (LinearLayout) findViewById(R.id.linOpacityId);
        // The sticker layer sits over mainImage. onWindowFocusChanged gives it the image's width
        // and height.
        stickerView = findViewById(R.id.sticker_view);

        // Three corner icons are installed. Each pairs a drawable with an event object from the
        // sticker package that deletes, zooms or flips the sticker horizontally when its icon is
        // touched. The integer given to each constructor is passed through as written.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.close_icon),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.scale_icon),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.flip_icon),
                1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        // Editing starts unlocked; the imageId button flips this flag on every tap. Constrained
        // mode is switched on once and not changed anywhere in this screen.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Most callbacks only log. Only a double tap changes anything.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Only text stickers can be edited by double tap. For a picture sticker the cast
                // throws, the exception is swallowed and nothing opens. For a text sticker the
                // dialog opens in mode 1 with the current text filled in, and on done it replaces
                // the current sticker.
                try {
                    String s = ((TextSticker) stickerView.getCurrentSticker()).getText();
                    dialogTextfun(1, s);
                } catch (Exception e) {

                }
            }
        });
        ImageView imageId = (ImageView) findViewById(R.id.imageId);
        imageId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles rather than sets, so two taps return to the unlocked start state.
                stickerView.setLocked(!stickerView.isLocked());
            }
        });

        //AppFont
        appFont = Typeface.createFromAsset(getAssets(), "fonts/app_font.ttf");

        //text views
        t1 = (TextView) findViewById(R.id.t1);
        t3 = (TextView) findViewById(R.id.t3);
        t4 = (TextView) findViewById(R.id.t4);
        t5 = (TextView) findViewById(R.id.t5);
        t6 = (TextView) findViewById(R.id.t6);
        t7 = (TextView) findViewById(R.id.t7);
        t8 = (TextView) findViewById(R.id.t8);
        t9 = (TextView) findViewById(R.id.t9);
        t10 = (TextView) findViewById(R.id.t10);
        t11 = (TextView) findViewById(R.id.t11);
        t12 = (TextView) findViewById(R.id.t12);
        // appFont styles only the screen's own labels, buttons, dialogs and toasts. Sticker text
        // uses custom_font, which is assigned just below to the first font file.
        t1.setTypeface(appFont);
        t3.setTypeface(appFont);
        t4.setTypeface(appFont);
        t5.setTypeface(appFont);
        t6.setTypeface(appFont);
        t7.setTypeface(appFont);
        t8.setTypeface(appFont);
        t9.setTypeface(appFont);
        t10.setTypeface(appFont);
        t11.setTypeface(appFont);
        t12.setTypeface(appFont);


        //Add text

        custom_font = Typeface.createFromAsset(getAssets(), "fonts/afont1.ttf");
        addText = (LinearLayout) findViewById(R.id.addTextButId);
        typeFont = (LinearLayout) findViewById(R.id.typeFontButId);
        colorFont = (LinearLayout) findViewById(R.id.colorFontButId);
        bgFont = (LinearLayout) findViewById(R.id.bgFontButId);
        RelTypeFont = (RelativeLayout) findViewById(R.id.linTypeFontId);
        RelColorFont = (RelativeLayout) findViewById(R.id.linColorId);
        RelForSeekBar = (RelativeLayout) findViewById(R.id.RelForSeekBarId);

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click the tab highlights itself, resets the other three tabs and opens the
                // text dialog in add mode. It then closes the font, palette and slider panels so
                // nothing else stays open behind the dialog.
                addText.setBackgroundColor(Color.parseColor("#3baeda"));
                typeFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                colorFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                bgFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                dialogTextfun(0, "");
                if (RelTypeFont.isShown())
                    RelTypeFont.setVisibility(View.GONE);
                if (RelColorFont.isShown())
                    RelColorFont.setVisibility(View.GONE);
                if (RelForSeekBar.isShown())
                    RelForSeekBar.setVisibility(View.GONE);
            }
        });


        typeFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText.setBackgroundColor(Color.parseColor("#4fc0e8"));
                typeFont.setBackgroundColor(Color.parseColor("#3baeda"));
                colorFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                bgFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                // Shows the font list and hides the palette. The background slider panel is left
                // as it is.
                if (!RelTypeFont.isShown())
                    RelTypeFont.setVisibility(View.VISIBLE);
                if (RelColorFont.isShown())
                    RelColorFont.setVisibility(View.GONE);
            }
        });
        colorFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countcolor 0 points the palette swatches and the picker at the text colour. The
                // slider panel is hidden because it only changes the background.
                countcolor = 0;
                addText.setBackgroundColor(Color.parseColor("#4fc0e8"));
                typeFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                colorFont.setBackgroundColor(Color.parseColor("#3baeda"));
                bgFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                if (RelTypeFont.isShown())
                    RelTypeFont.setVisibility(View.GONE);
                if (!RelColorFont.isShown())
                    RelColorFont.setVisibility(View.VISIBLE);
                if (RelForSeekBar.isShown())
                    RelForSeekBar.setVisibility(View.GONE);
            }
        });
        bgFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countcolor 1 points swatches and picker at the text background. The slider panel
                // appears next to the palette because the background is what its slider changes.
                countcolor = 1;
                addText.setBackgroundColor(Color.parseColor("#4fc0e8"));
                typeFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                colorFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                bgFont.setBackgroundColor(Color.parseColor("#3baeda"));
                if (RelTypeFont.isShown())
                    RelTypeFont.setVisibility(View.GONE);
                if (!RelColorFont.isShown())
                    RelColorFont.setVisibility(View.VISIBLE);
                if (!RelForSeekBar.isShown())
                    RelForSeekBar.setVisibility(View.VISIBLE);
            }
        });

        linArabicFonts = (LinearLayout) findViewById(R.id.linArabicFontsId);
        linEnglishFonts = (LinearLayout) findViewById(R.id.linEnglishFontsId);
        arabicOrEnglishFonts = (TextView) findViewById(R.id.arOrEnButId);
        // custom_font still holds the first font at this point, so the language toggle label is
        // drawn in it.
        arabicOrEnglishFonts.setTypeface(custom_font);
        arabicOrEnglishFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the toggle's state. Its trimmed text is compared with the
                // first of the two label strings; on a match linEnglishFonts is shown and the
                // label is switched to the second string, otherwise linArabicFonts is shown and
                // the label is switched back. Both strings must be changed together or the toggle
                // stops alternating.
                if (arabicOrEnglishFonts.getText().toString().trim().equalsIgnoreCase("عربى")) {
                    linArabicFonts.setVisibility(View.GONE);
                    linEnglishFonts.setVisibility(View.VISIBLE);
                    arabicOrEnglishFonts.setText("انجليزى");

                } else {
                    linArabicFonts.setVisibility(View.VISIBLE);
                    linEnglishFonts.setVisibility(View.GONE);
                    arabicOrEnglishFonts.setText("عربى");
                }
            }
        });


        arFont1 = (TextView) findViewById(R.id.arFont1);
        // Each font button loads its typeface once, shows its own label in that face, and on click
        // makes it the font for new text before restyling the current sticker. setTypeface returns
        // the sticker, which goes straight into replace. With no text sticker selected, the cast
        // or call throws and is ignored, so only custom_font changes.
        final Typeface custom_font1 = Typeface.createFromAsset(getAssets(), "fonts/afont1.ttf");
        arFont1.setTypeface(custom_font1);
        arFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font1;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont2 = (TextView) findViewById(R.id.arFont2);
        // Same pattern as the first font button, with its own font file.
        final Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "fonts/afont2.ttf");
        arFont2.setTypeface(custom_font2);
        arFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font2;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont3 = (TextView) findViewById(R.id.arFont3);
        final Typeface custom_font3 = Typeface.createFromAsset(getAssets(), "fonts/afont3.ttf");
        arFont3.setTypeface(custom_font3);
        arFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font3;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont4 = (TextView) findViewById(R.id.arFont4);
        final Typeface custom_font4 = Typeface.createFromAsset(getAssets(), "fonts/afont4.ttf");
        arFont4.setTypeface(custom_font4);
        arFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font4;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont5 = (TextView) findViewById(R.id.arFont5);
        final Typeface custom_font5 = Typeface.createFromAsset(getAssets(), "fonts/afont5.ttf");
        arFont5.setTypeface(custom_font5);
        arFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font5;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont6 = (TextView) findViewById(R.id.arFont6);
        final Typeface custom_font6 = Typeface.createFromAsset(getAssets(), "fonts/afont6.ttf");
        arFont6.setTypeface(custom_font6);
        arFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font6;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont7 = (TextView) findViewById(R.id.arFont7);
        final Typeface custom_font7 = Typeface.createFromAsset(getAssets(), "fonts/afont7.ttf");
        arFont7.setTypeface(custom_font7);
        arFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font7;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont8 = (TextView) findViewById(R.id.arFont8);
        final Typeface custom_font8 = Typeface.createFromAsset(getAssets(), "fonts/afont8.ttf");
        arFont8.setTypeface(custom_font8);
        arFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font8;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont9 = (TextView) findViewById(R.id.arFont9);
        final Typeface custom_font9 = Typeface.createFromAsset(getAssets(), "fonts/afont9.ttf");
        arFont9.setTypeface(custom_font9);
        arFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font9;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        arFont10 = (TextView) findViewById(R.id.arFont10);
        final Typeface custom_font10 = Typeface.createFromAsset(getAssets(), "fonts/afont10.ttf");
        arFont10.setTypeface(custom_font10);
        arFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = custom_font10;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont1 = (TextView) findViewById(R.id.enFont1);
        // The English font buttons follow the same pattern as the Arabic ones. All twenty write
        // the same static custom_font, so the last one tapped, from either list, decides the font
        // of the next new text.
        final Typeface ecustom_font1 = Typeface.createFromAsset(getAssets(), "fonts/efont1.ttf");
        enFont1.setTypeface(ecustom_font1);
        enFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font1;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont2 = (TextView) findViewById(R.id.enFont2);
        final Typeface ecustom_font2 = Typeface.createFromAsset(getAssets(), "fonts/efont2.ttf");
        enFont2.setTypeface(ecustom_font2);
        enFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font2;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont3 = (TextView) findViewById(R.id.enFont3);
        final Typeface ecustom_font3 = Typeface.createFromAsset(getAssets(), "fonts/efont3.ttf");
        enFont3.setTypeface(ecustom_font3);
        enFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font3;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont4 = (TextView) findViewById(R.id.enFont4);
        final Typeface ecustom_font4 = Typeface.createFromAsset(getAssets(), "fonts/efont4.ttf");
        enFont4.setTypeface(ecustom_font4);
        enFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font4;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont5 = (TextView) findViewById(R.id.enFont5);
        final Typeface ecustom_font5 = Typeface.createFromAsset(getAssets(), "fonts/efont5.ttf");
        enFont5.setTypeface(ecustom_font5);
        enFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font5;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont6 = (TextView) findViewById(R.id.enFont6);
        final Typeface ecustom_font6 = Typeface.createFromAsset(getAssets(), "fonts/efont6.ttf");
        enFont6.setTypeface(ecustom_font6);
        enFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font6;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont7 = (TextView) findViewById(R.id.enFont7);
        final Typeface ecustom_font7 = Typeface.createFromAsset(getAssets(), "fonts/efont7.ttf");
        enFont7.setTypeface(ecustom_font7);
        enFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font7;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont8 = (TextView) findViewById(R.id.enFont8);
        final Typeface ecustom_font8 = Typeface.createFromAsset(getAssets(), "fonts/efont8.ttf");
        enFont8.setTypeface(ecustom_font8);
        enFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font8;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont9 = (TextView) findViewById(R.id.enFont9);
        final Typeface ecustom_font9 = Typeface.createFromAsset(getAssets(), "fonts/efont9.ttf");
        enFont9.setTypeface(ecustom_font9);
        enFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font9;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        enFont10 = (TextView) findViewById(R.id.enFont10);
        final Typeface ecustom_font10 = Typeface.createFromAsset(getAssets(), "fonts/efont10.ttf");
        enFont10.setTypeface(ecustom_font10);
        enFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom_font = ecustom_font10;
                try {
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTypeface(custom_font));
                } catch (Exception e) {
                }
            }
        });

        //Color's Text

        contextOfText = (LinearLayout) findViewById(R.id.contextOfTextId);
        //seekbar
        seekbarColor = (SeekBar) findViewById(R.id.seekbarColor);
        // The progress is set before the listener is attached, so this initial 50 fires no
        // callback and no sticker background is touched at start-up.
        seekbarColor.setProgress(50);
        seekbarColor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                try {
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                    // Background opacity is 2.5 times the progress, truncated to an int: progress
                    // 50 gives 125 and progress 100 gives 250 out of 255. A bg_text drawable is
                    // fetched here, made translucent, and set as the current text sticker's
                    // background through replace. With no text sticker selected the exception is
                    // ignored.
                    drawable.setAlpha((int) (2.5 * progress));
                    stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                } catch (Exception e) {
                }
            }
        });

        chooseColor = (ImageView) findViewById(R.id.chooseColorId);
        // Opens the picker in whatever mode countcolor holds at the time the user confirms. From
        // the colour and background tabs that is 0 or 1.
        chooseColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every call in this screen passes false, so the picker never offers an alpha
                // slider here.
                openDialog(false);
            }
        });

        chooseColor1 = (ImageView) findViewById(R.id.chooseColor1Id);
        chooseColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(false);
                // countcolor is set to 3 only after the dialog is shown, but onOk runs only when
                // the user confirms later, so the result is applied in image-colour mode. The mode
                // stays 3 until the colour or background tab resets it, and while it is 3 the
                // palette swatches do nothing.
                countcolor = 3;
            }
        });

        color1 = (TextView) findViewById(R.id.color1);
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In text mode, currentColor is taken from the color1 resource and the
                    // sticker's text from a hex literal. currentColor is assigned before the cast,
                    // so it changes even when the cast then throws because no text sticker is
                    // selected, and the next new text uses it. In background mode a bg_text
                    // drawable is tinted with SRC_ATOP, which keeps its shape and alpha but
                    // replaces its colour. Mode 3 matches neither branch.
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color1);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#fa7f3c")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#fa7f3c"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }

            }
        });
        color2 = (TextView) findViewById(R.id.color2);
        // Same two-branch pattern as color1. The resource colour seeds later text, while the hex
        // literal colours the current sticker or background.
        color2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color2);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#fab93c")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#fab93c"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color3 = (TextView) findViewById(R.id.color3);
        color3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color3);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#d0f96e")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#d0f96e"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color4 = (TextView) findViewById(R.id.color4);
        color4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color4);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#6ef9f7")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#6ef9f7"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color5 = (TextView) findViewById(R.id.color5);
        color5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color5);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#f96ee1")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#f96ee1"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color6 = (TextView) findViewById(R.id.color6);
        color6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color6);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ab936e")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#ab936e"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color7 = (TextView) findViewById(R.id.color7);
        color7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color7);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#764d31")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#764d31"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color8 = (TextView) findViewById(R.id.color8);
        color8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color8);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#8849fb")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#8849fb"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color9 = (TextView) findViewById(R.id.color9);
        color9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color9);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#5a96fa")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#5a96fa"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color10 = (TextView) findViewById(R.id.color10);
        color10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color10);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#5bda6a")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#5bda6a"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });
        color11 = (TextView) findViewById(R.id.color11);
        // Last swatch. The eleven swatch handlers differ only in their colour values, so a change
        // to the pattern has to be repeated in each one.
        color11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (countcolor == 0) {
                        currentColor = ContextCompat.getColor(ResultActivity.this, R.color.color11);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#434a54")));
                    } else if (countcolor == 1) {
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(Color.parseColor("#434a54"), PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    }
                } catch (Exception e) {
                }
            }
        });

        lin1 = (LinearLayout) findViewById(R.id.lin1);
        lin3 = (LinearLayout) findViewById(R.id.lin3);
        lin4 = (LinearLayout) findViewById(R.id.lin4);
        lin5 = (LinearLayout) findViewById(R.id.lin5);
        lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text tab highlights itself and resets the other bottom tabs and all four
                // text-panel tabs. It closes every text sub-panel before toggling the text panel
                // itself, so reopening the panel shows the tabs without any sub-panel open.
                lin1.setBackgroundColor(Color.parseColor("#3baeda"));
                lin3.setBackgroundColor(Color.parseColor("#1f2531"));
                lin4.setBackgroundColor(Color.parseColor("#1f2531"));
                lin5.setBackgroundColor(Color.parseColor("#1f2531"));
                addText.setBackgroundColor(Color.parseColor("#4fc0e8"));
                typeFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                colorFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                bgFont.setBackgroundColor(Color.parseColor("#4fc0e8"));
                if (RelTypeFont.isShown())
                    RelTypeFont.setVisibility(View.GONE);
                if (RelColorFont.isShown())
                    RelColorFont.setVisibility(View.GONE);
                if (RelForSeekBar.isShown())
                    RelForSeekBar.setVisibility(View.GONE);
                // countLin1, countLin4 and countLin5 are open/closed toggles for their panels.
                // Each tab resets the other two to 0, so returning to a tab always opens its panel
                // first.
                if (countLin1 == 0) {
                    contextOfText.setVisibility(View.VISIBLE);
                    countLin1 = 1;
                } else if (countLin1 == 1) {
                    contextOfText.setVisibility(View.GONE);
                    countLin1 = 0;

                }
                // Opening or closing the text panel also closes the image-colour and opacity
                // panels and clears their toggles, so their next tab tap opens them again.
                if (linOpacity.isShown())
                    linOpacity.setVisibility(View.GONE);
                if (linMain.isShown())
                    linMain.setVisibility(View.GONE);
                countLin4 = 0;
                countLin5 = 0;
            }
        });


        lin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin1.setBackgroundColor(Color.parseColor("#1f2531"));
                lin3.setBackgroundColor(Color.parseColor("#3baeda"));
                lin4.setBackgroundColor(Color.parseColor("#1f2531"));
                lin5.setBackgroundColor(Color.parseColor("#1f2531"));
                // The sticker tab launches the picker with request code 2, which onActivityResult
                // matches. The panels are closed and all three toggles cleared while the picker
                // opens, so the screen has no open panel when it returns.
                Intent intent = new Intent(ResultActivity.this, StickerActivity.class);
                startActivityForResult(intent, 2);
                if (linMain.isShown())
                    linMain.setVisibility(View.GONE);
                if (linOpacity.isShown())
                    linOpacity.setVisibility(View.GONE);
                // The sub-panels are hidden only inside this check. isShown is already false for
                // views whose parent is hidden, so they would be skipped anyway when the text
                // panel is closed.
                if (contextOfText.isShown()) {
                    if (RelTypeFont.isShown())
                        RelTypeFont.setVisibility(View.GONE);
                    if (RelColorFont.isShown())
                        RelColorFont.setVisibility(View.GONE);
                    if (RelForSeekBar.isShown())
                        RelForSeekBar.setVisibility(View.GONE);
                    contextOfText.setVisibility(View.GONE);
                }
                countLin1 = 0;
                countLin4 = 0;
                countLin5 = 0;
            }
        });


        lin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin1.setBackgroundColor(Color.parseColor("#1f2531"));
                lin3.setBackgroundColor(Color.parseColor("#1f2531"));
                lin4.setBackgroundColor(Color.parseColor("#3baeda"));
                lin5.setBackgroundColor(Color.parseColor("#1f2531"));
                // Trace of the toggle: with countLin4 at 0 the tap shows linMain and sets it to 1;
                // the next tap hides it and sets 0. A tap on lin5 in between resets countLin4 to
                // 0, so the following lin4 tap shows linMain again rather than trying to hide a
                // panel that is already gone.
                if (countLin4 == 0) {
                    linMain.setVisibility(View.VISIBLE);
                    countLin4 = 1;
                } else if (countLin4 == 1) {
                    linMain.setVisibility(View.GONE);
                    countLin4 = 0;
                }
                if (linOpacity.isShown())
                    linOpacity.setVisibility(View.GONE);
                if (contextOfText.isShown()) {
                    if (RelTypeFont.isShown())
                        RelTypeFont.setVisibility(View.GONE);
                    if (RelColorFont.isShown())
                        RelColorFont.setVisibility(View.GONE);
                    if (RelForSeekBar.isShown())
                        RelForSeekBar.setVisibility(View.GONE);
                    contextOfText.setVisibility(View.GONE);
                }
                countLin1 = 0;
                countLin5 = 0;
            }
        });


        lin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin1.setBackgroundColor(Color.parseColor("#1f2531"));
                lin3.setBackgroundColor(Color.parseColor("#1f2531"));
                lin4.setBackgroundColor(Color.parseColor("#1f2531"));
                lin5.setBackgroundColor(Color.parseColor("#3baeda"));
                // linOpacity holds the sticker opacity slider. It toggles like linMain, and
                // countLin1 and countLin4 are cleared below so those tabs open first on their next
                // tap.
                if (countLin5 == 0) {
                    linOpacity.setVisibility(View.VISIBLE);
                    countLin5 = 1;
                } else if (countLin5 == 1) {
                    linOpacity.setVisibility(View.GONE);
                    countLin5 = 0;
                }
                if (linMain.isShown())
                    linMain.setVisibility(View.GONE);
                if (contextOfText.isShown()) {
                    if (RelTypeFont.isShown())
                        RelTypeFont.setVisibility(View.GONE);
                    if (RelColorFont.isShown())
                        RelColorFont.setVisibility(View.GONE);
                    if (RelForSeekBar.isShown())
                        RelForSeekBar.setVisibility(View.GONE);
                    contextOfText.setVisibility(View.GONE);
                }
                countLin1 = 0;
                countLin4 = 0;
            }
        });

        // seekbar
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                // Sticker opacity is the progress times 25: progress 4 gives 100 and progress 10
                // gives 250. It applies to text and picture stickers alike. The alpha is set on
                // the current sticker object and that same object is handed back to replace. If
                // either call throws, the alert toast is shown.
                int f = progress * 25;
                try {
                    stickerView.getCurrentSticker().setAlpha(f);
                    stickerView.replace(stickerView.getCurrentSticker());
                } catch (Exception e) {
                    show_Toast();
                }
            }
        });

        //Effects
        imgEffect1 = (ImageView) findViewById(R.id.imgEffect1);
        imgEffect2 = (ImageView) findViewById(R.id.imgEffect2);
        imgEffect3 = (ImageView) findViewById(R.id.imgEffect3);
        imgEffect4 = (ImageView) findViewById(R.id.imgEffect4);
        imgEffect5 = (ImageView) findViewById(R.id.imgEffect5);
        imgEffect6 = (ImageView) findViewById(R.id.imgEffect6);
        imgEffect7 = (ImageView) findViewById(R.id.imgEffect7);
        imgEffect8 = (ImageView) findViewById(R.id.imgEffect8);
        imgEffect9 = (ImageView) findViewById(R.id.imgEffect9);
        imgEffect10 = (ImageView) findViewById(R.id.imgEffect10);
        imgEffect11 = (ImageView) findViewById(R.id.imgEffect11);
        imgEffect12 = (ImageView) findViewById(R.id.imgEffect12);
        imgEffect13 = (ImageView) findViewById(R.id.imgEffect13);
        imgEffect14 = (ImageView) findViewById(R.id.imgEffect14);
        imgEffect15 = (ImageView) findViewById(R.id.imgEffect15);
        imgEffect16 = (ImageView) findViewById(R.id.imgEffect16);
        imgEffect17 = (ImageView) findViewById(R.id.imgEffect17);
        imgEffect18 = (ImageView) findViewById(R.id.imgEffect18);
        imgEffect19 = (ImageView) findViewById(R.id.imgEffect19);
        imgEffect20 = (ImageView) findViewById(R.id.imgEffect20);
        imgEffect21 = (ImageView) findViewById(R.id.imgEffect21);
        imgEffect22 = (ImageView) findViewById(R.id.imgEffect22);
        imgEffect23 = (ImageView) findViewById(R.id.imgEffect23);
        imgEffect24 = (ImageView) findViewById(R.id.imgEffect24);
        imgEffect25 = (ImageView) findViewById(R.id.imgEffect25);

        // Preview tints. Each button's image is multiplied by the colour its click applies;
        // imgEffect1 is left untinted because it clears the effect.
        imgEffect2.setColorFilter(Color.parseColor("#fab93c"), PorterDuff.Mode.MULTIPLY);
        imgEffect3.setColorFilter(Color.parseColor("#d0f96e"), PorterDuff.Mode.MULTIPLY);
        imgEffect4.setColorFilter(Color.parseColor("#6ef9f7"), PorterDuff.Mode.MULTIPLY);
        imgEffect5.setColorFilter(Color.parseColor("#f96ee1"), PorterDuff.Mode.MULTIPLY);
        imgEffect6.setColorFilter(Color.parseColor("#ab936e"), PorterDuff.Mode.MULTIPLY);
        imgEffect7.setColorFilter(Color.parseColor("#764d31"), PorterDuff.Mode.MULTIPLY);
        imgEffect8.setColorFilter(Color.parseColor("#8849fb"), PorterDuff.Mode.MULTIPLY);
        imgEffect9.setColorFilter(Color.parseColor("#5a96fa"), PorterDuff.Mode.MULTIPLY);
        imgEffect10.setColorFilter(Color.parseColor("#5bda6a"), PorterDuff.Mode.MULTIPLY);
        imgEffect11.setColorFilter(Color.parseColor("#434a54"), PorterDuff.Mode.MULTIPLY);
        imgEffect12.setColorFilter(Color.parseColor("#aab2bd"), PorterDuff.Mode.MULTIPLY);
        imgEffect13.setColorFilter(Color.parseColor("#4b89dc"), PorterDuff.Mode.MULTIPLY);
        imgEffect14.setColorFilter(Color.parseColor("#8cc051"), PorterDuff.Mode.MULTIPLY);
        imgEffect15.setColorFilter(Color.parseColor("#f6bb43"), PorterDuff.Mode.MULTIPLY);
        imgEffect16.setColorFilter(Color.parseColor("#967bdc"), PorterDuff.Mode.MULTIPLY);
        imgEffect17.setColorFilter(Color.parseColor("#d870ad"), PorterDuff.Mode.MULTIPLY);
        imgEffect18.setColorFilter(Color.parseColor("#3baeda"), PorterDuff.Mode.MULTIPLY);
        imgEffect19.setColorFilter(Color.parseColor("#36bc9b"), PorterDuff.Mode.MULTIPLY);
        imgEffect20.setColorFilter(Color.parseColor("#e9573e"), PorterDuff.Mode.MULTIPLY);
        imgEffect21.setColorFilter(Color.parseColor("#db4453"), PorterDuff.Mode.MULTIPLY);
        imgEffect22.setColorFilter(Color.parseColor("#252323"), PorterDuff.Mode.MULTIPLY);
        imgEffect23.setColorFilter(Color.parseColor("#3235b5"), PorterDuff.Mode.MULTIPLY);
        imgEffect24.setColorFilter(Color.parseColor("#6fba7d"), PorterDuff.Mode.MULTIPLY);
        imgEffect25.setColorFilter(Color.parseColor("#313130"), PorterDuff.Mode.MULTIPLY);

        imgEffect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextSticker cast works here only as a type test. For a text sticker it
                // succeeds and nothing more happens. For a picture sticker the cast throws, the
                // drawable's colour filter is cleared, and a new DrawableSticker wrapping it goes
                // to replace. If that second block also throws, the alert toast appears.
                try {
                    String s = ((TextSticker) stickerView.getCurrentSticker()).getText();
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.clearColorFilter();
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-way dispatch. A text sticker gets its text colour set in place, with no
                // replace call. When the cast fails the sticker is treated as a picture: its
                // drawable is multiplied by the colour and wrapped in a new DrawableSticker for
                // replace. Only a failure in the picture branch reaches show_Toast.
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#fab93c"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        // MULTIPLY scales each channel by the tint's channel over 255. White
                        // becomes the tint itself, (250, 185, 60) here, black stays black, and a
                        // mid grey of 128 gets a red channel of about 125.
                        drawable.setColorFilter(Color.parseColor("#fab93c"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        // Same dispatch as the previous effect with its own colour. The value in the handler has
        // to match the preview tint given to the same button above.
        imgEffect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#d0f96e"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#d0f96e"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#6ef9f7"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#6ef9f7"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#f96ee1"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#f96ee1"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#ab936e"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#ab936e"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#764d31"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#764d31"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#8849fb"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#8849fb"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#5a96fa"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#5a96fa"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#5bda6a"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#5bda6a"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        // This tint is dark, so the effect mostly darkens: a white pixel becomes (67, 74, 84).
        imgEffect11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#434a54"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#434a54"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#aab2bd"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#aab2bd"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#4b89dc"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#4b89dc"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#8cc051"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#8cc051"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#f6bb43"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#f6bb43"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#967bdc"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#967bdc"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#d870ad"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#d870ad"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#3baeda"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#3baeda"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#36bc9b"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#36bc9b"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#e9573e"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#e9573e"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#db4453"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#db4453"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        // Almost black: a white pixel becomes (37, 35, 35), so the picture turns nearly black.
        // Transparent areas stay transparent because MULTIPLY does not change the drawable's own
        // alpha here.
        imgEffect22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#252323"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#252323"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#3235b5"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#3235b5"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#6fba7d"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#6fba7d"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });

        imgEffect25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last effect. The effect handlers repeat one pattern and differ only in the hex
                // value, so a change to the pattern has to be repeated in all twenty-five.
                try {
                    ((TextSticker) stickerView.getCurrentSticker()).setTextColor(Color.parseColor("#313130"));
                } catch (Exception e) {
                    try {
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(Color.parseColor("#313130"), PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e1) {
                        show_Toast();
                    }
                }
            }
        });


        //Save And share

        LinearLayout saveImage = (LinearLayout) findViewById(R.id.butSaveId);
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View OnclickView) {
                // Save goes through the permission gate with mode 1. If permission still has to be
                // requested, the gate returns at once and SaveImages runs later from
                // onRequestPermissionsResult.
                count_save_or_share = 1;
                isStoragePermissionGranted();
            }
        });


    }//end of oncreate

    //Result of my sticker

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request code 2 adds anything, so a cancelled picker leaves
        // the stickers as they were. The "image" extra is read as a drawable resource id, so the
        // picker has to return one.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            int i = data.getIntExtra("image", 0);
            // mutate() gives the sticker a drawable state of its own, so a tint on it leaves other
            // stickers of the same picture and the picker's thumbnail alone.
            Drawable drawable = ContextCompat.getDrawable(this, i).mutate();
            stickerView.addSticker(new DrawableSticker(drawable));
        }
    }

    //Share image

    public void shareImage(View view) {
        // Share mode 2 for the same permission gate that save uses.
        count_save_or_share = 2;
        isStoragePermissionGranted();
    }

    //append image name ,, generate random number
    public String myId() {
        int number;
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Builds a ten-character numeric string for file names. Math.random() * 9 lies in [0,
            // 9) and the int cast truncates it, so each digit is 0 to 8; for example 0.73 * 9 =
            // 6.57 gives 6. Two saves can draw the same name by chance, and the FileOutputStream
            // in SaveImages then overwrites the earlier file.
            number = (int) (Math.random() * 9 + 0);
            id.append(number);
        }
        return id.toString();
    }

    //Take Screen Shot Of Views
    public Bitmap screenShot(View view) {
        // Draws the view, as it is laid out now, into a new ARGB_8888 bitmap of the same size at 4
        // bytes per pixel, so a 1080 x 1350 container takes 5,832,000 bytes. A view not yet
        // measured has width or height 0, which createBitmap rejects with an exception; SaveImages
        // and ShareImages catch it into their error toast.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // Check Permission Of Memory
    public boolean isStoragePermissionGranted() {
        // Checks the permission and, when it is held, also carries out the action stored in
        // count_save_or_share. The return value only reports whether the permission was already
        // held. On API 23 and later a missing permission starts the system request with code 1,
        // and the action waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                if (count_save_or_share == 1) {
                    SaveImages();
                } else if (count_save_or_share == 2) {
                    ShareImages();
                }
                return true;
            } else {
                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            // Below API 23 there is no runtime check, so the pending action runs at once.
            Log.v(TAG, "Permission is granted");
            if (count_save_or_share == 1) {
                SaveImages();
            } else if (count_save_or_share == 2) {
                ShareImages();
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not examined and only the first result counts. An empty result array
        // or a denial leaves the action undone, with no message to the user. Exceptions from the
        // action are swallowed here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //resume tasks needing this permission
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            try {
                if (count_save_or_share == 1) {
                    SaveImages();
                } else if (count_save_or_share == 2) {
                    ShareImages();
                }
            } catch (Exception w) {
            }
        }
    }

    //Save Image
    public void SaveImages() {
        try {
            // The capture is taken before any file work, so the file holds what linImage shows at
            // the moment of the tap.
            Bitmap bmImg = screenShot(linImage);
            String imageName = "Img_" + myId();
            String appName = "Funny_Pics";
            // The file goes into a Funny_Pics folder at the root of external storage, which is
            // created with its parents if missing. If the folder cannot be created, the
            // FileOutputStream below throws and the catch shows the error toast.
            String path1 = Environment.getExternalStorageDirectory().toString();
            File file = new File(path1 + "/" + appName);
            if (!file.exists()) {
                file.mkdirs();
            }
            File filename = new File(file.getAbsolutePath() + "/" + imageName + ".jpg");
            ImgUrl = file.getAbsolutePath() + "/" + imageName + ".jpg";
            FileOutputStream out = new FileOutputStream(filename);
            // JPEG at quality 100. JPEG has no alpha channel, so any transparency in the capture
            // is not kept.
            bmImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Gallery row for the written file. DATE_ADDED is in seconds, hence the division by
            // 1000. BUCKET_ID is the hash of the lower-cased parent path and BUCKET_DISPLAY_NAME
            // its lower-cased folder name. _size is the byte length read back after the stream is
            // closed, and DATA is the absolute path.
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.TITLE, appName);
            image.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
            image.put(MediaStore.Images.Media.DESCRIPTION, "App Image");
            image.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
            File parent = filename.getParentFile();
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, parent.toString().toLowerCase().hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, parent.getName().toLowerCase());
            image.put("_size", filename.length());
            image.put(MediaStore.Images.ImageColumns.DATA, filename.getAbsolutePath());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // The success toast and the SharePics launch run only after the file and its gallery
            // row exist. Any exception before them skips both and shows the error toast instead.
            show_saved_Toast();
            //move to share activity
            Intent intent = new Intent(ResultActivity.this, SharePics.class);
            intent.putExtra("url", ImgUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), "error", Toast.LENGTH_LONG).show();
        }
        // Runs after success and failure alike, offering the interstitial if one has finished
        // loading.
        prepareAd();
    }

    //Share Images
    public void ShareImages() {
        try {
            // The JPEG is compressed into memory first and then written in one call to a fixed
            // ProDesign.jpg at the root of external storage, so each share overwrites the previous
            // one. createNewFile just returns false when the file already exists, and the
            // FileOutputStream truncates it before writing.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap Fbitmap = screenShot(linImage);
            Fbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "ProDesign.jpg");
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            // A failed write is passed on to the catch below, so SharePics only opens on a written
            // file.
            ImgUrl = Environment.getExternalStorageDirectory() + File.separator + "ProDesign.jpg";
            //move to share activity
            Intent intent = new Intent(ResultActivity.this, SharePics.class);
            intent.putExtra("url", ImgUrl);
            startActivity(intent);
        } catch (Exception w) {
            Toast.makeText(getBaseContext(), "error", Toast.LENGTH_LONG).show();
        }
        // As after saving, the interstitial is offered whether or not the share succeeded.
        prepareAd();
    }

    //Toast
    public void show_saved_Toast() {
        // Uses the custom toast layout so the message can be drawn in appFont, centred on screen.
        // It has the same layout and placement as show_Toast and differs only in the string.
        View view = getLayoutInflater().inflate(R.layout.toast, null);
        TextView text = view.findViewById(R.id.toastId);
        text.setText(R.string.SavedImage);
        text.setTypeface(appFont);
        Toast toast = new Toast(ResultActivity.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //alert
    public void show_Toast() {
        // Alert reached from the catch blocks of the effect buttons and the opacity slider when
        // they cannot act on the current sticker.
        View view = getLayoutInflater().inflate(R.layout.toast, null);
        TextView text = view.findViewById(R.id.toastId);
        text.setText(R.string.alert);
        text.setTypeface(appFont);
        Toast toast = new Toast(ResultActivity.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //override methods and life cycle methods

    @Override
    public void onWindowFocusChanged(boolean focus) {
        // Runs on both gaining and losing focus. Each time, the sticker layer gets new layout
        // params with mainImage's current width and height, so it takes the image's size. Before
        // the first layout both are 0.
        super.onWindowFocusChanged(focus);
        //layout height and width
        height = mainImage.getHeight();
        width = mainImage.getWidth();

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width, height);
        stickerView.setLayoutParams(parms);
        // The ad-button animation is started here, after the window exists, rather than in
        // onCreate.
        anim.start();
        //Anim for showAds
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call at the start of onCreate. Unregistering a receiver
        // that is not registered throws, so the two calls must stay paired.
        unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog;
        // Back first closes any open bottom panel and resets all three toggles, so the next tab
        // tap opens its panel. Only when none of linMain, linOpacity and contextOfText is on
        // screen does it show the non-cancelable dialog.
        if (!linMain.isShown() && !linOpacity.isShown() && !contextOfText.isShown()) {
            dialog = new Dialog(ResultActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.premum);
            TextView titleApps = (TextView) dialog.findViewById(R.id.titleAppsId);
            titleApps.setTypeface(appFont);
            // This button only dismisses the dialog and the screen stays. The other button stops
            // the ad-button animation and finishes the activity.
            Button but1 = (Button) dialog.findViewById(R.id.exit);
            but1.setTypeface(appFont);
            but1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            Button but2 = (Button) dialog.findViewById(R.id.rate);
            but2.setTypeface(appFont);
            but2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                    anim.stop();
                    finish();
                }
            });
            // The dialog cannot be dismissed by back or an outside tap, so one of its two buttons
            // has to be pressed.
            dialog.show();
        } else {
            linMain.setVisibility(View.GONE);
            linOpacity.setVisibility(View.GONE);
            contextOfText.setVisibility(View.GONE);
            countLin1 = 0;
            countLin4 = 0;
            countLin5 = 0;

        }
    }

    //Open Dialog To Get Color; supportsAlpha: whether the picker offers an alpha slider
    private void openDialog(boolean supportsAlpha) {
        // The picker opens at currentColor. The value of countcolor when the user presses OK
        // chooses the branch, and every branch also stores the choice in currentColor, so even an
        // image colour becomes the colour of the next new text. Values other than 0, 1 and 3
        // change nothing.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currentColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @SuppressLint("Range")
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // color is the color selected by the user.

                if (countcolor == 0) {
                    currentColor = color;
                    // Text mode sets the colour on the current sticker and then hands the sticker
                    // back to replace. With no text sticker selected the cast or call throws and
                    // is ignored, but currentColor has already changed.
                    try {
                        ((TextSticker) stickerView.getCurrentSticker()).setTextColor(color);
                        stickerView.replace(stickerView.getCurrentSticker());
                    } catch (Exception e) {

                    }
                } else if (countcolor == 1) {
                    currentColor = color;
                    try {
                        // Background mode builds the background the same way the swatches do: a
                        // bg_text drawable tinted with SRC_ATOP in the picked colour.
                        Drawable drawable = getResources().getDrawable(R.drawable.bg_text);
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setDrawable(drawable));
                    } catch (Exception e) {

                    }
                } else if (countcolor == 3) {
                    currentColor = color;
                    try {
                        // A text sticker keeps its text and takes the colour, as with the effect
                        // buttons, rather than being replaced by its background.
                        if (stickerView.getCurrentSticker() instanceof TextSticker) {
                            stickerView.replace(((TextSticker) stickerView.getCurrentSticker()).setTextColor(color));
                            return;
                        }
                        // Picture stickers are multiplied by the picked colour and rewrapped in a
                        // new DrawableSticker, as the effect buttons do. If this throws, the
                        // exception is swallowed without a toast.
                        Drawable drawable = stickerView.getCurrentSticker().getDrawable();
                        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                        stickerView.replace(new DrawableSticker(drawable));
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });
        // Shown without waiting; countcolor may still change before onOk runs, as the chooseColor1
        // handler does.
        dialog.show();
    }


    //hide soft key bord
    public void hideSoftKeyboard() {
        // Skipped when nothing has focus, because the window token is taken from the focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    //text input dialog: mode 0 adds a new sticker, mode 1 replaces the current sticker
    public void dialogTextfun(int mode, String text) {

        final Dialog dialog = new Dialog(ResultActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Non-cancelable, so back and outside taps do not close it. It ends only through its two
        // buttons, and both hide the keyboard first.
        dialog.setContentView(R.layout.text_dialog);

        // editText is reassigned for every new dialog, and the done handler reads it through this
        // shared field, so it always refers to the dialog opened last.
        editText = (EditText) dialog.findViewById(R.id.editText);
        editText.setText(text);
        editText.setTypeface(appFont);

        Button but1 = (Button) dialog.findViewById(R.id.cancelId);
        but1.setTypeface(appFont);

        but1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.cancel();
            }
        });

        Button but2 = (Button) dialog.findViewById(R.id.doneId);
        but2.setTypeface(appFont);
        but2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hideSoftKeyboard();
                InputValueOfText = editText.getText().toString();

                // Empty or whitespace-only input adds nothing and just closes the dialog.
                // Otherwise a new TextSticker is built from the typed text, currentColor and
                // custom_font, centred and sized by resizeText. In mode 1 it replaces the current
                // sticker outright, so an edited sticker takes the present colour and font rather
                // than the ones it had. Mode 0 adds it as a new sticker, and any other mode builds
                // it and drops it.
                if (!InputValueOfText.trim().equalsIgnoreCase("")) {
                    TextSticker sticker = new TextSticker(ResultActivity.this);
                    sticker.setText(InputValueOfText);
                    sticker.setTextColor(currentColor);
                    sticker.setTypeface(custom_font);
                    sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    sticker.resizeText();
                    if (mode == 1)
                        stickerView.replace(sticker);
                    else if (mode == 0){
                        stickerView.addSticker(sticker);
                    }
                }
                // The dialog closes whether or not a sticker was added, so an empty entry cannot
                // keep it open.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //Show or hide the ads depending on network connectivity
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Visibility follows the network in EXTRA_NETWORK_INFO. When it is connected, the
            // banner container and the ad button are both shown; in any other state both are
            // hidden.
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);

            NetworkInfo currentNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkInfo otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

            if (currentNetworkInfo.isConnected()) {
                adLayout.setVisibility(View.VISIBLE);
                showAds.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
                showAds.setVisibility(View.GONE);
            }
        }
    };

    public void prepareAd() {
        // Shows the interstitial only if a load has finished. The listener set in onCreate loads
        // the next one after it closes, so calls in quick succession show at most one ad per
        // completed load and only log otherwise.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}//end of class
