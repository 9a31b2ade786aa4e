/*
 * Final subclass of SizeGroupBase that only forwards its measure mode.
 */
package unnamed;

public final class ContentSizeGroup 
		extends SizeGroupBase {

	public ContentSizeGroup(int measureMode) {
		super(measureMode);
	}
}
