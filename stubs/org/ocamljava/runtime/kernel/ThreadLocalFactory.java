// Stand-in for the runtime's storage of a module's constants and global object.
package org.ocamljava.runtime.kernel;

public final class ThreadLocalFactory {
	// Each thread gets the result of the module's own createConstants().
	public static ThreadLocal constantsStorage(Class<?> module) {
		return ThreadLocal.withInitial(() -> {
			try {
				return module.getMethod("createConstants").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	// Every thread reads what setGlobal keeps under the name, at the time it asks.
	public static ThreadLocal globalStorage(String name) {
		return new ThreadLocal() {
			@Override
			public Object get() {
				return AbstractNativeRunner.GLOBALS.get(name);
			}
		};
	}
}
