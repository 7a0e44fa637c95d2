// Stand-in for the runtime's checked exception of a failure.
package org.ocamljava.runtime.kernel;

public final class Fail$Exception extends Exception {
	public Fail$Exception(String message) {
		super(message);
	}
}
