/*
 * Robolectric tests for small helpers. They cover the ContentInfo builder setters, a popup
 * drop-down helper, a reflective invoker that refuses non-public types, a text watcher that hides
 * search views, and a linked node that keeps neighbour links and compares as a map entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import java.util.AbstractMap.SimpleEntry;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class HelpersTest {

	/**
	 * Private, so its modifiers lack public and the invoker must refuse it.
	 */
	private interface Hidden {
	}

	@Test
	public void contentInfoGetsFlagsLinkAndExtras() {
		ContentInfo.Builder builder = ContentInfoHelper.newContentInfoBuilder(ClipData.newPlainText("", "mu"), ContentInfo.SOURCE_APP);
		ContentInfoHelper.setFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
		ContentInfoHelper.setLinkUri(builder, Uri.EMPTY);
		ContentInfoHelper.setExtras(builder, Bundle.EMPTY);
		ContentInfo info = builder.build();
		assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
		assertSame(Uri.EMPTY, info.getLinkUri());
		assertSame(Bundle.EMPTY, info.getExtras());
	}

	@Test
	public void popupShowsAtAnchor() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
		PopupWindowHelper.showDropDown(popup, activity.getWindow().getDecorView(), 0, 0, Gravity.START);
		assertTrue(popup.isShowing());
	}

	@Test
	public void invokerPassesTypeAndRefusesHiddenOne() throws Exception {
		// requireNonNull returns its argument, so the test expects invoke to pass the context type
		// through unchanged.
		ReflectiveInvoker invoker = new ReflectiveInvoker(Objects.class.getMethod("requireNonNull", Object.class), null);
		assertSame(String.class, invoker.invoke(String.class));
		assertThrows(IllegalAccessException.class, () -> invoker.invoke(Hidden.class));
	}

	@Test
	public void textChangeHidesSearchViews() {
		SearchView search = new SearchView(Robolectric.setupActivity(Activity.class));
		search.q.addTextChangedListener(new SearchTextWatcher(search));
		search.q.setText("mu");
		// GONE is 8, INVISIBLE is 4 and VISIBLE is 0, so the AND equals GONE only if all three
		// views are gone.
		assertEquals(View.GONE, search.v.getVisibility() & search.x.getVisibility() & search.t.getVisibility());
	}

	@Test
	public void nodeLinksBetweenNeighboursAndComparesAsEntry() {
		LinkedTreeNode<String, Integer> header = new LinkedTreeNode<>();
		LinkedTreeNode<String, Integer> first = new LinkedTreeNode<>(null, "a", header, header);
		// The test expects each node to be linked after its fourth argument and before its third,
		// giving the ring header, first, second.
		LinkedTreeNode<String, Integer> second = new LinkedTreeNode<>(null, "b", header, first);
		assertTrue(header.next == first && first.next == second && second.next == header && header.prev == second);
		second.setValue(2);
		assertTrue(second.equals(new SimpleEntry<>("b", 2)));
		assertEquals(new SimpleEntry<>("b", 2).hashCode(), second.hashCode());
		// The header has a null key and a null value, so it equals an entry of two nulls.
		assertTrue(header.equals(new SimpleEntry<>(null, null)));
	}
}
