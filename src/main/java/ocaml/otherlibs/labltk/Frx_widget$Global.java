package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.values.Value;

// The globals of Frx_widget: field_0 is the closure of resizeable, field_1 the version string.
public final class Frx_widget$Global {
	public Value field_0;
	public Value field_1;
}
