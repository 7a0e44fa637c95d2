// Stand-in for the runtime's value: an int, a string or a closure.
package org.ocamljava.runtime.values;

import java.lang.invoke.MethodHandle;

public final class Value {
	public static final Value UNIT = createLong(0);
	public static final Value ZERO = createLong(0);
	private final Object contents;

	private Value(Object contents) {
		this.contents = contents;
	}

	public static Value createLong(long value) {
		return new Value(value);
	}

	public static Value createString(String value) {
		return new Value(value);
	}

	public static Value createClosure(MethodHandle handle) {
		return new Value(handle);
	}

	public long asLong() {
		return (Long)contents;
	}

	public String asString() {
		return (String)contents;
	}

	public MethodHandle asClosure() {
		return (MethodHandle)contents;
	}
}
