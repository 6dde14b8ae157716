package com.fenvebex.FunnyEditor;

import android.app.Activity;

/**
 * Base of the editor screen. It is a plain Activity, whose generic findViewById lets
 * ResultActivity look up its StickerView without a cast.
 */
public class BaseActivity extends Activity {
}
