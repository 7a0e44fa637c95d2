// Stand-in for the runtime's type of a compiled module.
package org.ocamljava.runtime.kernel;

public interface OCamlJavaModule {
}
