package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.values.Value;

// Tk's winfo; a widget is a value holding its Tk path name.
public final class CWinfo {
	public static Value width_1434(Value widget) throws Fail$Exception, Fatal$Exception {
		return Value.createLong(Long.parseLong(CTk.eval("winfo width " + widget.asString())));
	}

	public static Value height_1300(Value widget) throws Fail$Exception, Fatal$Exception {
		return Value.createLong(Long.parseLong(CTk.eval("winfo height " + widget.asString())));
	}
}
