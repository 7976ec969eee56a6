/*
 * Captures an activity's drawing to a PNG, counts the colours in a bitmap, and prints the visible
 * view tree with ids, window bounds and texts. The helpers keep no state and can be called in any
 * order, though screenshot needs the activity's decor view already laid out.
 */
package com.daldevan.recruiter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** Helpers shared by the tests and by {@link Launch}. */
final class Screens {
    private Screens() {}

    /** Draws the activity's decor view into a bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
    static Bitmap screenshot(Activity a, File png) throws IOException {
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the view must have been measured and
        // laid out; Bitmap.createBitmap throws IllegalArgumentException when a width or height is
        // 0.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bmp;
    }

    /**
     * Samples every second pixel in both directions, about a quarter of them: a 1080x1920 bitmap
     * gives 540 x 960 = 518,400 reads. It counts distinct ARGB values, so a colour found only on
     * odd rows or columns is missed.
     */
    static int distinctColours(Bitmap bmp) {
        Set<Integer> seen = new HashSet<>();
        for (int y = 0; y < bmp.getHeight(); y += 2)
            for (int x = 0; x < bmp.getWidth(); x += 2) seen.add(bmp.getPixel(x, y));
        return seen.size();
    }

    /** Prints the visible view tree: class, id, bounds and any text. */
    static void dump(View v, String indent, PrintStream out) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids made at runtime have no resource entry, so the lookup throws NotFoundException
            // and the id is printed in hex instead.
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        int[] loc = new int[2];
        // Coordinates are relative to the window, not to the parent view.
        v.getLocationInWindow(loc);
        // A line reads, for example, TextView #title [0,63 1080x147] "Save".
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces of indent, so depth shows as indentation.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
