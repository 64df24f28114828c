// Stand-in for the B4A runtime's B4AClass: the base of every generated class module.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		/** The BA the class's views and activity calls use: here the class's own. */
		public BA getActivityBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
