// Stands in for the view helper the merged runnable calls before starting a view's animator (its
// library is not identified): the view is made visible so the animation shows.
package views;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static void prepare(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
