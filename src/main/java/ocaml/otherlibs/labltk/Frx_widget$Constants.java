package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.values.Value;

// The constants of Frx_widget: constant_0 is the module's version string.
public final class Frx_widget$Constants {
	public Value constant_0;
}
