package unnamed;

import android.text.Editable;
import android.text.TextUtils;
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
		SearchView v = searchView;
		TextUtils.isEmpty(v.q.getText());
		v.v.setVisibility(View.GONE);
		v.x.setVisibility(View.GONE);
		v.j();
		v.t.setVisibility(View.GONE);
		s.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
