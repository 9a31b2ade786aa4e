/*
 * TextWatcher for a SearchView that acts only in onTextChanged: on every text change it hides
 * three of the view's child views and calls its j method in between. The before and after
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

// for SearchView
public final class SearchTextWatcher implements TextWatcher {
	public final SearchView searchView;

	public SearchTextWatcher(SearchView sv) {
		searchView = sv;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		searchView.v.setVisibility(View.GONE);
		searchView.x.setVisibility(View.GONE);
		searchView.j();
		searchView.t.setVisibility(View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
