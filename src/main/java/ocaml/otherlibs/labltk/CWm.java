package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.kernel.Fail$Exception;
import org.ocamljava.runtime.kernel.Fatal$Exception;
import org.ocamljava.runtime.values.Value;

// Tk's wm; a widget is a value holding its Tk path name.
public final class CWm {
	public static Value minsize_set_1395(Value widget, Value width, Value height) throws Fail$Exception, Fatal$Exception {
		CTk.eval("wm minsize " + widget.asString() + " " + width.asLong() + " " + height.asLong());
		return Value.UNIT;
	}
}
