/*
 * Shows a PopupWindow as a drop-down at the anchor, passing offsets and gravity through.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

	public static void showDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
		popup.showAsDropDown(anchor, xoff, yoff, gravity);
	}
}
