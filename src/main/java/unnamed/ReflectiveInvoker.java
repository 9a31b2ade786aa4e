/*
 * Holds a Method and its receiver; invoke runs ensureAccessible from InvokerBase, then calls the
 * method on the receiver with the context type as its single argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker
        extends InvokerBase {

    public final Method method;
    public final Object receiver;


	public ReflectiveInvoker(Method m, Object target) {
		super(0);
        method = m;
        receiver = target;
    }

    @Override
	public final Object invoke(Class contextType)
			throws IllegalAccessException, InvocationTargetException {
	    ensureAccessible(contextType);
        return method.invoke(receiver, contextType);
    }
}
