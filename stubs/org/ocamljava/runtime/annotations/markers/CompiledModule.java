// Stand-in for the runtime's marker of a compiled module.
package org.ocamljava.runtime.annotations.markers;

public @interface CompiledModule {
}
