// Stand-in for the old support library's ViewCompat, which hellocharts 1.5.8 is built against.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
