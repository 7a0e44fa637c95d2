// Stand-in for the runtime's runner: keeps each module's global object under its name.
package org.ocamljava.runtime.kernel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractNativeRunner {
	static final Map<String, Object> GLOBALS = new ConcurrentHashMap<>();

	public static void setGlobal(String name, Object global) {
		GLOBALS.put(name, global);
	}

	// The section markers below only mark where constants and global slots are made.
	public static void sharedConstantsBegin() {
	}

	public static void sharedConstantsEnd() {
	}

	public static void initGlobalBegin(int index) {
	}

	public static void initGlobalEnd() {
	}
}
