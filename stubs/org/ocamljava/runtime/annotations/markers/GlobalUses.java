// Stand-in for the runtime's note of which global slots a module reads and writes.
package org.ocamljava.runtime.annotations.markers;

public @interface GlobalUses {
	String className();
	int[] readIndices();
	int[] writtenIndices();
}
