// Stand-in for the JavaObject library: reaches Java classes, objects and their members by reflection, and
// turns calls of a Java interface into B4A events ("<eventname>_event"(methodName, args)).
package anywheresoftware.b4j.object;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Locale;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the class itself: RunMethod then calls its static methods. Nested classes may be named with dots. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		return this;
	}

	/** Wraps the activity that shows the module, else the application context. */
	public JavaObject InitializeContext(BA ba) {
		Activity a = ba.sharedProcessBAActivity();
		setObject(a != null ? a : BA.applicationContext);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Class<?> c = findClass(className);
		Object[] a = args == null ? new Object[0] : args;
		for (int pass = 0; pass < 2; pass++)
			for (Constructor<?> k : c.getConstructors()) {
				Object[] conv = convert(k.getParameterTypes(), a, pass == 1);
				if (conv != null) {
					try {
						setObject(k.newInstance(conv));
					} catch (InvocationTargetException e) {
						throw rethrow(e);
					}
					return this;
				}
			}
		throw new RuntimeException("Constructor not found: " + className);
	}

	/** Calls the method that fits the arguments (a static one when a class is wrapped). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		boolean isStatic = target instanceof Class;
		Class<?> c = isStatic ? (Class<?>) target : target.getClass();
		Object[] a = args == null ? new Object[0] : args;
		ArrayList<Method> methods = new ArrayList<Method>();
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Method m : k.getDeclaredMethods())
				if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic)
					methods.add(m);
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && !methods.contains(m))
				methods.add(m);
		for (int pass = 0; pass < 2; pass++)
			for (Method m : methods) {
				Object[] conv = convert(m.getParameterTypes(), a, pass == 1);
				if (conv == null)
					continue;
				try {
					return accessible(m, c).invoke(isStatic ? null : target, conv);
				} catch (InvocationTargetException e) {
					throw rethrow(e);
				}
			}
		throw new RuntimeException("Method not found: " + name + " (" + c.getName() + ")");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** The value of a field, public or not, wrapped. */
	public JavaObject GetFieldJO(String field) throws Exception {
		Object target = getObject();
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Field f : k.getDeclaredFields())
				if (f.getName().equals(field)) {
					f.setAccessible(true);
					JavaObject jo = new JavaObject();
					jo.setObject(f.get(Modifier.isStatic(f.getModifiers()) ? null : target));
					return jo;
				}
		throw new RuntimeException("Field not found: " + field + " (" + c.getName() + ")");
	}

	/** An object of the interface whose every call raises "<eventname>_event"(methodName, args) on ba now,
	 * with this object's native object as sender; the call returns the event's result, else defaultValue. */
	public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
		return createEvent(ba, interfaceName, eventName, defaultValue, false);
	}

	/** As CreateEvent, but the event is raised later on the main looper and the call returns defaultValue. */
	public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
		return createEvent(ba, interfaceName, eventName, defaultValue, true);
	}

	private Object createEvent(final BA ba, String interfaceName, String eventName, final Object defaultValue, final boolean fromUI)
			throws ClassNotFoundException {
		final Object sender = getObjectOrNull();
		final String event = eventName.toLowerCase(Locale.ROOT) + "_event";
		Class<?> iface = findClass(interfaceName);
		return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals"))
						return proxy == args[0];
					if (m.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "Proxy(" + event + ")";
				}
				Object r = null;
				if (fromUI)
					ba.raiseEventFromUI(sender, event, m.getName(), args);
				else
					r = ba.raiseEvent(sender, event, m.getName(), args);
				if (m.getReturnType() == void.class)
					return null;
				return r != null && box(m.getReturnType()).isInstance(r) ? r : defaultValue;
			}
		});
	}

	/** Class.forName, trying '$' for the last dots when a nested class is named with dots. */
	static Class<?> findClass(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n);
			} catch (ClassNotFoundException e) {
				int i = n.lastIndexOf('.');
				if (i < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, i) + "$" + n.substring(i + 1);
			}
		}
	}

	/** The arguments fitted to the parameter types, or null when they do not fit. Loose: numbers convert between types. */
	private static Object[] convert(Class<?>[] types, Object[] args, boolean loose) {
		if (types.length != args.length)
			return null;
		Object[] r = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = box(types[i]);
			Object a = args[i];
			if (a == null ? !types[i].isPrimitive() : t.isInstance(a))
				r[i] = a;
			else if (loose && a instanceof Number && Number.class.isAssignableFrom(t))
				r[i] = toNumber((Number) a, t);
			else
				return null;
		}
		return r;
	}

	private static Object toNumber(Number n, Class<?> t) {
		if (t == Integer.class)
			return n.intValue();
		if (t == Long.class)
			return n.longValue();
		if (t == Double.class)
			return n.doubleValue();
		if (t == Float.class)
			return n.floatValue();
		if (t == Short.class)
			return n.shortValue();
		if (t == Byte.class)
			return n.byteValue();
		return n;
	}

	private static Class<?> box(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		if (c == int.class)
			return Integer.class;
		if (c == long.class)
			return Long.class;
		if (c == boolean.class)
			return Boolean.class;
		if (c == double.class)
			return Double.class;
		if (c == float.class)
			return Float.class;
		if (c == short.class)
			return Short.class;
		if (c == byte.class)
			return Byte.class;
		return c == char.class ? Character.class : Void.class;
	}

	/** The method itself, or the same method on a public class or interface above it when its own class is not public. */
	private static Method accessible(Method m, Class<?> c) {
		if (Modifier.isPublic(m.getModifiers()) && Modifier.isPublic(m.getDeclaringClass().getModifiers()))
			return m;
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			ArrayList<Class<?>> types = new ArrayList<Class<?>>();
			types.add(k);
			for (Class<?> i : k.getInterfaces())
				types.add(i);
			for (Class<?> t : types)
				if (Modifier.isPublic(t.getModifiers()))
					try {
						return t.getMethod(m.getName(), m.getParameterTypes());
					} catch (NoSuchMethodException e) {
						// not declared there
					}
		}
		m.setAccessible(true);
		return m;
	}

	private static Exception rethrow(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Error)
			throw (Error) t;
		return t instanceof Exception ? (Exception) t : e;
	}
}
