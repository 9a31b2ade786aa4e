/*
 * Base for reflective invokers that hold an invoke mode and refuse non-public context types.
 * ensureAccessible throws IllegalAccessException naming any class that lacks the public modifier.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class InvokerBase {

	public final int mode;

	public InvokerBase(int invokeMode) {
		mode = invokeMode;
	}

	public final void ensureAccessible(Class contextType) throws IllegalAccessException {
		if (!Modifier.isPublic(contextType.getModifiers())) {
			throw new IllegalAccessException(contextType.getName());
		}
	}

	public abstract Object invoke(Class contextType)
			throws IllegalAccessException, InvocationTargetException;
}
