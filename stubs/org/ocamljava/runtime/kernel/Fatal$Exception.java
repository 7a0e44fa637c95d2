// Stand-in for the runtime's checked exception of a fatal error.
package org.ocamljava.runtime.kernel;

public final class Fatal$Exception extends Exception {
	public Fatal$Exception(String message) {
		super(message);
	}
}
