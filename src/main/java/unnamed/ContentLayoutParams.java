/*
 * Layout params type that adds nothing to BaseLayoutParams; each of its four constructors forwards
 * a size, XML attributes, or a source params object to the matching super constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ContentLayoutParams
		extends BaseLayoutParams {

	public ContentLayoutParams(int width, int height) {
		super(width, height);
	}

	public ContentLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public ContentLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public ContentLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}
}
