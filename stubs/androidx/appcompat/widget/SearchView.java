// Stand-in for appcompat's SearchView: the query field and the views SearchTextWatcher hides.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {

	public final EditText q;
	public final View v;
	public final View x;
	public final View t;

	public SearchView(Context context) {
		super(context);
		addView(q = new EditText(context));
		addView(v = new View(context));
		addView(x = new View(context));
		addView(t = new View(context));
	}

	public void j() {
	}
}
