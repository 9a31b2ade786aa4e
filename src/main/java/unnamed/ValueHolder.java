/*
 * Interface for objects whose Target can be read and replaced.
 */
package unnamed;

public interface ValueHolder {

	Target getTarget();

	void setTarget(Target fallbackTarget);
}
