/*
 * Opens the editor through ResultActivityTest.openEditor and walks the window's view tree depth
 * first from the decor view. It prints one line for each shown view and indents children two
 * spaces deeper than their parent.
 */
package com.fenvebex.FunnyEditor;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see README): opens the editor on the picture named by -Dpicture in
 * Robolectric, the app's host here, and prints each shown view's id, type and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {

    @Test
    public void start() {
        // With no -Dpicture the property is null, and new File(null) throws a NullPointerException
        // before the editor opens.
        ResultActivity editor = ResultActivityTest.openEditor(new File(System.getProperty("picture")));
        print(editor.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, since no child of a view that isn't shown counts
        // as shown either.
        if (!view.isShown()) {
            return;
        }
        // Views with no id (View.NO_ID, -1) print "-" in place of a resource entry name, followed
        // by the class name and the laid-out width x height.
        String line = indent + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-")
                + " " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // The picture's intrinsic size, which can differ from the view's laid-out size printed
        // before it.
        Drawable picture = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (picture != null) {
            line += " showing " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
