/*
 * Lets the user pick one sticker image and hands the choice back to the activity that started this
 * one for a result. A tap on a choice calls packege2, packege3 or packege4, each of which compares
 * the tapped view's id bgN with a fixed list. On a match it returns RESULT_OK with the int
 * drawable id aN under the extra key "image" and closes. The cancel view returns RESULT_CANCELED
 * with an empty Intent instead. Together the three methods cover bg0 to bg95, each exactly once,
 * and always map bgN to aN with the same number.
 */
package com.fenvebex.FunnyEditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class StickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag and the no-title request both come before setContentView, since a
        // window feature cannot be requested after content is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stickers);

        TextView tx = (TextView)findViewById(R.id.titleOfPackege);

        ImageView cancel = (ImageView) findViewById(R.id.cancelAllPackege);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // This Intent carries no extras, so a caller that reads "image" from a
                    // cancelled result gets only its own default value.
                    Intent i = new Intent();
                    // setResult comes before finish so that the cancelled code is already stored
                    // when the activity closes.
                    StickerActivity.this.setResult(Activity.RESULT_CANCELED, i);
                    finish();
            }
        });


    }



    /**
     * Handles ids bg0 to bg35, in numeric order. The method is public, returns void and takes one
     * View, the shape a layout's onClick attribute needs; nothing in this class calls it. An id
     * outside this range fails every test, so no result is set and the activity stays open.
     */
    public void packege2(View v){

        // Each test compares the tapped view's id for equality, so only the view's id matters
        // here, not its position or type.
        if (v.getId() == R.id.bg0) {

            Intent i = new Intent();
            // R.drawable values are ints, so this uses the int overload of putExtra; the receiver
            // must read the value with getIntExtra under the key "image".
            i.putExtra("image", R.drawable.a0);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            // finish closes the picker and delivers the result just set; the else-if chain then
            // ends, so at most one branch runs per tap.
            finish();

        } else if (v.getId() == R.id.bg1) {

            // Example: a tap on the view with id bg1 fails the bg0 test, matches here and returns
            // R.drawable.a1 with RESULT_OK.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a1);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg2) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a2);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg3) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a3);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg4) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a4);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg5) {
            // Example: a tap on bg5 fails five tests, bg0 to bg4, before it matches here and
            // returns R.drawable.a5.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a5);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg6) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a6);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg7) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a7);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg8) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a8);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg9) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a9);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg10) {
            // Every branch repeats the same three steps (new Intent, setResult, finish) and
            // differs only in the drawable id, so a new sticker needs both a new bgN view and a
            // matching branch here.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a10);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg11) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a11);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg12) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a12);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg13) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a13);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg14) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a14);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg15) {
            // Example: a tap on bg15 returns R.drawable.a15; the number in the view id and in the
            // drawable name always agree in this method.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a15);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg16) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a16);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg17) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a17);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg18) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a18);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg19) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a19);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg20) {
            // As elsewhere, a fresh Intent is built per branch, so no extra from an earlier tap
            // can reach the result.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a20);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg21) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a21);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg22) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a22);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg23) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a23);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg24) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a24);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg25) {
            // Example: a tap on bg25 fails the 25 tests for bg0 to bg24 before matching here.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a25);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg26) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a26);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg27) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a27);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg28) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a28);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg29) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a29);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg30) {
            // The run continues in numeric order up to bg35; no id in this method is skipped.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a30);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg31) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a31);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg32) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a32);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg33) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a33);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg34) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a34);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg35) {
            // bg35 is the last id handled here; bg36 continues in packege3, so a view with id bg36
            // that calls packege2 would do nothing.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a35);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }
    }


    /**
     * Handles bg36 to bg69 except bg60, which packege4 handles. The order is not numeric, since
     * bg50 is tested right after bg40. Every test is an equality check on distinct resource ids,
     * so the order never changes which branch matches, only how many comparisons run before it.
     */
    public void packege3(View v){

        // A view whose id is handled by another method fails every test here and leaves the
        // activity open with no result.
        if (v.getId() == R.id.bg36) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a36);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg37) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a37);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg38) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a38);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg39) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a39);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg40) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a40);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg50) {
            // Example: a tap on bg50 fails the five tests for bg36 to bg40, matches here and
            // returns R.drawable.a50.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a50);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg41) {
            // bg41 resumes the numeric run after the out-of-place bg50 branch above.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a41);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg42) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a42);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg43) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a43);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg44) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a44);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg45) {
            // Example: a tap on bg45 fails eleven tests (bg36 to bg40, bg50, bg41 to bg44) before
            // it matches here.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a45);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg46) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a46);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg47) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a47);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg48) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a48);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg49) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a49);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg51) {
            // bg50 has already been tested earlier in the chain, so the run continues at bg51.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a51);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg52) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a52);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg53) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a53);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg54) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a54);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg55) {
            // Example: a tap on bg55 returns R.drawable.a55 with RESULT_OK, and the activity
            // closes.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a55);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg56) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a56);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg57) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a57);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg58) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a58);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg59) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a59);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg61) {
            // The run skips bg60 and resumes at bg61; a view with id bg60 has to call packege4,
            // where its branch sits near the end, or a tap on it sets no result.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a61);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg62) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a62);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg63) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a63);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg64) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a64);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg65) {
            // Example: a tap on bg65 returns R.drawable.a65; as in the other branches, the number
            // in the view id and the drawable name agree.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a65);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg66) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a66);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg67) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a67);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg68) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a68);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg69) {
            // bg69 is the last id this method handles; bg70 is handled in packege4.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a69);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }
    }

    /**
     * Handles bg71 to bg95 except bg80 and bg90, then bg60, bg70, bg80 and bg90 in four final
     * branches. As in the other methods, an id with no branch here leaves the activity open with
     * no result set.
     */
    public void packege4(View v){

        // Matching starts at bg71; the multiples of ten are kept out of the numeric run and tested
        // last.
        if (v.getId() == R.id.bg71) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a71);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg72) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a72);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg73) {

            Intent i = new Intent();
            i.putExtra("image", R.drawable.a73);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg74) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a74);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg75) {
            // Example: a tap on bg75 fails the four tests for bg71 to bg74, matches here and
            // returns R.drawable.a75.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a75);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg76) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a76);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg77) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a77);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg78) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a78);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg79) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a79);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg81) {
            // The run skips bg80 here and resumes at bg81; bg80 is matched in the final group.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a81);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg82) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a82);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg83) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a83);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg84) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a84);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg85) {
            // Example: a tap on bg85 returns R.drawable.a85 after fourteen failed tests (bg71 to
            // bg79, bg81 to bg84).
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a85);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg86) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a86);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg87) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a87);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg88) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a88);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg89) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a89);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg91) {
            // bg90 is skipped here as well; bg91 to bg95 follow, then the final group.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a91);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg92) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a92);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg93) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a93);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg94) {
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a94);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        } else if (v.getId() == R.id.bg95) {
            // bg95 is the highest id in all three methods and maps to R.drawable.a95.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a95);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();



        }else if (v.getId() == R.id.bg60) {
            // bg60 is handled here rather than in packege3, so its view must call this method.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a60);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }else if (v.getId() == R.id.bg70) {
            // Example: a tap on bg70 fails the 24 tests before it (bg71 to bg79, bg81 to bg89,
            // bg91 to bg95 and bg60), then matches here and returns R.drawable.a70.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a70);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }else if (v.getId() == R.id.bg80) {
            // Example: a tap on bg80 matches here and returns R.drawable.a80, one test after the
            // bg70 branch.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a80);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }else if (v.getId() == R.id.bg90) {
            // This is the last branch; an id that fails this test too matches nothing in packege4,
            // and the method returns without setting a result or finishing.
            Intent i = new Intent();
            i.putExtra("image", R.drawable.a90);
            StickerActivity.this.setResult(Activity.RESULT_OK, i);
            finish();

        }
    }

}
