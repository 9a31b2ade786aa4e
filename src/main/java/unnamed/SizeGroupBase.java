/*
 * Abstract base that only stores a measure mode fixed at construction.
 */
package unnamed;

public abstract class SizeGroupBase {

	public final int measureMode;

	public SizeGroupBase(int mode) {
		measureMode = mode;
	}
}
