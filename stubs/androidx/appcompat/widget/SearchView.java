// Stand-in for appcompat's SearchView, which no registry here serves in a form Maven reads:
// a row with the query field and the views that SearchTextWatcher hides while the query changes.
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

	// Refreshes the row after a change; the stand-in has nothing more to lay out.
	public void j() {
	}
}
