import ocaml.otherlibs.labltk.CTk;
import ocaml.otherlibs.labltk.Frx_widget;
import org.ocamljava.runtime.values.Value;

// Packs a label with the arguments' text into the main window, makes the window resizeable no
// smaller than it is laid out, and prints its minimum size.
public class Resize {
	public static void main(String[] args) throws Throwable {
		CTk.eval("pack [label .l -text {" + String.join(" ", args) + "}]");
		Frx_widget.entry();
		Frx_widget.getGlobal().field_0.asClosure().invoke(Value.createString("."));
		System.out.println("minsize: " + CTk.eval("wm minsize ."));
	}
}
