package viewsupport;

import android.view.View;

/* API 33 view flags: the holder takes handwriting input, so the view's own is off. */
public final class ViewFlags {
    public static void applyFlags(View view) {
        // setAutoHandwritingEnabled exists only from API 33, so callers must check the version
        // first.
        view.setAutoHandwritingEnabled(false);
    }
}
