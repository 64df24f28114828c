// Stand-in for the B4A runtime's ObjectWrapper: a library type that wraps one native object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	void setObject(T object);

	T getObjectOrNull();
}
