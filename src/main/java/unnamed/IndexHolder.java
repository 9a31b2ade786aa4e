/*
 * Immutable holder for a single int position, exposed as index.
 */
package unnamed;

public final class IndexHolder {

	public final int index;

	public IndexHolder(int position) {
		index = position;
	}
}
