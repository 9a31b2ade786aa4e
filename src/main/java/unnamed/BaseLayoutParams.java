/*
 * Abstract margin-aware layout params whose four constructors only forward to
 * ViewGroup.MarginLayoutParams, so they can be built from sizes, XML attributes or existing
 * params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class BaseLayoutParams
		extends ViewGroup.MarginLayoutParams {

	public BaseLayoutParams(int width, int height) {
		super(width, height);
	}

	public BaseLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public BaseLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}
}
