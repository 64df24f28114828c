// Stand-in for the Reflection library: calls Java methods by name on Target or on a class.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	/** The object that RunMethod calls. */
	public Object Target;

	/** Calls the class's static method whose parameter types are given by class name (none: no parameters). */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		String[] t = types == null ? new String[0] : types;
		Class<?>[] pt = new Class<?>[t.length];
		for (int i = 0; i < t.length; i++)
			pt[i] = Class.forName(t[i]);
		return invoke(Class.forName(className).getMethod(method, pt), null, args);
	}

	/** Calls Target's method that takes no arguments. */
	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass().getMethod(method), Target, null);
	}

	private static Object invoke(Method m, Object target, Object[] args) throws Exception {
		try {
			return m.invoke(target, args == null ? new Object[0] : args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
